// Stand-in for Minecraft 1.15's BlockState (class_2680): a block with a value for each property.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2680 {
	private final class_2248 block;
	private final Map<class_2769<?>, Object> values;

	class_2680(class_2248 block, Map<class_2769<?>, Object> values) { this.block = block; this.values = values; }
	public class_2248 method_11614() { return block; }
	public class_3614 method_11620() { return block.settings.material; }
	/** Only opaque blocks fill their cube here. */
	public boolean method_11582(class_1937 world, class_2338 pos) { return method_11620().method_15801() && block.settings.opaque; }
	/**
	 * A property the state lacks gives null here; Minecraft throws.
	 */
	@SuppressWarnings("unchecked") public <T extends Comparable<T>> T method_11654(class_2769<T> property) { return (T) values.get(property); }

	/**
	 * Adds a property the state lacks, where Minecraft throws.
	 */
	public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
		Map<class_2769<?>, Object> copy = new LinkedHashMap<>(values);
		copy.put(property, value);
		return new class_2680(block, copy);
	}

	public <T extends Comparable<T>> class_2680 method_11572(class_2769<T> property) {
		List<T> all = property.values;
		return method_11657(property, all.get((all.indexOf(method_11654(property)) + 1) % all.size()));
	}

	@Override public boolean equals(Object o) { return o instanceof class_2680 s && s.block == block && s.values.equals(values); }
	@Override public int hashCode() { return values.hashCode(); }
	@Override public String toString() { return block + "" + values; }
}
