// Stand-in for Minecraft 26.1's NarratableEntry.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
