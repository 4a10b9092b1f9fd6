// Stand-in for Minecraft 26.1's ClientPacketListener: the client's connection to a world.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
	private final ClientAdvancements advancements = new ClientAdvancements();

	public ClientAdvancements getAdvancements() { return advancements; }
}
