// Stand-in for Couplings' Couplings class.
package io.github.chloedawn.couplings;

import net.minecraft.class_1269;

public final class Couplings {
	/** This stand-in has no config: doors are always coupled. */
	public static boolean areDoorsEnabled() { return true; }
	static boolean accepted(class_1269 result) { return result == class_1269.field_5812 || result == class_1269.field_21466; }
}
