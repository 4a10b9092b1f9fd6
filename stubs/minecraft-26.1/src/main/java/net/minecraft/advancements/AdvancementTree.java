// Stand-in for Minecraft 26.1's AdvancementTree: the client's synced advancements.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AdvancementTree {
	private final List<AdvancementNode> nodes = new ArrayList<>();

	/**
	 * No parent links or id lookup here, unlike Minecraft.
	 */
	public void addAll(Collection<AdvancementHolder> advancements) { advancements.forEach(advancement -> nodes.add(new AdvancementNode(advancement))); }
	public Collection<AdvancementNode> nodes() { return nodes; }
}
