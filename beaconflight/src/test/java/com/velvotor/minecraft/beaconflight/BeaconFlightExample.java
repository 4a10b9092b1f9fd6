/*
 * Writes defaults and switches logLevel to DEBUG. It then sets up a level 4 Speed beacon with
 * survival Steve holding 30 XP and creative Alex, and runs one beacon tick. Finally it marks Steve
 * flying and ticks the level until he can no longer fly, printing every 40th tick and the last
 * one.
 */
package com.velvotor.minecraft.beaconflight;

import com.velvotor.minecraft.beaconflight.config.Config;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** A level 4 beacon, a survival and a creative player in range: one flies until the flight runs out. */
public class BeaconFlightExample {
	public static void main(String[] args) throws Exception {
		Path file = Path.of("config", "beaconflight_config.json");
		Files.deleteIfExists(file);
		Config.loadConfig();
		System.out.println("Defaults written to " + file + ":\n" + Files.readString(file));
		Config.INSTANCE.logLevel = "DEBUG";
		// DEBUG takes effect only once saveConfigs resolves it into Config.INSTANCE.log.
		Config.saveConfigs();
		System.out.println("logLevel set to DEBUG: diagnostics are logged at INFO");

		ServerLevel level = new ServerLevel(new MinecraftServer());
		BlockPos pos = new BlockPos(0, 64, 0);
		BeaconBlockEntity beacon = new BeaconBlockEntity();
		beacon.levels = 4;
		beacon.primaryPower = MobEffects.SPEED;
		ServerPlayer steve = new ServerPlayer(level, "Steve");
		steve.setPos(3, 65, 3);
		steve.giveExperiencePoints(30);
		ServerPlayer alex = new ServerPlayer(level, "Alex");
		alex.setPos(-4, 64, 2);
		alex.setGameMode(GameType.CREATIVE);
		print(0, steve);
		print(0, alex);

		System.out.println("Beacon (level 4) runs its effect pass:");
		BeaconBlockEntity.tick(level, pos, new BlockState(), beacon);
		// Flying is set by hand after the grant, since XP drains only on ticks spent flying.
		steve.getAbilities().flying = true;
		print(0, steve);
		print(0, alex);
		int tick = 0;
		// The loop ends when the flight countdown reaches zero and disallowFlight clears mayfly;
		// if no flight was granted, it never runs.
		while (steve.getAbilities().mayfly) {
			level.tick();
			// Tick 340 is not a multiple of 40, but it prints because mayfly has just turned
			// false.
			if (++tick % 40 == 0 || !steve.getAbilities().mayfly) print(tick, steve);
		}
		System.out.println("Flight ended after " + tick + " ticks.");
	}

	private static void print(int tick, ServerPlayer player) {
		System.out.printf("tick %3d  %-5s %-8s mayfly=%-5s flying=%-5s xp=%-3d speed=%s slow_falling=%s%n", tick, player.getName().getString(),
				player.gameMode(), player.getAbilities().mayfly, player.getAbilities().flying, player.totalExperience,
				player.hasEffect(MobEffects.SPEED), player.hasEffect(MobEffects.SLOW_FALLING));
	}
}
