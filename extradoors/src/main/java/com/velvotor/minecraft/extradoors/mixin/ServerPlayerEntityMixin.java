/*
 * Implements requestTeleport for class_3222 by handing the request straight to its field_13987
 * object, without the flag and passenger steps.
 */
package com.velvotor.minecraft.extradoors.mixin;

import com.velvotor.minecraft.extradoors.interfaces.TeleportableEntity;

import net.minecraft.class_3222;
import net.minecraft.class_3244;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_3222.class)
public class ServerPlayerEntityMixin implements TeleportableEntity {
    
    @Shadow
    public class_3244 field_13987;

    @Override
    public void requestTeleport(double x, double y, double z, float yaw, float pitch) {
        // All five arguments are passed on unchanged and in the same order.
        this.field_13987.method_14363(x, y, z, yaw, pitch);
    }
}
