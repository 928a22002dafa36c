/*
 * Base for named modules with an init step; getPlayer is mc.field_1724, which may be null.
 */
package com.dalnovia.neoscripts.features.modules

abstract class ClientModule {
   abstract fun get_name(): String
   abstract fun init()
   fun getPlayer() = com.dalnovia.neoscripts.Main.mc.field_1724
}
