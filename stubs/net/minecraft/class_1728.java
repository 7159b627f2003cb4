// Stand-in for Minecraft's merchant screen handler (intermediary class_1728): slots 0 and 1 take the costs,
// 2 holds the result, 3 to 38 show the player's inventory (three rows from index 9, then the hotbar).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1728 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final int field_7763;
    private final class_1916 offers;
    private final int experience;

    public class_1728(int syncId, class_1661 playerInventory, class_1916 offers, int experience) {
        field_7763 = syncId;
        this.offers = offers;
        this.experience = experience;
        class_1661 merchantInventory = new class_1661(3);
        field_7761.add(new class_1735(merchantInventory, 0, 136, 37));
        field_7761.add(new class_1735(merchantInventory, 1, 162, 37));
        field_7761.add(new class_1735(merchantInventory, 2, 220, 37));
        for (int i = 0; i < 36; i++) {
            field_7761.add(new class_1735(playerInventory, i < 27 ? i + 9 : i - 27, 108 + i % 9 * 18,
                    i < 27 ? 84 + i / 9 * 18 : 142));
        }
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    public class_1916 method_17438() {
        return offers;
    }

    public int method_19254() {
        return experience;
    }
}
