// Stand-in for Minecraft's trade offer (intermediary class_1914).
package net.minecraft;

import java.util.Optional;

public class class_1914 {
    /** A cost as the offer holds it; the component keeps the game's accessor name. */
    public record Cost(class_1799 comp_2427) {
    }

    private final class_1799 firstCost;
    private final Optional<Cost> secondCost;
    private final class_1799 result;
    private final int uses;
    private final int maxUses;

    public class_1914(class_1799 firstCost, Optional<Cost> secondCost, class_1799 result, int uses, int maxUses) {
        this.firstCost = firstCost;
        this.secondCost = secondCost;
        this.result = result;
        this.uses = uses;
        this.maxUses = maxUses;
    }

    public boolean method_8255() {
        return uses >= maxUses;
    }

    public class_1799 method_8250() {
        return result;
    }

    /**
     * Returns the first cost exactly as constructed, whereas the game's offer shifts this count by
     * demand and special price.
     */
    public class_1799 method_19272() {
        return firstCost;
    }

    public class_1799 method_8247() {
        return secondCost.map(Cost::comp_2427).orElse(class_1799.field_8037);
    }

    public Optional<Cost> method_57557() {
        return secondCost;
    }
}
