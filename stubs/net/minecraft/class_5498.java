// Stand-in for Minecraft's perspective enum (intermediary class_5498): first person, third person.
package net.minecraft;

public enum class_5498 {
    field_26664,
    field_26665
}
