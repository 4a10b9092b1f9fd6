package com.velvotor.minecraft.beaconflight.interfaces;

/**
 * EventHandler casts players to this type, so every player reaching onBeaconUpdate or onPlayerTick
 * must implement it.
 */
public interface FlyEffectable {
	/**
	 * Grants flight for a certain number of ticks.
	 *
	 * @param ticks New flight duration in ticks.
	 * @param overwrite Flag controlling how the new duration is applied.
	 */
	public void allowFlight(int ticks, boolean overwrite);

	/**
	 * Sets the number of ticks during which flight is allowed.
	 *
	 * @param ticks Number of ticks during which flight is allowed
	 */
	public void setFlightTicks(int ticks);

	/**
	 * Disallows flight from this point on.
	 */
	public void disallowFlight();

	/**
	 * Advances the flight-allowance counter by one tick.
	 */
	public void tickFlight();
}
