// Stand-in for Minecraft 1.15's Fluid (class_3611).
package net.minecraft;

public class class_3611 {
	private final String name;
	private final int tickRate;

	class_3611(String name, int tickRate) { this.name = name; this.tickRate = tickRate; }
	public int method_15789(class_1937 world) { return tickRate; }
	@Override public String toString() { return name; }
}
