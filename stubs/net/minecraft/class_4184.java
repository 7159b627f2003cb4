// Stand-in for Minecraft's camera (intermediary class_4184).
package net.minecraft;

public class class_4184 {
    private class_243 pos = new class_243(0, 0, 0);
    private float yaw;
    private float pitch;

    /**
     * Ignores third person and eye height, which the game's camera applies to the entity position.
     */
    public void update(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView,
            float tickDelta) {
        method_19325(focusedEntity.yaw, focusedEntity.pitch);
        method_19327(focusedEntity.method_23317(), focusedEntity.method_23318(), focusedEntity.method_23321());
    }

    public class_243 method_19326() {
        return pos;
    }

    public float method_19330() {
        return yaw;
    }

    public float method_19329() {
        return pitch;
    }

    public void method_19327(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public void method_19325(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }
}
