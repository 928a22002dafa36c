// Replacement for brigadier (not served): only the dispatcher's type, with no commands registered.
package com.mojang.brigadier

class CommandSyntaxException(input: String) : Exception(input)

class CommandDispatcher<S> {
   fun execute(input: String, source: S): Int = throw CommandSyntaxException(input)
}
