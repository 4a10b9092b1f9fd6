/*
 * Registers one sound under the extradoors namespace and keeps the registered instance in LOCKED.
 */
package com.velvotor.minecraft.extradoors.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;

public class Sounds {
    
    /**
     * Null until registerSounds runs, so it must be registered first.
     */
    public static class_3414 LOCKED;

    public static void registerSounds() {
        class_2960 locked = new class_2960("extradoors", "locked");
        LOCKED = class_2378.method_10230(class_2378.field_11156, locked, new class_3414(locked));
    }
}
