/*
 * During initialization, records whether the couplings mod is loaded and registers four door and
 * trapdoor blocks, each with a matching class_1747. It then registers sounds and tags.
 */
package com.velvotor.minecraft.extradoors;

import com.velvotor.minecraft.extradoors.block.GoldDoorBlock;
import com.velvotor.minecraft.extradoors.block.GoldTrapdoorBlock;
import com.velvotor.minecraft.extradoors.block.PurpurDoorBlock;
import com.velvotor.minecraft.extradoors.block.PurpurTrapdoorBlock;
import com.velvotor.minecraft.extradoors.sound.Sounds;
import com.velvotor.minecraft.extradoors.tags.Tags;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

public class ExtraDoors implements ModInitializer {

	/**
	 * Stays false until onInitialize runs, which sets it.
	 */
	public static boolean COUPLINGS;

	@Override
	public void onInitialize() {
		COUPLINGS = FabricLoader.getInstance().isModLoaded("couplings");
		register("gold_door", new GoldDoorBlock());
		register("gold_trapdoor", new GoldTrapdoorBlock());
		register("purpur_door", new PurpurDoorBlock());
		register("purpur_trapdoor", new PurpurTrapdoorBlock());
		Sounds.registerSounds();
		Tags.registerTags();
	}

	/**
	 * The block goes into class_2378.field_11146 and a class_1747 wrapping it goes into
	 * field_11142, both under extradoors:name. ExtraDoorsExample.place looks the item up by that
	 * id.
	 */
	private static void register(String name, class_2248 block) {
		class_2960 id = new class_2960("extradoors", name);
		class_2378.method_10230(class_2378.field_11146, id, block);
		class_2378.method_10230(class_2378.field_11142, id, new class_1747(block, new class_1792.class_1793()));
	}
}
