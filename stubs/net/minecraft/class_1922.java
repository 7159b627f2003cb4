// Stand-in for Minecraft's block view (intermediary class_1922).
package net.minecraft;

public interface class_1922 {
}
