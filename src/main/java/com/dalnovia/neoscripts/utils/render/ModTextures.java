/*
 * Resolves a texture format constant by name; valueOf throws if it is absent.
 */
package com.dalnovia.neoscripts.utils.render;

import com.mojang.blaze3d.textures.TextureFormat;

public class ModTextures {
    public static TextureFormat getRgba32F() {
        return TextureFormat.valueOf("NEOSCRIPTS_RGBA32F");
    }
}
