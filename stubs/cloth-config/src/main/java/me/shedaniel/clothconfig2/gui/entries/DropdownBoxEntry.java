// Stand-in for Cloth Config's DropdownBoxEntry: its value is what its search box (the top cell) holds.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.List;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class DropdownBoxEntry<T> extends AbstractConfigListEntry<T> {
	private final SelectionElement<T> selectionElement = new SelectionElement<>();

	public DropdownBoxEntry(Component fieldName, T value) {
		super(fieldName, false);
		selectionElement.topRenderer.setValue(value);
	}

	@Override public T getValue() { return selectionElement.topRenderer.value; }
	@Override public List<GuiEventListener> children() { return List.of(); }
	public SelectionElement<T> getSelectionElement() { return selectionElement; }

	public static class SelectionElement<R> {
		private final SelectionTopCellElement<R> topRenderer = new SelectionTopCellElement<>();

		public SelectionTopCellElement<R> getTopRenderer() { return topRenderer; }
	}

	/** The search box: holds what was typed or picked from the menu; focused once clicked. */
	public static class SelectionTopCellElement<R> {
		private R value;
		private boolean focused;

		public void setValue(R value) { this.value = value; }
		public boolean isFocused() { return focused; }
		public void setFocused(boolean focused) { this.focused = focused; }
	}
}
