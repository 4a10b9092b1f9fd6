// Stand-in for Fabric Loader's FabricLoader: answers from the fabric.mod.json files that Knot found.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	/** Mod id to its fabric.mod.json; filled by Knot at start. */
	public final Map<String, JsonObject> mods = new java.util.LinkedHashMap<>();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public boolean isModLoaded(String id) {
		return mods.containsKey(id);
	}

	public Path getConfigDir() {
		return Path.of("config");
	}

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> result = new ArrayList<>();
		for (JsonObject mod : mods.values()) {
			JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			if (entrypoints == null || !entrypoints.has(key)) continue;
			// Only plain class names with a no-argument constructor work here; Fabric also accepts
			// adapter objects and Class::member references.
			for (JsonElement name : entrypoints.getAsJsonArray(key)) {
				try {
					result.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException("Could not create entrypoint " + name, e);
				}
			}
		}
		return result;
	}
}
