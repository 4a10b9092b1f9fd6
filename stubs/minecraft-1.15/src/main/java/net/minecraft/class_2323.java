// Stand-in for Minecraft 1.15's DoorBlock (class_2323): its properties and placement; a door here
// is its lower half alone.
package net.minecraft;

public class class_2323 extends class_2248 {
	public static final class_2754<class_2350> field_10938 = new class_2754<>("facing", class_2350.class);
	public static final class_2754<class_2750> field_10941 = new class_2754<>("hinge", class_2750.class);
	public static final class_2754<class_2756> field_10946 = new class_2754<>("half", class_2756.class);
	public static final class_2746 field_10945 = new class_2746("open"), field_10940 = new class_2746("powered");

	protected class_2323(class_2251 settings) { super(settings); }

	@Override
	public class_2680 method_9605(class_1750 ctx) {
		class_2338 pos = ctx.method_8037();
		class_1937 world = ctx.method_8045();
		class_2350 facing = ctx.method_8042();
		// Beside a left-hinged door like it, the hinge goes right: a double door.
		class_2680 left = world.method_8320(pos.method_10093(facing.method_10160()));
		// For the hinge, Minecraft also weighs solid neighbors and the click point.
		boolean right = left.method_11614() == this && left.method_11654(field_10938) == facing && left.method_11654(field_10941) == class_2750.field_12588;
		boolean powered = world.method_8479(pos) || world.method_8479(pos.method_10084());
		return method_9564().method_11657(field_10938, facing).method_11657(field_10941, right ? class_2750.field_12586 : class_2750.field_12588)
				.method_11657(field_10946, class_2756.field_12607).method_11657(field_10945, powered).method_11657(field_10940, powered);
	}
}
