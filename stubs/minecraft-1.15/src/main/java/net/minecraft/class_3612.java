// Stand-in for Minecraft 1.15's Fluids (class_3612).
package net.minecraft;

public class class_3612 {
	public static final class_3611 field_15910 = new class_3611("water", 5);
}
