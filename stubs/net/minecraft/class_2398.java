// Stand-in for Minecraft's particle types (intermediary class_2398), named by their role here.
package net.minecraft;

public record class_2398(String name) {
    public static final class_2398 field_11231 = new class_2398("sold-out puff");
    public static final class_2398 field_11211 = new class_2398("deal puff");
}
