/*
 * Mixin generates these methods on class_1297, so any instance cast to this interface can set its
 * teleport-requested flag or run its passenger-position update.
 */
package com.velvotor.minecraft.extradoors.mixin;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_1297.class)
public interface EntityAccessor
{
	@Accessor
	public void setTeleportRequested(boolean requested);
	
	@Invoker
	public void invokeUpdatePassengerPosition(class_1297 entity, class_1297.class_4738 moveFunction);
}
