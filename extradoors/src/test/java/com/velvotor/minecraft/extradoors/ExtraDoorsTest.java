/*
 * Exercises the extradoors blocks in a scripted world that records what happens as strings in
 * world.log. Gold doors and trapdoors react to power set at below, coupled doors follow each
 * other, and purpur ones move the player through them unless the way is blocked. get reads one
 * boolean property of the block at a position.
 */
package com.velvotor.minecraft.extradoors;

import static com.velvotor.minecraft.extradoors.ExtraDoorsExample.*;
import static net.minecraft.class_1269.*;
import static net.minecraft.class_2323.*;
import static net.minecraft.class_2350.*;
import static net.minecraft.class_2533.*;
import static org.junit.jupiter.api.Assertions.*;

import com.velvotor.minecraft.extradoors.block.*;
import com.velvotor.minecraft.extradoors.interfaces.TeleportableEntity;
import com.velvotor.minecraft.extradoors.sound.Sounds;
import com.velvotor.minecraft.extradoors.tags.Tags;

import java.util.List;
import java.util.Map;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class ExtraDoorsTest {
	final class_3218 world = new class_3218();
	/**
	 * JUnit builds a new instance for each test, so each test gets a fresh world and player.
	 */
	final class_3222 player = player(world, 0.5, 64, 1.5, 180, 10);
	final class_2338 pos = new class_2338(0, 64, 0), below = pos.method_10074();

	boolean get(class_2338 at, class_2746 property) {
		return world.method_8320(at).method_11654(property);
	}

	@Test
	void registrations() {
		Map.of("gold_door", GoldDoorBlock.class, "gold_trapdoor", GoldTrapdoorBlock.class, "purpur_door", PurpurDoorBlock.class,
				"purpur_trapdoor", PurpurTrapdoorBlock.class).forEach((name, type) -> {
			class_2960 id = new class_2960("extradoors", name);
			assertInstanceOf(type, class_2378.field_11146.method_10223(id));
			assertInstanceOf(class_1747.class, class_2378.field_11142.method_10223(id));
		});
		assertSame(Sounds.LOCKED, class_2378.field_11156.method_10223(new class_2960("extradoors", "locked")));
		assertNotNull(Tags.INTERACTABLE_DOORS);
		assertTrue(ExtraDoors.COUPLINGS);
	}

	// Placed powered: closed and locked; then unpowered.
	void placeLockedThenUnpower(String name, class_2746 open, class_2350 side) {
		// Power 15 is set before placing, so the use returns field_21466 and the locked sound must
		// be the latest log entry.
		world.setPower(below, 15);
		place(player, name, pos);
		assertFalse(get(pos, open));
		assertEquals(field_21466, use(player, pos, side));
		assertEquals("sound extradoors:locked at 0,64,0", world.log.get(world.log.size() - 1));
		world.setPower(below, 0);
	}

	@Test
	void goldDoor() {
		placeLockedThenUnpower("gold_door", field_10945, field_11035);
		assertEquals(field_5812, use(player, pos, field_11035));
		assertTrue(get(pos, field_10945) && world.log.contains("event 1005 at 0,64,0"));
		// Repowering leaves the door open: field_10940 turns true while field_10945 stays true.
		world.setPower(below, 15);
		assertTrue(get(pos, field_10940) && get(pos, field_10945));
	}

	@Test
	void goldTrapdoorWaterlogged() {
		placeLockedThenUnpower("gold_trapdoor", field_11631, field_11036);
		world.method_8501(pos, world.method_8320(pos).method_11657(field_11626, true));
		assertEquals(field_5812, use(player, pos, field_11036));
		assertTrue(get(pos, field_11631) && world.log.containsAll(List.of("event 1037 at 0,64,0", "tick water at 0,64,0 in 5")));
	}

	@Test
	void coupledGoldDoorsShareMovesAndALockAbove7() {
		class_2338 other = pos.method_10093(field_11034);
		place(player, "gold_door", pos);
		place(player, "gold_door", other);
		use(player, pos, field_11035);
		assertTrue(get(other, field_10945));
		// Power is set only under pos, yet other follows: 8 sets its field_10940 and 7 clears it.
		world.setPower(below, 8);
		assertTrue(get(other, field_10940));
		world.setPower(below, 7);
		assertFalse(get(other, field_10940));
	}

	@Test
	void purpurDoor() {
		place(player, "purpur_door", pos);
		assertEquals(field_5814, use(player, pos, field_11034));
		use(player, pos, field_11035);
		// From z 1.5 the player lands at -0.5, one block on the far side of the door's centre at z
		// 0.5, and yaw 180 becomes 360.
		assertEquals("0.50,64.00,-0.50 yaw 360 pitch 10", at(player));
		assertTrue(world.log.contains("sound minecraft:item.chorus_fruit.teleport at 0.5,64.0,-0.5"));
		// Stone above the player's former spot at 0,64,1 blocks the way back, so the next use
		// leaves the player in place and opens the door instead, logging event 1006.
		world.method_8501(new class_2338(0, 65, 1), STONE);
		use(player, pos, field_11043);
		assertEquals("0.50,64.00,-0.50 yaw 360 pitch 10", at(player));
		assertTrue(get(pos, field_10945) && world.log.contains("event 1006 at 0,64,0"));
		use(player, pos, field_11043);
		assertFalse(get(pos, field_10945));
	}

	@Test
	void purpurTrapdoorDownToTheFloorAndUp() {
		class_2338 hatch = new class_2338(0, 66, 0);
		place(player, "purpur_trapdoor", hatch);
		world.method_8501(new class_2338(0, 63, 0), STONE);
		player.method_5808(0.5, 67, 0.5, 30, 60);
		assertEquals(field_5814, use(player, hatch, field_11043));
		// From field_11036 the player drops to 64, on the stone at 63, and pitch 60 becomes -60;
		// field_11033 brings it back to 67.
		use(player, hatch, field_11036);
		assertEquals("0.50,64.00,0.50 yaw 30 pitch -60", at(player));
		use(player, hatch, field_11033);
		assertEquals("0.50,67.00,0.50 yaw 30 pitch 60", at(player));
	}

	@Test
	void ridersFollowAndPlayersUseTheirNetworkHandler() {
		assertEquals("10.50,71.35,-4.50 yaw 0 pitch 0", at(ride()[1]));
		((TeleportableEntity)player).requestTeleport(1, 2, 3, 4, 5);
		// get(0) requires this to be the first entry logged in this test's world.
		assertEquals("teleport sent to the client: 1.0,2.0,3.0", world.log.get(0));
		assertEquals("1.00,2.00,3.00 yaw 4 pitch 5", at(player));
	}
}
