// Stand-in for Minecraft 26.1's EditBox: a text field (its hint and suggestion are only drawn).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private String value = "";

	/**
	 * Position and size are ignored here, unlike the real box.
	 */
	public EditBox(Font font, int x, int y, int width, int height, Component message) { super(message); }
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }
	public void setHint(Component hint) {}
	public void setSuggestion(String suggestion) {}
}
