// Stand-in for Minecraft 1.15's DoubleBlockHalf (class_2756).
package net.minecraft;

public enum class_2756 {
	field_12609, field_12607;

	@Override public String toString() { return this == field_12609 ? "upper" : "lower"; }
}
