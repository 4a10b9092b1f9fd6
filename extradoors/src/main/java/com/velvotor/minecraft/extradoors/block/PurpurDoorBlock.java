/*
 * A door that, when used while field_10945 is false, tries to move the player to the block beyond
 * it instead of opening. If the destination fails the method_11582 check and the teleport
 * succeeds, a sound plays at the destination and the door stays as it is. If the teleport fails,
 * or the destination passes the check, the door sets field_10945 true. Using it while field_10945
 * is true sets it false and reports through Doors.used.
 */
package com.velvotor.minecraft.extradoors.block;

import com.velvotor.minecraft.extradoors.ExtraDoors;
import com.velvotor.minecraft.extradoors.interfaces.TeleportableLivingEntity;

import io.github.chloedawn.couplings.Doors;

import net.fabricmc.fabric.api.block.FabricBlockSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3614;
import net.minecraft.class_3620;
import net.minecraft.class_3965;

public class PurpurDoorBlock extends class_2323{

	public PurpurDoorBlock() {
		super(FabricBlockSettings.of(class_3614.field_15914, class_3620.field_15998).strength(1.5f, 6f).nonOpaque().build());
	}
	
	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hitResult) {
		if (state.method_11654(field_10945)) {
			class_2680 newState = state.method_11657(field_10945, false);
			world.method_8652(pos, newState, 10);
			world.method_8444(player, 1012, pos, 0);
           	if (ExtraDoors.COUPLINGS) Doors.used(newState, world, pos, player, hand, hitResult, class_1269.field_5812);
			return class_1269.field_5812;
        }
        // The destination is measured from the lower half. When field_10946 is field_12609, the
        // position moves one block via method_10074 first.
        class_2338 toPos = pos;
		if (state.method_11654(field_10946) == class_2756.field_12609) toPos = toPos.method_10074();
		// Only hits on a face whose axis matches the axis of field_10938 are handled. Other faces
		// return field_5814 and leave the state untouched.
		if (state.method_11654(field_10938).method_10166() != hitResult.method_17780().method_10166())
			return class_1269.field_5814;
		// Try to move the player through the closed door to the other side
		toPos = toPos.method_10093(hitResult.method_17780().method_10153());
		if (!world.method_8320(toPos).method_11582(world, toPos)) {
			// The player lands centred on the target block (x + 0.5, z + 0.5) at its base y. Yaw
			// is turned by 180 and pitch is kept. The final argument is 0 here, whereas the
			// trapdoor passes 4.
			if (((TeleportableLivingEntity)player).teleport(toPos.method_10263() + 0.5, toPos.method_10264(), toPos.method_10260() + 0.5, player.field_6031 + 180, player.field_5965, true, 0)) {
				world.method_8465(null, toPos.method_10263() + 0.5, toPos.method_10264(), toPos.method_10260() + 0.5, class_3417.field_14890, class_3419.field_15248, 1f, 1f);
			} else {
				// A failed teleport falls back to opening with event 1006, so the use still
				// returns field_5812.
				class_2680 newState = state.method_11657(field_10945, true);
				world.method_8652(pos, newState, 10);
				world.method_8444(player, 1006, pos, 0);
               	// Doors.toggled receives the state from before the change, while the closing path
               	// passes the new state to Doors.used.
               	if (ExtraDoors.COUPLINGS) Doors.toggled(state, world, pos, true);
			}
			return class_1269.field_5812;
		}

		// When the destination passes the method_11582 check, the door opens exactly as in the
		// failed-teleport fallback.
		class_2680 newState = state.method_11657(field_10945, true);
		world.method_8652(pos, newState, 10);
		world.method_8444(player, 1006, pos, 0);
       	if (ExtraDoors.COUPLINGS) Doors.toggled(state, world, pos, true);
		return class_1269.field_5812;
    }
}
