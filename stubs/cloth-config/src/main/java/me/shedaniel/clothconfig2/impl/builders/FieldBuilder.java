// Stand-in for Cloth Config's FieldBuilder: the settings every entry builder shares.
package me.shedaniel.clothconfig2.impl.builders;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.network.chat.Component;

public abstract class FieldBuilder<T, A extends AbstractConfigListEntry<T>, SELF extends FieldBuilder<T, A, SELF>> {
	protected final Component fieldNameKey;
	protected final T value;
	private T defaultValue;
	private Optional<Component[]> tooltip = Optional.empty();
	private Function<T, Optional<Component>> errorSupplier = value -> Optional.empty();
	private Consumer<T> saveConsumer = value -> {};

	protected FieldBuilder(Component fieldNameKey, T value) {
		this.fieldNameKey = fieldNameKey;
		this.value = value;
	}

	@SuppressWarnings("unchecked")
	private SELF self() {
		return (SELF) this;
	}

	public SELF setDefaultValue(T defaultValue) {
		this.defaultValue = defaultValue;
		return self();
	}

	public SELF setTooltip(Component... tooltip) {
		this.tooltip = Optional.of(tooltip);
		return self();
	}

	public SELF setErrorSupplier(Function<T, Optional<Component>> errorSupplier) {
		this.errorSupplier = errorSupplier;
		return self();
	}

	public SELF setSaveConsumer(Consumer<T> saveConsumer) {
		this.saveConsumer = saveConsumer;
		return self();
	}

	protected abstract A create();

	public A build() {
		A entry = create();
		entry.defaultValue = () -> defaultValue;
		entry.tooltipSupplier = () -> tooltip;
		entry.errorSupplier = errorSupplier;
		entry.saveConsumer = saveConsumer;
		return entry;
	}
}
