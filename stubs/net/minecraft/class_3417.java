// Stand-in for Minecraft's sound events (intermediary class_3417), named by their role here.
package net.minecraft;

public record class_3417(String name) {
    public static final class_3417 field_14709 = new class_3417("level up");
    public static final class_3417 field_15008 = new class_3417("refusal");
    public static final class_3417 field_14815 = new class_3417("deal");
}
