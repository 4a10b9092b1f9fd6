// Stand-in for Minecraft 26.1's Level: its time, height and the players found in a box.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public abstract class Level {
	protected long gameTime;

	public abstract List<? extends Player> players();
	public long getGameTime() { return gameTime; }
	public int getHeight() { return 384; }

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		// Only players, tested by position, not hitbox.
		return players().stream().filter(player -> type.isInstance(player) && !player.isSpectator() && box.contains(player.getX(), player.getY(), player.getZ()))
				.map(type::cast).toList();
	}
}
