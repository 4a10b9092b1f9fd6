/*
 * Checks that ExtraDoorsExample.ride places each rider above its own mount after only the bottom
 * entity is teleported to 10.5, 70, -4.5.
 */
package com.velvotor.minecraft.extradoors;

import static com.velvotor.minecraft.extradoors.ExtraDoorsExample.*;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.class_1297;
import net.minecraft.class_1309;

import org.junit.jupiter.api.Test;

class EntityMixinTest {
	@Test
	void eachRiderIsPlacedAgainstItsOwnMount() throws Exception {
		// This module's EntityAccessor, not extradoors', was applied.
		class_1297.class.getMethod("invokeUpdatePassengerPosition", class_1297.class, class_1297.class_4738.class);
		class_1309[] stack = ride();
		// Each rider sits 1.35 above the one below it, at 71.35 and then 72.70, and keeps yaw 0
		// even though the bottom entity was given 90.
		assertEquals("10.50,71.35,-4.50 yaw 0 pitch 0", at(stack[1]));
		assertEquals("10.50,72.70,-4.50 yaw 0 pitch 0", at(stack[2]));
	}
}
