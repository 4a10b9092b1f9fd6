// Stand-in for Cloth Config's DropdownMenuBuilder (its menu of selections is only drawn).
package me.shedaniel.clothconfig2.impl.builders;

import me.shedaniel.clothconfig2.gui.entries.DropdownBoxEntry;

import net.minecraft.network.chat.Component;

public class DropdownMenuBuilder<T> extends FieldBuilder<T, DropdownBoxEntry<T>, DropdownMenuBuilder<T>> {
	public DropdownMenuBuilder(Component fieldNameKey, T value) { super(new DropdownBoxEntry<>(fieldNameKey, value)); }
	/**
	 * The selections are ignored here, unlike Cloth Config.
	 */
	public DropdownMenuBuilder<T> setSelections(Iterable<T> selections) { return this; }
	public DropdownMenuBuilder<T> setSuggestionMode(boolean suggestionMode) { return this; }
}
