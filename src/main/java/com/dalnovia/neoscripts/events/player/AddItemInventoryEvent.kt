/*
 * Carries a slot number and a class_1799 to EVENT listeners; as a resultEvent, dispatch stops at
 * the first result other than class_1269.field_5811.
 */
package com.dalnovia.neoscripts.events.player

import com.dalnovia.neoscripts.events.resultEvent
import net.minecraft.class_1269
import net.minecraft.class_1799

class AddItemInventoryEvent(private val slot: Int, private val item: class_1799) {
   fun getSlot() = slot
   fun getItem() = item
   fun interface ItemUpdateCallback { fun onItemUpdate(event: AddItemInventoryEvent): class_1269 }
   companion object { @JvmField val EVENT = resultEvent(ItemUpdateCallback::onItemUpdate) { ItemUpdateCallback(it) } }
}
