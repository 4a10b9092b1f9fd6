// Stand-in for Fabric API 1.15's TagRegistry: no data packs here, so tags stay empty.
package net.fabricmc.fabric.api.tag;

import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3494;

public class TagRegistry {
	public static class_3494<class_2248> block(class_2960 id) {
		return new class_3494<>();
	}
}
