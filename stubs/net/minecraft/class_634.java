// Stand-in for Minecraft's client network handler (intermediary class_634): it keeps the packets sent, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
    public final List<Object> sent = new ArrayList<>();

    public void method_52787(Object packet) {
        sent.add(packet);
    }
}
