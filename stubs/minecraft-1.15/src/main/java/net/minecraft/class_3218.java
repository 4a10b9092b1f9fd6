// Stand-in for Minecraft 1.15's ServerWorld (class_3218).
package net.minecraft;

public class class_3218 extends class_1937 {
	public class_3218() { super(false); }
	/** Re-files the entity in the chunk it now stands in: this stand-in has no chunks. */
	public void method_18767(class_1297 entity) {}
}
