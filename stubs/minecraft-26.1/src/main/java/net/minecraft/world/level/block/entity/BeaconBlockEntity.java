// Stand-in for Minecraft 26.1's BeaconBlockEntity: its effect pass every 80 game ticks.
package net.minecraft.world.level.block.entity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class BeaconBlockEntity {
	/** Pyramid levels (0-4), set by hand: there are no blocks to count. */
	public int levels;
	public Holder<MobEffect> primaryPower, secondaryPower;

	public static void tick(Level level, BlockPos pos, BlockState state, BeaconBlockEntity beacon) {
		// No beam check or sound here; the real beacon needs a clear beam and plays a sound.
		if (level.getGameTime() % 80L == 0L && beacon.levels > 0) applyEffects(level, pos, beacon.levels, beacon.primaryPower, beacon.secondaryPower);
	}

	private static void applyEffects(Level level, BlockPos pos, int levels, Holder<MobEffect> primary, Holder<MobEffect> secondary) {
		if (primary == null) return;
		int amplifier = levels >= 4 && primary == secondary ? 1 : 0;
		int duration = (9 + levels * 2) * 20;
		AABB box = new AABB(pos).inflate(levels * 10 + 10).expandTowards(0, level.getHeight(), 0);
		List<Player> players = level.getEntitiesOfClass(Player.class, box);
		for (Player player : players) {
			player.addEffect(new MobEffectInstance(primary, duration, amplifier, true, true));
			if (levels >= 4 && secondary != null && primary != secondary) player.addEffect(new MobEffectInstance(secondary, duration, 0, true, true));
		}
	}
}
