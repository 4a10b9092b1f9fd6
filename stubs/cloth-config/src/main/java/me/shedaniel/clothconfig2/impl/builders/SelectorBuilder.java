// Stand-in for Cloth Config's SelectorBuilder (the name provider only labels the drawn button).
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Function;

import me.shedaniel.clothconfig2.gui.entries.SelectionListEntry;

import net.minecraft.network.chat.Component;

public class SelectorBuilder<T> extends FieldBuilder<T, SelectionListEntry<T>, SelectorBuilder<T>> {
	public SelectorBuilder(Component fieldNameKey, T value) { super(new SelectionListEntry<>(fieldNameKey, value)); }
	public SelectorBuilder<T> setNameProvider(Function<T, Component> nameProvider) { return this; }
}
