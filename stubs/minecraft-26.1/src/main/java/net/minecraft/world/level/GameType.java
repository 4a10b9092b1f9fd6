// Stand-in for Minecraft 26.1's GameType.
package net.minecraft.world.level;

import net.minecraft.world.entity.player.Abilities;

public enum GameType {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

	/**
	 * Sets no invulnerable or mayBuild here, unlike Minecraft.
	 */
	public void updatePlayerAbilities(Abilities abilities) {
		abilities.mayfly = this == CREATIVE || this == SPECTATOR;
		abilities.flying = this == SPECTATOR || this == CREATIVE && abilities.flying;
		abilities.instabuild = this == CREATIVE;
	}
}
