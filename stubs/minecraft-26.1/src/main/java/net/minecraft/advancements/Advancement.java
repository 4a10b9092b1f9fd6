// Stand-in for Minecraft 26.1's Advancement.
package net.minecraft.advancements;

import java.util.Optional;

public record Advancement(Optional<DisplayInfo> display) {
}
