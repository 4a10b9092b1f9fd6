// Stand-in for Cloth Config's SelectorBuilder.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Function;

import me.shedaniel.clothconfig2.gui.entries.SelectionListEntry;

import net.minecraft.network.chat.Component;

public class SelectorBuilder<T> extends FieldBuilder<T, SelectionListEntry<T>, SelectorBuilder<T>> {
	private final T[] selections;
	private Function<T, Component> nameProvider = value -> Component.literal(String.valueOf(value));

	public SelectorBuilder(Component fieldNameKey, T[] selections, T value) {
		super(fieldNameKey, value);
		this.selections = selections;
	}

	public SelectorBuilder<T> setNameProvider(Function<T, Component> nameProvider) {
		this.nameProvider = nameProvider;
		return this;
	}

	@Override
	protected SelectionListEntry<T> create() {
		return new SelectionListEntry<>(fieldNameKey, selections, value, nameProvider);
	}
}
