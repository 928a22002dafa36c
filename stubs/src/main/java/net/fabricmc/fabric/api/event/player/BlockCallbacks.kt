// Stand-in for Fabric API's block callbacks (the host, not rebuilt).
package net.fabricmc.fabric.api.event.player

import net.fabricmc.fabric.api.event.EventFactory.calling
import net.minecraft.*

fun interface UseBlockCallback {
   // Fabric API declares player and world as PlayerEntity and World.
   fun interact(player: class_746, world: class_638, hand: class_1268, hitResult: class_3965): class_1269
   companion object { val EVENT = calling(UseBlockCallback::class.java) }
}

fun interface AttackBlockCallback {
   fun interact(player: class_746, world: class_638, hand: class_1268, pos: class_2338, direction: class_2350): class_1269
   companion object { val EVENT = calling(AttackBlockCallback::class.java) }
}
