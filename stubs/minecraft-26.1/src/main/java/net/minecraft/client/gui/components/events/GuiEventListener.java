// Stand-in for Minecraft 26.1's GuiEventListener.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
}
