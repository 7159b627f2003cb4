// Stand-in for Minecraft's item registry (intermediary class_1802), with the two items the mod names.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8598 = new class_1792("Enchanted Book", class_1814.field_8907, false, true);
    public static final class_1792 field_8687 = new class_1792("Emerald", class_1814.field_8906, false, false);
}
