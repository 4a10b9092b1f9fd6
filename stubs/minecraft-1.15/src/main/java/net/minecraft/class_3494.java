// Stand-in for Minecraft 1.15's Tag (class_3494).
package net.minecraft;

public class class_3494<T> {}
