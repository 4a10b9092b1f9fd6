// Stand-in for Minecraft 26.1's Items.
package net.minecraft.world.item;

import static net.minecraft.core.registries.BuiltInRegistries.ITEM;
import static net.minecraft.resources.Identifier.withDefaultNamespace;

public class Items {
	public static final Item AIR = ITEM.getValue(withDefaultNamespace("air"));
	public static final Item ELYTRA = ITEM.getValue(withDefaultNamespace("elytra"));
}
