// Stand-in for Cloth Config's FieldBuilder: sets up the entry it builds (defaults and tooltips only
// serve the reset button and hover text, which are not drawn here).
package me.shedaniel.clothconfig2.impl.builders;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.network.chat.Component;

@SuppressWarnings("unchecked")
public abstract class FieldBuilder<T, A extends AbstractConfigListEntry<T>, SELF extends FieldBuilder<T, A, SELF>> {
	protected final A entry;

	protected FieldBuilder(A entry) { this.entry = entry; }
	public SELF setDefaultValue(T defaultValue) { return (SELF) this; }
	public SELF setTooltip(Component... tooltip) { return (SELF) this; }
	/**
	 * Every call returns the same entry, unlike Cloth Config, which builds a new one.
	 */
	public A build() { return entry; }

	public SELF setErrorSupplier(Function<T, Optional<Component>> errorSupplier) { entry.errorSupplier = errorSupplier; return (SELF) this; }

	public SELF setSaveConsumer(Consumer<T> saveConsumer) { entry.saveConsumer = saveConsumer; return (SELF) this; }
}
