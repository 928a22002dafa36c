// Replacement for brigadier (not served): the dispatcher, with no commands.
package com.mojang.brigadier

class CommandSyntaxException(input: String) : Exception(input)

class CommandDispatcher<S> {
   fun execute(input: String, source: S): Int = throw CommandSyntaxException(input)
}
