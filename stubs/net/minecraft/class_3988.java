// Stand-in for Minecraft's merchant entity, the villager (intermediary class_3988).
package net.minecraft;

public class class_3988 extends class_1297 {
    public class_3988(double x, double y, double z) {
        super(x, y, z, 1.95f);
    }
}
