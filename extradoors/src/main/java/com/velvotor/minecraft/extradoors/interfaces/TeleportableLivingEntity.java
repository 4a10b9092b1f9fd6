/*
 * Contract for a teleport with particle and priority options, returning success.
 */
package com.velvotor.minecraft.extradoors.interfaces;

public interface TeleportableLivingEntity {
    public boolean teleport(double x, double y, double z, float yaw, float pitch, boolean particleEffects, int updatePriority);
}
