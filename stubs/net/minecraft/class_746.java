// Stand-in for Minecraft's client player (intermediary class_746).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 extends class_1297 {
    private final class_1661 inventory = new class_1661(36);
    /** The chat lines received, in order. */
    public final List<String> messages = new ArrayList<>();

    public class_746(double x, double y, double z) {
        super(x, y, z, 1.8f);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add((overlay ? "[overlay] " : "") + message);
    }
}
