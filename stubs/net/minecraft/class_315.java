// Stand-in for Minecraft's options (intermediary class_315).
package net.minecraft;

public class class_315 {
    private class_5498 perspective = class_5498.field_26664;
    /**
     * The field of view stays at 70, because this option value has no setter.
     */
    private final class_7172<Integer> fov = new class_7172<>(70);

    public class_5498 method_31044() {
        return perspective;
    }

    public void method_31043(class_5498 perspective) {
        this.perspective = perspective;
    }

    public class_7172<Integer> method_41808() {
        return fov;
    }
}
