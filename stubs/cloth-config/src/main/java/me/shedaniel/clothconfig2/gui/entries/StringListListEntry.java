// Stand-in for Cloth Config's StringListListEntry: a list of text cells with an add button.
package me.shedaniel.clothconfig2.gui.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public class StringListListEntry extends AbstractConfigListEntry<List<String>> {
	protected final List<StringListCell> cells = new ArrayList<>();
	protected final List<GuiEventListener> widgets = new ArrayList<>();
	protected final List<NarratableEntry> narratables = new ArrayList<>();
	private Function<StringListListEntry, StringListCell> createNewInstance = entry -> new StringListCell("", entry);
	private Function<String, Optional<Component>> cellErrorSupplier = value -> Optional.empty();

	/**
	 * defaultExpanded, tooltipSupplier, defaultValue and resetButtonKey are ignored, so there is
	 * no reset button as Cloth Config has.
	 */
	@Deprecated
	public StringListListEntry(Component fieldName, List<String> value, boolean defaultExpanded, Supplier<Optional<Component[]>> tooltipSupplier,
			Consumer<List<String>> saveConsumer, Supplier<List<String>> defaultValue, Component resetButtonKey) {
		super(fieldName, false);
		this.saveConsumer = saveConsumer;
		widgets.add(Button.builder(Component.literal("+"), button -> add(createNewInstance.apply(this)).onAdd()).build());
		value.forEach(text -> add(getFromValue(text)));
	}

	private StringListCell add(StringListCell cell) {
		cells.add(cell);
		widgets.add(cell);
		narratables.add(cell);
		return cell;
	}

	protected StringListCell getFromValue(String value) { return new StringListCell(value, this); }
	/**
	 * Both tooltip setters do nothing; Cloth Config shows these tooltips on the add and remove
	 * buttons.
	 */
	public void setAddTooltip(Component tooltip) {}
	public void setRemoveTooltip(Component tooltip) {}
	public void setCreateNewInstance(Function<StringListListEntry, StringListCell> createNewInstance) { this.createNewInstance = createNewInstance; }
	public void setCellErrorSupplier(Function<String, Optional<Component>> cellErrorSupplier) { this.cellErrorSupplier = cellErrorSupplier; }
	@Override public List<String> getValue() { return cells.stream().map(cell -> cell.widget.getValue()).toList(); }
	public List<GuiEventListener> children() { return widgets; }

	@Override
	public Optional<Component> getConfigError() {
		return getValue().stream().map(cellErrorSupplier).filter(Optional::isPresent).findFirst().orElseGet(super::getConfigError);
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean isHovered, float delta) {
		for (int i = 0; i < cells.size(); i++) cells.get(i).extractRenderState(graphics, i, y + 24 * (i + 1), x, entryWidth, 20, mouseX, mouseY, false, delta);
	}

	public static class StringListCell implements GuiEventListener, NarratableEntry {
		protected final EditBox widget;

		public StringListCell(String value, StringListListEntry listListEntry) {
			widget = new EditBox(Minecraft.getInstance().font, 0, 0, 100, 18, listListEntry.getFieldName());
			widget.setValue(value);
		}

		public List<EditBox> children() { return List.of(widget); }
		public void onAdd() {}
		/**
		 * The body is empty, so cell text boxes are never drawn; Cloth Config draws each cell's
		 * field.
		 */
		public void extractRenderState(GuiGraphicsExtractor graphics, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean isSelected, float delta) {}
	}
}
