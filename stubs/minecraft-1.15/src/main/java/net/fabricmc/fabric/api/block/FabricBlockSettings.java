// Stand-in for Fabric API 1.15's FabricBlockSettings; the game here reads material and opacity.
package net.fabricmc.fabric.api.block;

import net.minecraft.class_2248;
import net.minecraft.class_2498;
import net.minecraft.class_3614;
import net.minecraft.class_3620;

public class FabricBlockSettings {
	private final class_3614 material;
	private boolean opaque = true;

	private FabricBlockSettings(class_3614 material) { this.material = material; }
	public static FabricBlockSettings of(class_3614 material, class_3620 color) { return new FabricBlockSettings(material); }
	/**
	 * Hardness, resistance and sound group are dropped in this stub, unlike Fabric API, which
	 * keeps them in the settings.
	 */
	public FabricBlockSettings strength(float hardness, float resistance) { return this; }
	public FabricBlockSettings sounds(class_2498 group) { return this; }
	public FabricBlockSettings nonOpaque() { opaque = false; return this; }
	public class_2248.class_2251 build() { return new class_2248.class_2251(material, opaque); }
}
