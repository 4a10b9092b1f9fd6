// Stand-in for Minecraft 26.1's BuiltInRegistries: the item registry with a few vanilla items.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
	public static final DefaultedRegistry<Item> ITEM = new DefaultedRegistry<>(Identifier.withDefaultNamespace("air"));

	static {
		for (String id : "air beacon diamond_helmet elytra feather golden_boots nether_star totem_of_undying".split(" "))
			ITEM.register(Identifier.withDefaultNamespace(id), new Item());
	}
}
