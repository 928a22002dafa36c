/*
 * Puts a class_11658 in a public field, context, that Lua code reads.
 */
package com.dalnovia.neoscripts.features.lua.objects.render

class WorldRendererObject(@JvmField val context: net.minecraft.class_11658)
