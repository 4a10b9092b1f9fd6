/*
 * A trapdoor that, when used while field_11631 is true, sets it false and calls Trapdoors.used.
 * Otherwise, a hit on a face along field_11052 tries to move the player to the block beyond it. If
 * the teleport fails, or the destination passes the method_11582 check, the trapdoor sets
 * field_11631 true with event 1007. The opening paths make no coupling call.
 */
package com.velvotor.minecraft.extradoors.block;

import com.velvotor.minecraft.extradoors.ExtraDoors;
import com.velvotor.minecraft.extradoors.interfaces.TeleportableLivingEntity;

import io.github.chloedawn.couplings.Trapdoors;

import net.fabricmc.fabric.api.block.FabricBlockSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2533;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3614;
import net.minecraft.class_3620;
import net.minecraft.class_3965;

public class PurpurTrapdoorBlock extends class_2533 {

	public PurpurTrapdoorBlock() {
		super(FabricBlockSettings.of(class_3614.field_15914, class_3620.field_15998).strength(1.5f, 6f).nonOpaque().build());
	}

	@Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		if (state.method_11654(field_11631)) {
			class_2680 newState = state.method_11657(field_11631, false);
			world.method_8652(pos, newState, 10);
			world.method_8444(player, 1013, pos, 0);
           	if (ExtraDoors.COUPLINGS) Trapdoors.used(newState, world, pos, player, hand, hit, class_1269.field_5812);
			return class_1269.field_5812;
        }
		// Faces on any other axis return field_5814. Unlike the door, no half adjustment is
		// needed, because the target is taken directly from pos.
		if (hit.method_17780().method_10166() != class_2350.class_2351.field_11052)
			return class_1269.field_5814;
		// Try to move the player through the closed trapdoor to the other side
		class_2338 toPos = pos.method_10093(hit.method_17780().method_10153());
		if (!world.method_8320(toPos).method_11582(world, toPos)) {
			// Yaw is kept and pitch is negated, so 30 becomes -30. The final argument is 4, where
			// the door passes 0.
			if (((TeleportableLivingEntity)player).teleport(toPos.method_10263() + 0.5, toPos.method_10264(), toPos.method_10260() + 0.5, player.field_6031, -player.field_5965, true, 4)) {
				world.method_8465(null, toPos.method_10263() + 0.5, toPos.method_10264(), toPos.method_10260() + 0.5, class_3417.field_14890, class_3419.field_15248, 1f, 1f);
			} else {
				// The fallback opening writes with flags 10, whereas the direct opening below uses
				// method_8501 with no explicit flags.
				class_2680 newState = state.method_11657(field_11631, true);
				world.method_8652(pos, newState, 10);
				world.method_8444(player, 1007, pos, 0);
			}
			return class_1269.field_5812;
		} 

		class_2680 newState = state.method_11657(field_11631, true);
		world.method_8501(pos, newState);
		world.method_8444(player, 1007, pos, 0);
		return class_1269.field_5812;
    }
}
