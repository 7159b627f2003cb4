// Stand-in for Minecraft's util (intermediary class_156).
package net.minecraft;

public class class_156 {
    /** Added to the clock, so that a test can move time on. */
    public static long offset;

    public static long method_658() {
        return System.nanoTime() / 1_000_000L + offset;
    }
}
