// Stand-in for Minecraft 1.15's Entity (class_1297) and Entity.PositionUpdater (class_4738):
// position, yaw, pitch and riders.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public abstract class class_1297 {
	public class_1937 field_6002;
	public float field_6031, field_5965;
	private boolean field_5966;
	private double x, y, z;
	private final List<class_1297> passengers = new ArrayList<>();

	protected class_1297(class_1937 world) { field_6002 = world; }
	public final double method_23317() { return x; }
	public final double method_23318() { return y; }
	public final double method_23321() { return z; }

	public void method_5808(double x, double y, double z, float yaw, float pitch) {
		this.x = x; this.y = y; this.z = z; field_6031 = yaw; field_5965 = pitch;
	}

	public List<class_1297> method_5685() { return passengers; }
	public Stream<class_1297> method_24204() { return Stream.concat(Stream.of(this), passengers.stream().flatMap(class_1297::method_24204)); }
	public void method_24200(class_4738 updater) { for (class_1297 passenger : passengers) method_24201(passenger, updater); }
	/** The seat is three quarters up this 1.8 high entity. */
	private void method_24201(class_1297 passenger, class_4738 updater) { if (passengers.contains(passenger)) updater.accept(passenger, x, y + 1.35, z); }
	public void method_24203(double x, double y, double z) { method_5808(x, y, z, field_6031, field_5965); }

	public interface class_4738 { void accept(class_1297 entity, double x, double y, double z); }
}
