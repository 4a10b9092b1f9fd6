// Stand-in for Minecraft 26.1's Identifier: a validated namespace:path id.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {
	public Identifier {
		if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+"))
			throw new IllegalArgumentException("Non [a-z0-9/._-] character in identifier: " + namespace + ":" + path);
	}

	public static Identifier parse(String id) {
		// A leading colon leaves an empty namespace, which throws here; Minecraft reads ":x" as
		// minecraft:x.
		int colon = id.indexOf(':');
		return colon < 0 ? withDefaultNamespace(id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
	}

	public static Identifier tryParse(String id) {
		try {
			return parse(id);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }
	@Override public String toString() { return namespace + ":" + path; }
}
