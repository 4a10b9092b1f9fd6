// Stand-in for Minecraft 1.15's LivingEntity (class_1309).
package net.minecraft;

public abstract class class_1309 extends class_1297 {
	protected class_1309(class_1937 world) { super(world); }
}
