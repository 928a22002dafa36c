/*
 * Converts a class_2561 tree to a §-coded string or to JSON; only class_8828 content adds text,
 * other content counts as empty.
 */
package com.dalnovia.neoscripts.sugar

import com.google.gson.*
import net.minecraft.*

private fun content(text: class_2561) = (text.method_10851() as? class_8828)?.comp_737() ?: ""

/** Each part's colour, own or inherited, as a § code before it. */
fun getFormattedString(text: class_2561, inherited: class_5251? = null): String {
   // Colour is inherited and re-emitted per part: parent code X, text a, child b gives §Xa§Xb. A
   // colour method_533 does not match adds no code but still passes down.
   val color = text.method_10866().method_10973() ?: inherited
   val code = color?.let { class_124.method_533(it.method_27721()) }?.let { "§" + it.method_36145() } ?: ""
   return code + content(text) + text.method_10855().joinToString("") { getFormattedString(it, color) }
}

fun getJsonString(text: class_2561): String = toJson(text).toString()

private fun toJson(text: class_2561): JsonObject = JsonObject().apply {
   addProperty("text", content(text))
   // Only a part's own colour is written here, never an inherited one.
   text.method_10866().method_10973()?.let { addProperty("color", it.method_27721()) }
   if (text.method_10855().isNotEmpty()) add("extra", JsonArray().apply { text.method_10855().forEach { add(toJson(it)) } })
}
