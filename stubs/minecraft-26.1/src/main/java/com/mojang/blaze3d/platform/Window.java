// Stand-in for Minecraft 26.1's Window: a real GLFW window (no graphics context), made when first asked for.
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

public final class Window {
	private long handle;

	public long handle() {
		if (handle == 0) {
			if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start: no display?");
			GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
			GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
			handle = GLFW.glfwCreateWindow(854, 480, "Minecraft", 0, 0);
			if (handle == 0) throw new IllegalStateException("GLFW could not create the window");
		}
		return handle;
	}
}
