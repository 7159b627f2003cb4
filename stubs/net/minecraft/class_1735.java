// Stand-in for Minecraft's slot (intermediary class_1735).
package net.minecraft;

public class class_1735 {
    private final class_1661 inventory;
    private final int index;
    public int field_7873;
    public int field_7872;

    public class_1735(class_1661 inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        // x and y can be reassigned here, while in Minecraft a slot's x and y are final.
        field_7873 = x;
        field_7872 = y;
    }

    public class_1799 stack() {
        return inventory.method_5438(index);
    }

    public boolean method_7681() {
        return !stack().method_7960();
    }
}
