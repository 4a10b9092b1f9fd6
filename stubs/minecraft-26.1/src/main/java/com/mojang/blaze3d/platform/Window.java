// Stand-in for Minecraft 26.1's Window: a real, hidden GLFW window (no graphics context), made when first asked for.
package com.mojang.blaze3d.platform;

import static org.lwjgl.glfw.GLFW.*;

public final class Window {
	private long handle;

	public long handle() {
		if (handle == 0) {
			if (!glfwInit()) throw new IllegalStateException("GLFW could not start: no display?");
			glfwWindowHint(GLFW_CLIENT_API, GLFW_NO_API);
			glfwWindowHint(GLFW_VISIBLE, GLFW_FALSE);
			if ((handle = glfwCreateWindow(854, 480, "Minecraft", 0, 0)) == 0) throw new IllegalStateException("GLFW could not make the window");
		}
		return handle;
	}
}
