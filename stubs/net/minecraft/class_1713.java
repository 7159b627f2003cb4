// Stand-in for Minecraft's slot action enum (intermediary class_1713): pick up, quick move.
package net.minecraft;

public enum class_1713 {
    field_7790,
    field_7794
}
