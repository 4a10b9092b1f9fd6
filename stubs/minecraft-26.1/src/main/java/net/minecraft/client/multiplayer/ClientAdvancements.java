// Stand-in for Minecraft 26.1's ClientAdvancements: the advancement tree the server sent.
package net.minecraft.client.multiplayer;

import net.minecraft.advancements.AdvancementTree;

public class ClientAdvancements {
	private final AdvancementTree tree = new AdvancementTree();

	public AdvancementTree getTree() { return tree; }
}
