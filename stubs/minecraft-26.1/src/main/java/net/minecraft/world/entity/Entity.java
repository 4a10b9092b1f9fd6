// Stand-in for Minecraft 26.1's Entity: an id and a position.
package net.minecraft.world.entity;

public abstract class Entity {
	private static int nextId;
	private final int id = ++nextId;
	private double x, y, z;

	public int getId() { return id; }
	public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public boolean isSpectator() { return false; }
	public void tick() {}
}
