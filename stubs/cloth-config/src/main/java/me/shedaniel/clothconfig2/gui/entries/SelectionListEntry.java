// Stand-in for Cloth Config's SelectionListEntry: one of the given choices.
package me.shedaniel.clothconfig2.gui.entries;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.network.chat.Component;

public class SelectionListEntry<T> extends AbstractConfigListEntry<T> {
	public SelectionListEntry(Component fieldName, T value) {
		super(fieldName, false);
		this.value = value;
	}
}
