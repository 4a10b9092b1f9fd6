// Stand-in for Cloth Config's IntegerListEntry.
package me.shedaniel.clothconfig2.gui.entries;

import net.minecraft.network.chat.Component;

public class IntegerListEntry extends AbstractNumberListEntry<Integer> {
	public IntegerListEntry(Component fieldName, Integer value) { super(fieldName, value); }
}
