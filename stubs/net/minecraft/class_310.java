// Stand-in for Minecraft's game client (intermediary class_310).
package net.minecraft;

import net.fabricmc.loader.GameClassLoader;

public class class_310 {
    public final class_315 field_1690 = new class_315();
    public class_638 field_1687;
    public class_746 field_1724;
    public final class_757 field_1773 = new class_757();
    public class_636 field_1761;
    /** The open screen, or null; the scaled window size and the text renderer handed to each screen. */
    public class_437 currentScreen;
    public int width = 427;
    public int height = 240;
    public final class_327 textRenderer = new class_327();
    private final class_1144 soundManager = new class_1144();
    private final class_634 networkHandler = new class_634();

    public class_310() {
        GameClassLoader.startClient();
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    /**
     * A null screen simply clears the current one here, whereas the game's client opens its title
     * screen when no world is loaded.
     */
    public void setScreen(class_437 screen) {
        if (currentScreen != null) {
            currentScreen.method_25432();
        }
        currentScreen = screen;
        if (screen != null) {
            screen.field_22787 = this;
            screen.field_22789 = width;
            screen.field_22790 = height;
            screen.field_22793 = textRenderer;
            screen.method_25426();
        }
    }
}
