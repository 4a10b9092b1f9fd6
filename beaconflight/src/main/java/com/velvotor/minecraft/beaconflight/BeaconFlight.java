package com.velvotor.minecraft.beaconflight;

import com.velvotor.minecraft.beaconflight.config.Config;

import net.fabricmc.api.ModInitializer;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class BeaconFlight implements ModInitializer {
	public static final Logger LOGGER = LogManager.getLogger("BeaconFlight");

	@Override
	public void onInitialize() {
		// Loads the config, or writes a default file if none exists, before anything reads
		// Config.INSTANCE.
		Config.loadConfig();
	}

	/** Logs a BeaconFlight message if its level is at or above the configured log level. */
	public static void log(Level level, String message) {
		// OFF is the most specific level, so configuring OFF hides every normal message, while ALL
		// lets every message through.
		if (level.isMoreSpecificThan(Config.INSTANCE.log))
			LOGGER.log(level, "[BeaconFlight] " + message);
	}
}
