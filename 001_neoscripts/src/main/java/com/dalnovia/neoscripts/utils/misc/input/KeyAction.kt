package com.dalnovia.neoscripts.utils.misc.input

/** In GLFW's order: 0 release, 1 press, 2 repeat. */
enum class KeyAction { RELEASE, PRESS, REPEAT }
