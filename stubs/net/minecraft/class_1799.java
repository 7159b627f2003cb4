// Stand-in for Minecraft's item stack (intermediary class_1799).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private final int count;
    /** Tooltip lines under the name. */
    public final List<class_2561> lore = new ArrayList<>();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Gives the stored item even when the stack counts as empty, and null for the empty constant,
     * unlike the game's stack, which reports air whenever it is empty.
     */
    public class_1792 method_7909() {
        return item;
    }

    public int method_7947() {
        return count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public boolean method_31574(class_1792 other) {
        return item == other;
    }

    public boolean method_7942() {
        return item.glint;
    }

    public class_1814 method_7932() {
        return item.rarity;
    }

    public boolean method_7963() {
        return item.damageable;
    }

    public class_2561 method_7964() {
        return class_2561.method_43470(item.name);
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : count + " " + item.name;
    }
}
