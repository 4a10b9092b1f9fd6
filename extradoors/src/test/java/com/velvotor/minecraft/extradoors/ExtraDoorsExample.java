/*
 * Runs a fixed script. Two gold doors side by side and a gold trapdoor are each used, powered at
 * 15, used again and then unpowered. A purpur door is used from both sides, then again with stone
 * behind it. A purpur trapdoor above a floor is used from above and from below. Finally Riders
 * runs. WORLD.log is replaced first so that each logged line is also printed.
 */
package com.velvotor.minecraft.extradoors;

import static net.minecraft.class_2350.*;

import com.velvotor.minecraft.extradoors.interfaces.TeleportableEntity;

import java.util.ArrayList;

import net.fabricmc.fabric.api.block.FabricBlockSettings;
import net.minecraft.*;

/** A world, a player and the mod's blocks; prints each block change, sound and move. */
public class ExtraDoorsExample {
	/**
	 * Registered as the class loads, before WORLD and PLAYER, because static fields initialize in
	 * the order they are written.
	 */
	public static final class_2680 STONE = class_2378.method_10230(class_2378.field_11146, new class_2960("minecraft", "stone"),
			new class_2248(FabricBlockSettings.of(class_3614.field_15914, class_3620.field_15998).build())).method_9564();
	static final class_3218 WORLD = new class_3218();
	/**
	 * PLAYER must come after WORLD in field order, since player needs the world already built.
	 */
	static final class_3222 PLAYER = player(WORLD, 0.5, 64, 3.5, 180, 0);

	public static void main(String[] args) {
		// An ArrayList subclass that prints each added line, indented, and still stores it. It is
		// set first so that every block change below shows up.
		WORLD.log = new ArrayList<>() {
			@Override
			public boolean add(String line) {
				System.out.println("  " + line);
				return super.add(line);
			}
		};
		// COUPLINGS is true only if ExtraDoors.onInitialize ran with couplings loaded.
		System.out.println("Couplings loaded: " + ExtraDoors.COUPLINGS + "\ntwo gold doors placed side by side");
		class_2338 door = new class_2338(0, 64, 0), trapdoor = new class_2338(3, 64, 0), purpur = new class_2338(0, 64, 6);
		place(PLAYER, "gold_door", door);
		place(PLAYER, "gold_door", door.method_10093(field_11034));
		gold(door, field_11035);
		System.out.println("a gold trapdoor placed");
		place(PLAYER, "gold_trapdoor", trapdoor);
		gold(trapdoor, field_11036);
		System.out.println("a purpur door placed");
		PLAYER.method_5808(0.5, 64, 7.5, 180, 0);
		place(PLAYER, "purpur_door", purpur);
		use("used from the south", purpur, field_11035);
		use("used from the north", purpur, field_11043);
		System.out.println("stone put behind it");
		WORLD.method_8501(purpur.method_10093(field_11043), STONE);
		use("used from the south", purpur, field_11035);
		use("used again", purpur, field_11035);
		System.out.println("a purpur trapdoor placed, a floor two blocks below it");
		class_2338 hatch = new class_2338(0, 66, 10);
		// The hatch is at y 66 and the stone at y 63, which leaves y 64 and 65 open beneath it.
		PLAYER.method_5808(0.5, 67, 10.5, 0, 60);
		place(PLAYER, "purpur_trapdoor", hatch);
		WORLD.method_8501(new class_2338(0, 63, 10), STONE);
		use("used from above", hatch, field_11036);
		use("and from below", hatch, field_11033);
		Riders.main(args);
	}

	static void gold(class_2338 pos, class_2350 side) {
		use("used", pos, side);
		System.out.println("powered");
		WORLD.setPower(pos.method_10074(), 15);
		use("used again", pos, side);
		System.out.println("unpowered");
		WORLD.setPower(pos.method_10074(), 0);
	}

	/**
	 * The position printed after each use shows whether that use moved the player.
	 */
	static void use(String what, class_2338 pos, class_2350 side) {
		System.out.println(what);
		use(PLAYER, pos, side);
		System.out.println("  the player at " + at(PLAYER));
	}

	public static class Riders {
		public static void main(String[] args) {
			class_1309[] stack = ride();
			System.out.println("requestTeleport on a pig whose rider has a rider:\n  pig " + at(stack[0]) + "\n  rider " + at(stack[1]) + "\n  its rider " + at(stack[2]));
		}
	}

	/**
	 * Builds a fresh world with three living entities, stacking each by adding it to the
	 * method_5685 list of the one below. Only the bottom entity is teleported, with yaw 90, and
	 * EntityMixinTest checks where the other two end up.
	 */
	public static class_1309[] ride() {
		class_3218 world = new class_3218();
		class_1309[] stack = {new class_1309(world) {}, new class_1309(world) {}, new class_1309(world) {}};
		stack[0].method_5685().add(stack[1]);
		stack[1].method_5685().add(stack[2]);
		((TeleportableEntity)stack[0]).requestTeleport(10.5, 70, -4.5, 90, 0);
		return stack;
	}

	public static class_3222 player(class_3218 world, double x, double y, double z, float yaw, float pitch) {
		class_3222 player = new class_3222(world);
		player.method_5808(x, y, z, yaw, pitch);
		return player;
	}

	public static class_1269 place(class_1657 player, String name, class_2338 pos) {
		class_1747 item = (class_1747)class_2378.field_11142.method_10223(new class_2960("extradoors", name));
		return item.method_7712(new class_1750(player, new class_3965(field_11036, pos)));
	}

	public static class_1269 use(class_1657 player, class_2338 pos, class_2350 side) {
		class_2680 state = player.field_6002.method_8320(pos);
		return state.method_11614().method_9534(state, player.field_6002, pos, player, class_1268.field_5808, new class_3965(side, pos));
	}

	public static String at(class_1297 e) {
		// Prints coordinates to two decimals and angles to whole degrees, for example
		// "10.50,71.35,-4.50 yaw 0 pitch 0".
		return String.format("%.2f,%.2f,%.2f yaw %.0f pitch %.0f", e.method_23317(), e.method_23318(), e.method_23321(), e.field_6031, e.field_5965);
	}
}
