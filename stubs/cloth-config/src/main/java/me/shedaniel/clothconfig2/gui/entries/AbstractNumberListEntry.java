// Stand-in for Cloth Config's AbstractNumberListEntry: a number typed into a text field, with a lower bound.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.network.chat.Component;

public abstract class AbstractNumberListEntry<T extends Comparable<T>> extends AbstractConfigListEntry<T> {
	private final EditBox textFieldWidget;
	private final Function<String, T> parser;
	private T minimum;

	protected AbstractNumberListEntry(Component fieldName, T value, Function<String, T> parser) {
		super(fieldName, false);
		this.parser = parser;
		textFieldWidget = new EditBox(Minecraft.getInstance().font, 0, 0, 148, 18, fieldName);
		textFieldWidget.setValue(String.valueOf(value));
	}

	public void setMinimum(T minimum) { this.minimum = minimum; }
	@Override public List<EditBox> children() { return List.of(textFieldWidget); }

	@Override
	public T getValue() {
		try {
			return parser.apply(textFieldWidget.getValue().trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	@Override
	public Optional<Component> getConfigError() {
		T value = getValue();
		if (value == null) return Optional.of(Component.literal("Not a number: " + textFieldWidget.getValue()));
		if (minimum != null && value.compareTo(minimum) < 0) return Optional.of(Component.literal("Value too small, min: " + minimum));
		return super.getConfigError();
	}
}
