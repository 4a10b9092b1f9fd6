// Stand-in for Minecraft 1.15's DoorHinge (class_2750).
package net.minecraft;

public enum class_2750 {
	field_12588, field_12586;

	@Override public String toString() { return this == field_12588 ? "left" : "right"; }
}
