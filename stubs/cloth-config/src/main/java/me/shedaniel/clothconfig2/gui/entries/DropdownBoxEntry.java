// Stand-in for Cloth Config's DropdownBoxEntry: its value is what its search box (the top cell) holds.
package me.shedaniel.clothconfig2.gui.entries;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.network.chat.Component;

public class DropdownBoxEntry<T> extends AbstractConfigListEntry<T> {
	private final SelectionElement selectionElement = new SelectionElement();

	public DropdownBoxEntry(Component fieldName, T value) {
		super(fieldName, false);
		this.value = value;
	}

	public SelectionElement getSelectionElement() { return selectionElement; }

	public class SelectionElement {
		private final SelectionTopCellElement topRenderer = new SelectionTopCellElement();

		public SelectionTopCellElement getTopRenderer() { return topRenderer; }
	}

	/** The search box: typing or picking from the menu sets the entry's value; focused once clicked. */
	public class SelectionTopCellElement {
		private boolean focused;

		public void setValue(T value) { DropdownBoxEntry.this.value = value; }
		public boolean isFocused() { return focused; }
		public void setFocused(boolean focused) { this.focused = focused; }
	}
}
