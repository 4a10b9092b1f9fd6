// Stand-in for Cloth Config's DropdownBoxEntry: a search box (the top cell) over a menu of selections.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class DropdownBoxEntry<T> extends AbstractConfigListEntry<T> {
	private final SelectionElement<T> selectionElement;
	private final boolean suggestionMode;

	public DropdownBoxEntry(Component fieldName, T value, List<T> selections, Function<String, T> toObjectFunction, Function<T, Component> toTextFunction, boolean suggestionMode) {
		super(fieldName, false);
		this.suggestionMode = suggestionMode;
		selectionElement = new SelectionElement<>(selections, new SelectionTopCellElement<>(toObjectFunction, toTextFunction));
		selectionElement.topRenderer.setValue(value);
	}

	@Override
	public T getValue() {
		return selectionElement.topRenderer.getValue();
	}

	public SelectionElement<T> getSelectionElement() {
		return selectionElement;
	}

	@Override
	public List<GuiEventListener> children() {
		return List.of();
	}

	@Override
	public Optional<Component> getConfigError() {
		if (!suggestionMode && !selectionElement.selections.contains(getValue())) return Optional.of(Component.literal("Not a valid selection"));
		return super.getConfigError();
	}

	public static class SelectionElement<R> {
		private final List<R> selections;
		private final SelectionTopCellElement<R> topRenderer;

		SelectionElement(List<R> selections, SelectionTopCellElement<R> topRenderer) {
			this.selections = selections;
			this.topRenderer = topRenderer;
		}

		public SelectionTopCellElement<R> getTopRenderer() {
			return topRenderer;
		}

		/** The menu: the selections whose text holds the search box's text. */
		public List<R> getMenuSelections() {
			String search = topRenderer.text.toLowerCase();
			return selections.stream().filter(selection -> topRenderer.toTextFunction.apply(selection).getString().toLowerCase().contains(search)).toList();
		}
	}

	/** The search box: its text is what the user typed or the text of the selection picked from the menu. */
	public static class SelectionTopCellElement<R> {
		private final Function<String, R> toObjectFunction;
		private final Function<R, Component> toTextFunction;
		private String text = "";
		private boolean focused;

		SelectionTopCellElement(Function<String, R> toObjectFunction, Function<R, Component> toTextFunction) {
			this.toObjectFunction = toObjectFunction;
			this.toTextFunction = toTextFunction;
		}

		public R getValue() {
			return toObjectFunction.apply(text);
		}

		public void setValue(R value) {
			text = toTextFunction.apply(value).getString();
		}

		public void setText(String text) {
			this.text = text;
		}

		public boolean isFocused() {
			return focused;
		}

		public void setFocused(boolean focused) {
			this.focused = focused;
		}
	}
}
