// Stand-in for Minecraft's client world (intermediary class_638).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 implements class_1922 {
    public record Particle(class_2398 type, double x, double y, double z, double velocityX, double velocityY,
            double velocityZ) {
    }

    public final List<class_1297> entities = new ArrayList<>();
    /** The particles added, in order. */
    public final List<Particle> particles = new ArrayList<>();

    public Iterable<class_1297> method_18112() {
        return entities;
    }

    /**
     * Particles are only recorded here, never spawned or drawn as in Minecraft's client world.
     */
    public void method_8406(class_2398 type, double x, double y, double z, double velocityX, double velocityY,
            double velocityZ) {
        particles.add(new Particle(type, x, y, z, velocityX, velocityY, velocityZ));
    }
}
