// Stand-in for Cloth Config's FloatListEntry.
package me.shedaniel.clothconfig2.gui.entries;

import net.minecraft.network.chat.Component;

public class FloatListEntry extends AbstractNumberListEntry<Float> {
	public FloatListEntry(Component fieldName, Float value) { super(fieldName, value); }
}
