/*
 * LuaManager turns each .lua file it loads into a LuaScript, whose constructor runs the file's
 * top-level code in its own standard globals. The hook methods pass Java arguments converted by
 * CoerceJavaToLua; call yields the first Lua result or null, and allow reduces that to a yes
 * unless the script said false.
 */
package com.dalnovia.neoscripts.features.lua

import com.dalnovia.neoscripts.Main
import com.dalnovia.neoscripts.features.lua.objects.datatypes.core.LuaBlockPos
import com.dalnovia.neoscripts.utils.misc.input.KeyAction
import com.mojang.brigadier.CommandDispatcher
import java.io.File
import net.minecraft.*
import org.luaj.vm2.*
import org.luaj.vm2.lib.jse.*

class LuaManager {
   // Keyed by file name alone, in insertion order; a later file with a name already present
   // replaces the script but keeps the earlier position.
   private val scripts = LinkedHashMap<String, LuaScript>()
   fun getScripts(): MutableMap<String, LuaScript> = scripts

   // Walks dir and all subfolders and sorts the .lua files by path, so a/x.lua loads before
   // b/x.lua, which then takes the key x.lua.
   fun load(dir: File) = dir.walk().filter { it.extension == "lua" }.sorted().forEach {
      // Any exception from reading, compiling or running a file only skips that file; the rest
      // still load.
      try { scripts[it.name] = LuaScript(it.name, it.readText()) } catch (e: Exception) { Main.LOGGER.error("Script {} left out: {}", it.name, e.message) }
   }
}

/** A hook calls the script's global function of its name, if any. */
class LuaScript(name: String, source: String) {
   private val globals = JsePlatform.standardGlobals()
   private val commandCallbacks = HashMap<String, LuaFunction>()
   private val commandDispatchers = HashMap<String, CommandDispatcher<class_637>>()

   init {
      // Runs the top-level code once; a syntax or runtime error throws out of the constructor.
      globals.load(source, name).call()
   }

   /**
    * The global is looked up on each call, so a script may define or replace a hook later. No
    * function gives null; otherwise the first value returned, NIL if none. Errors raised by the
    * function are not caught here.
    */
   private fun call(hook: String, vararg args: Any?) =
      globals[hook].takeIf { it.isfunction() }?.invoke(LuaValue.varargsOf(args.map(CoerceJavaToLua::coerce).toTypedArray()))?.arg1()

   /**
    * True unless the function returns exactly false: a missing hook (null), no return (NIL), nil
    * or 0 all give true.
    */
   private fun allow(hook: String, vararg args: Any?) = call(hook, *args) != LuaValue.FALSE
   private fun hand(hand: class_1268) = if (hand == class_1268.field_5808) "MAIN_HAND" else "OFF_HAND"

   fun getCommandCallbacks(): Map<String, LuaFunction> = commandCallbacks
   fun getCommandDispatchers(): Map<String, CommandDispatcher<class_637>> = commandDispatchers
   fun onClientTickPre() = call("onClientTickPre")
   fun onClientTick() = call("onClientTick")
   fun onRenderTick(vararg args: Any) = call("onRenderTick", *args)
   fun on2DRenderTick(vararg args: Any) = call("on2DRenderTick", *args)
   fun onKeyEvent(key: Int, action: KeyAction) = allow("onKeyEvent", key, action.name)
   fun onUseBlock(pos: class_2338, hand: class_1268) = allow("onUseBlock", LuaBlockPos(pos), hand(hand))
   fun onAttackBlock(pos: class_2338, direction: class_2350, hand: class_1268) = allow("onAttackBlock", LuaBlockPos(pos), direction.method_10151(), hand(hand))
   fun onChatMessageEvent(vararg args: Any) = allow("onChatMessageEvent", *args)
   fun onSendChatMessageEvent(vararg args: Any) = allow("onSendChatMessageEvent", *args)
   fun onSendChatCommandEvent(vararg args: Any) = allow("onSendChatCommandEvent", *args)
   fun onLocationChangeEvent(vararg args: Any) = call("onLocationChangeEvent", *args)
   fun onSpawnParticleEvent(vararg args: Any) = call("onSpawnParticleEvent", *args)
   fun onServerSideSetTimeEvent(vararg args: Any) = call("onServerSideSetTimeEvent", *args)
   fun onSoundPlay(sound: class_6880<class_3414>, vararg args: Any) = call("onSoundPlay", sound.comp_349().comp_3319().toString(), *args)
   fun onBlockUpdateEvent(vararg args: Any) = call("onBlockUpdateEvent", *args)
   fun onServerSideRotationEvent(vararg args: Any) = allow("onServerSideRotationEvent", *args)
   fun onServerSideTeleportEvent(vararg args: Any) = allow("onServerSideTeleportEvent", *args)
   fun onInventoryItemAChange(vararg args: Any) = allow("onInventoryItemAChange", *args)
}
