// Stand-in for Minecraft 26.1's ServerPlayer: game mode, advancements and the per-tick update.
package net.minecraft.server.level;

import net.minecraft.server.PlayerAdvancements;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
	private final ServerLevel level;
	private final PlayerAdvancements advancements = new PlayerAdvancements();
	private GameType gameMode = GameType.SURVIVAL;

	public ServerPlayer(ServerLevel level, String name) {
		super(name);
		this.level = level;
		// Joins the level on construction; in Minecraft the server adds players to a level
		// separately.
		level.players().add(this);
	}

	public ServerLevel level() { return level; }
	public PlayerAdvancements getAdvancements() { return advancements; }
	public GameType gameMode() { return gameMode; }
	public boolean isCreative() { return gameMode == GameType.CREATIVE; }
	@Override public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
	public void onUpdateAbilities() {}
	@Override public void tick() { super.tick(); }

	public boolean setGameMode(GameType mode) {
		if (mode == gameMode) return false;
		gameMode = mode;
		mode.updatePlayerAbilities(getAbilities());
		onUpdateAbilities();
		return true;
	}
}
