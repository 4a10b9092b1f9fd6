// Stand-in for Minecraft 1.15's Block (class_2248) and Block.Settings (class_2251).
package net.minecraft;

import java.util.LinkedHashMap;

public class class_2248 {
	final class_2251 settings;
	private final class_2680 defaultState = new class_2680(this, new LinkedHashMap<>());

	public class_2248(class_2251 settings) { this.settings = settings; }
	public class_2680 method_9564() { return defaultState; }
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) { return class_1269.field_5811; }
	public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 neighborPos, boolean notify) {}
	public class_2680 method_9605(class_1750 ctx) { return defaultState; }
	/**
	 * Gives the bare registry id, or null if unregistered, unlike Minecraft's Block{id} form.
	 */
	@Override public String toString() { return String.valueOf(class_2378.field_11146.method_10221(this)); }

	public static class class_2251 {
		final class_3614 material;
		final boolean opaque;

		public class_2251(class_3614 material, boolean opaque) { this.material = material; this.opaque = opaque; }
	}
}
