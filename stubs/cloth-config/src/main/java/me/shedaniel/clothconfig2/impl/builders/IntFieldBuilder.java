// Stand-in for Cloth Config's IntFieldBuilder.
package me.shedaniel.clothconfig2.impl.builders;

import me.shedaniel.clothconfig2.gui.entries.IntegerListEntry;

import net.minecraft.network.chat.Component;

public class IntFieldBuilder extends FieldBuilder<Integer, IntegerListEntry, IntFieldBuilder> {
	public IntFieldBuilder(Component fieldNameKey, int value) { super(new IntegerListEntry(fieldNameKey, value)); }

	public IntFieldBuilder setMin(int min) { entry.setMinimum(min); return this; }
}
