// Stand-in for Minecraft 26.1's Items.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class Items {
	public static final Item AIR = BuiltInRegistries.ITEM.getValue(Identifier.withDefaultNamespace("air"));
	public static final Item ELYTRA = BuiltInRegistries.ITEM.getValue(Identifier.withDefaultNamespace("elytra"));
}
