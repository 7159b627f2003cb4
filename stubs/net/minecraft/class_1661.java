// Stand-in for Minecraft's player inventory (intermediary class_1661); it also holds the merchant's three slots.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    private final class_1799[] stacks;

    public class_1661(int size) {
        stacks = new class_1799[size];
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int index) {
        return stacks[index];
    }

    public void setStack(int index, class_1799 stack) {
        stacks[index] = stack;
    }
}
