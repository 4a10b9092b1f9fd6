/*
 * Runs the two examples and EventHandler's checks, capturing standard output and asserting on
 * lines it contains. Before each test the config file is deleted and reloaded. That way every test
 * starts from freshly written defaults, even though several tests set Config.INSTANCE fields
 * directly.
 */
package com.velvotor.minecraft.beaconflight;

import static org.junit.jupiter.api.Assertions.*;

import com.velvotor.minecraft.beaconflight.client.BeaconFlightConfigScreen;
import com.velvotor.minecraft.beaconflight.config.Config;
import com.velvotor.minecraft.beaconflight.events.EventHandler;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Optional;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;

import org.apache.logging.log4j.Level;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BeaconFlightTest {
	/**
	 * Works like Runnable but may throw checked exceptions, so example main methods can be passed
	 * in.
	 */
	private interface Action {
		void run() throws Exception;
	}

	/**
	 * System.out is restored in finally, so a failing action does not leave output captured for
	 * later tests.
	 */
	private static String out(Action action) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setOut(new PrintStream(captured, true));
		try {
			action.run();
		} finally {
			System.setOut(out);
		}
		return captured.toString();
	}

	/**
	 * Each line is checked as a substring; their order in the output is not checked.
	 */
	private static void assertPrints(Action action, String... lines) throws Exception {
		String printed = out(action);
		for (String line : lines) assertTrue(printed.contains(line), line + " not in:\n" + printed);
	}

	@BeforeEach
	void defaults() throws Exception {
		Files.deleteIfExists(BeaconFlightClientExample.FILE);
		Config.loadConfig();
	}

	@Test
	void startWritesDefaultsReadsEditsAndLogsFromTheConfiguredLevel() throws Exception {
		// Files.delete, unlike deleteIfExists, fails unless the defaults were written.
		// onInitialize then writes them again through loadConfig.
		Files.delete(BeaconFlightClientExample.FILE);
		FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		assertTrue(Files.readString(BeaconFlightClientExample.FILE).contains("\"xpDrainRate\": 1.0"));
		// Keys left out keep their defaults. minecraft:nope resolves to no item, "Not An Id" fails
		// to parse and is dropped, and "warn" resolves to WARN.
		Files.writeString(BeaconFlightClientExample.FILE, "{\"minBeaconLevel\": 3, \"chestItem\": \"minecraft:elytra\", \"feetItem\": \"minecraft:nope\","
				+ " \"advancementsRequired\": [\"minecraft:end/elytra\", \"Not An Id\"], \"logLevel\": \"warn\"}");
		Config.loadConfig();
		Config config = Config.INSTANCE;
		assertEquals(3, config.minBeaconLevel);
		assertSame(Items.ELYTRA, config.chest);
		assertNull(config.feet);
		assertArrayEquals(new Identifier[] {Identifier.parse("minecraft:end/elytra")}, config.advancements);
		// With WARN configured, INFO is not more specific, so it is dropped. WARN itself passes
		// because isMoreSpecificThan also holds for an equal level.
		assertFalse(out(() -> BeaconFlight.log(Level.INFO, "below")).contains("below"));
		assertPrints(() -> BeaconFlight.log(Level.WARN, "at"), "[BeaconFlight] at");
	}

	/** The server example's beacon pass, flight, XP drain and landing. */
	@Test
	void beaconFlightRunsOutWithSlowFallingAndDrainsXp() throws Exception {
		// Level 4 gives 340 flight ticks. With 30 XP and one point per 20 flying ticks, tick 320
		// leaves 14 XP. Tick 340 leaves 13 XP, with flight over and Slow Falling on.
		assertPrints(() -> BeaconFlightExample.main(new String[0]), "Granted beacon flight to Steve with beacon level 4 for 340 ticks.",
				"Denied beacon flight for Alex: player is in creative or spectator mode.",
				"tick 320  Steve SURVIVAL mayfly=true  flying=true  xp=14 ", "tick 340  Steve SURVIVAL mayfly=false flying=false xp=13  speed=false slow_falling=true");
	}

	@Test
	void eachRequirementDeniesWithItsReason() throws Exception {
		Config config = Config.INSTANCE;
		// log is set directly rather than through logLevel, because nothing resolves again in this
		// test. minBeaconLevel 2 is compared against the level 1 that assertDenied passes.
		config.log = Level.DEBUG;
		config.minBeaconLevel = 2;
		MinecraftServer server = new MinecraftServer();
		ServerPlayer player = new ServerPlayer(new ServerLevel(server), "Steve");
		assertDenied(player, "beacon level 1 is below required level 2");
		config.minBeaconLevel = 1;
		player.setGameMode(GameType.SPECTATOR);
		assertDenied(player, "player is in creative or spectator mode");
		player.setGameMode(GameType.SURVIVAL);
		// Each rule lists the Config field, the two words of its reason and the EquipmentSlot that
		// satisfies it. anyHand is met here by the off hand and reports "either hand requires
		// minecraft:elytra".
		for (String rule : new String[] {"mainHand main hand MAINHAND", "offHand off hand OFFHAND", "anyHand either hand OFFHAND", "head head slot HEAD",
				"chest chest slot CHEST", "legs legs slot LEGS", "feet feet slot FEET"}) {
			String[] words = rule.split(" ");
			EquipmentSlot slot = EquipmentSlot.valueOf(words[3]);
			Config.class.getField(words[0]).set(config, Items.ELYTRA);
			assertDenied(player, words[1] + " " + words[2] + " requires minecraft:elytra");
			player.setItemSlot(slot, new ItemStack(Items.ELYTRA));
			assertTrue(EventHandler.canGainFlightFromBeacon(player, 1), rule);
			// The field and slot are cleared again so that each rule is tested on its own.
			Config.class.getField(words[0]).set(config, null);
			player.setItemSlot(slot, ItemStack.EMPTY);
		}
		Identifier elytra = Identifier.parse("minecraft:end/elytra");
		// Flight is denied while the server does not know the advancement, still denied once it
		// exists but is not awarded, and granted after the "done" criterion is awarded.
		config.advancements = new Identifier[] {elytra};
		assertDenied(player, "missing advancement minecraft:end/elytra");
		server.getAdvancements().advancements.put(elytra, new AdvancementHolder(elytra, new Advancement(Optional.empty())));
		assertDenied(player, "missing advancement minecraft:end/elytra");
		player.getAdvancements().award(server.getAdvancements().get(elytra), "done");
		assertTrue(EventHandler.canGainFlightFromBeacon(player, 1));
	}

	private static void assertDenied(ServerPlayer player, String reason) throws Exception {
		assertPrints(() -> assertFalse(EventHandler.canGainFlightFromBeacon(player, 1)), "Denied beacon flight for Steve: " + reason + ".");
	}

	@Test
	void switchingToCreativeClearsTheFlightTicks() {
		ServerLevel level = new ServerLevel(new MinecraftServer());
		ServerPlayer player = new ServerPlayer(level, "Steve");
		EventHandler.onBeaconUpdate(player, 100, 1);
		assertTrue(player.getAbilities().mayfly);
		player.setGameMode(GameType.CREATIVE);
		// The grant lasts 100 ticks, so if the ticks were not cleared, the 100th tick would call
		// disallowFlight, dropping mayfly and adding Slow Falling.
		for (int i = 0; i < 100; i++) level.tick();
		assertTrue(player.getAbilities().mayfly);
		assertFalse(player.hasEffect(MobEffects.SLOW_FALLING));
	}

	/** The client example through Mod Menu and the Cloth Config editor (needs a display). */
	@Test
	void clothEditorSavesAndTheNewRequirementsApply() throws Exception {
		// "Save:\nSet:" requires that nothing is printed between the first Save and the second
		// pass's line.
		assertPrints(() -> BeaconFlightClientExample.main(new String[0]), "Head Item minecraft:nope (error: Unknown item id.). Save:\nSet:",
				"\"chestItem\": \"minecraft:elytra\"", "\"advancementsRequired\": [\n    \"minecraft:end/elytra\"\n  ]", "Screen now: Mods");
		assertSame(Items.ELYTRA, Config.INSTANCE.chest);
		assertEquals(2, Config.INSTANCE.minBeaconLevel);
	}

	/** The same without Cloth Config: the fallback screen, whose buttons don't overlap. */
	@Test
	void fallbackScreenShowsReloadsAndReturns() throws Exception {
		// Removing the entry makes isModLoaded report cloth-config as absent; the finally block
		// puts it back for other tests.
		var cloth = FabricLoader.getInstance().mods.remove("cloth-config");
		try {
			assertPrints(() -> BeaconFlightClientExample.main(new String[0]), "Install Cloth Config", "minBeaconLevel: 1\n",
					"Reload Config:\n== BeaconFlight", "minBeaconLevel: 3\n", "Opening https://projects.example/BeaconFlight", "Screen now: Mods");
		} finally {
			FabricLoader.getInstance().mods.put("cloth-config", cloth);
		}
		Screen screen = new BeaconFlightConfigScreen(null);
		screen.init(Minecraft.getInstance(), 320, 240);
		// Two buttons are apart when one ends at or above the other's top, or at or left of its
		// side. For example, a at y 100 with height 20 and b at y 120 pass.
		for (AbstractWidget a : screen.renderables) for (AbstractWidget b : screen.renderables)
			assertTrue(a == b || !(a instanceof Button && b instanceof Button) || a.getY() + a.getHeight() <= b.getY() || b.getY() + b.getHeight() <= a.getY()
					|| a.getX() + a.getWidth() <= b.getX() || b.getX() + b.getWidth() <= a.getX(), a.getMessage().getString() + " overlaps " + b.getMessage().getString());
	}
}
