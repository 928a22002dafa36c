// Stand-in for Minecraft (the host, not rebuilt), in intermediary names.
package net.minecraft

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.END_CLIENT_TICK
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents.START_CLIENT_TICK
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents.ALLOW_CHAT
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents.ALLOW_COMMAND
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback

class class_310 private constructor() {
   @JvmField val field_1697 = java.io.File(".")
   var field_1724: class_746? = class_746()
   var field_1687: class_638? = class_638()
   val field_1769 = class_761()

   /**
    * Here one call fires the start tick, world render, HUD render and end tick once each, in that
    * order, and ignores its argument, which in the game decides whether ticks run; in the game,
    * ticks with their start and end events run before rendering, zero or more per frame.
    */
   fun method_1523(tick: Boolean) {
      START_CLIENT_TICK.invoker().onStartTick(this)
      field_1769.method_72917(class_4184(), class_4604(), class_9779(), class_11658())
      HudRenderCallback.EVENT.invoker().onHudRender(class_332(), class_9779())
      END_CLIENT_TICK.invoker().onEndTick(this)
   }

   companion object {
      private var client: class_310? = null
      /**
       * The first call here builds the client and runs the mod's client entrypoints; in the game
       * method_1551 only returns the instance made at startup.
       */
      @JvmStatic fun method_1551() = client ?: class_310().also { client = it; net.fabricmc.loader.Loader.startClient() }

      @JvmStatic fun main(args: Array<String>) = generateSequence(::readLine).forEach {
         method_1551().method_1523(true)
         with(method_1551().field_1724!!.field_3944) { if (it.startsWith("/")) method_45730(it.substring(1)) else if (it.isNotBlank()) method_45729(it) }
      }
   }
}

class class_746 { val field_3944 = class_634() }
class class_634 {
   val playerList = ArrayList<class_640>()
   fun method_2875() = class_637()
   fun method_2880() = playerList
   fun method_45729(text: String) { if (ALLOW_CHAT.invoker().allowSendChatMessage(text)) println("sent chat: $text") }
   fun method_45730(command: String) { if (ALLOW_COMMAND.invoker().allowSendCommandMessage(command)) println("sent command: /$command") }
}
class class_637
class class_640(val name: class_2561?) { fun method_2971() = name }
class class_638 { fun method_8320(pos: class_2338): class_2680? = null }
interface class_2338 { fun method_10263(): Int; fun method_10264(): Int; fun method_10260(): Int }
interface class_2248
interface class_2680 { fun method_26204(): class_2248 }
object class_7923 { val field_41175 = class_2378<class_2248>(); val field_41180 = class_2378<class_2396>() }
class class_2378<T> { fun method_10206(entry: T) = -1; fun method_10221(entry: T): String? = null }
interface class_2396 { fun method_10295(): class_2396 }
interface class_3414 { fun comp_3319(): String }
interface class_6880<T> { fun comp_349(): T }
interface class_2596
interface class_2675 : class_2596 {
   fun method_11551(): class_2396; fun method_11544(): Double; fun method_11547(): Double; fun method_11546(): Double
   fun method_11548(): Float; fun method_11549(): Float; fun method_11550(): Float; fun method_11543(): Float; fun method_11545(): Int
}
interface class_2767 : class_2596 {
   fun method_11894(): class_6880<class_3414>; fun method_11890(): Double; fun method_11889(): Double; fun method_11893(): Double; fun method_11891(): Float; fun method_11892(): Float
}
interface class_2761 : class_2596 { fun comp_3219(): Long; fun comp_3220(): Long; fun comp_3221(): Boolean }
interface class_2626 : class_2596 { fun method_11309(): class_2338; fun method_11308(): class_2680 }
interface class_10265 : class_2596 { fun comp_3230(): Float; fun comp_3231(): Float }
interface class_2708 : class_2596 { fun comp_3228(): class_10182 }
interface class_10182 { fun comp_3148(): class_243; fun comp_3150(): Float; fun comp_3151(): Float }
interface class_243 { val field_1352: Double; val field_1351: Double; val field_1350: Double }
interface class_1799
class class_2561(val content: class_8828) {
   fun getString() = content.comp_737()
   fun method_10851() = content; fun method_10866() = class_2583(); fun method_10855() = listOf<class_2561>()
   companion object { @JvmStatic fun method_43470(text: String) = class_2561 { text } }
}
fun interface class_8828 { fun comp_737(): String }
class class_2583 { fun method_10973(): class_5251? = null }
interface class_5251 { fun method_27721(): String }
enum class class_124 { ; fun method_36145() = 'f'; companion object { @JvmStatic fun method_533(name: String): class_124? = null } }
interface class_3965 { fun method_17783(): class_239.class_240; fun method_17777(): class_2338 }
class class_239 { enum class class_240 { field_1333, field_1332 } }
enum class class_1268 { field_5808 }
interface class_2350 { fun method_10151(): String }
enum class class_1269 { field_5811, field_5814 }
class class_761 { fun method_72917(camera: class_4184, frustum: class_4604, tickCounter: class_9779, state: class_11658) {} }
class class_4184
class class_4604
class class_9779
class class_11658
class class_332
