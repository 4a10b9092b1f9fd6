// Stand-in for Minecraft 26.1's Font: fixed-width text metrics.
package net.minecraft.client.gui;

public class Font {
	public final int lineHeight = 9;

	public int width(String text) { return text.length() * 6; }
}
