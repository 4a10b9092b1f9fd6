// Stand-in for Cloth Config's config screen: its categories of entries, Save and Cancel.
package me.shedaniel.clothconfig2.gui;

import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ClothConfigScreen extends Screen {
	private final Screen parent;
	public final List<ConfigCategory> categories;
	private final Runnable savingRunnable;
	private Button saveButton;

	public ClothConfigScreen(Screen parent, Component title, List<ConfigCategory> categories, Runnable savingRunnable) {
		super(title);
		this.parent = parent;
		this.categories = categories;
		this.savingRunnable = savingRunnable;
	}

	private List<AbstractConfigListEntry<?>> entries() { return categories.stream().flatMap(category -> category.getEntries().stream()).toList(); }
	@Override public void onClose() { minecraft.setScreen(parent); }

	@Override
	protected void init() {
		// Cancel closes at once; Cloth Config first asks for confirmation when entries were
		// edited.
		addRenderableWidget(Button.builder(Component.literal("Cancel"), button -> onClose()).build());
		saveButton = addRenderableWidget(Button.builder(Component.literal("Save"), button -> {
			entries().forEach(AbstractConfigListEntry::save);
			savingRunnable.run();
			onClose();
		}).build());
	}

	/** A frame: each entry is drawn; Save is active only while no entry reports an error. */
	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a) {
		List<AbstractConfigListEntry<?>> entries = entries();
		// Every category's entries share one column here; Cloth Config shows one category tab at a
		// time.
		for (int i = 0; i < entries.size(); i++) entries.get(i).extractRenderState(graphics, i, 30 + 24 * i, 20, width - 40, 20, mouseX, mouseY, false, a);
		saveButton.active = entries.stream().noneMatch(entry -> entry.getConfigError().isPresent());
	}
}
