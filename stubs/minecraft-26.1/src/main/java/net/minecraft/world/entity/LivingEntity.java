// Stand-in for Minecraft 26.1's LivingEntity: equipment and effects that count down each tick.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public abstract class LivingEntity extends Entity {
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();

	public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
	public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
	public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }
	public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }

	public final boolean addEffect(MobEffectInstance effect) {
		// Replaces any same-kind effect and always returns true; Minecraft merges into the
		// existing one, keeping the stronger or longer.
		activeEffects.put(effect.getEffect(), effect);
		return true;
	}

	@Override
	public void tick() { activeEffects.values().removeIf(effect -> !effect.tick()); }
}
