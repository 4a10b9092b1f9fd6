// Stand-in for Minecraft 26.1's MobEffect.
package net.minecraft.world.effect;

public class MobEffect {
}
