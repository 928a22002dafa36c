/*
 * Lua table with a class_2338's coordinates as integer fields x, y and z.
 */
package com.dalnovia.neoscripts.features.lua.objects.datatypes.core

import net.minecraft.class_2338
import org.luaj.vm2.LuaTable

class LuaBlockPos(pos: class_2338) : LuaTable() {
   init { set("x", pos.method_10263()); set("y", pos.method_10264()); set("z", pos.method_10260()) }
}
