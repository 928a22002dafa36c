/*
 * Event that WorldRendererMixin fires with each class_11658; every listener runs, in registration
 * order, and nothing is returned.
 */
package com.dalnovia.neoscripts.utils.render

import net.fabricmc.fabric.api.event.EventFactory
import net.minecraft.class_11658

fun interface WorldRenderExtractionCallback {
   fun onExtract(context: class_11658)
   companion object { @JvmField val EVENT = EventFactory.createArrayBacked(WorldRenderExtractionCallback::class.java) { l -> WorldRenderExtractionCallback { c -> l.forEach { it.onExtract(c) } } } }
}
