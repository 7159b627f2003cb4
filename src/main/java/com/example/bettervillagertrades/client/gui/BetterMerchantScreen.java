/*
 * Replaces the trading view of a class_1728 handler: slots and labels move to -9999, an offer list
 * scrolls at the right edge, a profile panel sits at the left, and a timed speech bubble is
 * projected above a nearby class_3988. Each frame clears hoveredOffer, lets
 * renderVerticalTradeList set it, then renderExtras reads it for the detail box. Rendering,
 * method_25402 and method_25401 share scrollOffset and rebuild the same list rectangle from the
 * screen size. A left click on an offer checks stock and canAfford, sets dialogueText, sends
 * class_2863 with the index and moves the result by slot clicks.
 */
package com.example.bettervillagertrades.client.gui;

import java.util.List;

import net.minecraft.class_1109;
import net.minecraft.class_1297;
import net.minecraft.class_156;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1728;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2863;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3988;
import net.minecraft.class_4184;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_5498;

public class BetterMerchantScreen extends class_465<class_1728> {

    /**
     * List column width and row height; rendering, the click hit-test and scrolling all divide or
     * multiply by these, so a row maps to index (mouseY - listY + scrollOffset) / 40.
     */
    private static final int TRADE_ENTRY_WIDTH = 140;
    private static final int TRADE_ENTRY_HEIGHT = 40;

    /**
     * Pixels the list is scrolled down; method_25401 may push it outside 0..maxScroll, and
     * renderVerticalTradeList clamps it back on the next frame.
     */
    private int scrollOffset = 0;

    /**
     * Static, so it follows the most recent open or close of any instance: set true in
     * method_25426 and cleared in method_25432.
     */
    public static boolean isTrading = false;

    public BetterMerchantScreen(class_1728 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        this.field_2792 = 0;
        this.field_2779 = 0;
    }

    /**
     * Text of the speech bubble, replaced by the click handler; the bubble shows while less than
     * 4000 units of class_156.method_658 have passed since dialogueStartTime.
     */
    private String dialogueText = "Greetings, traveler!";
    private long dialogueStartTime = 0;
    /**
     * Cleared at the start of every method_25394 call and set by renderTradeEntry, so it only ever
     * names a row under the mouse in the current frame.
     */
    private class_1914 hoveredOffer = null;
    /**
     * Stays null when no class_3988 was near on init; the bubble and the click particles are then
     * skipped.
     */
    private class_3988 merchantEntity = null;

    @Override
    protected void method_25426() {
        super.method_25426();

        isTrading = true;
        this.field_25267 = -9999; // Move vanilla labels off screen
        this.field_25269 = -9999;

        // Read before the switch below, on the first init only, as a resize runs this again.
        // method_25432 restores this value, so swapping the two lines would restore the new perspective instead.
        if (previousPerspective == null) previousPerspective = field_22787.field_1690.method_31044();
        field_22787.field_1690.method_31043(class_5498.field_26665);

        // Ensure all slots are hidden
        for (int i = 0; i < field_2797.field_7761.size(); ++i) {
            class_1735 s = field_2797.field_7761.get(i);
            s.field_7873 = -9999;
            s.field_7872 = -9999;
        }

        // Trigger initial speech
        dialogueStartTime = class_156.method_658();

        // Find the villager entity for 3D projection
        if (field_22787.field_1687 != null) {
            // Takes the first class_3988 within 10 of the player in the iteration order of
            // method_18112; with several nearby, that order alone decides which one gets the
            // bubble.
            for (class_1297 e : field_22787.field_1687.method_18112()) {
                if (e instanceof class_3988 ve && e.method_5739(field_22787.field_1724) < 10.0f) {
                    merchantEntity = ve;
                    break;
                }
            }
        }
    }

    @Override
    public void method_25432() {
        // Runs whenever the screen goes, closed by the player or the server. Restores the perspective
        // saved in method_25426 before isTrading is cleared and the parent's removal runs.
        field_22787.field_1690.method_31043(previousPerspective);
        isTrading = false;
        super.method_25432();
    }

    /**
     * Null until the first method_25426 call, then kept for the life of this instance.
     */
    private class_5498 previousPerspective;
    /**
     * -1 means no level seen yet; the first frame adopts the estimate as a baseline so opening the
     * screen never triggers the level-up message.
     */
    private int lastLevel = -1;

    /**
     * Level 1 and any value outside 2 to 5 fall to "Novice".
     */
    private String getLevelName(int level) {
        switch (level) {
            case 2:
                return "Apprentice";
            case 3:
                return "Journeyman";
            case 4:
                return "Expert";
            case 5:
                return "Master";
            default:
                return "Novice";
        }
    }

    /**
     * Plain RGB values with no alpha byte; level 1 and unknown levels get grey.
     */
    private int getBadgeColor(int level) {
        switch (level) {
            case 2:
                return 0xFFFFFF;
            case 3:
                return 0xFFAA00;
            case 4:
                return 0x55FF55;
            case 5:
                return 0x55FFFF;
            default:
                return 0xAAAAAA;
        }
    }

    private int framesOpen = 0;

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Reset before the list draws so the detail box in renderExtras disappears once the mouse
        // leaves the rows.
        this.hoveredOffer = null;
        framesOpen++;

        // The parent draws first, so the list, panel and bubble drawn after it land on top.
        super.method_25394(context, mouseX, mouseY, delta);
        this.method_2380(context, mouseX, mouseY);

        class_1916 offers = field_2797.method_17438();
        // With no offers the list is skipped, so hoveredOffer stays null and no detail box
        // appears.
        if (offers != null && !offers.isEmpty()) {
            renderVerticalTradeList(context, mouseX, mouseY, offers);
        }

        // Level up feedback (level estimated from the number of offers)
        int currentLevel = 1;
        // Offer counts map to levels as 0–2 → 1, 3–4 → 2, 5–6 → 3, 7–8 → 4, 9+ → 5; six offers
        // therefore show level 3.
        if (offers != null) {
            int s = offers.size();
            if (s >= 9)
                currentLevel = 5;
            else if (s >= 7)
                currentLevel = 4;
            else if (s >= 5)
                currentLevel = 3;
            else if (s >= 3)
                currentLevel = 2;
        }
        if (lastLevel == -1)
            lastLevel = currentLevel;
        // Only a rise triggers feedback; a drop leaves lastLevel at the higher value, so climbing
        // back to it later stays silent.
        if (currentLevel > lastLevel) {
            if (field_22787.field_1724 != null) {
                field_22787.field_1724.method_7353(
                        class_2561.method_43470("§aYour villager has leveled up to " + getLevelName(currentLevel)
                                + "!"),
                        false);
            }
            field_22787.method_1483()
                    .method_4873(class_1109.method_4758(class_3417.field_14709, 1.0f));
            // Moving the baseline up makes the message and sound play once per increase.
            lastLevel = currentLevel;
        }

        int currentXp = field_2797.method_19254();

        // Render panels
        renderMerchantInfo(context, currentXp, currentLevel);
        renderExtras(context);

    }

    private void renderExtras(class_332 context) {
        long time = class_156.method_658();

        // 1. Speech bubble projected above the merchant
        if (time - dialogueStartTime < 4000 && merchantEntity != null) {
            if (field_22787.field_1773.method_19418() != null) {
                class_4184 camera = field_22787.field_1773.method_19418();
                class_243 cameraPos = camera.method_19326();
                // Aim point is the entity position raised by method_17682 plus 0.4 on the vertical
                // axis.
                class_243 entityPos = merchantEntity.method_19538().method_1031(0, merchantEntity.method_17682() + 0.4, 0);

                double dx = entityPos.field_1352 - cameraPos.field_1352;
                double dy = entityPos.field_1351 - cameraPos.field_1351;
                double dz = entityPos.field_1350 - cameraPos.field_1350;

                double distanceXZ = Math.sqrt(dx * dx + dz * dz);

                // Yaw (Horizontal) - relative to cameraYaw (standard Minecraft coords: +Z is
                // South)
                double angleToEntity = Math.toDegrees(Math.atan2(-dx, dz));
                double relativeYaw = angleToEntity - camera.method_19330();
                // Wraps into -180..180; for example 170 minus a camera yaw of -170 gives 340,
                // which becomes -20.
                while (relativeYaw > 180)
                    relativeYaw -= 360;
                while (relativeYaw < -180)
                    relativeYaw += 360;

                // Pitch (Vertical)
                double anglePitch = Math.toDegrees(Math.atan2(dy, distanceXZ));
                // Negating the camera pitch makes both angles grow upward, so relativePitch is
                // positive when the target is above the view line.
                double standardCameraPitch = -camera.method_19329(); // Consistent negation
                double relativePitch = anglePitch - standardCameraPitch;

                // The field of view option holds whole degrees; fovH only scales it by the
                // screen aspect.
                double fovV = field_22787.field_1690.method_41808().method_41753();
                double fovH = fovV * ((double) this.field_22789 / this.field_22790);

                // Maps angle to pixels linearly over half the field of view; with width 400, fovH
                // 100 and relativeYaw 25 this gives 200 + 0.5 × 200 = 300.
                int villagerX = (this.field_22789 / 2) + (int) ((relativeYaw / (fovH / 2.0)) * (this.field_22789 / 2.0));
                // Subtracted because screen y grows downward, so a positive relativePitch moves
                // the bubble up.
                int villagerY = (this.field_22790 / 2) - (int) ((relativePitch / (fovV / 2.0)) * (this.field_22790 / 2.0));

                // The bubble is drawn only while the projected point lies within 100 pixels beyond
                // any screen edge.
                if (villagerX > -100 && villagerX < this.field_22789 + 100 && villagerY > -100
                        && villagerY < this.field_22790 + 100) {
                    int txtWidth = field_22793.method_1727(dialogueText);
                    // Text is centred on the projected x and sits 30 pixels above it.
                    int bx = villagerX - txtWidth / 2;
                    int by = villagerY - 30;

                    // Box has 5 pixels of padding around the text, and the 4-pixel-wide tail runs
                    // from the box bottom down 7 pixels toward the entity.
                    context.method_25294(bx - 5, by - 5, bx + txtWidth + 5, by + 15, 0xCCFFFFFF);
                    context.method_49601(bx - 5, by - 5, txtWidth + 10, 20, 0xFF000000);
                    context.method_51433(field_22793, dialogueText, bx, by, 0, false);
                    context.method_25294(villagerX - 2, by + 15, villagerX + 2, by + 22, 0xCCFFFFFF);
                }
            }
        }

        // 2. Enhanced Tooltip
        if (hoveredOffer != null && !hoveredOffer.method_8255()) {
            class_1799 sell = hoveredOffer.method_8250();
            if (sell.method_7942() || sell.method_31574(class_1802.field_8598)
                    || sell.method_7932() != class_1814.field_8906 || sell.method_7963()) {

                // Box is 160 by 90, centred horizontally and placed 100 pixels above the bottom
                // edge.
                int ix = this.field_22789 / 2 - 80;
                int iy = this.field_22790 - 100;
                context.method_25294(ix, iy, ix + 160, iy + 90, 0xEE111111);
                context.method_49601(ix, iy, 160, 90, 0xFFAAFF00);

                context.method_27534(field_22793, sell.method_7964(), ix + 80, iy + 5, 0xFFFF55);
                // The push and pop confine the translate and 2x scale to the single method_51427
                // call; with that scale, the 16-pixel offset centres something drawn 16 units wide
                // at the origin.
                context.method_51448().method_22903();
                context.method_51448().method_46416(ix + 80 - 16, iy + 18, 400);
                context.method_51448().method_22905(2.0f, 2.0f, 1.0f);
                context.method_51427(sell, 0, 0);
                context.method_51448().method_22909();

                List<class_2561> tooltip = class_437.method_25408(field_22787, sell);
                int yOff = iy + 55;
                // Entry 0 is skipped and at most entries 1 to 3 are drawn, 10 pixels apart from 55
                // below the box top.
                for (int i = 1; i < Math.min(tooltip.size(), 4); ++i) {
                    context.method_27534(field_22793, tooltip.get(i), ix + 80, yOff, 0xFFFFFF);
                    yOff += 10;
                }
            }
        }
    }

    /**
     * Fixed 160 by 85 panel at (20, 40); the level shown is the offer-count estimate passed in,
     * not a value read from the handler.
     */
    private void renderMerchantInfo(class_332 context, int xp, int level) {
        int panelX = 20;
        int panelY = 40;
        int panelWidth = 160;
        int panelHeight = 85;

        // Panel Background
        context.method_25294(panelX, panelY, panelX + panelWidth, panelY + panelHeight, 0x99000000);
        context.method_49601(panelX, panelY, panelWidth, panelHeight, 0x44FFFFFF);

        // Merchant Name
        context.method_25303(field_22793, "Merchant Profile", panelX + 10, panelY + 10, 0xFFAAFF);
        context.method_27535(field_22793, field_22785, panelX + 10, panelY + 30, 0xFFFFFF);

        // Level Badge
        String levelName = getLevelName(level);
        int badgeColor = getBadgeColor(level);

        // Draw Rank Badge
        context.method_25294(panelX + 10, panelY + 45, panelX + 18, panelY + 53, badgeColor);
        context.method_49601(panelX + 10, panelY + 45, 8, 8, 0xFF000000);
        context.method_49601(panelX + 11, panelY + 46, 6, 6, 0x44FFFFFF);

        context.method_25303(field_22793, levelName + " (Lvl " + level + ")", panelX + 25, panelY + 45, badgeColor);

        // XP Info
        context.method_25303(field_22793, "Experience: " + xp, panelX + 10, panelY + 65, 0xAAAAAA);
    }

    /**
     * Sums the counts of every stack matching class_1802.field_8687 over slot indices 0 up to
     * method_5439; it reads field_1724 with no null check.
     */
    private int countEmeralds() {
        int count = 0;
        for (int i = 0; i < field_22787.field_1724.method_31548().method_5439(); ++i) {
            class_1799 stack = field_22787.field_1724.method_31548().method_5438(i);
            if (stack.method_31574(class_1802.field_8687)) {
                count += stack.method_7947();
            }
        }
        return count;
    }

    /**
     * Left empty, so this hook draws nothing; all drawing happens in method_25394.
     */
    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
    }

    // Skip the default background.
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    private void renderVerticalTradeList(class_332 context, int mouseX, int mouseY, class_1916 offers) {
        // The list sits 20 pixels from the right edge with 40 pixels clear above and below;
        // method_25402 and method_25401 rebuild the same three values and must stay in step.
        int listX = this.field_22789 - TRADE_ENTRY_WIDTH - 20;
        int listY = 40;
        int listHeight = this.field_22790 - 80;

        // Background for list area
        context.method_25296(listX - 20, 0, this.field_22789, this.field_22790, 0, 0x99000000);

        // For example, 12 offers make 480 pixels; on a 300-high screen listHeight is 220, so
        // maxScroll is 260.
        int totalHeight = offers.size() * TRADE_ENTRY_HEIGHT;
        int maxScroll = Math.max(0, totalHeight - listHeight);
        scrollOffset = class_3532.method_15340(scrollOffset, 0, maxScroll);

        // method_44379 gets the list rectangle and is paired with method_44380 after the loop.
        context.method_44379(listX, listY, listX + TRADE_ENTRY_WIDTH, listY + listHeight);

        for (int i = 0; i < offers.size(); ++i) {
            int entryY = listY + i * TRADE_ENTRY_HEIGHT - scrollOffset;
            // Only rows overlapping the visible range are drawn, so hoveredOffer can only be set
            // by a row that is on screen.
            if (entryY + TRADE_ENTRY_HEIGHT >= listY && entryY <= listY + listHeight) {
                renderTradeEntry(context, offers.get(i), listX, entryY, i, mouseX, mouseY);
            }
        }

        context.method_44380();

        // Custom Scrollbar
        if (maxScroll > 0) {
            int scrollbarX = listX + TRADE_ENTRY_WIDTH + 5;
            // Thumb height is proportional to the visible share, with a floor of 10; 220 / 480 ×
            // 220 gives 100.
            int scrollbarHeight = Math.max(10, (int) ((float) listHeight / totalHeight * listHeight));
            // Thumb travel is listHeight minus thumb height; offset 130 of 260 in the example
            // places it 0.5 × 120 = 60 below listY.
            int scrollbarY = listY + (int) ((float) scrollOffset / maxScroll * (listHeight - scrollbarHeight));

            // Subtle track
            context.method_25294(scrollbarX, listY, scrollbarX + 2, listY + listHeight, 0x55000000);
            // Thumb
            context.method_25294(scrollbarX, scrollbarY, scrollbarX + 2, scrollbarY + scrollbarHeight, 0xFFCCCCCC);
        }
    }

    private void renderTradeEntry(class_332 context, class_1914 offer, int x, int y, int index, int mouseX,
            int mouseY) {
        // Hit test covers the full 40-pixel row, half-open on the right and bottom, while the fill
        // below is 2 pixels shorter to leave a gap.
        boolean isHovered = mouseX >= x && mouseX < (x + TRADE_ENTRY_WIDTH) && mouseY >= y
                && mouseY < (y + TRADE_ENTRY_HEIGHT);
        boolean outOfStock = offer.method_8255();

        // Rows do not overlap, so at most one row sets the shared hoveredOffer in a frame.
        if (isHovered)
            hoveredOffer = offer;

        // Check for rare/special item (enchanted, enchanted book or uncommon rarity)
        boolean isRare = offer.method_8250().method_7942() ||
                offer.method_8250().method_31574(class_1802.field_8598) ||
                offer.method_8250().method_7932() != class_1814.field_8906;

        // Out of stock takes precedence over the rare tint.
        if (outOfStock) {
            context.method_25294(x, y, x + TRADE_ENTRY_WIDTH, y + TRADE_ENTRY_HEIGHT - 2,
                    isHovered ? 0xCC770000 : 0xAA550000);
            context.method_49601(x, y, TRADE_ENTRY_WIDTH, TRADE_ENTRY_HEIGHT - 2, 0xFFFF0000); // Red border
        } else if (isRare) {
            context.method_25294(x, y, x + TRADE_ENTRY_WIDTH, y + TRADE_ENTRY_HEIGHT - 2,
                    isHovered ? 0xAAFFAA00 : 0x66FFAA00); // Orange tint
            context.method_49601(x, y, TRADE_ENTRY_WIDTH, TRADE_ENTRY_HEIGHT - 2, 0xFFFFAA00); // Orange border
        } else {
            context.method_25294(x, y, x + TRADE_ENTRY_WIDTH, y + TRADE_ENTRY_HEIGHT - 2,
                    isHovered ? 0xAAFFFFFF : 0x66000000);
            context.method_49601(x, y, TRADE_ENTRY_WIDTH, TRADE_ENTRY_HEIGHT - 2, 0x44FFFFFF);
        }

        class_1799 firstBuy = offer.method_19272();
        // The second cost comes from the method_57557 Optional's comp_2427, or
        // class_1799.field_8037 when absent; it is drawn only if not method_7960.
        class_1799 secondBuy = offer.method_57557().isPresent() ? offer.method_57557().get().comp_2427()
                : class_1799.field_8037;
        class_1799 sell = offer.method_8250();

        // Columns: first cost at x+10, second at x+35, arrow at x+65, result at x+90.
        context.method_51427(firstBuy, x + 10, y + 10);
        context.method_51431(field_22793, firstBuy, x + 10, y + 10);

        if (!secondBuy.method_7960()) {
            context.method_51427(secondBuy, x + 35, y + 10);
            context.method_51431(field_22793, secondBuy, x + 35, y + 10);
        }

        context.method_25303(field_22793, "->", x + 65, y + 14, 0xFFFFFF);
        context.method_51427(sell, x + 90, y + 10);
        context.method_51431(field_22793, sell, x + 90, y + 10);

        if (outOfStock) {
            context.method_25303(field_22793, "OUT OF STOCK", x + 35, y + 25, 0xFF5555);
        }

        // Add subtle text for enchantments if it's an enchanted book
        if (sell.method_31574(class_1802.field_8598)) {
            class_2561 name = sell.method_7964();
            context.method_51448().method_22903();
            // The name is drawn at 0.6 scale at (x+5, y+28); the push and pop keep that transform
            // off later drawing.
            context.method_51448().method_46416(x + 5, y + 28, 200);
            context.method_51448().method_22905(0.6f, 0.6f, 1.0f);
            context.method_27535(field_22793, name, 0, 0, 0xFFFFAA);
            context.method_51448().method_22909();
        }
    }

    private void tradeOnce(class_1914 offer) {
        // Does nothing without field_1761, and also when no empty slot is found below.
        if (field_22787.field_1761 == null)
            return;

        int insertSlot = -1;
        // Searches indices 3 to 38 for the first slot where method_7681 is false; indices 0 to 2,
        // including slot 2 clicked below, are never chosen.
        for (int i = 3; i < 39; i++) {
            class_1735 s = field_2797.method_7611(i);
            if (!s.method_7681()) {
                insertSlot = i;
                break;
            }
        }

        if (insertSlot == -1)
            return;

        // Basic pick-up from output (Left Click) lets it land in cursor
        field_22787.field_1761.method_2906(field_2797.field_7763, 2, 0, class_1713.field_7790, field_22787.field_1724);
        // Deposit (Left Click on inventory) moves it to the slot
        field_22787.field_1761.method_2906(field_2797.field_7763, insertSlot, 0, class_1713.field_7790,
                field_22787.field_1724);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Only button 0 inside the list rectangle is handled here; any other click goes to the
        // parent.
        if (button == 0) {
            int listX = this.field_22789 - TRADE_ENTRY_WIDTH - 20;
            int listY = 40;
            int listHeight = this.field_22790 - 80;

            if (mouseX >= listX && mouseX < (listX + TRADE_ENTRY_WIDTH) && mouseY >= listY
                    && mouseY < (listY + listHeight)) {
                // For example, listY 40, mouseY 130 and scrollOffset 60 give 150, which is row 3.
                int adjustedY = (int) mouseY - listY + scrollOffset;
                int clickedIndex = adjustedY / TRADE_ENTRY_HEIGHT;

                class_1916 offers = field_2797.method_17438();
                // The bounds check drops clicks below the last row when the list is shorter than
                // its area.
                if (clickedIndex >= 0 && clickedIndex < offers.size()) {
                    class_1914 offer = offers.get(clickedIndex);

                    // A sold-out offer gets dialogue, a sound and five particles, and the click is
                    // consumed without sending anything.
                    if (offer.method_8255()) {
                        String[] soldOut = { "I'm all out of that!", "Sold out!", "Come back tomorrow!", "Stock is empty!" };
                        // Math.random() below 1 floors the index to 0..length-1.
                        dialogueText = soldOut[(int) (Math.random() * soldOut.length)];
                        dialogueStartTime = class_156.method_658();
                        field_22787.method_1483().method_4873(class_1109.method_4758(class_3417.field_15008, 1.0f));

                        if (merchantEntity != null && field_22787.field_1687 != null) {
                            for (int p = 0; p < 5; p++) {
                                field_22787.field_1687.method_8406(class_2398.field_11231,
                                        merchantEntity.method_23317() + (Math.random() - 0.5),
                                        merchantEntity.method_23318() + 2.0,
                                        merchantEntity.method_23321() + (Math.random() - 0.5), 0, 0, 0);
                            }
                        }
                        return true;
                    }

                    // An unaffordable offer only updates dialogue and plays a sound; nothing is
                    // sent.
                    if (!canAfford(offer)) {
                        String[] noMoney = { "You don't have enough!", "Come back with items!", "I don't work for free!",
                                "Not enough goods!" };
                        dialogueText = noMoney[(int) (Math.random() * noMoney.length)];
                        dialogueStartTime = class_156.method_658();
                        field_22787.method_1483().method_4873(class_1109.method_4758(class_3417.field_15008, 1.0f));
                        return true;
                    }

                    // Deal!
                    String[] success = { "Pleasure doing business!", "A fine choice!", "Thanks!", "Heh heh heh." };
                    dialogueText = success[(int) (Math.random() * success.length)];
                    dialogueStartTime = class_156.method_658();
                    field_22787.method_1483().method_4873(class_1109.method_4758(class_3417.field_14815, 1.0f));

                    // Eight particles spread up to 0.5 either way horizontally, 2 above the
                    // merchant's position.
                    if (merchantEntity != null && field_22787.field_1687 != null) {
                        for (int p = 0; p < 8; p++) {
                            field_22787.field_1687.method_8406(class_2398.field_11211,
                                    merchantEntity.method_23317() + (Math.random() - 0.5),
                                    merchantEntity.method_23318() + 2.0,
                                    merchantEntity.method_23321() + (Math.random() - 0.5), 0, 0, 0);
                        }
                    }

                    // Sent with the clicked row index before the slot clicks that follow.
                    field_22787.method_1562().method_52787(new class_2863(clickedIndex));

                    // Trade Handling
                    if (this.method_25442() && field_22787.field_1761 != null) {
                        // Bulk trade (shift-click)
                        field_22787.field_1761.method_2906(field_2797.field_7763, 2, 0, class_1713.field_7794,
                                field_22787.field_1724);
                    } else {
                        // Single Trade
                        tradeOnce(offer);
                    }
                    return true;
                }
            }
        }
        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Scroll list if hovering over it
        int listX = this.field_22789 - TRADE_ENTRY_WIDTH - 20;
        int listY = 40;
        int listHeight = this.field_22790 - 80;

        // Scroll area is 10 pixels wider than the list, so it also covers the scrollbar at +5 to
        // +7, and its edges are inclusive.
        if (mouseX >= listX && mouseX <= (listX + TRADE_ENTRY_WIDTH + 10) && mouseY >= listY && mouseY <= (listY + listHeight)) {
            // One notch moves one 40-pixel row, and positive verticalAmount lowers the offset; the
            // value is not clamped here but on the next render.
            scrollOffset -= (int) (verticalAmount * TRADE_ENTRY_HEIGHT);
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    /**
     * Returns false with no player; otherwise counts the player's stacks against each cost, with
     * the second cost taken from method_8247.
     */
    private boolean canAfford(class_1914 offer) {
        if (field_22787.field_1724 == null)
            return false;
        class_1799 buy1 = offer.method_19272();
        class_1799 buy2 = offer.method_8247();

        int count1 = 0;
        int count2 = 0;

        for (int i = 0; i < field_22787.field_1724.method_31548().method_5439(); ++i) {
            class_1799 stack = field_22787.field_1724.method_31548().method_5438(i);
            // Stacks match by method_7909 identity alone; no other stack property is compared.
            if (stack.method_7909() == buy1.method_7909())
                count1 += stack.method_7947();
            if (!buy2.method_7960() && stack.method_7909() == buy2.method_7909())
                count2 += stack.method_7947();
        }

        // When both costs use the same item the counts are pooled; costs of 10 and 5 of one item
        // need 15 in total.
        if (!buy2.method_7960() && buy1.method_7909() == buy2.method_7909()) {
            return count1 >= (buy1.method_7947() + buy2.method_7947());
        }

        // An empty second cost always passes; otherwise each cost needs its own count.
        return count1 >= buy1.method_7947() && (buy2.method_7960() || count2 >= buy2.method_7947());
    }
}
