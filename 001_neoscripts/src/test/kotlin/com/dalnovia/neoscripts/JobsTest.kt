package com.dalnovia.neoscripts

import com.dalnovia.neoscripts.features.lua.*
import java.io.*
import java.lang.reflect.*
import net.fabricmc.loader.Loader
import net.minecraft.*
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.extension.*

/** Runs each test in the stand-in loader once the client has started, as in the game. */
class InLoader : InvocationInterceptor {
   override fun interceptTestMethod(invocation: InvocationInterceptor.Invocation<Void>, context: ReflectiveInvocationContext<Method>, extension: ExtensionContext) {
      invocation.skip()
      Loader.game.loadClass("net.minecraft.class_310").getMethod("method_1551").invoke(null)
      val type = Loader.game.loadClass(context.executable.declaringClass.name)
      try { type.getMethod(context.executable.name).invoke(type.getConstructor().newInstance()) } catch (e: InvocationTargetException) { throw e.cause!! }
   }
}

@ExtendWith(InLoader::class)
class JobsTest {
   private fun check(expected: String, script: String, job: class_310.() -> Unit) {
      val out = ByteArrayOutputStream()
      val stdout = System.out
      System.setOut(PrintStream(out))
      try {
         Main.LUA_MANAGER.getScripts().apply { clear() }["t"] = LuaScript("t", script)
         class_310.method_1551().job()
      } finally {
         System.setOut(stdout)
      }
      assertEquals(expected, out.toString().trim().replace(Regex("\\s+"), " "))
   }

   @Test fun brokenScriptIsLeftOut() = assertEquals(setOf("good.lua"), LuaManager().apply {
      load(kotlin.io.path.createTempDirectory().toFile().apply { resolve("good.lua").writeText(""); resolve("bad.lua").writeText("x = = 1") })
   }.getScripts().keys)

   @Test fun frame() = check("pre true hud post", """
      function onClientTickPre() print("pre") end
      function onRenderTick(r) print(tostring(r.context):find("class_11658") ~= nil) end
      function on2DRenderTick() print("hud") end
      function onClientTick() print("post") end""") { method_1523(true) }

   @Test fun locationChanges() = check("Hub Mines", "function onLocationChangeEvent(l) print(l) end") {
      for (area in listOf("Hub", "Hub", "Mines")) {
         field_1724!!.field_3944.method_2880().apply { clear() }.add(class_640(class_2561.method_43470("Area: $area")))
         method_1523(true)
      }
   }
}
