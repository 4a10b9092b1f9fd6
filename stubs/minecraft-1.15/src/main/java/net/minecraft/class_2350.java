// Stand-in for Minecraft 1.15's Direction (class_2350) and Direction.Axis (class_2351).
package net.minecraft;

public enum class_2350 {
	field_11033("down", 0, -1, 0), field_11036("up", 0, 1, 0), field_11043("north", 0, 0, -1), field_11035("south", 0, 0, 1),
	field_11039("west", -1, 0, 0), field_11034("east", 1, 0, 0);

	private final String name;
	final int x, y, z;

	class_2350(String name, int x, int y, int z) { this.name = name; this.x = x; this.y = y; this.z = z; }
	public class_2351 method_10166() { return x != 0 ? class_2351.field_11048 : y != 0 ? class_2351.field_11052 : class_2351.field_11051; }
	public class_2350 method_10153() { return values()[ordinal() ^ 1]; }
	/**
	 * Here up and down map to themselves, in this and the next method; Minecraft throws for them.
	 */
	public class_2350 method_10170() { return values()[new int[] {0, 1, 5, 4, 2, 3}[ordinal()]]; }
	public class_2350 method_10160() { return values()[new int[] {0, 1, 4, 5, 3, 2}[ordinal()]]; }
	@Override public String toString() { return name; }

	public enum class_2351 { field_11048, field_11052, field_11051 }
}
