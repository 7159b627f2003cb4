/*
 * Swings the view sideways, forward and up, and turns it, while BetterMerchantScreen.isTrading is
 * set, by running at the end of each update call of the mixed-in class. One static progress value
 * rises by 0.02 per update while trading and falls by 0.05 otherwise. It is clamped to 0..1 and
 * smoothstepped before scaling every offset.
 */
package com.example.bettervillagertrades.mixin;

import com.example.bettervillagertrades.client.gui.BetterMerchantScreen;

import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4184.class)
public class CameraMixin {

    /**
     * Static, so all instances share one ramp: from 0 it takes about 50 updates to reach 1, and
     * from 1 about 20 to return to 0.
     */
    @Unique
    private static float cinematicProgress = 0.0f;

    @Inject(method = "update", at = @At("TAIL"))
    private void onUpdate(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView,
                          float tickDelta, CallbackInfo ci) {
        // Update cinematic progress
        if (BetterMerchantScreen.isTrading) {
            if (cinematicProgress < 1.0f) {
                cinematicProgress += 0.02f; // Slow buildup
            }
        } else {
            if (cinematicProgress > 0.0f) {
                cinematicProgress -= 0.05f; // Fast snap back
            }
        }

        // The fixed steps can overshoot, e.g. 0.03 - 0.05 = -0.02, so the value is clamped back
        // into 0..1.
        cinematicProgress = Math.max(0, Math.min(1, cinematicProgress));

        if (cinematicProgress > 0) {
            class_4184 camera = (class_4184) (Object) this;

            // Cinematic parameters
            float eased = cinematicProgress * cinematicProgress * (3 - 2 * cinematicProgress); // Smoothstep

            // Sideways offset
            float sideDist = 3.5f * eased;
            // Forward offset
            float forwardDist = 2.5f * eased;
            // Lift up slightly
            float liftDist = 0.5f * eased;

            // Calculate offsets relative to camera orientation
            float yaw = camera.method_19330();
            double yawRad = Math.toRadians(yaw);

            // Right vector in world space
            double rightX = -Math.cos(yawRad) * sideDist;
            double rightZ = -Math.sin(yawRad) * sideDist;

            // Forward vector in world space
            double forwardX = -Math.sin(yawRad) * forwardDist;
            double forwardZ = Math.cos(yawRad) * forwardDist;

            // At yaw 0 and full progress the shift is (-3.5, 0.5, 2.5): rightX = -cos(0) * 3.5,
            // forwardZ = cos(0) * 2.5, and the other terms are 0.
            camera.method_19327(
                    camera.method_19326().field_1352 + rightX + forwardX,
                    camera.method_19326().field_1351 + liftDist,
                    camera.method_19326().field_1350 + rightZ + forwardZ
            );

            // Turn the yaw by up to 75 degrees, keeping the pitch
            camera.method_19325(camera.method_19330() - (75 * eased), camera.method_19329());
        }
    }
}
