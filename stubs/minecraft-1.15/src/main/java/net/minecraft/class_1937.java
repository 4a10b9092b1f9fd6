// Stand-in for Minecraft 1.15's World (class_1937) and the views it implements: block states and
// redstone power by position; log lists its block changes, sounds and events.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class class_1937 {
	private static final class_2680 AIR = new class_2248(new class_2248.class_2251(new class_3614(false), false)).method_9564();
	public final boolean field_9236;
	public final Random field_9229 = new Random();
	public List<String> log = new ArrayList<>();
	private final Map<class_2338, class_2680> states = new HashMap<>();
	private final Map<class_2338, Integer> power = new HashMap<>();

	protected class_1937(boolean isClient) { field_9236 = isClient; }
	public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, AIR); }
	public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

	/**
	 * The flags are ignored and the change only goes to the log, unlike Minecraft, where they
	 * choose neighbour updates and client sync.
	 */
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		if (state.equals(states.put(pos, state))) return false;
		log.add("set " + pos + " " + state);
		return true;
	}

	/** Puts a redstone source of that level (0: none) at pos and updates the blocks around it. */
	public void setPower(class_2338 pos, int level) {
		power.put(pos, level);
		log.add("power " + pos + " " + level);
		for (class_2350 side : class_2350.values()) {
			class_2338 near = pos.method_10093(side);
			method_8320(near).method_11614().method_9612(method_8320(near), this, near, method_8320(pos).method_11614(), pos, false);
		}
	}

	/**
	 * Power comes only from setPower levels on the six neighbours, never from the blocks
	 * themselves, unlike Minecraft.
	 */
	public int method_8482(class_2338 pos) {
		int max = 0;
		for (class_2350 side : class_2350.values()) max = Math.max(max, power.getOrDefault(pos.method_10093(side), 0));
		return max;
	}

	public boolean method_8479(class_2338 pos) { return method_8482(pos) > 0; }
	public void method_8444(class_1657 player, int event, class_2338 pos, int data) { log.add("event " + event + " at " + pos); }

	public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
		log.add("sound " + sound + " at " + pos);
	}

	public void method_8465(class_1657 player, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		log.add("sound " + sound + " at " + x + "," + y + "," + z);
	}

	public class_1951<class_3611> method_8405() { return (pos, fluid, delay) -> log.add("tick " + fluid + " at " + pos + " in " + delay); }

	/** Whether the entity's box, 0.6 wide and 1.8 high, is clear of every full solid block. */
	public boolean method_17892(class_1297 e) {
		for (int x = (int) Math.floor(e.method_23317() - 0.3); x < e.method_23317() + 0.3; x++)
			for (int y = (int) Math.floor(e.method_23318()); y < e.method_23318() + 1.8; y++)
				for (int z = (int) Math.floor(e.method_23321() - 0.3); z < e.method_23321() + 0.3; z++)
					if (method_8320(new class_2338(x, y, z)).method_11582(this, new class_2338(x, y, z))) return false;
		return true;
	}

	public void method_8421(class_1297 entity, byte status) {
		log.add("status " + status + " at " + entity.method_23317() + "," + entity.method_23318() + "," + entity.method_23321());
	}
}
