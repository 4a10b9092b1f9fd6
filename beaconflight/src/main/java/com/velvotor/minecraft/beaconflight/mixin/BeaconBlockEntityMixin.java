/*
 * Hooks the point where applyEffects stores its List<Player> local. It hands each listed player to
 * EventHandler.onBeaconUpdate with a flight length derived from the beacon's levels, then returns
 * the list unchanged so the beacon's own effects still reach the same players.
 */
package com.velvotor.minecraft.beaconflight.mixin;

import com.velvotor.minecraft.beaconflight.events.EventHandler;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/** Offers beacon flight to each player the beacon's effect pass finds in its range. */
@Mixin(BeaconBlockEntity.class)
public abstract class BeaconBlockEntityMixin {
	@ModifyVariable(method = "applyEffects", at = @At("STORE"))
	private static List<Player> beaconflight$onPlayersInRange(List<Player> players, Level level, BlockPos pos, int levels,
			Holder<MobEffect> primary, Holder<MobEffect> secondary) {
		for (Player player : players)
			EventHandler.onBeaconUpdate(player, EventHandler.getBeaconDurationTicks(levels), levels);
		// Returning a different list here would change which players receive the beacon's effects.
		return players;
	}
}
