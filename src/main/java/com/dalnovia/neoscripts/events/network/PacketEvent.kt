/*
 * Packet holder for RECEIVE listeners; as a resultEvent, dispatch returns the first listener
 * result other than class_1269.field_5811 and skips the rest.
 */
package com.dalnovia.neoscripts.events.network

import com.dalnovia.neoscripts.events.resultEvent
import net.minecraft.class_1269
import net.minecraft.class_2596

class PacketEvent(private val packet: class_2596) {
   fun getPacket() = packet
   fun interface PacketEventReciveCallback { fun onReceive(event: PacketEvent): class_1269 }
   companion object { @JvmField val RECEIVE = resultEvent(PacketEventReciveCallback::onReceive) { PacketEventReciveCallback(it) } }
}
