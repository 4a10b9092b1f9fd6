// Stand-in for Minecraft 26.1's ServerAdvancementManager: the loaded advancements by id.
package net.minecraft.server;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;

public class ServerAdvancementManager {
	/**
	 * Filled directly here; Minecraft loads these from data packs.
	 */
	public final Map<Identifier, AdvancementHolder> advancements = new LinkedHashMap<>();

	public Collection<AdvancementHolder> getAllAdvancements() { return advancements.values(); }
	public AdvancementHolder get(Identifier id) { return advancements.get(id); }
}
