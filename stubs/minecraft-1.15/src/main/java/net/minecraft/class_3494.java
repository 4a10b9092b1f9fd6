// Stand-in for Minecraft 1.15's Tag (class_3494).
package net.minecraft;

public class class_3494<T> {
	private final class_2960 id;

	public class_3494(class_2960 id) { this.id = id; }
	@Override public String toString() { return id.toString(); }
}
