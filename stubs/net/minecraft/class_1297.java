// Stand-in for Minecraft's entity (intermediary class_1297).
package net.minecraft;

public class class_1297 {
    /**
     * The position fields are final, so this entity never moves, unlike Minecraft's entity, whose
     * position changes.
     */
    private final double x;
    private final double y;
    private final double z;
    private final float height;
    /** Where the entity looks, in degrees. */
    public float yaw;
    public float pitch;

    public class_1297(double x, double y, double z, float height) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.height = height;
    }

    public float method_5739(class_1297 other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public float method_17682() {
        return height;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }
}
