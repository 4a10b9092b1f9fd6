/*
 * Creates the extradoors:interactable_doors block tag through Fabric's TagRegistry and stores it
 * for later lookups.
 */
package com.velvotor.minecraft.extradoors.tags;

import net.fabricmc.fabric.api.tag.TagRegistry;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_3494;

public class Tags {
    
    /**
     * Null until registerTags is called, so earlier reads see null.
     */
    public static class_3494<class_2248> INTERACTABLE_DOORS;

    public static void registerTags() {
        INTERACTABLE_DOORS = TagRegistry.block(new class_2960("extradoors", "interactable_doors"));
    }
}
