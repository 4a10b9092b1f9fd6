/*
 * Adds FlyEffectable to ServerPlayer. A hook at the end of every server tick and a hook that runs
 * before setGameMode applies the new mode both pass the player to EventHandler. EventHandler then
 * decides when to call allowFlight, setFlightTicks, disallowFlight and tickFlight, which share
 * flightTicks and xpDrained for this one player.
 */
package com.velvotor.minecraft.beaconflight.mixin;

import com.velvotor.minecraft.beaconflight.config.Config;
import com.velvotor.minecraft.beaconflight.events.EventHandler;
import com.velvotor.minecraft.beaconflight.interfaces.FlyEffectable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.level.GameType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Beacon flight on the player: the remaining ticks, counted down each tick, and the XP it costs. */
@Mixin(ServerPlayer.class)
public abstract class ServerPlayerMixin implements FlyEffectable {
	/**
	 * Remaining beacon flight in ticks; zero means no beacon flight is running.
	 */
	@Unique
	private int flightTicks;
	/** XP owed by flight but not yet taken, in twentieths of a point (the rate may be a fraction per tick). */
	@Unique
	private float xpDrained;

	@Unique
	private ServerPlayer self() {
		return (ServerPlayer) (Object) this;
	}

	@Inject(method = "tick", at = @At("TAIL"))
	private void beaconflight$tick(CallbackInfo info) {
		EventHandler.onPlayerTick(this);
	}

	@Inject(method = "setGameMode", at = @At("HEAD"))
	private void beaconflight$setGameMode(GameType mode, CallbackInfoReturnable<Boolean> info) {
		EventHandler.onSetGameMode(mode, this);
	}

	/** Without overwrite, a longer remaining flight is kept. */
	@Override
	public void allowFlight(int ticks, boolean overwrite) {
		if (overwrite || ticks > flightTicks) flightTicks = ticks;
		Abilities abilities = self().getAbilities();
		// Abilities are only changed, and onUpdateAbilities only called, when mayfly actually
		// changes.
		if (!abilities.mayfly) {
			abilities.mayfly = true;
			self().onUpdateAbilities();
		}
	}

	@Override
	public void setFlightTicks(int ticks) {
		flightTicks = ticks;
	}

	@Override
	public void disallowFlight() {
		flightTicks = 0;
		Abilities abilities = self().getAbilities();
		abilities.mayfly = false;
		abilities.flying = false;
		self().onUpdateAbilities();
		// slowFallingTime is in seconds; for example, 10 gives 10 × DEFAULT_TICKS_PER_SECOND ticks
		// of Slow Falling, and zero or less adds none.
		if (Config.INSTANCE.slowFallingTime > 0)
			self().addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, Config.INSTANCE.slowFallingTime * EventHandler.DEFAULT_TICKS_PER_SECOND));
	}

	@Override
	public void tickFlight() {
		// With no beacon flight running, there is no XP drain and no countdown, so flying for any
		// other reason costs nothing here.
		if (flightTicks <= 0) return;
		// Drain counts only ticks spent flying, but the countdown below runs whether the player is
		// flying or not.
		if (self().getAbilities().flying && Config.INSTANCE.xpDrainRate > 0) {
			xpDrained += Config.INSTANCE.xpDrainRate;
			// Whole points owed are taken and the fraction is carried over. At rate 1.5 and 20 per
			// point, 14 flying ticks reach 21, which takes 1 point and leaves 1.
			int points = (int) (xpDrained / EventHandler.DEFAULT_TICKS_PER_SECOND);
			xpDrained -= points * EventHandler.DEFAULT_TICKS_PER_SECOND;
			if (points > 0) self().giveExperiencePoints(-points);
		}
		// The pre-decrement means a flight of N ticks ends on the Nth call, which calls
		// disallowFlight exactly once.
		if (--flightTicks == 0) disallowFlight();
	}
}
