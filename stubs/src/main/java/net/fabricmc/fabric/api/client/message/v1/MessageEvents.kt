// Stand-in for Fabric API's client message events (the host, not rebuilt).
package net.fabricmc.fabric.api.client.message.v1

import net.fabricmc.fabric.api.event.EventFactory.calling
import net.minecraft.class_2561

/**
 * Fabric API's object also has ALLOW_CHAT, CHAT, GAME and cancel events.
 */
object ClientReceiveMessageEvents {
   fun interface AllowGame { fun allowReceiveGameMessage(message: class_2561, overlay: Boolean): Boolean }
   val ALLOW_GAME = calling(AllowGame::class.java)
}

object ClientSendMessageEvents {
   fun interface AllowChat { fun allowSendChatMessage(message: String): Boolean }
   fun interface AllowCommand { fun allowSendCommandMessage(command: String): Boolean }
   val ALLOW_CHAT = calling(AllowChat::class.java)
   val ALLOW_COMMAND = calling(AllowCommand::class.java)
}
