// Stand-in for Minecraft 26.1's GuiGraphicsExtractor: what a frame is drawn into (nothing is drawn here).
package net.minecraft.client.gui;

public class GuiGraphicsExtractor {
}
