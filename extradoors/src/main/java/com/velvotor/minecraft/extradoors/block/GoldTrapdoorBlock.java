/*
 * A trapdoor block that flips field_11631 on use only while field_11629 is false. When field_11629
 * is set, it plays Sounds.LOCKED and returns field_21466. Neighbor updates copy method_8479 at
 * this position into field_11629, and placement forces field_11631 to false.
 */
package com.velvotor.minecraft.extradoors.block;

import com.velvotor.minecraft.extradoors.ExtraDoors;
import com.velvotor.minecraft.extradoors.sound.Sounds;

import io.github.chloedawn.couplings.Trapdoors;

import net.fabricmc.fabric.api.block.FabricBlockSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2498;
import net.minecraft.class_2533;
import net.minecraft.class_2680;
import net.minecraft.class_3419;
import net.minecraft.class_3612;
import net.minecraft.class_3614;
import net.minecraft.class_3620;
import net.minecraft.class_3965;

public class GoldTrapdoorBlock extends class_2533{

	public GoldTrapdoorBlock() {
		super(FabricBlockSettings.of(class_3614.field_15953, class_3620.field_15994).strength(4f, 4f).sounds(class_2498.field_11533).nonOpaque().build());
	}

	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The flipped state is written with flag 2. When field_11626 is set, a tick for
        // field_15910 is scheduled using that fluid's own delay from method_15789.
        if (!state.method_11654(field_11629)) {
        	state = state.method_11572(field_11631);
        	world.method_8652(pos, state, 2);
	        if (state.method_11654(field_11626)) {
	        	world.method_8405().method_8676(pos, class_3612.field_15910, class_3612.field_15910.method_15789(world));
	        }

	        // method_10740 receives the new field_11631 value, so it sees the state after the
	        // flip.
	        this.method_10740(player, world, pos, state.method_11654(field_11631));
	       	if (ExtraDoors.COUPLINGS) Trapdoors.used(state, world, pos, player, hand, hit, class_1269.field_5812);
	        return class_1269.field_5812;
        }
        
        // Powered trapdoors stay locked
        world.method_8396(player, pos, Sounds.LOCKED, class_3419.field_15245, 1.1f, world.field_9229.nextFloat()*0.1f + 1f);
    	return class_1269.field_21466;
    }

	@Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 neighborPos, boolean notify) {
        if (sourceBlock != this) {
             // Only this position's power is read; there is no partner lookup or second half. The
             // state is written only when the value changes.
             boolean powered = world.method_8479(pos);
             if (powered != state.method_11654(field_11629)) world.method_8652(pos, state.method_11657(field_11629, powered), 2);
        }
    }
	
	@Override
	public class_2680 method_9605(class_1750 ctx) {
		// The superclass placement state is returned with field_11631 forced to false.
		class_2680 state = super.method_9605(ctx);
		return state.method_11657(field_11631, false);
	}
}
