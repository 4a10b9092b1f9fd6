// Stand-in for Minecraft 26.1's DefaultedRegistry: ids to values, unknown ones giving the default.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.Identifier;

public class DefaultedRegistry<T> {
	private final Map<Identifier, T> byId = new LinkedHashMap<>();
	private final Map<T, Identifier> byValue = new IdentityHashMap<>();
	private final Identifier defaultKey;

	public DefaultedRegistry(Identifier defaultKey) { this.defaultKey = defaultKey; }

	/**
	 * A repeated id is overwritten silently here; Minecraft's registries throw on a duplicate key.
	 */
	public void register(Identifier id, T value) {
		byId.put(id, value);
		byValue.put(value, id);
	}

	public Set<Identifier> keySet() { return byId.keySet(); }
	public Identifier getKey(T value) { return byValue.getOrDefault(value, defaultKey); }
	public T getValue(Identifier id) { return byId.getOrDefault(id, byId.get(defaultKey)); }
	public Optional<T> getOptional(Identifier id) { return Optional.ofNullable(byId.get(id)); }
}
