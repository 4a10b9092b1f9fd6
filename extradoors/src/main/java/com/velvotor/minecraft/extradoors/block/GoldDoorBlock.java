/*
 * A door block that flips field_10945 on use only while field_10940 is false, and plays
 * Sounds.LOCKED instead when field_10940 is set. Neighbor updates recompute field_10940 from
 * method_8479 at this block and at its other half. When ExtraDoors.COUPLINGS is set and
 * Couplings.areDoorsEnabled() returns true, these updates also read and write the partner door
 * that CouplingsHelper.getOtherDoor returns. Placement always starts with field_10945 false.
 */
package com.velvotor.minecraft.extradoors.block;

import com.velvotor.minecraft.extradoors.CouplingsHelper;
import com.velvotor.minecraft.extradoors.ExtraDoors;
import com.velvotor.minecraft.extradoors.sound.Sounds;

import io.github.chloedawn.couplings.Couplings;
import io.github.chloedawn.couplings.Doors;

import net.fabricmc.fabric.api.block.FabricBlockSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_3419;
import net.minecraft.class_3614;
import net.minecraft.class_3620;
import net.minecraft.class_3965;

public class GoldDoorBlock extends class_2323 {

	public GoldDoorBlock() {
		// Both strength values are 4, the sound group is field_11533, and nonOpaque is applied
		// before build.
		super(FabricBlockSettings.of(class_3614.field_15953, class_3620.field_15994).strength(4f, 4f).sounds(class_2498.field_11533).nonOpaque().build());
	}

	@Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hitResult) {
        // On the unlocked path, field_10945 is flipped and written with flags 10. The event id
        // follows the new value: 1005 when it is true and 1011 otherwise. Doors.used is then given
        // field_5812.
        if (!state.method_11654(field_10940)) {
        	state = state.method_11572(field_10945);
        	world.method_8652(pos, state, 10);
        	world.method_8444(player, state.method_11654(field_10945) ? 1005 : 1011, pos, 0);
           	if (ExtraDoors.COUPLINGS) Doors.used(state, world, pos, player, hand, hitResult, class_1269.field_5812);
           	return class_1269.field_5812;
        }
        
        // Powered doors stay locked
        world.method_8396(player, pos, Sounds.LOCKED, class_3419.field_15245, 1f, world.field_9229.nextFloat()*0.1f + 1.1f);
    	if (ExtraDoors.COUPLINGS) Doors.used(state, world, pos, player, hand, hitResult, class_1269.field_21466);
    	return class_1269.field_21466;
    }

	@Override
	public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 neighborPos, boolean notify) {
		// The other half is offset toward field_11036 when field_10946 is field_12607, and toward
		// field_11033 otherwise. Power at either half therefore counts.
		boolean powered = world.method_8479(pos) || world.method_8479(pos.method_10093(state.method_11654(field_10946) == class_2756.field_12607 ? class_2350.field_11036 : class_2350.field_11033));
		
        // The partner door is consulted only when neither half is powered, and only if
        // method_11614 returns the same value for both states. Its power must exceed 7, so 8
        // counts and 7 does not.
        if (!powered && ExtraDoors.COUPLINGS && Couplings.areDoorsEnabled()) {
        	class_2338 checkPos = CouplingsHelper.getOtherDoor(state, pos);
        	class_2680 checkState = world.method_8320(checkPos);
        	if (state.method_11614() == checkState.method_11614())
            	powered = CouplingsHelper.getPower(checkState, world, checkPos) > 7;
        }
        // Updates sourced from this same block are ignored. The state is written only when
        // field_10940 would actually change.
        if (sourceBlock != this && powered != state.method_11654(field_10940)) world.method_8652(pos, state.method_11657(field_10940, powered), 2);
        
        // This door's power is then pushed to the partner. Power above 7 sets the partner's
        // field_10940 true. Otherwise it is cleared only when the partner's own power is 0, so a
        // partner at 1 to 7 keeps its current value.
        if (ExtraDoors.COUPLINGS && Couplings.areDoorsEnabled()) {
	        class_2338 checkPos = CouplingsHelper.getOtherDoor(state, pos);
	        class_2680 checkState = world.method_8320(checkPos);
	        if (state.method_11614() == checkState.method_11614()) {
	        	int power = CouplingsHelper.getPower(state, world, pos);
	        	if (power > 7)
	        		world.method_8652(checkPos, checkState.method_11657(class_2323.field_10940, true), 2);
	        	else if (CouplingsHelper.getPower(checkState, world, checkPos) == 0)
	        		world.method_8652(checkPos, checkState.method_11657(class_2323.field_10940, false), 2);
	        }
        }
	}
	
	@Override
	public class_2680 method_9605(class_1750 ctx) {
		// A null from the superclass is returned unchanged rather than modified.
		class_2680 state = super.method_9605(ctx); 
		if (state == null) return state;
		return state.method_11657(field_10945, false);
	}
}
