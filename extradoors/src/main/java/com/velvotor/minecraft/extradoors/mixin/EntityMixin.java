/*
 * Gives class_1297 the TeleportableEntity method. When field_9236 is false it sets field_5966,
 * moves itself with method_5808, then handles each entity from method_24204 through the class_3218
 * view of field_6002.
 */
package com.velvotor.minecraft.extradoors.mixin;

import com.velvotor.minecraft.extradoors.interfaces.TeleportableEntity;

import java.util.stream.Stream;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1297.class)
public abstract class EntityMixin implements TeleportableEntity {
    
    @Shadow
    private boolean field_5966;

    @Shadow
    private class_1937 field_6002;

    @Shadow
    public abstract void method_5808(double x, double y, double z, float yaw, float pitch);

    @Shadow
    public abstract Stream<class_1297> method_24204();

    @Override
    public void requestTeleport(double x, double y, double z, float yaw, float pitch) {
        // Nothing happens when field_9236 is true; the cast below assumes field_6002 is a
        // class_3218 whenever this check passes.
        if (!this.field_6002.field_9236) {
            class_3218 serverWorld = (class_3218)this.field_6002;
            // The flag is set before method_5808 runs, so it is already true during the move.
            this.field_5966 = true;
            this.method_5808(x, y, z, yaw, pitch);
            // Move passengers along with this entity
            this.method_24204().forEach((entity) -> {
               // Each entity is passed to method_18767, gets the same flag through EntityAccessor
               // as this one, and then has method_24203 applied via method_24200.
               serverWorld.method_18767(entity);
               ((EntityAccessor)entity).setTeleportRequested(true);
               entity.method_24200(class_1297::method_24203);
            });
         }
    }
}
