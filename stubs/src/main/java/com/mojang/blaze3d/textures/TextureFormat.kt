// Stand-in for Minecraft's texture formats (the host, not rebuilt), with their bytes a pixel.
package com.mojang.blaze3d.textures

enum class TextureFormat(private val pixelSize: Int) {
   RGBA8(4), RED8(1), DEPTH32(4);

   fun pixelSize() = pixelSize
}
