// Stand-in for Minecraft's select-trade packet (intermediary class_2863).
package net.minecraft;

public record class_2863(int offerIndex) {
}
