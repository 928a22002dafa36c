// Stand-in for Fabric API's events (the host, not rebuilt).
package net.fabricmc.fabric.api.event

import java.lang.reflect.Proxy
import java.util.function.Function
import net.minecraft.class_1269

class Event<T>(private var listeners: Array<T>, private val factory: Function<Array<T>, T>) {
   private var invoker = factory.apply(listeners)
   fun invoker() = invoker
   fun register(listener: T) { listeners += listener; invoker = factory.apply(listeners) }
}

@Suppress("UNCHECKED_CAST")
object EventFactory {
   @JvmStatic fun <T> createArrayBacked(type: Class<in T>, factory: Function<Array<T>, T>) = Event(java.lang.reflect.Array.newInstance(type, 0) as Array<T>, factory)

   /**
    * calling has no counterpart in Fabric API's EventFactory, where each event writes its own
    * invoker.
    */
   fun <T> calling(type: Class<T>) = createArrayBacked(type) { listeners ->
      Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
         listeners.asSequence().map { method.invoke(it, *args) }.firstOrNull { it == false || it == class_1269.field_5814 } ?: if (method.returnType == Boolean::class.java) true else class_1269.field_5811
      } as T
   }
}
