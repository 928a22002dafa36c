// Stand-in for Minecraft's texture formats (the host, not rebuilt).
package com.mojang.blaze3d.textures;

public enum TextureFormat {
    RGBA8, RED8, DEPTH32
}
