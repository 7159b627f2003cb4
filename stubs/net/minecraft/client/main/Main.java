// Stand-in for the game's start, and the example: it does the game's part around the mod and prints what came back.
package net.minecraft.client.main;

import java.util.Optional;
import net.minecraft.class_1728;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1914;
import net.minecraft.class_1916;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3988;
import net.minecraft.class_4184;
import net.minecraft.class_492;
import net.minecraft.class_5498;
import net.minecraft.class_636;
import net.minecraft.class_638;
import net.minecraft.class_746;

public class Main {
    public static void main(String[] args) {
        class_310 client = new class_310();
        client.field_1687 = new class_638();
        client.field_1724 = new class_746(0, 64, 0);
        client.field_1761 = new class_636();
        client.field_1724.method_31548().setStack(0, new class_1799(class_1802.field_8687, 20));
        client.field_1687.entities.add(client.field_1724);
        client.field_1687.entities.add(new class_3988(2, 64, 3));

        class_1799 bread = new class_1799(new class_1792("Bread", class_1814.field_8906, false, false), 6);
        class_1799 book = new class_1799(new class_1792("Book", class_1814.field_8906, false, false), 1);
        class_1916 offers = new class_1916();
        offers.add(new class_1914(new class_1799(class_1802.field_8687, 5), Optional.empty(), bread, 0, 12));
        offers.add(new class_1914(new class_1799(class_1802.field_8687, 10), Optional.of(new class_1914.Cost(book)),
                new class_1799(class_1802.field_8598, 1), 12, 12));
        class_1728 handler = new class_1728(1, client.field_1724.method_31548(), offers, 30);

        System.out.println("Perspective before: " + client.field_1690.method_31044());
        client.setScreen(new class_492(handler, client.field_1724.method_31548(), class_2561.method_43470("Librarian")));
        System.out.println("Screen while trading: " + screenName(client));
        System.out.println("Perspective while trading: " + client.field_1690.method_31044());
        updateCamera(client, 60);

        class_332 frame = new class_332();
        client.currentScreen.method_25394(frame, 0, 0, 0);
        frame.calls.stream().filter(call -> call.startsWith("text")).forEach(call -> System.out.println("Frame: " + call));
        // The first offer's entry in the list at the window's right; the player holds 20 emeralds.
        client.currentScreen.method_25402(280, 55, 0);
        System.out.println("Sounds: " + client.method_1483().played);
        System.out.println("Packets: " + client.method_1562().sent);
        System.out.println("Slot clicks: " + client.field_1761.clicks);
        System.out.println("Wheel step over the list handled: " + client.currentScreen.method_25401(300, 60, 0, -1));
        client.currentScreen.method_25419();
        System.out.println("Screen after close: " + screenName(client));
        System.out.println("Perspective after close: " + client.field_1690.method_31044());
        updateCamera(client, 20);
    }

    private static String screenName(class_310 client) {
        return client.currentScreen == null ? "none" : client.currentScreen.getClass().getSimpleName();
    }

    /** The game renderer's part: one camera update a frame, following the player. */
    private static void updateCamera(class_310 client, int frames) {
        class_4184 camera = client.field_1773.method_19418();
        boolean thirdPerson = client.field_1690.method_31044() != class_5498.field_26664;
        for (int i = 0; i < frames; i++) {
            // Passes false for inverse view and a full tick delta, where the game's renderer
            // passes whether the perspective faces front and the frame's partial tick.
            camera.update(client.field_1687, client.field_1724, thirdPerson, false, 1.0f);
        }
        System.out.println("Camera after " + frames + " updates: " + camera.method_19326() + " yaw "
                + camera.method_19330());
    }
}
