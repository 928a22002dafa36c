// Stand-in for Fabric API's client tick events (the host, not rebuilt).
package net.fabricmc.fabric.api.client.event.lifecycle.v1

import net.fabricmc.fabric.api.event.EventFactory.calling
import net.minecraft.class_310

object ClientTickEvents {
   fun interface StartTick { fun onStartTick(client: class_310) }
   fun interface EndTick { fun onEndTick(client: class_310) }
   val START_CLIENT_TICK = calling(StartTick::class.java)
   val END_CLIENT_TICK = calling(EndTick::class.java)
}
