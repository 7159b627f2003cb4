// Stand-in for Minecraft's sound manager (intermediary class_1144): it keeps the sounds played, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    public final List<class_1109> played = new ArrayList<>();

    public void method_4873(class_1109 sound) {
        played.add(sound);
    }
}
