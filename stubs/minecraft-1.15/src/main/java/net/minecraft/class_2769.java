// Stand-in for Minecraft 1.15's Property (class_2769): a name and its values in cycle order.
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
	private final String name;
	final List<T> values;

	class_2769(String name, List<T> values) { this.name = name; this.values = values; }
	@Override public String toString() { return name; }
}
