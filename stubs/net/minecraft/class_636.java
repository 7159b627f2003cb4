// Stand-in for Minecraft's interaction manager (intermediary class_636): it keeps the slot clicks, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_636 {
    public record Click(int syncId, int slot, int button, class_1713 action) {
    }

    public final List<Click> clicks = new ArrayList<>();

    public void method_2906(int syncId, int slot, int button, class_1713 action, class_746 player) {
        clicks.add(new Click(syncId, slot, button, action));
    }
}
