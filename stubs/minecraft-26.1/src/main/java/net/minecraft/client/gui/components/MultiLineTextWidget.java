// Stand-in for Minecraft 26.1's MultiLineTextWidget: text wrapped to a width, as tall as its lines.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class MultiLineTextWidget extends AbstractWidget {
	private final Font font;

	public MultiLineTextWidget(int x, int y, Component message, Font font) {
		super(message);
		this.font = font;
		setMaxWidth(Integer.MAX_VALUE);
	}

	public MultiLineTextWidget setMaxWidth(int maxWidth) {
		height = 0;
		// Counts lines by width alone; the real widget wraps at words.
		for (String line : getMessage().getString().split("\n", -1)) height += font.lineHeight * Math.max(1, (int) Math.ceil(font.width(line) / (double) maxWidth));
		return this;
	}
}
