// Stand-in for Couplings' Trapdoors: trapdoors beside one that moved, with its block, facing and half, follow it.
package io.github.chloedawn.couplings;

import static net.minecraft.class_2533.*;

import net.minecraft.*;

public final class Trapdoors {
	public static void used(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit, class_1269 result) {
		if (!Couplings.accepted(result)) return;
		class_2350 facing = state.method_11654(field_11177);
		for (class_2350 side : new class_2350[] {facing.method_10170(), facing.method_10160()}) {
			class_2338 otherPos = pos.method_10093(side);
			class_2680 other = world.method_8320(otherPos);
			if (other.method_11614() == state.method_11614() && other.method_11654(field_11177) == facing
					&& other.method_11654(field_11625) == state.method_11654(field_11625))
				world.method_8652(otherPos, other.method_11657(field_11631, state.method_11654(field_11631)), 10);
		}
	}
}
