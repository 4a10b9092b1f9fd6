// Stand-in for Minecraft 26.1's AdvancementHolder.
package net.minecraft.advancements;

import net.minecraft.resources.Identifier;

public record AdvancementHolder(Identifier id, Advancement value) {
}
