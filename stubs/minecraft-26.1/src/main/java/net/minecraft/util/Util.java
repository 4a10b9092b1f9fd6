// Stand-in for Minecraft 26.1's Util: the platform that opens files and links outside the game.
package net.minecraft.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class Util {
	public static OS getPlatform() { return System.getProperty("os.name").startsWith("Linux") ? OS.LINUX : OS.UNKNOWN; }

	public enum OS {
		LINUX, UNKNOWN;

		public void openPath(Path path) { openUri(path.toAbsolutePath().toUri().toString()); }

		/** Prints what is opened; on Linux also starts xdg-open with it, where installed (not waited for). */
		public void openUri(String uri) {
			System.out.println("Opening " + uri);
			try {
				if (this == LINUX && Files.isExecutable(Path.of("/usr/bin/xdg-open"))) new ProcessBuilder("/usr/bin/xdg-open", uri).start();
			} catch (IOException e) {
				System.out.println("Could not open " + uri + ": " + e);
			}
		}
	}
}
