// Stand-in for Minecraft 26.1's Player: name, abilities and experience.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public abstract class Player extends LivingEntity {
	private final Abilities abilities = new Abilities();
	private final String name;
	public int totalExperience;

	protected Player(String name) { this.name = name; }
	public Abilities getAbilities() { return abilities; }
	public Component getName() { return Component.literal(name); }
	/**
	 * Only the total changes; Minecraft also updates level and progress.
	 */
	public void giveExperiencePoints(int points) { totalExperience = Math.max(0, totalExperience + points); }
}
