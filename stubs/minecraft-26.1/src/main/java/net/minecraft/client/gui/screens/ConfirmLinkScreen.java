// Stand-in for Minecraft 26.1's ConfirmLinkScreen: asks before a link is opened.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.MultiLineTextWidget;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Util;

public class ConfirmLinkScreen extends Screen {
	private final Screen parent;
	private final String url;

	private ConfirmLinkScreen(Screen parent, String url) {
		super(Component.literal("Open this link?"));
		this.parent = parent;
		this.url = url;
	}

	public static Button.OnPress confirmLink(Screen parent, String url) { return button -> parent.minecraft.setScreen(new ConfirmLinkScreen(parent, url)); }
	@Override public void onClose() { minecraft.setScreen(parent); }

	@Override
	protected void init() {
		addRenderableWidget(new MultiLineTextWidget(20, 40, Component.literal(url), font));
		addRenderableWidget(Button.builder(Component.literal("Open"), button -> {
			Util.getPlatform().openUri(url);
			onClose();
		}).build());
		addRenderableWidget(Button.builder(Component.literal("Cancel"), button -> onClose()).build());
	}
}
