/*
 * Lua table holding, as id, the string of class_7923.field_41175.method_10221 for the state's
 * class_2248.
 */
package com.dalnovia.neoscripts.features.lua.objects.datatypes

import net.minecraft.*
import org.luaj.vm2.LuaTable

class LuaBlockState(state: class_2680) : LuaTable() {
   init { set("id", class_7923.field_41175.method_10221(state.method_26204()).toString()) }
}
