// Stand-in for Minecraft 26.1's AbstractWidget: a widget's text and place (nothing is drawn).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener, NarratableEntry {
	private Component message;
	protected int x, y, width, height = 20;
	public boolean active = true;

	protected AbstractWidget(Component message) { this.message = message; }
	public Component getMessage() { return message; }
	public void setMessage(Component message) { this.message = message; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getWidth() { return width; }
	public int getHeight() { return height; }
}
