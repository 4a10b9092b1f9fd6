// Stand-in for Cloth Config's ConfigEntryBuilder: starts the field builders.
package me.shedaniel.clothconfig2.api;

import java.util.function.Function;

import me.shedaniel.clothconfig2.impl.builders.DropdownMenuBuilder;
import me.shedaniel.clothconfig2.impl.builders.FloatFieldBuilder;
import me.shedaniel.clothconfig2.impl.builders.IntFieldBuilder;
import me.shedaniel.clothconfig2.impl.builders.SelectorBuilder;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
	public Component getResetButtonKey() { return Component.literal("Reset"); }
	/**
	 * The selections are dropped, so the entry only holds value; Cloth Config's selector cycles
	 * through them.
	 */
	public <T> SelectorBuilder<T> startSelector(Component fieldNameKey, T[] selections, T value) { return new SelectorBuilder<>(fieldNameKey, value); }
	public FloatFieldBuilder startFloatField(Component fieldNameKey, float value) { return new FloatFieldBuilder(fieldNameKey, value); }
	public IntFieldBuilder startIntField(Component fieldNameKey, int value) { return new IntFieldBuilder(fieldNameKey, value); }

	public DropdownMenuBuilder<String> startStringDropdownMenu(Component fieldNameKey, String value, Function<String, Component> toTextFunction) {
		return new DropdownMenuBuilder<>(fieldNameKey, value);
	}
}
