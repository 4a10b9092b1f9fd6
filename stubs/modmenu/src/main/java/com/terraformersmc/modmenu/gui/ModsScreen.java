// Stand-in for Mod Menu's ModsScreen: a Configure button for each mod with a `modmenu` entrypoint.
package com.terraformersmc.modmenu.gui;

import com.google.gson.JsonObject;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ModsScreen extends Screen {
	public ModsScreen() { super(Component.literal("Mods")); }

	@Override
	protected void init() {
		FabricLoader.getInstance().mods.forEach((id, mod) -> {
			JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			if (entrypoints != null && entrypoints.has("modmenu")) addRenderableWidget(Button.builder(Component.literal("Configure " + id), button -> {
				try {
					// Instantiates the first listed modmenu class on each click; Mod Menu loads
					// its entrypoints through Fabric Loader instead.
					ModMenuApi api = (ModMenuApi) Class.forName(entrypoints.getAsJsonArray("modmenu").get(0).getAsString()).getConstructor().newInstance();
					minecraft.setScreen(api.getModConfigScreenFactory().create(this));
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}).build());
		});
	}
}
