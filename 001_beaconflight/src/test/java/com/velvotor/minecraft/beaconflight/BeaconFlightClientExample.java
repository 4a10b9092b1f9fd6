package com.velvotor.minecraft.beaconflight;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.gui.ModsScreen;
import com.velvotor.minecraft.beaconflight.config.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Optional;
import java.util.stream.Collectors;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.gui.entries.DropdownBoxEntry;
import me.shedaniel.clothconfig2.gui.entries.SelectionListEntry;
import me.shedaniel.clothconfig2.gui.entries.StringListListEntry;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/** Mod Menu's Configure button for BeaconFlight: the Cloth Config editor, or without Cloth Config the fallback screen. */
public class BeaconFlightClientExample {
	static final Path FILE = Path.of("config", "beaconflight_config.json");

	public static void main(String[] args) throws Exception {
		Files.deleteIfExists(FILE);
		Config.loadConfig();
		Minecraft minecraft = openWorld();
		System.out.println("GLFW window handle: " + minecraft.getWindow().handle());
		minecraft.setScreen(new ModsScreen());
		press(minecraft.screen, "Configure beaconflight");
		Screen screen = minecraft.screen;
		System.out.println("Screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle().getString() + "\"");
		if (FabricLoader.getInstance().isModLoaded("cloth-config")) {
			Cloth.edit(minecraft);
		} else {
			print(screen);
			JsonObject json = JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
			json.addProperty("minBeaconLevel", 3);
			json.addProperty("feetItem", "minecraft:golden_boots");
			Files.writeString(FILE, json.toString());
			System.out.println("Edited " + FILE + " (minBeaconLevel 3, feetItem minecraft:golden_boots); Reload Config:");
			press(screen, "Reload Config");
			print(screen);
			press(screen, "Open Folder");
			press(screen, "Project Page");
			print(minecraft.screen);
			press(minecraft.screen, "Open");
			press(screen, "Done");
			System.out.println("Done pressed, screen now: " + minecraft.screen.getTitle().getString());
		}
	}

	/** A client in a singleplayer world whose server has three advancements, synced to the client. */
	public static Minecraft openWorld() {
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.singleplayerServer = new IntegratedServer();
		minecraft.connection = new ClientPacketListener();
		for (String advancement : new String[] {"story/root=Minecraft", "story/mine_stone=Stone Age", "end/elytra=Sky's the Limit"}) {
			Identifier id = Identifier.withDefaultNamespace(advancement.split("=")[0]);
			AdvancementHolder holder = new AdvancementHolder(id, new Advancement(Optional.of(new DisplayInfo(Component.literal(advancement.split("=")[1])))));
			minecraft.singleplayerServer.getAdvancements().advancements.put(id, holder);
		}
		minecraft.connection.getAdvancements().getTree().addAll(minecraft.singleplayerServer.getAdvancements().getAllAdvancements());
		return minecraft;
	}

	public static void press(Screen screen, String label) {
		screen.renderables.stream().filter(widget -> widget.getMessage().getString().equals(label)).map(Button.class::cast).findFirst().orElseThrow().onPress();
	}

	public static String text(Screen screen) {
		return screen.renderables.stream().map(widget -> widget instanceof Button ? "[" + widget.getMessage().getString() + "]" : widget.getMessage().getString())
				.collect(Collectors.joining("\n"));
	}

	private static void print(Screen screen) {
		System.out.println(("== " + screen.getTitle().getString() + "\n" + text(screen)).indent(2));
	}

	/** The Cloth Config editor's part, in its own class: it is loaded only when Cloth Config is there. */
	public static class Cloth {
		static void edit(Minecraft minecraft) throws Exception {
			ClothConfigScreen cloth = (ClothConfigScreen) minecraft.screen;
			print(cloth);
			System.out.println("Changing Minimum Beacon Level, Chest Item and Required Advancements; Head Item set to an unknown id:");
			((SelectionListEntry<?>) entry(cloth, "Minimum Beacon Level")).children().get(0).onPress();
			((DropdownBoxEntry<String>) entry(cloth, "Chest Item")).getSelectionElement().getTopRenderer().setValue("minecraft:elytra");
			DropdownBoxEntry<String> head = (DropdownBoxEntry<String>) entry(cloth, "Head Item");
			head.getSelectionElement().getTopRenderer().setValue("minecraft:nope");
			StringListListEntry advancements = (StringListListEntry) entry(cloth, "Required Advancements");
			addCell(advancements, "Sky's the Limit [minecraft:end/elytra]");
			addCell(advancements, "minecraft:end/elytra");
			cloth.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
			System.out.println("  Head Item error: " + head.getConfigError().map(Component::getString).orElse("none"));
			press(cloth, "Save");
			System.out.println("  Save pressed, screen now: " + minecraft.screen.getTitle().getString());
			head.getSelectionElement().getTopRenderer().setValue("<none>");
			cloth.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
			press(cloth, "Save");
			System.out.println("Head Item cleared, Save pressed, screen now: " + minecraft.screen.getTitle().getString());
			System.out.println(FILE + ":\n" + Files.readString(FILE));
			Config config = Config.INSTANCE;
			System.out.println("Resolved: chest=" + BuiltInRegistries.ITEM.getKey(config.chest) + " head=" + config.head
					+ " advancements=" + Arrays.toString(config.advancements) + " log=" + config.log);
		}

		public static AbstractConfigListEntry<?> entry(ClothConfigScreen screen, String name) {
			return screen.categories.stream().flatMap(category -> category.getEntries().stream()).filter(entry -> entry.getFieldName().getString().equals(name)).findFirst().orElseThrow();
		}

		/** Presses the list's add button and types into the new cell. */
		public static void addCell(StringListListEntry list, String text) {
			((Button) list.children().get(0)).onPress();
			((StringListListEntry.StringListCell) list.children().get(list.children().size() - 1)).children().get(0).setValue(text);
		}

		private static void print(ClothConfigScreen screen) {
			screen.categories.forEach(category -> {
				System.out.println("  [" + category.getCategoryKey().getString() + "]");
				category.getEntries().forEach(entry -> System.out.println("    " + entry.getFieldName().getString() + " = " + entry.getValue()));
			});
		}
	}
}
