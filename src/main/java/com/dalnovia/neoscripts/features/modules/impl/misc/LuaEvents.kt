/*
 * Relays client events to every loaded Lua script and, where the event can be cancelled, turns the
 * scripts' answers into one allow-or-block result. `init` registers one listener per event source,
 * and each listener walks `Main.LUA_MANAGER.getScripts().values` and calls the matching script
 * hook. Each hook call sits in its own try, so a script that throws is skipped and counts as
 * allowing. Vetoes never short-circuit: every script is still called after one has returned false.
 * Outgoing commands also get a second pass that routes script-registered commands to that script's
 * dispatcher.
 */
package com.dalnovia.neoscripts.features.modules.impl.misc

import com.dalnovia.neoscripts.Main
import com.dalnovia.neoscripts.events.KeyEvent
import com.dalnovia.neoscripts.events.MouseButtonEvent
import com.dalnovia.neoscripts.events.SkyblockEvents
import com.dalnovia.neoscripts.events.network.PacketEvent
import com.dalnovia.neoscripts.events.player.AddItemInventoryEvent
import com.dalnovia.neoscripts.features.lua.objects.datatypes.LuaBlockState
import com.dalnovia.neoscripts.features.lua.objects.datatypes.core.LuaBlockPos
import com.dalnovia.neoscripts.features.lua.objects.render.WorldRendererObject
import com.dalnovia.neoscripts.features.modules.ClientModule
import com.dalnovia.neoscripts.sugar.getFormattedString
import com.dalnovia.neoscripts.sugar.getJsonString
import com.dalnovia.neoscripts.utils.render.WorldRenderExtractionCallback

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents
import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback
import net.fabricmc.fabric.api.event.player.AttackBlockCallback
import net.fabricmc.fabric.api.event.player.UseBlockCallback
import net.minecraft.class_10265
import net.minecraft.class_1269
import net.minecraft.class_239
import net.minecraft.class_2626
import net.minecraft.class_2675
import net.minecraft.class_2680
import net.minecraft.class_2708
import net.minecraft.class_2761
import net.minecraft.class_2767
import net.minecraft.class_7923

import org.luaj.vm2.LuaValue

object LuaEvents : ClientModule() {
   /**
    * The module identifier returned to `ClientModule`; unlike the other members it takes part in
    * no event dispatch.
    */
   override fun get_name(): String {
      return "Lua_Events"
   }

   /**
    * The listeners are registered once, here, and read the live script map on every event, so
    * scripts loaded or removed later are picked up without registering again.
    */
   override fun init() {
      // The end-of-tick hook goes to `onClientTick` and the start-of-tick hook below to
      // `onClientTickPre`; neither result is used.
      ClientTickEvents.END_CLIENT_TICK.register(ClientTickEvents.EndTick { _ ->
         Main.LUA_MANAGER.getScripts().values.forEach { script ->
            try {
               script.onClientTick()
            } catch (e: Exception) {
            }
         }
      })
      ClientTickEvents.START_CLIENT_TICK.register(ClientTickEvents.StartTick { _ ->
         Main.LUA_MANAGER.getScripts().values.forEach { script ->
            try {
               script.onClientTickPre()
            } catch (e: Exception) {
            }
         }
      })
      // One `WorldRendererObject` is built per frame and the same instance goes to every script in
      // turn.
      WorldRenderExtractionCallback.EVENT.register(WorldRenderExtractionCallback { context ->
         val contextRender = WorldRendererObject(context)
         Main.LUA_MANAGER.getScripts().values.forEach { script ->
            try {
               script.onRenderTick(contextRender)
            } catch (e: Exception) {
            }
         }
      })
      // The result starts as allowed, and any script returning false from `onKeyEvent` flips it; a
      // script that throws leaves it unchanged.
      KeyEvent.EVENT.register(KeyEvent.KeyCallback { keyEvent ->
         var allow = true
         Main.LUA_MANAGER.getScripts().values.forEach { script ->
            try {
               if (!script.onKeyEvent(keyEvent.getKey(), keyEvent.getAction())) {
                  allow = false
               }
            } catch (e: Exception) {
            }
         }

         // `field_5811` is returned only when no script vetoed, `field_5814` otherwise; the mouse,
         // block, packet and inventory listeners below end the same way.
         if (allow) class_1269.field_5811 else class_1269.field_5814
      })
      // Mouse buttons reach scripts through the same `onKeyEvent` hook as keys, passing the button
      // code where a key code would be, so a script sees no separate mouse hook.
      MouseButtonEvent.EVENT.register(MouseButtonEvent.KeyCallback { mouseButtonEvent ->
         var allow = true
         Main.LUA_MANAGER.getScripts().values.forEach { script ->
            try {
               if (!script.onKeyEvent(mouseButtonEvent.getButton(), mouseButtonEvent.getAction())) {
                  allow = false
               }
            } catch (e: Exception) {
            }
         }

         if (allow) class_1269.field_5811 else class_1269.field_5814
      })
      UseBlockCallback.EVENT.register(UseBlockCallback { _, _, hand, hitResult ->
         var allow = true
         // Scripts are asked only for hit results whose `method_17783()` equals `field_1332` or
         // `field_1333`; for any other kind the use goes through unvetoed.
         if (hitResult.method_17783() == class_239.class_240.field_1332 || hitResult.method_17783() == class_239.class_240.field_1333) {
            Main.LUA_MANAGER.getScripts().values.forEach { script ->
               try {
                  if (!script.onUseBlock(hitResult.method_17777(), hand)) {
                     allow = false
                  }
               } catch (e: Exception) {
               }
            }
         }

         if (allow) class_1269.field_5811 else class_1269.field_5814
      })
      // Unlike the use hook, every attack is offered to scripts with no filter on the target.
      AttackBlockCallback.EVENT.register(AttackBlockCallback { _, _, hand, pos, direction ->
         var allow = true
         Main.LUA_MANAGER.getScripts().values.forEach { script ->
            try {
               if (!script.onAttackBlock(pos, direction, hand)) {
                  allow = false
               }
            } catch (e: Exception) {
            }
         }

         if (allow) class_1269.field_5811 else class_1269.field_5814
      })
      ClientReceiveMessageEvents.ALLOW_GAME.register(ClientReceiveMessageEvents.AllowGame { text, overlay ->
         var allow = true
         Main.LUA_MANAGER.getScripts().values.forEach { script ->
            try {
               // Each script gets the message as both a formatted string and a JSON string plus
               // the overlay flag; returning false hides the message.
               if (!script.onChatMessageEvent(getFormattedString(text), overlay, getJsonString(text))) {
                  allow = false
               }
            } catch (e: Exception) {
            }
         }

         allow
      })
      ClientSendMessageEvents.ALLOW_CHAT.register(ClientSendMessageEvents.AllowChat { text ->
         var allow = true
         Main.LUA_MANAGER.getScripts().values.forEach { script ->
            try {
               if (!script.onSendChatMessageEvent(text)) {
                  allow = false
               }
            } catch (e: Exception) {
            }
         }

         allow
      })
      ClientSendMessageEvents.ALLOW_COMMAND.register(ClientSendMessageEvents.AllowCommand { command ->
         var allow = true
         // The dispatcher lookup key is the text before the first space, so "foo bar baz" looks up
         // "foo" while scripts still receive the whole command.
         val cmdName = command.split(" ")[0]
         Main.LUA_MANAGER.getScripts().values.forEach { script ->
            try {
               if (!script.onSendChatCommandEvent(command)) {
                  allow = false
               }
            } catch (e: Exception) {
            }
         }

         // The dispatcher pass runs only when no script vetoed; a vetoed command is blocked
         // without being tried.
         if (allow) {
            // Commands registered by a script are run through its own dispatcher and not sent to the server
            var founded = false
            Main.LUA_MANAGER.getScripts().values.forEach { script ->
               if (script.getCommandCallbacks().containsKey(cmdName) && script.getCommandDispatchers().containsKey(cmdName)) {
                  founded = true
                  if (getPlayer() != null) {
                     try {
                        // The first dispatcher returning 1 or more wins, and the command is kept
                        // from the server at once; scripts later in the map are not tried.
                        if (script.getCommandDispatchers().getValue(cmdName).execute(command, getPlayer()!!.field_3944.method_2875()) >= 1) {
                           Main.LOGGER.info("[Neo Scripts] Executing command: " + command)
                           return@AllowCommand false
                        }
                     } catch (e: Exception) {
                     }
                  }
               }
            }

            // Once any script has claimed the name, the command is still blocked if the player is
            // missing, execution threw, or it returned below 1.
            if (founded) {
               return@AllowCommand false
            }
         }

         allow
      })
      // HUD drawing receives the raw draw context directly, with no wrapper object.
      HudRenderCallback.EVENT.register(HudRenderCallback { context, _ ->
         Main.LUA_MANAGER.getScripts().values.forEach { script ->
            try {
               script.on2DRenderTick(context)
            } catch (e: Exception) {
            }
         }
      })
      SkyblockEvents.LOCATION_CHANGE.register(SkyblockEvents.SkyblockLocationChange { location ->
         Main.LUA_MANAGER.getScripts().values.forEach { script ->
            try {
               script.onLocationChangeEvent(location)
            } catch (e: Exception) {
            }
         }
      })
      // This chain only notifies scripts and never blocks a packet; the veto logic is in the
      // second chain below.
      PacketEvent.RECEIVE.register(PacketEvent.PacketEventReciveCallback { event ->
         if (event.getPacket() is class_2675) {
            val packet = event.getPacket() as class_2675
            Main.LUA_MANAGER.getScripts().values.forEach { script ->
               try {
                  // The first argument is the `method_10206` value from `class_7923.field_41180`
                  // for the packet's particle type, followed by eight packet fields in the order
                  // scripts expect.
                  script.onSpawnParticleEvent(class_7923.field_41180.method_10206(packet.method_11551().method_10295()), packet.method_11544(), packet.method_11547(), packet.method_11546(), packet.method_11548(), packet.method_11549(), packet.method_11550(), packet.method_11543(), packet.method_11545())
               } catch (e: Exception) {
               }
            }
         } else if (event.getPacket() is class_2761) {
            val packet = event.getPacket() as class_2761
            Main.LUA_MANAGER.getScripts().values.forEach { script ->
               try {
                  script.onServerSideSetTimeEvent(packet.comp_3220(), packet.comp_3219(), packet.comp_3221())
               } catch (e: Exception) {
               }
            }
         } else if (event.getPacket() is class_2767) {
            val packet = event.getPacket() as class_2767
            Main.LUA_MANAGER.getScripts().values.forEach { script ->
               try {
                  script.onSoundPlay(packet.method_11894(), packet.method_11890(), packet.method_11889(), packet.method_11893(), packet.method_11892(), packet.method_11891())
               } catch (e: Exception) {
               }
            }
         } else if (event.getPacket() is class_2626) {
            val packet = event.getPacket() as class_2626
            // Table passed to scripts: position plus the old and new block states when known
            val table = LuaValue.tableOf()
            table.set("position", LuaBlockPos(packet.method_11309()))
            // The old state is read from the client world at the update position; when the world
            // is null the `old` key is simply absent.
            val oldState: class_2680? = Main.mc.field_1687?.method_8320(packet.method_11309())
            if (oldState != null) {
               table.set("old", LuaBlockState(oldState))
            }

            if (packet.method_11308() != null) {
               table.set("new", LuaBlockState(packet.method_11308()))
            }

            // The same table goes to every script in order, so changes one script makes to it are
            // seen by the scripts after it.
            Main.LUA_MANAGER.getScripts().values.forEach { script ->
               try {
                  script.onBlockUpdateEvent(table)
               } catch (e: Exception) {
               }
            }
         }

         // This is a separate check rather than part of the chain above, so the cancellable packet
         // types get their own veto path.
         val packet = event.getPacket()
         var allow = true
         if (packet is class_10265) {
            Main.LUA_MANAGER.getScripts().values.forEach { script ->
               try {
                  if (!script.onServerSideRotationEvent(packet.comp_3231(), packet.comp_3230())) {
                     allow = false
                  }
               } catch (e: Exception) {
               }
            }
         } else if (packet is class_2708) {
            // Rotation and teleport answers are collected apart, but the packet passes only if
            // both stay true, so one script rejecting just the teleport blocks the whole packet.
            var rotationAllowed = true
            var teleportAllowed = true
            Main.LUA_MANAGER.getScripts().values.forEach { script ->
               try {
                  if (!script.onServerSideRotationEvent(packet.comp_3228().comp_3151(), packet.comp_3228().comp_3150())) {
                     rotationAllowed = false
                  }
                  // This shares the rotation call's try, so if the rotation hook throws, that
                  // script's teleport hook is never called.
                  if (!script.onServerSideTeleportEvent(packet.comp_3228().comp_3148().field_1352, packet.comp_3228().comp_3148().field_1351, packet.comp_3228().comp_3148().field_1350)) {
                     teleportAllowed = false
                  }
               } catch (e: Exception) {
               }
            }
            allow = rotationAllowed && teleportAllowed
         }

         if (allow) class_1269.field_5811 else class_1269.field_5814
      })
      // Inventory additions pass the slot and item to `onInventoryItemAChange`, and any false
      // return blocks the change.
      AddItemInventoryEvent.EVENT.register(AddItemInventoryEvent.ItemUpdateCallback { event ->
         var allow = true
         Main.LUA_MANAGER.getScripts().values.forEach { script ->
            try {
               if (!script.onInventoryItemAChange(event.getSlot(), event.getItem())) {
                  allow = false
               }
            } catch (e: Exception) {
            }
         }

         if (allow) class_1269.field_5811 else class_1269.field_5814
      })
   }
}
