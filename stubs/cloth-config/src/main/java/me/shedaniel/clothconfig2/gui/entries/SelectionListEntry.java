// Stand-in for Cloth Config's SelectionListEntry: a button that steps through the choices.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class SelectionListEntry<T> extends AbstractConfigListEntry<T> {
	private final T[] values;
	private final Button buttonWidget;
	private int index;
	private Function<T, Component> nameProvider = value -> Component.literal(String.valueOf(value));

	public SelectionListEntry(Component fieldName, T[] values, T value) {
		super(fieldName, false);
		this.values = values;
		index = Math.max(0, Arrays.asList(values).indexOf(value));
		buttonWidget = Button.builder(Component.literal(""), button -> {
			index = (index + 1) % values.length;
			showValue();
		}).build();
		showValue();
	}

	private void showValue() { buttonWidget.setMessage(nameProvider.apply(getValue())); }
	@Override public T getValue() { return values[index]; }
	@Override public List<Button> children() { return List.of(buttonWidget); }

	public void setNameProvider(Function<T, Component> nameProvider) {
		this.nameProvider = nameProvider;
		showValue();
	}
}
