/*
 * Builds a Cloth Config editor over the shared Config.INSTANCE, with three categories: general
 * settings, item-id dropdowns for equipment slots, and an advancement requirement list. Each entry
 * starts from the current config value, resets to the value of a freshly constructed Config, and
 * writes back through its own save consumer; Config::saveConfigs is registered as the builder's
 * saving runnable. Advancement choices are gathered once per screen from the integrated server,
 * the client connection and the ids already configured. The resulting labels and aliases are
 * shared by the search dropdown, the list's cell validation and the list's saving. A custom list
 * entry polls the Enter key on every render and moves the search box's value into the list.
 */
package com.velvotor.minecraft.beaconflight.client;

import com.velvotor.minecraft.beaconflight.config.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;
import me.shedaniel.clothconfig2.gui.entries.DropdownBoxEntry;
import me.shedaniel.clothconfig2.gui.entries.StringListListEntry;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementNode;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.ServerAdvancementManager;

import org.lwjgl.glfw.GLFW;

public final class BeaconFlightClothConfigScreen {
    /**
     * Sentinel shown in item dropdowns for "no requirement"; validateItem accepts it and
     * normalizeNullable turns it back into null before saving.
     */
    private static final String NO_ITEM = "<none>";
    /**
     * Sentinel used as the resting value of the advancement search box; normalizeAdvancementValue
     * maps it to the empty string, so it is never added or saved.
     */
    private static final String NO_ADVANCEMENT = "<none>";
    /**
     * Used as both hint and suggestion text in each newly created advancement list cell.
     */
    private static final String ADVANCEMENT_PLACEHOLDER = "minecraft:end/elytra";
    /**
     * Choices for the beacon level selector; clampBeaconLevel keeps the starting value inside
     * them.
     */
    private static final Integer[] BEACON_LEVEL_OPTIONS = {1, 2, 3, 4};
    /**
     * Computed once, when the class is initialized, from the item registry, and shared by all
     * seven item dropdowns.
     */
    private static final List<String> ITEM_OPTIONS = createItemOptions();
    private static final String[] LOG_LEVELS = {"OFF", "FATAL", "ERROR", "WARN", "INFO", "DEBUG", "TRACE", "ALL"};

    private BeaconFlightClothConfigScreen() {
    }

    /**
     * The save lambdas below write to the instance captured on the next line, while the
     * advancement list's save consumer writes to Config.INSTANCE as read at save time.
     */
    public static Screen create(Screen parent) {
        Config config = Config.INSTANCE;
        // A new Config is used only as the source of reset values for every entry.
        Config defaults = new Config();
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.literal("BeaconFlight"))
                .setSavingRunnable(Config::saveConfigs);

        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        ConfigCategory general = builder.getOrCreateCategory(Component.literal("General"));
        // The selector starts from the clamped level, so a stored 0 shows as 1 and a stored 9
        // shows as 4; saving stores whichever option is chosen.
        general.addEntry(entryBuilder.startSelector(
                        Component.literal("Minimum Beacon Level"),
                        BEACON_LEVEL_OPTIONS,
                        clampBeaconLevel(config.minBeaconLevel)
                )
                .setDefaultValue(defaults.minBeaconLevel)
                .setNameProvider(level -> Component.literal(Integer.toString(level)))
                .setTooltip(Component.literal("Lowest beacon pyramid level that can grant flight."))
                .setSaveConsumer(value -> config.minBeaconLevel = value)
                .build());
        general.addEntry(entryBuilder.startFloatField(Component.literal("XP Drain Rate"), config.xpDrainRate)
                .setDefaultValue(defaults.xpDrainRate)
                .setMin(0.0F)
                .setTooltip(Component.literal("XP drained every second of active flight. Use 0 to disable XP drain."))
                .setSaveConsumer(value -> config.xpDrainRate = value)
                .build());
        general.addEntry(entryBuilder.startIntField(Component.literal("Flight Linger Time"), config.flightLingerTime)
                .setDefaultValue(defaults.flightLingerTime)
                .setMin(0)
                .setTooltip(
                        Component.literal("Ticks of flight after leaving the beacon range."),
                        Component.literal("Use 0 to reuse the normal beacon effect duration.")
                )
                .setSaveConsumer(value -> config.flightLingerTime = value)
                .build());
        general.addEntry(entryBuilder.startIntField(Component.literal("Slow Falling Time"), config.slowFallingTime)
                .setDefaultValue(defaults.slowFallingTime)
                .setMin(0)
                .setTooltip(Component.literal("Seconds of slow falling applied after beacon flight expires."))
                .setSaveConsumer(value -> config.slowFallingTime = value)
                .build());
        // The log level is normalized on load, on default and on save, so a stored " debug" shows
        // and saves as "DEBUG" and a blank one as "INFO".
        general.addEntry(entryBuilder.startSelector(
                        Component.literal("Log Level"),
                        LOG_LEVELS,
                        normalizeLogLevel(config.logLevel)
                )
                .setDefaultValue(normalizeLogLevel(defaults.logLevel))
                .setNameProvider(Component::literal)
                .setTooltip(Component.literal("This only affects BeaconFlight logging."))
                .setSaveConsumer(value -> config.logLevel = normalizeLogLevel(value))
                .build());

        // All seven fields are built the same way by buildItemField; an empty field or the
        // sentinel is saved as null.
        ConfigCategory items = builder.getOrCreateCategory(Component.literal("Equipment Requirements"));
        items.addEntry(buildItemField(
                entryBuilder,
                "Main Hand Item",
                config.mainHandItem,
                defaults.mainHandItem,
                value -> config.mainHandItem = value,
                "Require an item in the player's main hand. Leave empty to disable."
        ));
        items.addEntry(buildItemField(
                entryBuilder,
                "Off Hand Item",
                config.offHandItem,
                defaults.offHandItem,
                value -> config.offHandItem = value,
                "Require an item in the player's off hand. Leave empty to disable."
        ));
        items.addEntry(buildItemField(
                entryBuilder,
                "Any Hand Item",
                config.anyHandItem,
                defaults.anyHandItem,
                value -> config.anyHandItem = value,
                "Require an item in either hand. Leave empty to disable."
        ));
        items.addEntry(buildItemField(
                entryBuilder,
                "Head Item",
                config.headItem,
                defaults.headItem,
                value -> config.headItem = value,
                "Require an item in the helmet slot. Leave empty to disable."
        ));
        items.addEntry(buildItemField(
                entryBuilder,
                "Chest Item",
                config.chestItem,
                defaults.chestItem,
                value -> config.chestItem = value,
                "Require an item in the chest slot. Leave empty to disable."
        ));
        items.addEntry(buildItemField(
                entryBuilder,
                "Legs Item",
                config.legsItem,
                defaults.legsItem,
                value -> config.legsItem = value,
                "Require an item in the leggings slot. Leave empty to disable."
        ));
        items.addEntry(buildItemField(
                entryBuilder,
                "Feet Item",
                config.feetItem,
                defaults.feetItem,
                value -> config.feetItem = value,
                "Require an item in the boots slot. Leave empty to disable."
        ));

        ConfigCategory advancements = builder.getOrCreateCategory(Component.literal("Advancement Requirements"));
        // Built before the search dropdown because that dropdown's label lambda and the list entry
        // both read the same label and alias maps.
        AdvancementChoices advancementChoices = createAdvancementChoices(config);
        // The search dropdown has no save consumer; its text reaches the config only when the list
        // entry copies it on Enter.
        DropdownBoxEntry<String> advancementSearchEntry = entryBuilder.startStringDropdownMenu(
                        Component.literal("Search And Add Advancement"),
                        NO_ADVANCEMENT,
                        value -> displayAdvancementOption(value, advancementChoices.labels())
                )
                .setSelections(advancementChoices.options())
                .setSuggestionMode(true)
                .setDefaultValue(NO_ADVANCEMENT)
                .setTooltip(
                        Component.literal("Search by advancement title or id."),
                        Component.literal("Type or choose an advancement, then press Enter to add it."),
                        Component.literal("Open this screen while inside a world or server to see the full current list.")
                )
                .build();
        // The list receives a mutable copy of the current ids plus a fixed default list, and also
        // the search entry so that it can read and clear it.
        advancements.addEntry(new AdvancementRequirementListEntry(
                Component.literal("Required Advancements"),
                new ArrayList<>(Arrays.asList(safeArray(config.advancementsRequired))),
                Arrays.asList(safeArray(defaults.advancementsRequired)),
                advancementChoices.aliases(),
                advancementSearchEntry,
                entryBuilder.getResetButtonKey()
        ));
        // Added after the list, so the search box is shown beneath the requirements it feeds.
        advancements.addEntry(advancementSearchEntry);

        return builder.build();
    }

    /**
     * Builds a dropdown over ITEM_OPTIONS in suggestion mode, so free text can be typed as well as
     * picked. Null or blank values display as the sentinel, the error supplier checks the text
     * against the registry, and saving passes through normalizeNullable, so both blank and the
     * sentinel are stored as null.
     */
    private static AbstractConfigListEntry buildItemField(
            ConfigEntryBuilder entryBuilder,
            String name,
            String currentValue,
            String defaultValue,
            Consumer<String> saveConsumer,
            String tooltip
    ) {
        return entryBuilder.startStringDropdownMenu(
                        Component.literal(name),
                        nullableString(currentValue),
                        BeaconFlightClothConfigScreen::displaySelectableItem
                )
                .setSelections(ITEM_OPTIONS)
                .setSuggestionMode(true)
                .setDefaultValue(nullableString(defaultValue))
                .setTooltip(
                        Component.literal(tooltip),
                        Component.literal("Search or select an item id such as minecraft:elytra.")
                )
                .setErrorSupplier(BeaconFlightClothConfigScreen::validateItem)
                .setSaveConsumer(value -> saveConsumer.accept(normalizeNullable(value)))
                .build();
    }

    /**
     * Blank text or the sentinel is valid because it disables the requirement. Otherwise the text
     * must parse as an identifier and resolve through Config.findItem: text with uppercase letters
     * fails parsing, while a well-formed id that is not registered reports an unknown item.
     */
    private static Optional<Component> validateItem(String value) {
        String normalized = value == null ? "" : value.trim();
        if (normalized.isEmpty() || normalized.equals(NO_ITEM)) {
            return Optional.empty();
        }

        Identifier identifier = Identifier.tryParse(normalized);
        if (identifier == null) {
            return Optional.of(Component.literal("Invalid identifier format."));
        }

        if (Config.findItem(identifier) == null) {
            return Optional.of(Component.literal("Unknown item id."));
        }

        return Optional.empty();
    }

    /**
     * Aliases are resolved first, so a picked label such as "Title [ns:path]" is validated as
     * "ns:path". Only the identifier format is checked here, not whether the advancement exists.
     */
    private static Optional<Component> validateIdentifier(String value, Map<String, String> aliases) {
        String normalized = normalizeAdvancementValue(value, aliases);
        if (normalized.isEmpty()) {
            return Optional.empty();
        }

        return Identifier.tryParse(normalized) == null
                ? Optional.of(Component.literal("Invalid identifier format."))
                : Optional.empty();
    }

    private static String normalizeNullable(String value) {
        if (value == null) {
            return null;
        }

        String normalized = value.trim();
        return normalized.isEmpty() || normalized.equals(NO_ITEM) ? null : normalized;
    }

    /**
     * Inverse of normalizeNullable for display: a null or blank config value shows as the
     * sentinel.
     */
    private static String nullableString(String value) {
        return value == null || value.isBlank() ? NO_ITEM : value;
    }

    /**
     * Upper-cases with Locale.ROOT so the result does not depend on the user's locale; " warn"
     * becomes "WARN" and null becomes "INFO", while an unrecognized name passes through unchanged.
     */
    private static String normalizeLogLevel(String value) {
        String normalized = value == null ? "" : value.trim().toUpperCase(Locale.ROOT);
        return normalized.isEmpty() ? "INFO" : normalized;
    }

    private static int clampBeaconLevel(int value) {
        return Math.max(1, Math.min(4, value));
    }

    /**
     * Resolves in this order: null, blank or the sentinel give the empty string; an exact alias
     * match gives its id; a trailing "[...]" holding a parseable identifier gives that identifier;
     * anything else is returned trimmed. Callers treat the empty string as "nothing to add or
     * save".
     */
    private static String normalizeAdvancementValue(String value, Map<String, String> aliases) {
        if (value == null) {
            return "";
        }

        String normalized = value.trim();
        if (normalized.isEmpty() || normalized.equals(NO_ADVANCEMENT)) {
            return "";
        }

        // Alias keys cover both raw ids and full label strings, so a label picked from the
        // dropdown maps straight back to its id.
        String aliased = aliases.get(normalized);
        if (aliased != null) {
            return aliased;
        }

        // Handles labels that are no longer in the aliases, such as an edited title: "Old Title
        // [ns:path]" still yields "ns:path". lastIndexOf uses the final bracket pair, so a title
        // that contains brackets itself does not break this.
        int bracketStart = normalized.lastIndexOf('[');
        if (bracketStart >= 0 && normalized.endsWith("]")) {
            String bracketValue = normalized.substring(bracketStart + 1, normalized.length() - 1).trim();
            if (Identifier.tryParse(bracketValue) != null) {
                return bracketValue;
            }
        }

        return normalized;
    }

    private static String[] safeArray(String[] values) {
        return values == null ? new String[0] : values;
    }

    /**
     * Sources are added in order (integrated server, client connection, configured ids), and
     * putIfAbsent means the first title seen for an id is kept. The sentinel is seeded first so it
     * has a label and an alias, then removed and re-inserted at index 0, so it always heads the
     * options while the rest are sorted case-insensitively by label text.
     */
    private static AdvancementChoices createAdvancementChoices(Config config) {
        Map<String, Component> labels = new LinkedHashMap<>();
        Map<String, String> aliases = new LinkedHashMap<>();
        labels.put(NO_ADVANCEMENT, Component.literal(NO_ADVANCEMENT));
        aliases.put(NO_ADVANCEMENT, NO_ADVANCEMENT);

        collectServerAdvancements(labels, aliases);

        // The connection is null outside a world; only configured ids and, if present,
        // integrated-server entries are offered then.
        ClientPacketListener networkHandler = Minecraft.getInstance().getConnection();
        if (networkHandler != null) {
            for (AdvancementNode advancement : networkHandler.getAdvancements().getTree().nodes()) {
                String id = advancement.holder().id().toString();
                String displayName = advancement.advancement().display()
                        .map(display -> display.getTitle().getString())
                        .orElse(id);
                addAdvancementChoice(labels, aliases, id, displayName);
            }
        }

        // Configured ids are added as plain labels so that ids unknown to the current world still
        // appear and resolve.
        for (String advancement : safeArray(config.advancementsRequired)) {
            if (advancement != null && !advancement.isBlank()) {
                addAdvancementChoice(labels, aliases, advancement, advancement);
            }
        }

        List<String> options = new ArrayList<>(labels.keySet());
        options.remove(NO_ADVANCEMENT);
        options.sort(Comparator.comparing(value -> labels.get(value).getString(), String.CASE_INSENSITIVE_ORDER));
        options.add(0, NO_ADVANCEMENT);
        return new AdvancementChoices(options, labels, aliases);
    }

    /**
     * Only an integrated singleplayer server can be read here; on a remote server or in the menu
     * this adds nothing and the client tree is used instead.
     */
    private static void collectServerAdvancements(
            Map<String, Component> labels,
            Map<String, String> aliases
    ) {
        Minecraft client = Minecraft.getInstance();
        if (client.getSingleplayerServer() == null) {
            return;
        }

        ServerAdvancementManager advancementLoader = client.getSingleplayerServer().getAdvancements();
        for (AdvancementHolder advancement : advancementLoader.getAllAdvancements()) {
            String id = advancement.id().toString();
            String displayName = advancement.value().display()
                    .map(display -> display.getTitle().getString())
                    .orElse(id);
            addAdvancementChoice(labels, aliases, id, displayName);
        }
    }

    private static void addAdvancementChoice(
            Map<String, Component> labels,
            Map<String, String> aliases,
            String id,
            String displayName
    ) {
        // A blank title falls back to the id. A title "T" for id "ns:path" gives the label "T
        // [ns:path]", while an id without a distinct title is labelled with the id alone.
        String normalizedDisplayName = displayName == null || displayName.isBlank() ? id : displayName;
        Component label = normalizedDisplayName.equals(id)
                ? Component.literal(id)
                : Component.literal(normalizedDisplayName + " [" + id + "]");
        // putIfAbsent keeps the first label registered for an id, and both the id and the label
        // text become aliases that resolve to that id.
        labels.putIfAbsent(id, label);
        aliases.putIfAbsent(id, id);
        aliases.putIfAbsent(label.getString(), id);
    }

    /**
     * Known options show their label; typed text that is not an option is shown as typed.
     */
    private static Component displayAdvancementOption(String value, Map<String, Component> labels) {
        if (value == null || value.isBlank()) {
            return Component.literal(NO_ADVANCEMENT);
        }

        return labels.getOrDefault(value, Component.literal(value));
    }

    /**
     * The sentinel comes first, followed by every registered item id sorted as strings, for
     * example "minecraft:acacia_boat" before "minecraft:elytra".
     */
    private static List<String> createItemOptions() {
        List<String> values = new ArrayList<>();
        values.add(NO_ITEM);
        BuiltInRegistries.ITEM.keySet().stream()
                .map(Identifier::toString)
                .sorted(Comparator.naturalOrder())
                .forEach(values::add);
        return values;
    }

    private static Component displaySelectableItem(String value) {
        return Component.literal(value == null || value.isBlank() ? NO_ITEM : value);
    }

    /**
     * Carries the sorted dropdown options together with the label and alias maps built alongside
     * them.
     */
    private record AdvancementChoices(
            List<String> options,
            Map<String, Component> labels,
            Map<String, String> aliases
    ) {
    }

    /**
     * String list entry whose cells are AdvancementListCell instances, validated by
     * validateIdentifier. On save it resolves every cell through the aliases, drops empty results,
     * removes duplicates in first-seen order and writes the array to Config.INSTANCE.
     */
    private static final class AdvancementRequirementListEntry extends StringListListEntry {
        private final Map<String, String> aliases;
        private final DropdownBoxEntry<String> searchEntry;
        /**
         * Remembers whether Enter was already held on the previous frame, so that a key held
         * across many frames adds only once.
         */
        private boolean enterWasDown;

        private AdvancementRequirementListEntry(
                Component fieldName,
                List<String> value,
                List<String> defaultValue,
                Map<String, String> aliases,
                DropdownBoxEntry<String> searchEntry,
                Component resetButtonKey
        ) {
            super(
                    fieldName,
                    value,
                    true,
                    () -> Optional.of(new Component[]{
                            Component.literal("Every advancement in this list must be completed before flight is granted."),
                            Component.literal("Example: minecraft:end/elytra")
                    }),
                    values -> Config.INSTANCE.advancementsRequired = values.stream()
                            .map(entry -> normalizeAdvancementValue(entry, aliases))
                            .filter(entry -> !entry.isEmpty())
                            .distinct()
                            .toArray(String[]::new),
                    () -> new ArrayList<>(defaultValue),
                    resetButtonKey
            );
            this.aliases = aliases;
            this.searchEntry = searchEntry;
            setAddTooltip(Component.literal("Add a new advancement requirement."));
            setRemoveTooltip(Component.literal("Remove this advancement requirement."));
            setCreateNewInstance(AdvancementListCell::new);
            setCellErrorSupplier(entry -> validateIdentifier(entry, aliases));
        }

        /**
         * Polling happens before the superclass draws, so a cell appended this frame is drawn in
         * the same frame.
         */
        @Override
        public void extractRenderState(
                GuiGraphicsExtractor context,
                int index,
                int y,
                int x,
                int entryWidth,
                int entryHeight,
                int mouseX,
                int mouseY,
                boolean hovered,
                float delta
        ) {
            appendPendingSelectionOnEnter();
            super.extractRenderState(context, index, y, x, entryWidth, entryHeight, mouseX, mouseY, hovered, delta);
        }

        // Adds the search box's value to the list once per Enter press while the search box is focused.
        private void appendPendingSelectionOnEnter() {
            // Releasing Enter resets the latch, which lets the next press count.
            if (!isEnterDown()) {
                enterWasDown = false;
                return;
            }

            if (enterWasDown) {
                return;
            }

            // The latch is set before the focus check, so Enter pressed elsewhere does not add
            // anything even if the search box gains focus while the key is still held.
            enterWasDown = true;
            if (!searchEntry.getSelectionElement().getTopRenderer().isFocused()) {
                return;
            }

            // Alias resolution converts a picked label into its bare id before the duplicate check
            // and insertion.
            String normalized = normalizeAdvancementValue(searchEntry.getValue(), aliases);
            if (normalized.isEmpty()) {
                return;
            }

            // A duplicate is not added again, but the search box is still reset so that the press
            // visibly takes effect.
            if (getValue().contains(normalized)) {
                searchEntry.getSelectionElement().getTopRenderer().setValue(NO_ADVANCEMENT);
                return;
            }

            // The new cell must join cells, widgets and narratables to be saved, to receive input
            // and to be narrated; onAdd then runs the cell's own setup.
            var cell = getFromValue(normalized);
            cells.add(cell);
            widgets.add(cell);
            narratables.add(cell);
            cell.onAdd();
            searchEntry.getSelectionElement().getTopRenderer().setValue(NO_ADVANCEMENT);
        }

        /**
         * Reads the raw GLFW key state for both the main and keypad Enter keys, because the check
         * is polled from rendering rather than driven by key events.
         */
        private boolean isEnterDown() {
            Minecraft client = Minecraft.getInstance();
            long windowHandle = client.getWindow().handle();
            return GLFW.glfwGetKey(windowHandle, GLFW.GLFW_KEY_ENTER) == GLFW.GLFW_PRESS
                    || GLFW.glfwGetKey(windowHandle, GLFW.GLFW_KEY_KP_ENTER) == GLFW.GLFW_PRESS;
        }
    }

    /**
     * New cells start empty and show the placeholder id as both hint and suggestion.
     */
    private static final class AdvancementListCell extends StringListListEntry.StringListCell {
        private AdvancementListCell(StringListListEntry parent) {
            super("", parent);
            widget.setHint(Component.literal(ADVANCEMENT_PLACEHOLDER));
            widget.setSuggestion(ADVANCEMENT_PLACEHOLDER);
        }
    }
}
