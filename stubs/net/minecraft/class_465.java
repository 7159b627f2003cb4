// Stand-in for Minecraft's handled (container) screen (intermediary class_465); the stand-in has one kind of handler.
package net.minecraft;

public abstract class class_465<T extends class_1728> extends class_437 {
    protected final T field_2797;
    /** The player inventory the screen was opened with. */
    public final class_1661 inventory;
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_25267 = 8;
    protected int field_25269 = 8;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        field_2797 = handler;
        this.inventory = inventory;
    }

    public T method_17577() {
        return field_2797;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    /**
     * Draws no slots or slot items, which the game's handled screen renders, and fixes the title
     * rows at 6 and 72 instead of reading their y fields.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        method_2389(context, delta, mouseX, mouseY);
        int left = (field_22789 - field_2792) / 2;
        int top = (field_22790 - field_2779) / 2;
        context.method_27535(field_22793, field_22785, left + field_25267, top + 6, 0x404040);
        context.method_27535(field_22793, class_2561.method_43470("Inventory"), left + field_25269, top + 72, 0x404040);
    }

    protected void method_2380(class_332 context, int mouseX, int mouseY) {
        int left = (field_22789 - field_2792) / 2;
        int top = (field_22790 - field_2779) / 2;
        for (class_1735 slot : field_2797.field_7761) {
            int x = left + slot.field_7873;
            int y = top + slot.field_7872;
            if (slot.method_7681() && mouseX >= x && mouseX < x + 16 && mouseY >= y && mouseY < y + 16) {
                context.method_27535(field_22793, slot.stack().method_7964(), mouseX + 12, mouseY - 12, 0xFFFFFF);
            }
        }
    }
}
