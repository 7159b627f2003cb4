/*
 * Swaps any class_492 screen passed to the mixed-in class's setScreen for a BetterMerchantScreen
 * built from three of its values, by rewriting the argument at the method head; other screens,
 * null included, pass through unchanged.
 */
package com.example.bettervillagertrades.mixin;

import com.example.bettervillagertrades.client.gui.BetterMerchantScreen;

import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_492;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_310.class)
public class MerchantScreenMixin {

    @ModifyVariable(method = "setScreen", at = @At("HEAD"), argsOnly = true)
    private class_437 replaceMerchantScreen(@Nullable class_437 screen) {
        if (screen instanceof class_492 merchantScreen) {
            class_310 client = (class_310) (Object) this;
            // Without field_1724 the second constructor argument can't be read, so the original
            // screen is kept.
            if (client.field_1724 != null) {
                return new BetterMerchantScreen(
                        merchantScreen.method_17577(),
                        client.field_1724.method_31548(),
                        merchantScreen.method_25440()
                );
            }
        }
        return screen;
    }
}
