// Stand-in for Cloth Config's FloatFieldBuilder.
package me.shedaniel.clothconfig2.impl.builders;

import me.shedaniel.clothconfig2.gui.entries.FloatListEntry;

import net.minecraft.network.chat.Component;

public class FloatFieldBuilder extends FieldBuilder<Float, FloatListEntry, FloatFieldBuilder> {
	public FloatFieldBuilder(Component fieldNameKey, float value) { super(new FloatListEntry(fieldNameKey, value)); }

	public FloatFieldBuilder setMin(float min) { entry.setMinimum(min); return this; }
}
