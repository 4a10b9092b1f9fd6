// Stand-in for Minecraft 26.1's MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
	public static final Holder<MobEffect> SPEED = register();
	public static final Holder<MobEffect> SLOW_FALLING = register();

	private static Holder<MobEffect> register() {
		MobEffect effect = new MobEffect();
		return () -> effect;
	}
}
