// Stand-in for Minecraft 26.1's EditBox: a text field with a hint and a suggestion shown while empty.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private String value = "";
	private Component hint;
	private String suggestion;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setHint(Component hint) {
		this.hint = hint;
	}

	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}
}
