// Stand-in for Couplings' Doors: the other door of a double door follows the one that moved.
package io.github.chloedawn.couplings;

import static net.minecraft.class_2323.*;

import net.minecraft.*;

public final class Doors {
	public static void used(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit, class_1269 result) {
		if (Couplings.accepted(result)) toggled(state, world, pos, state.method_11654(field_10945));
	}

	/** Sets open on the door beside state's: same block, facing and half, mirrored hinge. */
	public static void toggled(class_2680 state, class_1937 world, class_2338 pos, boolean open) {
		class_2350 facing = state.method_11654(field_10938);
		class_2750 hinge = state.method_11654(field_10941);
		class_2338 otherPos = pos.method_10093(hinge == class_2750.field_12588 ? facing.method_10170() : facing.method_10160());
		class_2680 other = world.method_8320(otherPos);
		if (other.method_11614() == state.method_11614() && other.method_11654(field_10938) == facing && other.method_11654(field_10941) != hinge
				&& other.method_11654(field_10946) == state.method_11654(field_10946))
			world.method_8652(otherPos, other.method_11657(field_10945, open), 10);
	}
}
