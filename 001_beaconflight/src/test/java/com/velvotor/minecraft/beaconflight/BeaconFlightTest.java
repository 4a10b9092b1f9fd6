package com.velvotor.minecraft.beaconflight;

import static com.velvotor.minecraft.beaconflight.BeaconFlightClientExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.terraformersmc.modmenu.gui.ModsScreen;
import com.velvotor.minecraft.beaconflight.config.Config;
import com.velvotor.minecraft.beaconflight.events.EventHandler;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.function.Consumer;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.gui.entries.DropdownBoxEntry;
import me.shedaniel.clothconfig2.gui.entries.StringListListEntry;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.apache.logging.log4j.Level;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BeaconFlightTest {
	private final Minecraft minecraft = openWorld();
	private final ServerLevel level = new ServerLevel(minecraft.getSingleplayerServer());
	private final ServerPlayer player = new ServerPlayer(level, "Steve");

	@BeforeEach
	void defaults() throws Exception {
		Files.deleteIfExists(FILE);
		Config.loadConfig();
		player.setPos(5, 70, 5);
	}

	private void beacon(int levels) {
		BeaconBlockEntity beacon = new BeaconBlockEntity();
		beacon.levels = levels;
		beacon.primaryPower = MobEffects.SPEED;
		BeaconBlockEntity.tick(level, new BlockPos(0, 64, 0), new BlockState(), beacon);
	}

	private void tick(int ticks) {
		for (int i = 0; i < ticks; i++) level.tick();
	}

	private static String logs(Runnable action) {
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

	private void assertDenied(int beaconLevel, String reason) {
		String logged = logs(() -> assertFalse(EventHandler.canGainFlightFromBeacon(player, beaconLevel)));
		assertTrue(logged.contains("Denied beacon flight for Steve: " + reason + "."), logged);
	}

	@Test
	void startWritesDefaultsReadsEditsAndLogsFromTheConfiguredLevel() throws Exception {
		Files.delete(FILE);
		FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		assertTrue(Files.readString(FILE).contains("\"xpDrainRate\": 1.0"));
		Files.writeString(FILE, "{\"minBeaconLevel\": 3, \"chestItem\": \"minecraft:elytra\", \"feetItem\": \"minecraft:nope\","
				+ " \"advancementsRequired\": [\"minecraft:end/elytra\", \"Not An Id\"], \"logLevel\": \"warn\"}");
		Config.loadConfig();
		Config config = Config.INSTANCE;
		assertEquals(3, config.minBeaconLevel);
		assertSame(Items.ELYTRA, config.chest);
		assertNull(config.feet);
		assertArrayEquals(new Identifier[] {Identifier.parse("minecraft:end/elytra")}, config.advancements);
		assertEquals(Level.WARN, config.log);
		String logged = logs(() -> {
			BeaconFlight.log(Level.INFO, "below");
			BeaconFlight.log(Level.WARN, "at");
		});
		assertFalse(logged.contains("below"), logged);
		assertTrue(logged.contains("[BeaconFlight] at"), logged);
	}

	@Test
	void beaconGrantsFlightInRangeForTheLingerTime() {
		Config.INSTANCE.flightLingerTime = 30;
		ServerPlayer far = new ServerPlayer(level, "Alex");
		far.setPos(25, 64, 0);
		beacon(1);
		assertFalse(far.getAbilities().mayfly);
		tick(29);
		assertTrue(player.getAbilities().mayfly);
		tick(1);
		assertFalse(player.getAbilities().mayfly);
	}

	@Test
	void flightRunsDownToSlowFallingAndDrainsXpWhileFlying() {
		Config.INSTANCE.xpDrainRate = 0.5F;
		ServerPlayer walker = new ServerPlayer(level, "Alex");
		walker.setPos(-5, 64, 0);
		player.giveExperiencePoints(100);
		walker.giveExperiencePoints(100);
		beacon(4);
		player.getAbilities().flying = true;
		tick(339);
		assertTrue(player.getAbilities().mayfly);
		tick(1);
		for (ServerPlayer each : List.of(player, walker)) {
			assertFalse(each.getAbilities().mayfly || each.getAbilities().flying);
			assertTrue(each.hasEffect(MobEffects.SLOW_FALLING));
		}
		assertEquals(92, player.totalExperience);
		assertEquals(100, walker.totalExperience);
	}

	@Test
	void eachRequirementDeniesWithItsReason() {
		Config config = Config.INSTANCE;
		config.log = Level.DEBUG;
		config.minBeaconLevel = 2;
		assertDenied(1, "beacon level 1 is below required level 2");
		player.setGameMode(GameType.SPECTATOR);
		assertDenied(4, "player is in creative or spectator mode");
		player.setGameMode(GameType.SURVIVAL);
		record Rule(String reason, EquipmentSlot slot, Consumer<Item> require) {}
		for (Rule rule : List.of(new Rule("main hand", EquipmentSlot.MAINHAND, item -> config.mainHand = item),
				new Rule("off hand", EquipmentSlot.OFFHAND, item -> config.offHand = item), new Rule("either hand", EquipmentSlot.OFFHAND, item -> config.anyHand = item),
				new Rule("head slot", EquipmentSlot.HEAD, item -> config.head = item), new Rule("chest slot", EquipmentSlot.CHEST, item -> config.chest = item),
				new Rule("legs slot", EquipmentSlot.LEGS, item -> config.legs = item), new Rule("feet slot", EquipmentSlot.FEET, item -> config.feet = item))) {
			rule.require.accept(Items.ELYTRA);
			assertDenied(4, rule.reason + " requires minecraft:elytra");
			player.setItemSlot(rule.slot, new ItemStack(Items.ELYTRA));
			assertTrue(EventHandler.canGainFlightFromBeacon(player, 4), rule.reason);
			rule.require.accept(null);
			player.setItemSlot(rule.slot, ItemStack.EMPTY);
		}
		config.advancements = new Identifier[] {Identifier.parse("minecraft:end/elytra"), Identifier.parse("minecraft:end/unknown")};
		assertDenied(4, "missing advancement minecraft:end/elytra");
		player.getAdvancements().award(level.getServer().getAdvancements().get(config.advancements[0]), "done");
		assertDenied(4, "missing advancement minecraft:end/unknown");
		config.advancements = new Identifier[] {config.advancements[0]};
		assertTrue(EventHandler.canGainFlightFromBeacon(player, 4));
	}

	@Test
	void switchingToCreativeClearsTheFlightTicks() {
		beacon(1);
		player.setGameMode(GameType.CREATIVE);
		tick(220);
		assertTrue(player.getAbilities().mayfly);
		assertFalse(player.hasEffect(MobEffects.SLOW_FALLING));
	}

	@Test
	@SuppressWarnings("unchecked")
	void clothEditorSavesAndTheNewRequirementsApply() throws Exception {
		minecraft.setScreen(new ModsScreen());
		press(minecraft.screen, "Configure beaconflight");
		ClothConfigScreen screen = (ClothConfigScreen) minecraft.screen;
		DropdownBoxEntry<String> chest = (DropdownBoxEntry<String>) Cloth.entry(screen, "Chest Item");
		chest.getSelectionElement().getTopRenderer().setValue("minecraft:nope");
		screen.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
		assertEquals("Unknown item id.", chest.getConfigError().orElseThrow().getString());
		press(screen, "Save");
		assertSame(screen, minecraft.screen);
		chest.getSelectionElement().getTopRenderer().setValue("minecraft:elytra");
		StringListListEntry advancements = (StringListListEntry) Cloth.entry(screen, "Required Advancements");
		Cloth.addCell(advancements, "Sky's the Limit [minecraft:end/elytra]");
		Cloth.addCell(advancements, "minecraft:end/elytra");
		screen.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
		press(screen, "Save");
		assertInstanceOf(ModsScreen.class, minecraft.screen);
		JsonObject saved = com.google.gson.JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
		assertEquals("minecraft:elytra", saved.get("chestItem").getAsString());
		assertEquals("[\"minecraft:end/elytra\"]", saved.get("advancementsRequired").toString());
		assertSame(Items.ELYTRA, Config.INSTANCE.chest);
		assertFalse(EventHandler.canGainFlightFromBeacon(player, 4));
	}

	@Test
	void fallbackScreenShowsReloadsAndReturns() throws Exception {
		var cloth = FabricLoader.getInstance().mods.remove("cloth-config");
		try {
			Screen mods = new ModsScreen();
			minecraft.setScreen(mods);
			press(mods, "Configure beaconflight");
			Screen screen = minecraft.screen;
			assertTrue(text(screen).contains("minBeaconLevel: 1\n"), text(screen));
			Files.writeString(FILE, "{\"minBeaconLevel\": 3, \"advancementsRequired\": [\"minecraft:end/elytra\"]}");
			press(screen, "Reload Config");
			assertTrue(text(screen).contains("minBeaconLevel: 3\n"), text(screen));
			assertTrue(text(screen).contains("Advancements\n  minecraft:end/elytra\n"), text(screen));
			press(screen, "Done");
			assertSame(mods, minecraft.screen);
		} finally {
			FabricLoader.getInstance().mods.put("cloth-config", cloth);
		}
	}
}
