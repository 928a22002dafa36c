/*
 * Mixin turns create into a call to TextureFormat's private enum constructor; the AssertionError
 * body runs only if that mixin is not applied.
 */
package com.dalnovia.neoscripts.mixins.render;

import com.mojang.blaze3d.textures.TextureFormat;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(TextureFormat.class)
public interface TextureFormatInvoker {
    @Invoker("<init>")
    static TextureFormat create(String name, int ordinal, int pixelSize) {
        throw new AssertionError();
    }
}
