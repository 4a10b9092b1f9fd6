// Stand-in for Minecraft 1.15's TrapdoorBlock (class_2533), holding the FACING (field_11177) of
// HorizontalFacingBlock (class_2383).
package net.minecraft;

public class class_2533 extends class_2248 {
	public static final class_2754<class_2350> field_11177 = new class_2754<>("facing", class_2350.class);
	public static final class_2754<class_2760> field_11625 = new class_2754<>("half", class_2760.class);
	public static final class_2746 field_11631 = new class_2746("open"), field_11629 = new class_2746("powered"), field_11626 = new class_2746("waterlogged");

	protected class_2533(class_2251 settings) { super(settings); }

	/**
	 * Minecraft derives facing and half from the clicked face; here the half is fixed.
	 */
	@Override
	public class_2680 method_9605(class_1750 ctx) {
		boolean powered = ctx.method_8045().method_8479(ctx.method_8037());
		return method_9564().method_11657(field_11177, ctx.method_8042().method_10153()).method_11657(field_11625, class_2760.field_12617).method_11657(field_11631, powered).method_11657(field_11629, powered).method_11657(field_11626, false);
	}

	protected void method_10740(class_1657 player, class_1937 world, class_2338 pos, boolean open) {
		boolean iron = settings.material == class_3614.field_15953;
		world.method_8444(player, open ? (iron ? 1037 : 1007) : (iron ? 1036 : 1013), pos, 0);
	}
}
