package com.velvotor.minecraft.extradoors.mixin;

import com.velvotor.minecraft.extradoors.interfaces.TeleportableEntity;
import com.velvotor.minecraft.extradoors.interfaces.TeleportableLivingEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 implements TeleportableLivingEntity {

	/**
	 * Needed only so the class compiles against the class_1297 constructor.
	 */
	private LivingEntityMixin(class_1937 world) {
		super(world);
	}

	@Override
	public boolean teleport(double x, double y, double z, float yaw, float pitch, boolean particleEffects, int updatePriority) {
		// Like the game's teleport, the entity drops to solid ground, at most updatePriority blocks:
		// 0 from a door, which leads sideways at floor level; 4 from a trapdoor, which may lead down.
		for (int i = 0; i < updatePriority && !this.field_6002.method_8320(new class_2338(x, y - 1, z)).method_11620().method_15801(); i++) y--;
		// The old position and angles are kept so that a refused teleport can put the entity back
		// exactly.
		double oldX = this.method_23317(), oldY = this.method_23318(), oldZ = this.method_23321();
		float oldYaw = this.field_6031, oldPitch = this.field_5965;
		TeleportableEntity self = (TeleportableEntity)this;
		// The move comes before the space check, because method_17892 tests the entity where it
		// now stands.
		self.requestTeleport(x, y, z, yaw, pitch);
		// Put back when the spot is not clear.
		if (!this.field_6002.method_17892(this)) {
			self.requestTeleport(oldX, oldY, oldZ, oldYaw, oldPitch);
			return false;
		}
		// Particles are sent only after a successful move.
		if (particleEffects) this.field_6002.method_8421(this, (byte)46);
		return true;
	}
}
