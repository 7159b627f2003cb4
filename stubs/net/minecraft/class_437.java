// Stand-in for Minecraft's screen (intermediary class_437).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    /** Whether shift is held; the game reads it from the keyboard. */
    public static boolean shiftHeld;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    protected final class_2561 field_22785;

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    protected void method_25426() {
    }

    public void method_25419() {
        field_22787.setScreen(null);
    }

    /** Removed: the client calls it on the screen that setScreen replaces. */
    public void method_25432() {
    }

    /** Resize: the window changed size, so the screen is laid out again. */
    public void method_25410(class_310 client, int width, int height) {
        field_22789 = width;
        field_22790 = height;
        method_25426();
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25296(0, 0, field_22789, field_22790, 0xC0101010, 0xD0101010);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    public class_2561 method_25440() {
        return field_22785;
    }

    public static List<class_2561> method_25408(class_310 client, class_1799 stack) {
        List<class_2561> lines = new ArrayList<>();
        lines.add(stack.method_7964());
        lines.addAll(stack.lore);
        return lines;
    }

    public static boolean method_25442() {
        return shiftHeld;
    }
}
