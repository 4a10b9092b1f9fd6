// Stand-in for Cloth Config's ConfigBuilder: collects categories and builds the config screen.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder {
	private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
	private Screen parent;
	/**
	 * The title stays null until setTitle is called; Cloth Config starts with a default translated
	 * title.
	 */
	private Component title;
	private Runnable savingRunnable = () -> {};

	public static ConfigBuilder create() { return new ConfigBuilder(); }
	public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }
	public ConfigCategory getOrCreateCategory(Component key) { return categories.computeIfAbsent(key.getString(), name -> new ConfigCategory(key)); }
	public Screen build() { return new ClothConfigScreen(parent, title, List.copyOf(categories.values()), savingRunnable); }

	public ConfigBuilder setParentScreen(Screen parent) { this.parent = parent; return this; }

	public ConfigBuilder setTitle(Component title) { this.title = title; return this; }

	public ConfigBuilder setSavingRunnable(Runnable savingRunnable) { this.savingRunnable = savingRunnable; return this; }
}
