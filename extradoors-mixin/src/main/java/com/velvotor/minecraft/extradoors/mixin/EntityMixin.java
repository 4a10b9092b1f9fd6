/*
 * Adds requestTeleport to class_1297 through TeleportableEntity. On a server world it moves the
 * entity to the given position and rotation with method_5808. It then walks the method_24204
 * stream, and for each entity there it calls method_18767, flags a teleport through
 * EntityAccessor, and repositions that entity's riders.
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
public abstract class EntityMixin implements TeleportableEntity
{
	@Shadow
	public abstract Stream<class_1297> method_24204();
	
	@Shadow
	public abstract void method_5808(double x, double y, double z, float yaw, float pitch);
	
	@Shadow
	private boolean field_5966;
	
	@Shadow
	private class_1937 field_6002;
	
	@Override
	public void requestTeleport(double x, double y, double z, float yaw, float pitch)
	{
		// The class_3218 cast below relies on this check; when field_9236 is true the request does
		// nothing at all.
		if(!this.field_6002.field_9236)
		{
			class_3218 serverWorld = (class_3218)this.field_6002;
			this.method_5808(x, y, z, yaw, pitch);
			// Re-track this entity and all of its passengers, then move each rider along
			this.method_24204().forEach((entity) -> {
				serverWorld.method_18767(entity);
				((EntityAccessor)entity).setTeleportRequested(true);
				
				for(class_1297 passenger : entity.method_5685())
				{
					((EntityAccessor)entity).invokeUpdatePassengerPosition(passenger, class_1297::method_24203);
				}
			});
		}
	}
}
