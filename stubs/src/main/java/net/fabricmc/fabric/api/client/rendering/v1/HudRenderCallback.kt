// Stand-in for Fabric API's HUD render callback (the host, not rebuilt).
package net.fabricmc.fabric.api.client.rendering.v1

import net.fabricmc.fabric.api.event.EventFactory.calling
import net.minecraft.*

fun interface HudRenderCallback {
   fun onHudRender(drawContext: class_332, tickCounter: class_9779)
   companion object { val EVENT = calling(HudRenderCallback::class.java) }
}
