// Stand-in for Minecraft 1.15's ItemPlacementContext (class_1750): a player's click with a block item.
package net.minecraft;

public class class_1750 {
	private final class_1657 player;
	private final class_3965 hit;

	public class_1750(class_1657 player, class_3965 hit) { this.player = player; this.hit = hit; }
	public class_1937 method_8045() { return player.field_6002; }
	public class_2350 method_8042() { return class_2350.values()[new int[] {3, 4, 2, 5}[(int) Math.floor(player.field_6031 / 90 + 0.5) & 3]]; }

	public class_2338 method_8037() {
		class_2338 pos = hit.method_17777();
		return method_8045().method_8320(pos).method_11620().method_15801() ? pos.method_10093(hit.method_17780()) : pos;
	}
}
