// Stand-in for Minecraft 26.1's AdvancementProgress: done once its criterion is granted.
package net.minecraft.advancements;

public class AdvancementProgress {
	private boolean done;

	/**
	 * Any criterion name completes it here; the real one needs every requirement met.
	 */
	public boolean grantProgress(String criterion) { return !done && (done = true); }
	public boolean isDone() { return done; }
}
