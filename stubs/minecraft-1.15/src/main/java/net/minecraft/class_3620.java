// Stand-in for Minecraft 1.15's MaterialColor (class_3620).
package net.minecraft;

public class class_3620 {
	public static final class_3620 field_15998 = new class_3620(), field_15994 = new class_3620();
}
