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

   /** A frame: start tick, world render, HUD render, end tick. */
   fun method_1523(tick: Boolean) {
      START_CLIENT_TICK.invoker().onStartTick(this)
      field_1769.method_72917(class_4184(), class_4604(), class_9779(), class_11658())
      HudRenderCallback.EVENT.invoker().onHudRender(class_332(), class_9779())
      END_CLIENT_TICK.invoker().onEndTick(this)
   }

   companion object {
      private var client: class_310? = null
      @JvmStatic fun method_1551() = client ?: class_310().also { client = it; net.fabricmc.loader.Loader.startClient() }

      /** Each line read: a frame, then the line typed into chat. */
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
data class class_2338(val x: Int, val y: Int, val z: Int) { fun method_10263() = x; fun method_10264() = y; fun method_10260() = z }
class class_2248
class class_2680(val block: class_2248) { fun method_26204() = block }
object class_7923 { val field_41175 = class_2378<class_2248>(); val field_41180 = class_2378<class_2396>() }
class class_2378<T> { val ids = LinkedHashMap<T, String>(); fun method_10206(entry: T) = ids.keys.indexOf(entry); fun method_10221(entry: T) = ids[entry] }
class class_2396 { fun method_10295() = this }
class class_3414(val id: String) { fun comp_3319() = id }
fun interface class_6880<T> { fun comp_349(): T }
interface class_2596
class class_2675(val type: class_2396, val x: Double, val y: Double, val z: Double, val dx: Float, val dy: Float, val dz: Float, val speed: Float, val count: Int) : class_2596 {
   fun method_11551() = type; fun method_11544() = x; fun method_11547() = y; fun method_11546() = z; fun method_11548() = dx; fun method_11549() = dy
   fun method_11550() = dz; fun method_11543() = speed; fun method_11545() = count
}
class class_2767(val sound: class_6880<class_3414>, val x: Double, val y: Double, val z: Double, val volume: Float, val pitch: Float) : class_2596 {
   fun method_11894() = sound; fun method_11890() = x; fun method_11889() = y; fun method_11893() = z; fun method_11891() = volume; fun method_11892() = pitch
}
class class_2761(val time: Long, val timeOfDay: Long, val tick: Boolean) : class_2596 { fun comp_3219() = time; fun comp_3220() = timeOfDay; fun comp_3221() = tick }
class class_2626(val pos: class_2338, val state: class_2680) : class_2596 { fun method_11309() = pos; fun method_11308() = state }
class class_10265(val yaw: Float, val pitch: Float) : class_2596 { fun comp_3230() = yaw; fun comp_3231() = pitch }
class class_2708(val change: class_10182) : class_2596 { fun comp_3228() = change }
class class_10182(val pos: class_243, val yaw: Float, val pitch: Float) { fun comp_3148() = pos; fun comp_3150() = yaw; fun comp_3151() = pitch }
class class_243(val field_1352: Double, val field_1351: Double, val field_1350: Double)
class class_1799
class class_2561(val content: class_8828) {
   val style = class_2583(null)
   val siblings = ArrayList<class_2561>()
   fun getString(): String = content.comp_737() + siblings.joinToString("") { it.getString() }
   fun method_10851() = content; fun method_10866() = style; fun method_10855() = siblings
   companion object { @JvmStatic fun method_43470(text: String) = class_2561 { text } }
}
fun interface class_8828 { fun comp_737(): String }
class class_2583(val color: class_5251?) { fun method_10973() = color }
class class_5251(val name: String) { fun method_27721() = name }
enum class class_124(val colorName: String, val code: Char) {
   field_1061("red", 'c');
   fun method_36145() = code
   companion object { @JvmStatic fun method_533(name: String) = entries.firstOrNull { it.colorName == name } }
}
class class_3965(val type: class_239.class_240, val pos: class_2338) { fun method_17783() = type; fun method_17777() = pos }
class class_239 { enum class class_240 { field_1333, field_1332 } }
enum class class_1268 { field_5808 }
enum class class_2350(val directionName: String) { ; fun method_10151() = directionName }
enum class class_1269 { field_5811, field_5814 }
class class_761 { fun method_72917(camera: class_4184, frustum: class_4604, tickCounter: class_9779, state: class_11658) {} }
class class_4184
class class_4604
class class_9779
class class_11658
class class_332
