// Stand-in for Minecraft 26.1's IntegratedServer: the singleplayer server.
package net.minecraft.client.server;

import net.minecraft.server.MinecraftServer;

public class IntegratedServer extends MinecraftServer {
}
