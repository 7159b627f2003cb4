// Stand-in for Minecraft's rarity enum (intermediary class_1814): common and uncommon.
package net.minecraft;

public enum class_1814 {
    field_8906,
    field_8907
}
