// Stand-in for Cloth Config's DropdownMenuBuilder.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import me.shedaniel.clothconfig2.gui.entries.DropdownBoxEntry;

import net.minecraft.network.chat.Component;

public class DropdownMenuBuilder<T> extends FieldBuilder<T, DropdownBoxEntry<T>, DropdownMenuBuilder<T>> {
	private final Function<String, T> toObjectFunction;
	private final Function<T, Component> toTextFunction;
	private final List<T> selections = new ArrayList<>();
	private boolean suggestionMode = true;

	public DropdownMenuBuilder(Component fieldNameKey, T value, Function<String, T> toObjectFunction, Function<T, Component> toTextFunction) {
		super(fieldNameKey, value);
		this.toObjectFunction = toObjectFunction;
		this.toTextFunction = toTextFunction;
	}

	public DropdownMenuBuilder<T> setSelections(Iterable<T> selections) {
		selections.forEach(this.selections::add);
		return this;
	}

	public DropdownMenuBuilder<T> setSuggestionMode(boolean suggestionMode) {
		this.suggestionMode = suggestionMode;
		return this;
	}

	@Override
	protected DropdownBoxEntry<T> create() {
		return new DropdownBoxEntry<>(fieldNameKey, value, selections, toObjectFunction, toTextFunction, suggestionMode);
	}
}
