// Stand-in for Minecraft 26.1's Minecraft: the client, its window, screen, connection and local server.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.server.IntegratedServer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final Font font = new Font();
	private final Window window = new Window();
	public Screen screen;
	public IntegratedServer singleplayerServer;
	public ClientPacketListener connection;

	public static Minecraft getInstance() { return INSTANCE; }
	public ClientPacketListener getConnection() { return connection; }
	public IntegratedServer getSingleplayerServer() { return singleplayerServer; }
	public Window getWindow() { return window; }

	/**
	 * Fixed 427 by 240 size, no removed() on the old screen, and null stays null; Minecraft
	 * differs.
	 */
	public void setScreen(Screen screen) {
		this.screen = screen;
		if (screen != null) screen.init(this, 427, 240);
	}
}
