// Stand-in for Minecraft's draw context (intermediary class_332): it draws nothing and keeps each call it
// receives, in order, as a line of text (positions, colours in hex, texts in quotes, items).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> calls = new ArrayList<>();
    private final class_4587 matrices = new class_4587(calls);
    /** How many scissor areas are open. */
    public int scissorDepth;

    /**
     * Records the corners as passed, while the game's fill swaps reversed corners before drawing.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        calls.add("fill " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + Integer.toHexString(color));
    }

    public void method_25296(int x1, int y1, int x2, int y2, int colorStart, int colorEnd) {
        calls.add("gradient " + x1 + " " + y1 + " " + x2 + " " + y2 + " " + Integer.toHexString(colorStart) + " "
                + Integer.toHexString(colorEnd));
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        calls.add("border " + x + " " + y + " " + width + " " + height + " " + Integer.toHexString(color));
    }

    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        calls.add("text \"" + text + "\" " + x + " " + y + " " + Integer.toHexString(color));
    }

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        method_51433(textRenderer, text, x, y, color, true);
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        method_51433(textRenderer, text.toString(), x, y, color, true);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_51433(textRenderer, text.toString(), centerX - textRenderer.method_1727(text.toString()) / 2, y, color,
                true);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        calls.add("item " + stack + " " + x + " " + y);
    }

    /**
     * Records a count for every stack, even a count of 1 or an empty stack, which the game's
     * context leaves without a number; no durability bar is recorded.
     */
    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        calls.add("count " + stack.method_7947() + " " + x + " " + y);
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        scissorDepth++;
        calls.add("scissor " + x1 + " " + y1 + " " + x2 + " " + y2);
    }

    public void method_44380() {
        if (scissorDepth == 0) {
            throw new IllegalStateException("Scissor disabled while none is open");
        }
        scissorDepth--;
        calls.add("scissor off");
    }

    public class_4587 method_51448() {
        return matrices;
    }
}
