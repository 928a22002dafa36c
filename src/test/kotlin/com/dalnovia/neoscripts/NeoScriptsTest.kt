/*
 * Runs scripts against the client from class_310.method_1551 and checks what they print, along
 * with skipping of broken files, the render-state accessor and the added texture format.
 */
package com.dalnovia.neoscripts

import com.dalnovia.neoscripts.features.lua.*
import com.dalnovia.neoscripts.mixins.render.BlockEntityRenderStateAccessor
import com.dalnovia.neoscripts.utils.render.ModTextures
import java.io.*
import net.minecraft.*
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState
import net.minecraft.world.level.block.state.BlockState
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class NeoScriptsTest {
   init { class_310.method_1551() }

   private fun check(expected: String, script: String, action: class_310.() -> Unit) {
      val out = ByteArrayOutputStream()
      val stdout = System.out
      System.setOut(PrintStream(out))
      // Replaces every loaded script with one named t, so only this script's hooks run.
      Main.LUA_MANAGER.getScripts().apply { clear() }["t"] = LuaScript("t", script)
      class_310.method_1551().action()
      System.setOut(stdout)
      // Whitespace runs collapse to one space, so prints on separate lines compare as "pre hud".
      assertEquals(expected, out.toString().trim().replace(Regex("\\s+"), " "))
   }

   @Test fun brokenScriptIsLeftOut() = assertEquals(setOf("good.lua"), LuaManager().apply {
      load(kotlin.io.path.createTempDirectory().toFile().apply { resolve("good.lua").writeText(""); resolve("bad.lua").writeText("x = = 1") })
   }.getScripts().keys)

   /**
    * One method_1523 call must run the hooks in this order: tick start, world render, HUD, tick
    * end; the render hook prints the match of 11658 in its context's string.
    */
   @Test fun frame() = check("pre 11658 hud post", """
      function onClientTickPre() print("pre") end
      function onRenderTick(r) print(tostring(r.context):match("11658")) end
      function on2DRenderTick() print("hud") end
      function onClientTick() print("post") end""") { method_1523(true) }

   /**
    * Ticks with areas Hub, Hub, Mines; the repeated Hub fires no event, giving "Hub Mines".
    */
   @Test fun locationChanges() = check("Hub Mines", "function onLocationChangeEvent(l) print(l) end") {
      for (area in listOf("Hub", "Hub", "Mines")) {
         field_1724!!.field_3944.method_2880().apply { clear() }.add(class_640(class_2561.method_43470("Area: $area")))
         method_1523(true)
      }
   }

   @Test fun renderStateAccessor() {
      val state = BlockEntityRenderState()
      (state as BlockEntityRenderStateAccessor).setBlockState(BlockState())
      assertEquals(true, state.blockState != null)
   }

   /**
    * Expects the added constant last among the enum's constants, after the three others, with
    * pixel size 16.
    */
   @Test fun rgba32FTextureFormat() = assertEquals("[RGBA8, RED8, DEPTH32, NEOSCRIPTS_RGBA32F] 16",
      "${ModTextures.getRgba32F().declaringJavaClass.enumConstants.contentToString()} ${ModTextures.getRgba32F().pixelSize()}")
}
