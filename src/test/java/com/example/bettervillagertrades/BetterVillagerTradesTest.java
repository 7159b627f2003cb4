/*
 * Boots the client, whose constructor runs the mod's entrypoints, then drives the mod only through
 * the calls the game makes: setScreen, render, resize, close and the camera's per-frame update.
 * Each test builds a fresh client with a player at (0, 64, 0) facing yaw 90, and a merchant
 * handler with no offers. The trading flag on BetterMerchantScreen is static, and the perspective
 * is kept in the client's options. A test that left the screen open would carry both into the next
 * test, so the after-each step closes it.
 */
package com.example.bettervillagertrades;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.bettervillagertrades.client.gui.BetterMerchantScreen;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.class_1728;
import net.minecraft.class_1735;
import net.minecraft.class_1916;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4184;
import net.minecraft.class_437;
import net.minecraft.class_492;
import net.minecraft.class_5498;
import net.minecraft.class_638;
import net.minecraft.class_746;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mod's start, screen swap, open and close state and camera, with the mixins applied as at run time. */
class BetterVillagerTradesTest {
    private class_310 client;
    private class_1728 handler;
    /**
     * One title object shared by the tests, so the swap test can check by identity that the
     * replacement screen keeps the very title it was given.
     */
    private final class_2561 title = class_2561.method_43470("Librarian");

    @BeforeEach
    void setUp() {
        client = new class_310();
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(0, 64, 0);
        client.field_1724.yaw = 90;
        // Sync id 1, an empty offer list and 0 experience. The handler is kept in a field so tests
        // can check that the replacement screen exposes this same handler and moves its slots.
        handler = new class_1728(1, client.field_1724.method_31548(), new class_1916(), 0);
    }

    @AfterEach
    void closeScreen() {
        // The screen is closed through its own close call, as a player would close it, so the
        // close path resets the static trading flag and the perspective before the next test.
        if (client.currentScreen != null) {
            client.currentScreen.method_25419();
        }
    }

    private class_492 gameScreen() {
        return new class_492(handler, client.field_1724.method_31548(), title);
    }

    @Test
    void creatingTheClientRunsTheMainThenTheClientEntrypoint() {
        // The log lines arrive on standard error. It is captured only around the constructor and
        // restored in finally, so a throwing constructor still leaves later output visible.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            new class_310();
        } finally {
            System.setErr(err);
        }
        String text = log.toString();
        int main = text.indexOf("INFO bettervillagertrades - Initializing Better Villager Trades (Server/Main)");
        int clientSide = text.indexOf("INFO bettervillagertrades - Initializing Better Villager Trades (Client)");
        // indexOf gives -1 for a missing line, and main >= 0 together with clientSide > main
        // rejects that case. It also requires the client line to come after the main line.
        assertTrue(main >= 0 && clientSide > main, text);
    }

    @Test
    void setScreenSwapsTheGameMerchantScreen() {
        client.setScreen(gameScreen());
        // The swap must carry over the handler, title and inventory objects themselves, checked by
        // identity rather than by equality.
        BetterMerchantScreen screen = assertInstanceOf(BetterMerchantScreen.class, client.currentScreen);
        assertSame(handler, screen.method_17577());
        assertSame(title, screen.method_25440());
        assertSame(client.field_1724.method_31548(), screen.inventory);
    }

    @Test
    void setScreenKeepsTheGameScreenWithoutPlayerAndPassesOthers() {
        class_492 game = gameScreen();
        // With no player, the game's own merchant screen is expected to stay exactly as given.
        client.field_1724 = null;
        client.setScreen(game);
        assertSame(game, client.currentScreen);
        // An unrelated screen must pass through untouched, and so must null.
        class_437 other = new class_437(title) {
        };
        client.setScreen(other);
        assertSame(other, client.currentScreen);
        client.setScreen(null);
        assertNull(client.currentScreen);
    }

    @Test
    void openingHidesTheGameScreenAndClosingRestoresThePerspective() {
        client.setScreen(gameScreen());
        assertTrue(BetterMerchantScreen.isTrading);
        // Opening sets the static flag and switches the perspective to field_26665. It also pushes
        // every slot to -9999 on both axes, so the game's own slot grid does not show.
        assertEquals(class_5498.field_26665, client.field_1690.method_31044());
        for (class_1735 slot : handler.field_7761) {
            assertEquals(-9999, slot.field_7873);
            assertEquals(-9999, slot.field_7872);
        }
        class_332 frame = new class_332();
        client.currentScreen.method_25394(frame, 0, 0, 0);
        // The labels are expected at an x of -9 followed by three digits (-9000 to -9999), so they
        // are drawn off screen along with the slots instead of at their usual places.
        assertTrue(frame.calls.stream().anyMatch(call -> call.matches("text \"Inventory\" -9\\d{3} .*")), frame.calls::toString);
        assertTrue(frame.calls.stream().anyMatch(call -> call.matches("text \"Librarian\" -9\\d{3} .*")), frame.calls::toString);

        // A resize to 320 by 200 comes before the close, which checks that closing still restores
        // the state after a resize.
        client.currentScreen.method_25410(client, 320, 200);
        client.currentScreen.method_25419();
        assertFalse(BetterMerchantScreen.isTrading);
        assertEquals(class_5498.field_26664, client.field_1690.method_31044());
        assertNull(client.currentScreen);

        // The server closes it: the client just drops the screen.
        client.setScreen(gameScreen());
        client.setScreen(null);
        assertFalse(BetterMerchantScreen.isTrading);
        assertEquals(class_5498.field_26664, client.field_1690.method_31044());
    }

    @Test
    void cameraEasesOutWhileTradingAndBackAfterClose() {
        client.setScreen(gameScreen());
        // The player stands at (0, 64, 0) looking at yaw 90: sideways is -z, forward is -x.
        assertCameraAfter(25, -1.25, 64.25, -1.75, 52.5f);
        // After 25 more updates the camera rests at the full offset (-2.5, +0.5, -3.5) from the
        // player, with yaw 15. The first 25 updates reach exactly half of each: -1.25, 64.25,
        // -1.75, and 90 - (90 - 15) / 2 = 52.5.
        assertCameraAfter(25, -2.5, 64.5, -3.5, 15f);
        client.currentScreen.method_25419();
        // Closing eases back over fewer updates: 10 reach the same halfway point, and 10 more put
        // the camera back on the player at yaw 90.
        assertCameraAfter(10, -1.25, 64.25, -1.75, 52.5f);
        assertCameraAfter(10, 0, 64, 0, 90f);
    }

    private void assertCameraAfter(int updates, double x, double y, double z, float yaw) {
        class_4184 camera = client.field_1773.method_19418();
        for (int i = 0; i < updates; i++) {
            // Each call is made with thirdPerson true, inverse false and a tick delta of 1.0, so
            // each update counts as one full frame.
            camera.update(client.field_1687, client.field_1724, true, false, 1.0f);
        }
        class_243 pos = camera.method_19326();
        // Positions are compared to within 0.001 and the yaw to within 0.01 degrees.
        assertEquals(x, pos.field_1352, 1e-3);
        assertEquals(y, pos.field_1351, 1e-3);
        assertEquals(z, pos.field_1350, 1e-3);
        assertEquals(yaw, camera.method_19330(), 1e-2);
    }
}
