/*
 * Read-only fallback screen that shows the current Config.INSTANCE values as text. It offers
 * buttons to open the JSON file or its folder, reload the config from disk, open the project page
 * after a confirmation prompt, and return to the parent screen. init lays out a notice and a
 * summary at the top and two rows of buttons near the bottom. Reloading rebuilds the widgets,
 * which rebuilds the summary from the reloaded values.
 */
package com.velvotor.minecraft.beaconflight.client;

import com.velvotor.minecraft.beaconflight.config.Config;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.MultiLineTextWidget;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Util;

public final class BeaconFlightConfigScreen extends Screen {
    /**
     * A relative path, so it resolves against the game's working directory; its parent is the
     * folder the second button opens.
     */
    private static final Path CONFIG_PATH = Path.of("config", "beaconflight_config.json");

    private final Screen parent;
    /**
     * Shown above the summary; callers use it to explain why this screen appears instead of the
     * editor.
     */
    private final Component notice;

    public BeaconFlightConfigScreen(Screen parent) {
        this(parent, Component.literal("BeaconFlight configuration"));
    }

    public BeaconFlightConfigScreen(Screen parent, Component notice) {
        super(Component.literal("BeaconFlight"));
        this.parent = parent;
        this.notice = notice;
    }

    @Override
    protected void init() {
        int contentX = 24;
        // The width never drops below 220, so on a 200-pixel-wide window the text is laid out 220
        // wide.
        int contentWidth = Math.max(220, width - 48);
        MultiLineTextWidget noticeWidget = new MultiLineTextWidget(contentX, 28, notice, font)
                .setMaxWidth(contentWidth);
        addRenderableWidget(noticeWidget);

        // Placed 14 pixels below the notice's measured height, so a longer notice pushes the
        // summary down.
        addRenderableWidget(new MultiLineTextWidget(contentX, 28 + noticeWidget.getHeight() + 14, Component.literal(buildSummary()), font)
                .setMaxWidth(contentWidth));

        int centerX = width / 2;
        int buttonWidth = 150;
        int smallGap = 5;
        // Button rows sit at height-76 and height-52 with Done at height-28; each 150-wide button
        // is offset 5 pixels from the centre line.
        int rowY = height - 76;

        addRenderableWidget(Button.builder(Component.literal("Open File"), button -> Util.getPlatform().openPath(CONFIG_PATH))
                .bounds(centerX - buttonWidth - smallGap, rowY, buttonWidth, 20)
                .build());
        addRenderableWidget(Button.builder(Component.literal("Open Folder"), button -> Util.getPlatform().openPath(CONFIG_PATH.getParent()))
                .bounds(centerX + smallGap, rowY, buttonWidth, 20)
                .build());
        // rebuildWidgets reruns init, which calls buildSummary again with the reloaded values.
        addRenderableWidget(Button.builder(Component.literal("Reload Config"), button -> {
                    Config.loadConfig();
                    rebuildWidgets();
                })
                .bounds(centerX - buttonWidth - smallGap, rowY + 24, buttonWidth, 20)
                .build());
        addRenderableWidget(Button.builder(Component.literal("Project Page"), ConfirmLinkScreen.confirmLink(this, "https://projects.example/BeaconFlight"))
                .bounds(centerX + smallGap, rowY + 24, buttonWidth, 20)
                .build());
        addRenderableWidget(Button.builder(Component.literal("Done"), button -> onClose())
                .bounds(centerX - 50, height - 28, 100, 20)
                .build());
    }

    @Override
    public void onClose() {
        if (minecraft != null) {
            minecraft.setScreen(parent);
        }
    }

    private String buildSummary() {
        Config config = Config.INSTANCE;
        return String.join("\n",
                "Config path: " + CONFIG_PATH,
                "",
                "General",
                "  minBeaconLevel: " + config.minBeaconLevel,
                "  xpDrainRate: " + config.xpDrainRate,
                "  flightLingerTime: " + config.flightLingerTime,
                "  slowFallingTime: " + config.slowFallingTime,
                "  logLevel: " + config.logLevel,
                "",
                "Items",
                "  mainHandItem: " + nullable(config.mainHandItem),
                "  offHandItem: " + nullable(config.offHandItem),
                "  anyHandItem: " + nullable(config.anyHandItem),
                "  headItem: " + nullable(config.headItem),
                "  chestItem: " + nullable(config.chestItem),
                "  legsItem: " + nullable(config.legsItem),
                "  feetItem: " + nullable(config.feetItem),
                "",
                "Advancements",
                "  " + formatAdvancements(config.advancementsRequired),
                "",
                "This fallback screen does not edit values directly."
        );
    }

    private String formatAdvancements(String[] advancements) {
        if (advancements == null || advancements.length == 0) {
            return "<none>";
        }

        return Arrays.stream(advancements)
                .map(this::nullable)
                .collect(Collectors.joining(", "));
    }

    private String nullable(String value) {
        return value == null || value.isBlank() ? "<none>" : value;
    }

}
