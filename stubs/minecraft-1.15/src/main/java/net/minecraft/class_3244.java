// Stand-in for Minecraft 1.15's ServerPlayNetworkHandler (class_3244).
package net.minecraft;

public class class_3244 {
	private final class_3222 player;

	public class_3244(class_3222 player) { this.player = player; player.field_13987 = this; }
	/** Sends the player's new place to its client (into the world's log), which takes it at once here. */
	public void method_14363(double x, double y, double z, float yaw, float pitch) {
		player.field_6002.log.add("teleport sent to the client: " + x + "," + y + "," + z);
		player.method_5808(x, y, z, yaw, pitch);
	}
}
