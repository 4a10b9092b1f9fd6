// Stand-in for Minecraft 26.1's Util: the platform that opens files and links outside the game
// (here it prints what it would open: these machines have no desktop).
package net.minecraft.util;

import java.nio.file.Path;

public class Util {
	public static OS getPlatform() { return OS.LINUX; }

	public enum OS {
		LINUX;

		public void openPath(Path path) { openUri(path.toAbsolutePath().toUri().toString()); }
		public void openUri(String uri) { System.out.println("Opening " + uri); }
	}
}
