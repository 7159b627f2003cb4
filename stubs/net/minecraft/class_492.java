// Stand-in for Minecraft's own merchant (trading) screen (intermediary class_492).
package net.minecraft;

public class class_492 extends class_465<class_1728> {
    public class_492(class_1728 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        field_2792 = 276;
    }

    /**
     * Fills a plain grey panel where the game's merchant screen draws its trading texture.
     */
    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        int left = (field_22789 - field_2792) / 2;
        int top = (field_22790 - field_2779) / 2;
        context.method_25294(left, top, left + field_2792, top + field_2779, 0xFFC6C6C6);
    }
}
