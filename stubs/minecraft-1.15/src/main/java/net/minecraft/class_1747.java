// Stand-in for Minecraft 1.15's BlockItem (class_1747): places its block as the block chooses.
package net.minecraft;

public class class_1747 extends class_1792 {
	private final class_2248 block;

	public class_1747(class_2248 block, class_1793 settings) { super(settings); this.block = block; }

	/**
	 * Unlike Minecraft, this plays no placing sound.
	 */
	public class_1269 method_7712(class_1750 ctx) {
		class_2680 state = block.method_9605(ctx);
		if (state == null) return class_1269.field_5814;
		ctx.method_8045().method_8652(ctx.method_8037(), state, 11);
		return class_1269.field_5812;
	}
}
