// Stand-in for Minecraft 26.1's ServerLevel: its server and players; a tick ticks each player.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public ServerLevel(MinecraftServer server) { this.server = server; }
	public MinecraftServer getServer() { return server; }
	@Override public List<ServerPlayer> players() { return players; }

	public void tick() {
		gameTime++;
		players.forEach(ServerPlayer::tick);
	}
}
