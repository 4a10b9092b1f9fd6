/*
 * Keeps the settings that Gson reads from and writes to beaconflight_config.json, along with the
 * values derived from them. loadConfig writes a default file when none exists and otherwise parses
 * the file. saveConfigs writes INSTANCE back to disk. Both end in resolve, so code that edits the
 * string fields must call one of them before the derived item, advancement and log fields change.
 */
package com.velvotor.minecraft.beaconflight.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.velvotor.minecraft.beaconflight.BeaconFlight;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Objects;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

import org.apache.logging.log4j.Level;

/**
 * The saved settings (config/beaconflight_config.json) and the values EventHandler reads, resolved
 * from them after every load and save.
 */
public class Config {
	/**
	 * Loading replaces this object instead of updating it, so read Config.INSTANCE each time
	 * rather than keeping a reference.
	 */
	public static Config INSTANCE = new Config();
	private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("beaconflight_config.json");
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().serializeNulls().create();

	/**
	 * Gson builds through the implicit no-argument constructor, so a key left out of the file
	 * keeps the default written here.
	 */
	public int minBeaconLevel = 1;
	public float xpDrainRate = 1.0F;
	public int flightLingerTime = 0;
	public int slowFallingTime = 10;
	public String logLevel = "INFO";
	public String mainHandItem, offHandItem, anyHandItem, headItem, chestItem, legsItem, feetItem;
	public String[] advancementsRequired = {};

	/**
	 * These are transient, so Gson neither writes nor reads them. Only resolve sets them, and null
	 * means that slot has no requirement.
	 */
	public transient Item mainHand, offHand, anyHand, head, chest, legs, feet;
	public transient Identifier[] advancements = {};
	public transient Level log = Level.INFO;

	public static void loadConfig() {
		if (!Files.exists(PATH)) {
			INSTANCE = new Config();
			saveConfigs();
			return;
		}
		try {
			Config loaded = GSON.fromJson(Files.readString(PATH), Config.class);
			// Gson returns null for an empty file, and that case falls back to defaults.
			INSTANCE = loaded == null ? new Config() : loaded;
		} catch (IOException | JsonParseException e) {
			BeaconFlight.LOGGER.error("[BeaconFlight] Failed to read " + PATH + ", keeping the current settings", e);
		}
		INSTANCE.resolve();
	}

	public static void saveConfigs() {
		try {
			Files.createDirectories(PATH.getParent());
			Files.writeString(PATH, GSON.toJson(INSTANCE));
		} catch (IOException e) {
			BeaconFlight.LOGGER.error("[BeaconFlight] Failed to write " + PATH, e);
		}
		INSTANCE.resolve();
	}

	public static Item findItem(Identifier id) {
		return BuiltInRegistries.ITEM.getOptional(id).orElse(null);
	}

	private void resolve() {
		mainHand = item(mainHandItem);
		offHand = item(offHandItem);
		anyHand = item(anyHandItem);
		head = item(headItem);
		chest = item(chestItem);
		legs = item(legsItem);
		feet = item(feetItem);
		// Advancement ids are trimmed, and any that fail to parse are dropped without a warning;
		// for example, ["minecraft:end/elytra", "Not An Id"] leaves one id.
		advancements = advancementsRequired == null ? new Identifier[0]
				: Arrays.stream(advancementsRequired).filter(Objects::nonNull).map(id -> Identifier.tryParse(id.trim())).filter(Objects::nonNull).toArray(Identifier[]::new);
		// A null or unknown name resolves to INFO.
		log = Level.toLevel(logLevel, Level.INFO);
	}

	/** A blank id is no requirement; an unknown one is logged and dropped. */
	private static Item item(String id) {
		if (id == null || id.isBlank()) return null;
		Identifier identifier = Identifier.tryParse(id.trim());
		Item item = identifier == null ? null : findItem(identifier);
		if (item == null) BeaconFlight.LOGGER.warn("[BeaconFlight] Unknown item id in config: " + id);
		return item;
	}
}
