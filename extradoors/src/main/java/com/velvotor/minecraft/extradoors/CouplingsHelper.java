package com.velvotor.minecraft.extradoors;

import net.minecraft.class_1937;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2750;
import net.minecraft.class_2756;

public class CouplingsHelper {

	// The door that Couplings pairs with this one stands beside it, away from its hinge.
	public static class_2338 getOtherDoor(class_2680 state, class_2338 pos) {
		class_2350 facing = state.method_11654(class_2323.field_10938);
		// Whether field_10941 holds class_2750.field_12588 decides which of the two directions
		// derived from facing pos is offset by.
		return pos.method_10093(state.method_11654(class_2323.field_10941) == class_2750.field_12588 ? facing.method_10170() : facing.method_10160());
	}

	// The redstone level (0-15) a door receives: the higher of its two halves'.
	public static int getPower(class_2680 state, class_1937 world, class_2338 pos) {
		// The other half is pos.method_10084() when field_10946 is class_2756.field_12607, and
		// pos.method_10074() otherwise.
		class_2338 otherHalf = state.method_11654(class_2323.field_10946) == class_2756.field_12607 ? pos.method_10084() : pos.method_10074();
		// The larger reading wins, so input at either half counts.
		return Math.max(world.method_8482(pos), world.method_8482(otherHalf));
	}
}
