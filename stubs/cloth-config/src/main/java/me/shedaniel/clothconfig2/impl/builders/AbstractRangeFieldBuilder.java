// Stand-in for Cloth Config's AbstractRangeFieldBuilder: a number field builder with a lower bound.
package me.shedaniel.clothconfig2.impl.builders;

import me.shedaniel.clothconfig2.gui.entries.AbstractNumberListEntry;

import net.minecraft.network.chat.Component;

public abstract class AbstractRangeFieldBuilder<T extends Comparable<T>, A extends AbstractNumberListEntry<T>, SELF extends AbstractRangeFieldBuilder<T, A, SELF>> extends FieldBuilder<T, A, SELF> {
	private final EntryFactory<T, A> factory;
	private T min;

	protected AbstractRangeFieldBuilder(Component fieldNameKey, T value, EntryFactory<T, A> factory) {
		super(fieldNameKey, value);
		this.factory = factory;
	}

	@SuppressWarnings("unchecked")
	public SELF setMin(T min) {
		this.min = min;
		return (SELF) this;
	}

	@Override
	protected A create() {
		return factory.create(fieldNameKey, value, min);
	}

	protected interface EntryFactory<T, A> {
		A create(Component fieldName, T value, T min);
	}
}
