// Stand-in for Minecraft's matrix stack (intermediary class_4587): it keeps its depth and adds each call to
// the draw context's list.
package net.minecraft;

import java.util.List;

public class class_4587 {
    private final List<String> calls;
    public int depth;

    class_4587(List<String> calls) {
        this.calls = calls;
    }

    public void method_22903() {
        depth++;
        calls.add("push");
    }

    public void method_22909() {
        if (depth == 0) {
            throw new IllegalStateException("Pop with nothing pushed");
        }
        depth--;
        calls.add("pop");
    }

    public void method_46416(float x, float y, float z) {
        calls.add("translate " + x + " " + y + " " + z);
    }

    public void method_22905(float x, float y, float z) {
        calls.add("scale " + x + " " + y + " " + z);
    }
}
