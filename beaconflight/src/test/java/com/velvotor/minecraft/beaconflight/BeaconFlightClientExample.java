/*
 * Walks the Mod Menu path to BeaconFlight's settings, starting from a fresh default config, and
 * prints each screen it reaches. It gives the integrated server three advancements and copies them
 * into the client's tree, then opens the Mods screen and presses Configure. From there it either
 * edits and saves through Cloth.edit or, without Cloth Config, edits the file as text and presses
 * the fallback screen's buttons. BeaconFlightTest checks the printed text.
 */
package com.velvotor.minecraft.beaconflight;

import com.terraformersmc.modmenu.gui.ModsScreen;
import com.velvotor.minecraft.beaconflight.config.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import me.shedaniel.clothconfig2.gui.entries.DropdownBoxEntry;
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
	/**
	 * This path is relative to the working directory. The tests read and delete it as the file
	 * Config writes, so they expect the loader's config directory to be ./config.
	 */
	static final Path FILE = Path.of("config", "beaconflight_config.json");

	public static void main(String[] args) throws Exception {
		// Deleting first makes loadConfig write defaults, so minBeaconLevel starts at 1 as the
		// text replace below expects.
		Files.deleteIfExists(FILE);
		Config.loadConfig();
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.singleplayerServer = new IntegratedServer();
		minecraft.connection = new ClientPacketListener();
		// Each entry has the form path=title; for example, "end/elytra=Sky's the Limit" becomes
		// minecraft:end/elytra with the title Sky's the Limit.
		for (String advancement : new String[] {"story/root=Minecraft", "story/mine_stone=Stone Age", "end/elytra=Sky's the Limit"}) {
			Identifier id = Identifier.withDefaultNamespace(advancement.split("=")[0]);
			DisplayInfo display = new DisplayInfo(Component.literal(advancement.split("=")[1]));
			minecraft.singleplayerServer.getAdvancements().advancements.put(id, new AdvancementHolder(id, new Advancement(Optional.of(display))));
		}
		minecraft.connection.getAdvancements().getTree().addAll(minecraft.singleplayerServer.getAdvancements().getAllAdvancements());
		System.out.println("GLFW window handle: " + minecraft.getWindow().handle());
		minecraft.setScreen(new ModsScreen());
		press(minecraft.screen, "Configure beaconflight");
		Screen screen = minecraft.screen;
		print(screen);
		// Configure opens a different screen depending on whether cloth-config is loaded, and the
		// cast to ClothConfigScreen holds only when it is.
		if (FabricLoader.getInstance().isModLoaded("cloth-config")) {
			Cloth.edit((ClothConfigScreen) screen);
		} else {
			// The replace must match the pretty-printed default line exactly. If the text differs,
			// nothing changes and the file keeps level 1.
			Files.writeString(FILE, Files.readString(FILE).replace("\"minBeaconLevel\": 1", "\"minBeaconLevel\": 3"));
			System.out.println("Edited " + FILE + ": minBeaconLevel 3. Reload Config:");
			press(screen, "Reload Config");
			print(screen);
			// After Project Page, it is minecraft.screen, not screen, that gets printed and has
			// Open pressed. Done then goes to the fallback screen still held in screen.
			press(screen, "Open Folder");
			press(screen, "Project Page");
			print(minecraft.screen);
			press(minecraft.screen, "Open");
			press(screen, "Done");
		}
		System.out.println("Screen now: " + minecraft.screen.getTitle().getString());
	}

	/**
	 * Takes the first renderable whose message equals label exactly. orElseThrow fails if no
	 * message matches, and the cast fails if the match is not a Button.
	 */
	static void press(Screen screen, String label) {
		screen.renderables.stream().filter(widget -> widget.getMessage().getString().equals(label)).map(Button.class::cast).findFirst().orElseThrow().onPress();
	}

	private static void print(Screen screen) {
		System.out.println("== " + screen.getTitle().getString());
		// String.indent adds two spaces to each line of a message plus a trailing newline.
		// stripTrailing removes that newline because println adds its own.
		screen.renderables.forEach(widget -> System.out.println((widget instanceof Button ? "[" + widget.getMessage().getString() + "]" : widget.getMessage().getString()).indent(2).stripTrailing()));
	}

	/** The Cloth Config editor's part, in its own class: it is loaded only when Cloth Config is there. */
	static class Cloth {
		@SuppressWarnings("unchecked")
		static void edit(ClothConfigScreen screen) throws Exception {
			// Entries are keyed by their shown field name, in screen order; a name repeated in a
			// later category replaces the earlier entry.
			Map<String, AbstractConfigListEntry<?>> entries = new LinkedHashMap<>();
			screen.categories.forEach(category -> category.getEntries().forEach(entry -> entries.put(entry.getFieldName().getString(), entry)));
			entries.forEach((name, entry) -> System.out.println("  " + name + " = " + entry.getValue()));
			((AbstractConfigListEntry<Integer>) entries.get("Minimum Beacon Level")).setValue(2);
			((DropdownBoxEntry<String>) entries.get("Chest Item")).getSelectionElement().getTopRenderer().setValue("minecraft:elytra");
			StringListListEntry list = (StringListListEntry) entries.get("Required Advancements");
			// Each pass presses the list's first child to add a cell, then types into the newest
			// (last) cell: first in the title [id] form, then as a plain id. The test expects the
			// saved file to list minecraft:end/elytra once.
			for (String text : new String[] {"Sky's the Limit [minecraft:end/elytra]", "minecraft:end/elytra"}) {
				((Button) list.children().get(0)).onPress();
				((StringListListEntry.StringListCell) list.children().get(list.children().size() - 1)).children().get(0).setValue(text);
			}
			DropdownBoxEntry<String> head = (DropdownBoxEntry<String>) entries.get("Head Item");
			for (String id : new String[] {"minecraft:nope", "<none>"}) {
				head.getSelectionElement().getTopRenderer().setValue(id);
				screen.extractRenderState(new GuiGraphicsExtractor(), 0, 0, 0);
				System.out.println("Set: level 2, chest elytra, advancements " + list.getValue() + ", Head Item " + id
						+ " (error: " + head.getConfigError().map(Component::getString).orElse("none") + "). Save:");
				press(screen, "Save");
			}
			// The Config.INSTANCE values printed here are the resolved fields the test checks
			// afterwards.
			System.out.println(Files.readString(FILE) + "\nResolved: chest=" + BuiltInRegistries.ITEM.getKey(Config.INSTANCE.chest) + " advancements=" + Arrays.toString(Config.INSTANCE.advancements));
		}
	}
}
