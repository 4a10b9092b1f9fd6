// Stand-in for Cloth Config's AbstractConfigListEntry: a named value with its check and save step.
package me.shedaniel.clothconfig2.api;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class AbstractConfigListEntry<T> {
	private final Component fieldName;
	protected T value;
	public Function<T, Optional<Component>> errorSupplier = value -> Optional.empty();
	public Consumer<T> saveConsumer = value -> {};

	/**
	 * requiresRestart is ignored here; Cloth Config stores it to report that a change needs a
	 * restart.
	 */
	public AbstractConfigListEntry(Component fieldName, boolean requiresRestart) { this.fieldName = fieldName; }
	public Component getFieldName() { return fieldName; }
	public T getValue() { return value; }
	public void setValue(T value) { this.value = value; }
	public Optional<Component> getConfigError() { return errorSupplier.apply(getValue()); }
	public void save() { saveConsumer.accept(getValue()); }
	public void extractRenderState(GuiGraphicsExtractor graphics, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean isHovered, float delta) {}
}
