// Stand-in for Minecraft 26.1's Screen: a title and the widgets init() adds (nothing is drawn).
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;
	public int width, height;
	protected Font font;
	protected Minecraft minecraft;
	public final List<AbstractWidget> renderables = new ArrayList<>();

	protected Screen(Component title) { this.title = title; }
	public Component getTitle() { return title; }
	protected void init() {}
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a) {}
	public void onClose() { minecraft.setScreen(null); }

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		font = minecraft.font;
		this.width = width;
		this.height = height;
		rebuildWidgets();
	}

	/**
	 * Only adds to renderables; Minecraft's Screen also registers the widget as a child, so input
	 * and narration reach it.
	 */
	protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
		renderables.add(widget);
		return widget;
	}

	protected void rebuildWidgets() {
		renderables.clear();
		init();
	}
}
