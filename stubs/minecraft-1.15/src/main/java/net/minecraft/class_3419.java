// Stand-in for Minecraft 1.15's SoundCategory (class_3419).
package net.minecraft;

public enum class_3419 {
	field_15245, field_15248
}
