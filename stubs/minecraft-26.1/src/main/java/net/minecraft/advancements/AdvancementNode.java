// Stand-in for Minecraft 26.1's AdvancementNode.
package net.minecraft.advancements;

public record AdvancementNode(AdvancementHolder holder) {
	public Advancement advancement() { return holder.value(); }
}
