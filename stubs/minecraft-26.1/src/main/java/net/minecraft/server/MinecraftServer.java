// Stand-in for Minecraft 26.1's MinecraftServer: holds the advancements.
package net.minecraft.server;

public class MinecraftServer {
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();

	public ServerAdvancementManager getAdvancements() { return advancements; }
}
