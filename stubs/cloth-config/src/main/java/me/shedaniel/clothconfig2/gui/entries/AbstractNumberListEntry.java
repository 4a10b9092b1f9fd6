// Stand-in for Cloth Config's AbstractNumberListEntry: a number with a lower bound.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.Optional;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.network.chat.Component;

public abstract class AbstractNumberListEntry<T extends Comparable<T>> extends AbstractConfigListEntry<T> {
	/**
	 * Only a lower bound exists; Cloth Config's number entries also take a maximum.
	 */
	private T minimum;

	protected AbstractNumberListEntry(Component fieldName, T value) {
		super(fieldName, false);
		this.value = value;
	}

	public void setMinimum(T minimum) { this.minimum = minimum; }

	@Override
	public Optional<Component> getConfigError() {
		return minimum != null && value.compareTo(minimum) < 0 ? Optional.of(Component.literal("Value too small, min: " + minimum)) : super.getConfigError();
	}
}
