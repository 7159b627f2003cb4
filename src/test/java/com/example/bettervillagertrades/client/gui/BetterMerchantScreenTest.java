/*
 * Builds a client with a world holding the player at (0, 64, 0) and a villager at (0, 64, 5), and
 * gives the player 12 emeralds. It fills five offers that cover each case: bread for 5 emeralds, a
 * result costing 10 emeralds plus a book, a sold-out trident at 12 of 12 uses, 10 + 5 emeralds for
 * one emerald, and an in-stock trident. Every test opens the screen through setScreen and reads
 * back what the game classes record: draw calls from a recording draw context, sounds, particles,
 * sent packets and slot clicks. JUnit makes a new instance per test, so client, player and offers
 * start fresh. The clock offset and the shift flag are static and are not reset this way.
 */
package com.example.bettervillagertrades.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import net.minecraft.class_1109;
import net.minecraft.class_156;
import net.minecraft.class_1713;
import net.minecraft.class_1728;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2863;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_3988;
import net.minecraft.class_437;
import net.minecraft.class_492;
import net.minecraft.class_636;
import net.minecraft.class_636.Click;
import net.minecraft.class_638;
import net.minecraft.class_746;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The trading screen's jobs from their starts: setScreen with the game's merchant screen, then render, click and
 * wheel as the game calls them. The list is at x 267 to 407, entry i at y 40 + 40 i; five offers overflow it.
 */
class BetterMerchantScreenTest {
    private final class_310 client = new class_310();
    private final class_746 player = new class_746(0, 64, 0);
    private final class_1916 offers = new class_1916();
    private class_437 screen;

    @BeforeEach
    void setUp() {
        client.field_1687 = new class_638();
        client.field_1761 = new class_636();
        client.field_1724 = player;
        // The villager must be the second entity, because the out-of-reach test replaces index 1.
        client.field_1687.entities.add(player);
        client.field_1687.entities.add(new class_3988(0, 64, 5));
        // Index 9 is the first main-inventory row, which the handler shows in slot 3. Its 12
        // emeralds pay for the 5- and 1-emerald offers but not for the one costing 10 + 5 = 15.
        player.method_31548().setStack(9, new class_1799(class_1802.field_8687, 12));
        // Rarity field_8907, damageable, no glint. It has four lore lines so the tooltip test can
        // check that only three are shown.
        class_1799 trident = new class_1799(new class_1792("Trident", class_1814.field_8907, true, false), 1);
        for (String line : List.of("Lore A", "Lore B", "Lore C", "Lore D")) {
            trident.lore.add(class_2561.method_43470(line));
        }
        offers.add(offer(5, null, new class_1799(new class_1792("Bread", class_1814.field_8906, false, false), 6), 0));
        offers.add(offer(10, new class_1799(new class_1792("Book", class_1814.field_8906, false, false), 1),
                new class_1799(class_1802.field_8598, 1), 0));
        // The same trident appears twice: at 12 of 12 uses it is sold out, and at 0 uses it is in
        // stock. So rarity alone decides neither the tooltip nor a refusal.
        offers.add(offer(1, null, trident, 12));
        offers.add(offer(10, new class_1799(class_1802.field_8687, 5), new class_1799(class_1802.field_8687, 1), 0));
        offers.add(offer(1, null, trident, 0));
        // The game updates the camera every frame; here once, at the player, before trading.
        client.field_1773.method_19418().update(client.field_1687, player, false, false, 1.0f);
    }

    @AfterEach
    void closeScreen() {
        if (client.currentScreen != null) {
            client.currentScreen.method_25419();
        }
    }

    private static class_1914 offer(int emeralds, class_1799 secondCost, class_1799 result, int uses) {
        // Every offer allows 12 uses. A null second cost becomes an empty Optional; any other
        // second cost is wrapped in a Cost.
        return new class_1914(new class_1799(class_1802.field_8687, emeralds),
                Optional.ofNullable(secondCost).map(class_1914.Cost::new), result, uses, 12);
    }

    private void open() {
        // Sync id 7 and 30 experience. The expected slot clicks and the profile panel below depend
        // on these values.
        client.setScreen(new class_492(new class_1728(7, player.method_31548(), offers, 30), player.method_31548(),
                class_2561.method_43470("Librarian")));
        screen = client.currentScreen;
    }

    private List<String> frame(int mouseX, int mouseY) {
        class_332 context = new class_332();
        screen.method_25394(context, mouseX, mouseY, 0);
        // Each frame must leave the scissor and matrix stacks at depth 0, so every enable and
        // every push in render needs its matching disable and pop.
        assertEquals(0, context.scissorDepth);
        assertEquals(0, context.method_51448().depth);
        return context.calls;
    }

    private boolean bubbleShown() {
        // The greeting is drawn in colour 0, so any text call ending in " 0" is taken to be the
        // bubble.
        return frame(0, 0).stream().anyMatch(call -> call.endsWith(" 0") && call.startsWith("text"));
    }

    private List<class_3417> sounds() {
        // Pitch is dropped, and only the kind and order of the sounds are compared.
        return client.method_1483().played.stream().map(class_1109::sound).toList();
    }

    private void assertPuffsAboveVillager(int count, class_2398 type) {
        assertEquals(count, client.field_1687.particles.size());
        // y 66 is two blocks above the villager's y of 64. x and z may stray up to half a block
        // from (0, 5).
        assertTrue(client.field_1687.particles.stream().allMatch(p -> p.type() == type && p.y() == 66
                && Math.abs(p.x()) <= 0.5 && Math.abs(p.z() - 5) <= 0.5));
    }

    @Test
    void tradeListDrawsEachOfferInsideTheScissorWithAScrollbar() {
        open();
        // The mouse at (280, 55) is over entry 0, which spans y 40 to 78, so that row gets the
        // highlight fill.
        List<String> calls = frame(280, 55);
        // Row content must lie between the scissor on and off calls. The box spans 267 to 407 by
        // 40 to 200: 160 pixels, room for four 40-pixel rows, so the fifth offer overflows.
        int start = calls.indexOf("scissor 267 40 407 200");
        int end = calls.indexOf("scissor off");
        // In entry i, the first cost sits at (277, 40 + 40 i + 10) and the result at x 357. A
        // second cost goes at x 302, as the book of entry 1 does at y 90. The out-of-stock label
        // also uses x 302, at y 120 + 25 = 145.
        assertTrue(calls.subList(start, end).containsAll(List.of("fill 267 40 407 78 aaffffff",
                "item 5 Emerald 277 50", "count 5 277 50", "text \"->\" 332 54 ffffff", "item 6 Bread 357 50",
                "item 1 Book 302 90", "fill 267 80 407 118 66ffaa00", "text \"Enchanted Book\" 0 0 ffffaa",
                "fill 267 120 407 158 aa550000", "text \"OUT OF STOCK\" 302 145 ff5555")), calls::toString);
        // The scrollbar is drawn after scissor off, to the right of the list. At scroll 0 it spans
        // y 40 to 168: 128 of 160 pixels, the same four-fifths share as the rows that fit.
        assertTrue(calls.subList(end, calls.size()).contains("fill 412 40 414 168 ffcccccc"), calls::toString);
    }

    @Test
    void wheelOverTheListOrItsScrollbarMovesOneEntryClampedOnRender() {
        open();
        // A vertical amount of -1 is one notch down. It moves the first shown entry from offer 0
        // (5 emeralds) to offer 1 (10 emeralds).
        assertTrue(screen.method_25401(300, 100, 0, -1));
        assertTrue(frame(0, 0).contains("item 10 Emerald 277 50"));
        // x 417 is right of the list, by the scrollbar. -5 cannot go past offset 1, the last
        // offset at which all four rows are filled.
        assertTrue(screen.method_25401(417, 100, 0, -5));
        assertTrue(frame(0, 0).contains("item 10 Emerald 277 50"));
        // +3 scrolls back only as far as 0.
        assertTrue(screen.method_25401(300, 100, 0, 3));
        assertTrue(frame(0, 0).contains("item 5 Emerald 277 50"));
        // Outside both the list and the bar, the wheel event is refused and the offset stays
        // unchanged.
        assertFalse(screen.method_25401(100, 100, 0, -1));
        assertTrue(frame(0, 0).contains("item 5 Emerald 277 50"));
    }

    @Test
    void merchantPanelShowsTitleLevelAndExperience() {
        open();
        // With five offers and 30 experience, the level shown is Journeyman (Lvl 3) with an 8 by 8
        // square beside it.
        assertTrue(frame(0, 0).containsAll(List.of("text \"Merchant Profile\" 30 50 ffaaff",
                "text \"Librarian\" 30 70 ffffff", "fill 30 85 38 93 ffaa00",
                "text \"Journeyman (Lvl 3)\" 45 85 ffaa00", "text \"Experience: 30\" 30 105 aaaaaa")));
    }

    @Test
    void levelFollowsTheOfferCountAndEachRiseIsAnnouncedOnce() {
        open();
        // This first frame draws Journeyman before the list is emptied. The expected messages then
        // announce only Expert and Master, the levels above it. Falling to Novice and rising back
        // through Apprentice and Journeyman is not announced.
        frame(0, 0);
        class_1914 any = offers.get(0);
        offers.clear();
        // names[size] is the level expected with that many offers: 0 to 2 Novice, 3 to 4
        // Apprentice, 5 to 6 Journeyman, 7 to 8 Expert, 9 to 10 Master.
        String[] names = { "Novice", "Novice", "Novice", "Apprentice", "Apprentice", "Journeyman", "Journeyman",
                "Expert", "Expert", "Master", "Master" };
        for (int size = 0; size < names.length; size++) {
            String level = "text \"" + names[size] + " (Lvl ";
            assertTrue(frame(0, 0).stream().anyMatch(call -> call.startsWith(level)), level);
            // The same offer is added again each round, since only the count matters.
            offers.add(any);
        }
        assertEquals(List.of("§aYour villager has leveled up to Expert!", "§aYour villager has leveled up to Master!"),
                player.messages);
        assertEquals(Collections.nCopies(2, class_3417.field_14709), sounds());
    }

    @Test
    void speechBubbleShowsAboveTheVillagerForFourSecondsAfterOpenAndClick() {
        open();
        // Right after opening, the greeting is drawn at (153, 4) in colour 0.
        assertTrue(frame(0, 0).contains("text \"Greetings, traveler!\" 153 4 0"));
        // Moving the clock on by 4000 ms ends the bubble. The offset is a static field of
        // class_156.
        class_156.offset += 4000;
        assertFalse(bubbleShown());
        // A click on affordable entry 0 brings up one of the four thank-you lines.
        screen.method_25402(280, 55, 0);
        assertTrue(frame(0, 0).stream().anyMatch(
                call -> call.matches("text \"(Pleasure doing business!|A fine choice!|Thanks!|Heh heh heh.)\" .*")));
    }

    @Test
    void noSpeechBubbleOrPuffsForAVillagerOutOfViewOrReach() {
        // The villager is at z -5, behind the player, so no bubble may appear.
        client.field_1687.entities.set(1, new class_3988(0, 64, -5));
        open();
        assertFalse(bubbleShown());
        // The first screen is closed before reopening, so the second open starts from a closed
        // state.
        screen.method_25419();
        // At z 11 the villager is along +z again, but 11 blocks away.
        client.field_1687.entities.set(1, new class_3988(0, 64, 11));
        open();
        assertFalse(bubbleShown());
        // y 135 is entry 2, the sold-out trident. Refusing it puffs above a villager in reach, but
        // here no particle may appear.
        screen.method_25402(280, 135, 0);
        assertTrue(client.field_1687.particles.isEmpty());
    }

    @Test
    void tooltipPanelOnlyForAHoveredInStockRareOffer() {
        open();
        // Scrolled down one entry, rows 0 to 3 show offers 1 to 4.
        screen.method_25401(300, 100, 0, -1);
        assertTrue(frame(280, 165).containsAll(List.of("fill 133 140 293 230 ee111111",
                "text \"Trident\" 192 145 ffff55", "item 1 Trident 0 0", "text \"Lore A\" 195 195 ffffff",
                "text \"Lore B\" 195 205 ffffff", "text \"Lore C\" 195 215 ffffff")));
        // The fourth lore line is cut off.
        assertFalse(frame(280, 165).stream().anyMatch(call -> call.contains("Lore D")));
        // y 125 is row 2, whose result is an emerald. y 85 is row 1, the same trident but sold
        // out. Neither gets the panel.
        assertFalse(frame(280, 125).contains("fill 133 140 293 230 ee111111"));
        assertFalse(frame(280, 85).contains("fill 133 140 293 230 ee111111"));
    }

    @Test
    void clickingAnAffordableOfferSendsItAndMovesTheResult() {
        open();
        // Entry 0, bread for 5 of the 12 emeralds, is handled, with eight puffs of field_11211
        // above the villager.
        assertTrue(screen.method_25402(280, 55, 0));
        assertPuffsAboveVillager(8, class_2398.field_11211);
        // shiftHeld is static, so it is reset in finally even if the click throws.
        class_437.shiftHeld = true;
        try {
            screen.method_25402(280, 55, 0);
        } finally {
            class_437.shiftHeld = false;
        }
        // Each of the 36 inventory slots now holds one emerald. The player can still pay, but no
        // empty slot is left for the result.
        for (int i = 0; i < 36; i++) {
            player.method_31548().setStack(i, new class_1799(class_1802.field_8687, 1));
        }
        screen.method_25402(280, 55, 0);
        // Each of the three clicks plays the trade sound and sends class_2863 for offer index 0.
        assertEquals(Collections.nCopies(3, class_3417.field_14815), sounds());
        assertEquals(Collections.nCopies(3, new class_2863(0)), client.method_1562().sent);
        // Slot 2 is the result. Slot 4 shows inventory index 10, the first empty one, because slot
        // 3 shows the emeralds at index 9. field_7790 is pick up and field_7794 is quick move,
        // both with button 0.
        assertEquals(List.of(new Click(7, 2, 0, class_1713.field_7790), new Click(7, 4, 0, class_1713.field_7790),
                new Click(7, 2, 0, class_1713.field_7794)), client.field_1761.clicks);
    }

    @Test
    void soldOutAndUnaffordableOffersAreRefusedAndOtherClicksPassOn() {
        open();
        screen.method_25401(300, 100, 0, -1);
        // With the list one entry down: the second row is the sold-out offer, the third costs 10 and 5 of the
        // 12 emeralds held, the first needs a book too.
        assertTrue(screen.method_25402(280, 95, 0));
        // Only the sold-out row gives puffs: five of field_11231.
        assertPuffsAboveVillager(5, class_2398.field_11231);
        assertTrue(screen.method_25402(280, 135, 0));
        assertTrue(screen.method_25402(280, 55, 0));
        // Button 1 is not handled and returns false, as does a click at x 100, left of the list.
        assertFalse(screen.method_25402(280, 55, 1));
        assertFalse(screen.method_25402(100, 55, 0));
        // Three refusals give three sounds of field_15008. The particle count stays at the five
        // from the sold-out row, and nothing is sent or moved.
        assertEquals(Collections.nCopies(3, class_3417.field_15008), sounds());
        assertEquals(5, client.field_1687.particles.size());
        assertTrue(client.method_1562().sent.isEmpty());
        assertTrue(client.field_1761.clicks.isEmpty());
    }
}
