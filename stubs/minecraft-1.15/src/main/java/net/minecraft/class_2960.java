// Stand-in for Minecraft 1.15's Identifier (class_2960).
package net.minecraft;

public class class_2960 {
	private final String id;

	/**
	 * No character check here; Minecraft rejects invalid identifiers.
	 */
	public class_2960(String namespace, String path) { id = namespace + ":" + path; }
	@Override public boolean equals(Object o) { return o instanceof class_2960 i && i.id.equals(id); }
	@Override public int hashCode() { return id.hashCode(); }
	@Override public String toString() { return id; }
}
