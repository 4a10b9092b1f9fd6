// Stand-in for Minecraft 1.15's Material (class_3614).
package net.minecraft;

public class class_3614 {
	public static final class_3614 field_15914 = new class_3614(true), field_15953 = new class_3614(true);
	private final boolean blocksMovement;

	public class_3614(boolean blocksMovement) { this.blocksMovement = blocksMovement; }
	public boolean method_15801() { return blocksMovement; }
}
