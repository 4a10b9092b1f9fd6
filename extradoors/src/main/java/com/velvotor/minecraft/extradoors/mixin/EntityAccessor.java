/*
 * Mixin accessor on class_1297 that generates a setter for its teleportRequested field, so code
 * outside the class can set that flag.
 */
package com.velvotor.minecraft.extradoors.mixin;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1297.class)
public interface EntityAccessor {
    @Accessor
    public void setTeleportRequested(boolean requested);
}
