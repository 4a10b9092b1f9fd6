/*
 * Reports whether a server player is in creative or spectator mode. It calls the player's own
 * checks directly and, if those throw NoSuchMethodError, reads the game mode through a getter
 * found by reflection once at class load.
 */
package com.velvotor.minecraft.beaconflight.compat;

import java.lang.reflect.Method;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.level.GameType;

public final class PlayerModeCompat {
	/**
	 * Holds the first public, non-synthetic, zero-argument method returning GameType; if none
	 * exists it is null, and the fallback mode checks then return false.
	 */
	private static final Method GET_GAME_MODE_METHOD = findGameModeMethod();

	private PlayerModeCompat() {}

	public static boolean isCreative(ServerPlayer player) {
		try {
			return player.isCreative();
		} catch (NoSuchMethodError ignored) {
			Abilities abilities = player.getAbilities();

			// Instant building counts as creative without consulting the game mode.
			if (abilities.instabuild) {
				return true;
			}

			return getGameMode(player) == GameType.CREATIVE;
		}
	}

	public static boolean isSpectator(ServerPlayer player) {
		try {
			return player.isSpectator();
		} catch (NoSuchMethodError ignored) {
			return getGameMode(player) == GameType.SPECTATOR;
		}
	}

	public static boolean isCreativeOrSpectator(ServerPlayer player) {
		return isCreative(player) || isSpectator(player);
	}

	private static GameType getGameMode(ServerPlayer player) {
		if (GET_GAME_MODE_METHOD == null) {
			return null;
		}

		try {
			return (GameType) GET_GAME_MODE_METHOD.invoke(player);
		} catch (ReflectiveOperationException ignored) {
			return null;
		}
	}

	private static Method findGameModeMethod() {
		for (Method method : ServerPlayer.class.getMethods()) {
			if (method.getParameterCount() != 0)
				continue;
			if (method.getReturnType() != GameType.class)
				continue;
			if (method.isSynthetic())
				continue;

			method.setAccessible(true);
			return method;
		}

		return null;
	}
}
