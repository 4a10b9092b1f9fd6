/*
 * Resolves a server player's advancement manager, progress tracker and single advancement entries,
 * trying direct calls first and using reflection when a direct call throws NoSuchMethodError. The
 * four Method fields are matched by return and parameter types once, when the class loads, and any
 * of them may be null. Each public accessor returns null instead of throwing when a lookup or
 * reflective call fails, so callers must null-check the results.
 */
package com.velvotor.minecraft.beaconflight.compat;

import java.lang.reflect.Method;
import java.util.Arrays;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.server.level.ServerPlayer;

/*
 * Reflective fallbacks, looked up by return and parameter types:
 *   getServer: MinecraftServer
 *   getAdvancementLoader: ServerAdvancementManager
 *   getAdvancementTracker: PlayerAdvancements
 *   getAdvancement: AdvancementHolder
 */
public final class AdvancementCompat {
	/**
	 * Resolved once at class initialisation; if it is null, every reflective use of it returns
	 * null.
	 */
	private static final Method GET_SERVER_METHOD = findMethod(ServerPlayer.class, MinecraftServer.class);
			
	private static final Method GET_ADVANCEMENT_TRACKER_METHOD = findMethod(ServerPlayer.class, PlayerAdvancements.class);
	
	private static final Method GET_ADVANCEMENT_LOADER_METHOD = findMethod(MinecraftServer.class, ServerAdvancementManager.class);

	private static final Method GET_ADVANCEMENT_METHOD = findMethod(ServerAdvancementManager.class, AdvancementHolder.class, Identifier.class);
	
	private AdvancementCompat() {}
	
	/**
	 * The manager itself is always fetched reflectively once the server is known; the result is
	 * null if either step fails.
	 */
	public static ServerAdvancementManager getAdvancementLoader(ServerPlayer player) {
		MinecraftServer server = getServer(player); 
		return server == null ? null : invoke(
				server, GET_ADVANCEMENT_LOADER_METHOD, ServerAdvancementManager.class);
	}

	public static PlayerAdvancements getAdvancementTracker(ServerPlayer player) {
		try {
			return player.getAdvancements();
		} catch (NoSuchMethodError ignored) {
			return invoke(player, GET_ADVANCEMENT_TRACKER_METHOD, PlayerAdvancements.class);
		}
	}

	public static AdvancementHolder getAdvancement(ServerAdvancementManager loader, Identifier id) {
		// A null loader gives null, so the result of getAdvancementLoader can be passed straight
		// in.
		if(loader == null) return null;
		try {
			return loader.get(id);
		} catch (NoSuchMethodError ignored) {
			return invoke(loader, GET_ADVANCEMENT_METHOD, AdvancementHolder.class, id);
		}
	}
	
	private static MinecraftServer getServer(ServerPlayer player) {
		try {
			// Mojmap
			return player.level().getServer();
		} catch (NoSuchMethodError ignored) {
			// Fall back to the reflective lookup
			return invoke(player, GET_SERVER_METHOD, MinecraftServer.class);
		}
	}
	
	/**
	 * Takes the first public, non-synthetic method, inherited ones included, whose return type and
	 * parameter list match exactly; with several matches the pick depends on the order getMethods
	 * returns.
	 */
	private static Method findMethod(Class<?> owner, Class<?> returnType, Class<?>... parameterTypes) {
		for (Method method : owner.getMethods()) {
			if (method.getReturnType() != returnType)
				continue;
			if (!Arrays.equals(method.getParameterTypes(), parameterTypes))
				continue;
			if (method.isSynthetic())
				continue;

			method.setAccessible(true);
			return method;
		}

		return null;
	}
	
	/**
	 * A null target or method, or a reflective failure such as an exception thrown inside the
	 * invoked method, gives null.
	 */
	private static <T> T invoke(Object target, Method method, Class<T> returnType, Object... arguments) {
		if (target == null || method == null)
			return null;

		try {
			return returnType.cast(method.invoke(target, arguments));
		} catch (ReflectiveOperationException ignored) {
			return null;
		}
	}
}
