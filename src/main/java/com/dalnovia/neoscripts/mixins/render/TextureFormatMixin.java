/*
 * After TextureFormat's static initializer, adds NEOSCRIPTS_RGBA32F by copying $VALUES, the array
 * values() clones, one slot longer and filling the new slot.
 */
package com.dalnovia.neoscripts.mixins.render;

import com.mojang.blaze3d.textures.TextureFormat;
import java.util.Arrays;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TextureFormat.class)
public class TextureFormatMixin {
    @Shadow @Final @Mutable private static TextureFormat[] $VALUES;

    @Inject(method = "<clinit>", at = @At("TAIL"))
    private static void addRgba32F(CallbackInfo ci) {
        $VALUES = Arrays.copyOf($VALUES, $VALUES.length + 1);
        // The ordinal equals the new slot: three existing constants give length 4 and ordinal 3.
        $VALUES[$VALUES.length - 1] = TextureFormatInvoker.create("NEOSCRIPTS_RGBA32F", $VALUES.length - 1, 16);
    }
}
