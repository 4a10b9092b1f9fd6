// Stand-in for Minecraft 1.15's ServerPlayerEntity (class_3222).
package net.minecraft;

public class class_3222 extends class_1657 {
	public class_3244 field_13987;

	public class_3222(class_3218 world) { super(world); new class_3244(this); }
}
