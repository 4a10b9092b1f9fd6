// Stand-in for Minecraft 26.1's Button: onPress() is a click, ignored while inactive.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class Button extends AbstractWidget {
	private final OnPress onPress;

	protected Button(Component message, OnPress onPress) {
		super(message);
		this.onPress = onPress;
	}

	public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress, 0, 0, 150, 20); }

	public void onPress() {
		if (active) onPress.onPress(this);
	}

	public interface OnPress {
		void onPress(Button button);
	}

	public record Builder(Component message, OnPress onPress, int x, int y, int width, int height) {
		public Builder bounds(int x, int y, int width, int height) { return new Builder(message, onPress, x, y, width, height); }

		public Button build() {
			Button button = new Button(message, onPress) {};
			button.x = x;
			button.y = y;
			button.width = width;
			button.height = height;
			return button;
		}
	}
}
