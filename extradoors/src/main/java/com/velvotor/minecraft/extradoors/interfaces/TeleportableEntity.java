/*
 * Contract for moving something to a position with yaw and pitch.
 */
package com.velvotor.minecraft.extradoors.interfaces;

public interface TeleportableEntity {
    public void requestTeleport(double x, double y, double z, float yaw, float pitch);
}
