// Stand-in for Minecraft's item (intermediary class_1792).
package net.minecraft;

public class class_1792 {
    final String name;
    final class_1814 rarity;
    final boolean damageable;
    final boolean glint;

    /**
     * Minecraft's item takes a settings object instead.
     */
    public class_1792(String name, class_1814 rarity, boolean damageable, boolean glint) {
        this.name = name;
        this.rarity = rarity;
        this.damageable = damageable;
        this.glint = glint;
    }
}
