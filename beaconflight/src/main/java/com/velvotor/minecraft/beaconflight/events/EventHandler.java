/*
 * Static handlers: a beacon update grants flight to a server player who passes every check, a
 * player tick advances that player's flight counter, and a switch to creative clears it.
 * Eligibility is read from Config.INSTANCE and goes through the minimum beacon level, the game
 * mode, the required equipment and the required advancements. Each denial and grant is logged with
 * a reason at a level derived from the configured log level.
 */
package com.velvotor.minecraft.beaconflight.events;

import com.velvotor.minecraft.beaconflight.BeaconFlight;
import com.velvotor.minecraft.beaconflight.compat.AdvancementCompat;
import com.velvotor.minecraft.beaconflight.compat.PlayerModeCompat;
import com.velvotor.minecraft.beaconflight.config.Config;
import com.velvotor.minecraft.beaconflight.interfaces.FlyEffectable;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

import org.apache.logging.log4j.Level;

public class EventHandler {
	/**
	 * Converts seconds to ticks in getBeaconDurationTicks.
	 */
	public static final int DEFAULT_TICKS_PER_SECOND = 20;
	
	public static void onBeaconUpdate(Player player, int duration, int level) {
		// Non-server players are ignored; the later cast also requires the player object to
		// implement FlyEffectable.
		if (!(player instanceof ServerPlayer)) return;
		if(!canGainFlightFromBeacon((ServerPlayer)player, level)) return;
		((FlyEffectable)player).allowFlight(getFlightDurationTicks(duration), false);
		// Recomputes the same tick count that was passed to allowFlight, for the message.
		BeaconFlight.log(getDiagnosticLogLevel(),
				"Granted beacon flight to "
						+ describePlayer((ServerPlayer) player)
						+ " with beacon level "
						+ level
						+ " for "
						+ getFlightDurationTicks(duration)
						+ " ticks.");
	}
	
	public static void onPlayerTick(FlyEffectable player) {
		player.tickFlight();
	}
	
	/**
	 * Only a switch to CREATIVE clears the remaining flight ticks; spectator and other modes keep
	 * them.
	 */
	public static void onSetGameMode(GameType gameMode, FlyEffectable player) {
		if(gameMode == GameType.CREATIVE)
			player.setFlightTicks(0);		
	}
	
	
	// Essential logic
	
	public static boolean canGainFlightFromBeacon(ServerPlayer player, int level) {
		// Checks stop at the first failure, so only one denial reason is logged: beacon level
		// first, then game mode, then equipment, then advancements.
		Config config = Config.INSTANCE;
		
		if(level < config.minBeaconLevel) {
			logDenied(player, "beacon level " + level + " is below required level " + config.minBeaconLevel);
			return false;
		}
		
		if(PlayerModeCompat.isCreativeOrSpectator(player)) {
			logDenied(player, "player is in creative or spectator mode");
			return false;
		}
		
		return meetsPersistentRequirements(player);
	}
	
	/**
	 * Covers only the conditions that do not depend on the beacon level or the game mode;
	 * equipment is checked first, and a failure there skips the advancement lookups.
	 */
	public static boolean meetsPersistentRequirements(ServerPlayer player) {
		return meetsEquipmentRequirements(player) && meetsAdvancementRequirements(player);
	}
	
	public static int getFlightDurationTicks(int beaconDuration) {
		int lingerTime = Config.INSTANCE.flightLingerTime;
		// A positive linger time replaces the beacon's duration: linger 100 gives 100 ticks, while
		// linger 0 or less passes the beacon duration, e.g. 340, through unchanged.
		return (lingerTime > 0) ? lingerTime : beaconDuration;
	}
	
	public static int getBeaconDurationTicks(int beaconLevel) {
		// Level 1 gives (9 + 2) * 20 = 220 ticks; level 4 gives (9 + 8) * 20 = 340.
		return (9 + beaconLevel * 2) * DEFAULT_TICKS_PER_SECOND;
	}
	
	
	// Logic helper methods
	
	private static boolean meetsEquipmentRequirements(ServerPlayer player) {
		Config config = Config.INSTANCE;
		
		// Hands
		if(!checkItem(config.mainHand, player.getMainHandItem())) {
			logDenied(player, "main hand requires " + describeItem(config.mainHand));
			return false;
		}
		if(!checkItem(config.offHand, player.getOffhandItem())) {
			logDenied(player, "off hand requires " + describeItem(config.offHand));
			return false;
		}
		// anyHand passes if either hand holds the item, and it is checked after the fixed-hand
		// requirements.
		if(config.anyHand != null &&
				!checkItem(config.anyHand, player.getMainHandItem()) &&
				!checkItem(config.anyHand, player.getOffhandItem())) {
			logDenied(player, "either hand requires " + describeItem(config.anyHand));
			return false;
		}
		
		// Armor slots
		if(!checkItem(config.head, player.getItemBySlot(EquipmentSlot.HEAD))) {
			logDenied(player, "head slot requires " + describeItem(config.head));
			return false;
		}
		if(!checkItem(config.chest, player.getItemBySlot(EquipmentSlot.CHEST))) {
			logDenied(player, "chest slot requires " + describeItem(config.chest));
			return false;
		}
		if(!checkItem(config.legs, player.getItemBySlot(EquipmentSlot.LEGS))) {
			logDenied(player, "legs slot requires " + describeItem(config.legs));
			return false;
		}
		if(!checkItem(config.feet, player.getItemBySlot(EquipmentSlot.FEET))) {
			logDenied(player, "feet slot requires " + describeItem(config.feet));
			return false;
		}
		return true;
	}
	
	private static boolean meetsAdvancementRequirements(ServerPlayer player) {
		Config config = Config.INSTANCE;
		
		// With no configured advancements, no loader or tracker lookup happens at all.
		if(config.advancements == null || config.advancements.length == 0) return true;
		
		ServerAdvancementManager loader = AdvancementCompat.getAdvancementLoader(player);
		PlayerAdvancements tracker = AdvancementCompat.getAdvancementTracker(player);
		if(loader == null || tracker == null) {
			logDenied(player, "could not resolve advancement loader or tracker");
			return false;
		}
		
		for(Identifier advancement : config.advancements) {
			AdvancementHolder advancementEntry = AdvancementCompat.getAdvancement(loader, advancement);

			// An identifier that resolves to no advancement counts as missing, the same as one not
			// yet completed; every listed advancement must be done.
			if(advancementEntry == null || !tracker.getOrStartProgress(advancementEntry).isDone()) {
				logDenied(player, "missing advancement " + advancement);
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Compares Item instances by identity; a null requirement accepts anything, including the item
	 * of an empty stack.
	 */
	public static boolean checkItem(Item required, Item current) { return required == null || required == current; }
	public static boolean checkItem(Item required, ItemStack current) { return checkItem(required, current.getItem()); }
	
	private static void logDenied(ServerPlayer player, String reason) {
		BeaconFlight.log(getDiagnosticLogLevel(),
				"Denied beacon flight for " + describePlayer(player) + ": " + reason + ".");
	}

	private static String describeItem(Item item) {
		if(item == null)
			return "<none>";

		Identifier itemId = BuiltInRegistries.ITEM.getKey(item);
		return itemId == null ? "<unknown>" : itemId.toString();
	}

	private static String describePlayer(ServerPlayer player) {
		try {
			return player.getName().getString();
		} catch(NoSuchMethodError ignored) {
			// Uses the numeric entity id when the name accessor cannot be linked.
			return "entity#" + player.getId();
		}
	}

	private static Level getDiagnosticLogLevel() {
		Level configuredLevel = Config.INSTANCE.log;
		// A verbose configured level (ALL, TRACE or DEBUG) raises these diagnostics to INFO; any
		// other setting, including null, logs them at DEBUG.
		return (configuredLevel == Level.ALL || configuredLevel == Level.TRACE || configuredLevel == Level.DEBUG)
				? Level.INFO
				: Level.DEBUG;
	}
}
