/*
 * Key, mouse-button and area-change events, plus the tracker that raises the area one. Key and
 * mouse-button dispatch goes through resultEvent, where a listener can end it with a result; the
 * area event returns nothing and calls each listener in turn.
 */
package com.dalnovia.neoscripts.events

import com.dalnovia.neoscripts.features.modules.ClientModule
import com.dalnovia.neoscripts.utils.misc.input.KeyAction
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.event.EventFactory
import net.minecraft.class_1269

/**
 * The dispatcher runs listeners lazily in registration order and returns the first result other
 * than class_1269.field_5811, so later listeners are not called; with no listeners, or all giving
 * field_5811, it gives field_5811. callback wraps that dispatcher as the listener type T.
 */
inline fun <reified T, E> resultEvent(crossinline call: (T, E) -> class_1269, crossinline callback: ((E) -> class_1269) -> T) =
   EventFactory.createArrayBacked(T::class.java) { l -> callback { e -> l.asSequence().map { call(it, e) }.firstOrNull { it != class_1269.field_5811 } ?: class_1269.field_5811 } }

class KeyEvent(private val key: Int, private val action: KeyAction) {
   fun getKey() = key
   fun getAction() = action
   fun interface KeyCallback { fun onKey(event: KeyEvent): class_1269 }
   companion object { @JvmField val EVENT = resultEvent(KeyCallback::onKey) { KeyCallback(it) } }
}

class MouseButtonEvent(private val button: Int, private val action: KeyAction) {
   fun getButton() = button
   fun getAction() = action
   fun interface KeyCallback { fun onMouseButton(event: MouseButtonEvent): class_1269 }
   companion object { @JvmField val EVENT = resultEvent(KeyCallback::onMouseButton) { KeyCallback(it) } }
}

object SkyblockEvents {
   fun interface SkyblockLocationChange { fun onLocationChange(location: String) }
   @JvmField val LOCATION_CHANGE = EventFactory.createArrayBacked(SkyblockLocationChange::class.java) { l -> SkyblockLocationChange { s -> l.forEach { it.onLocationChange(s) } } }
}

/** Fires LOCATION_CHANGE when the tab list's "Area: <name>" changes. */
object SkyblockLocationTracker : ClientModule() {
   private var location: String? = null
   override fun get_name() = "Skyblock_Location"
   /**
    * Each end tick takes the first entry of field_3944.method_2880() whose name text starts with
    * "Area: " and drops those six characters, so "Area: Hub" gives "Hub". With no player or no
    * such entry, nothing changes.
    */
   override fun init() = ClientTickEvents.END_CLIENT_TICK.register { _ ->
      getPlayer()?.field_3944?.method_2880()?.firstNotNullOfOrNull { it.method_2971()?.getString()?.takeIf { it.startsWith("Area: ") } }?.substring(6)?.let {
         // The new area is stored before listeners run; location starts null, so the first area
         // found always fires.
         if (it != location) SkyblockEvents.LOCATION_CHANGE.invoker().onLocationChange(it.also { location = it })
      }
   }
}
