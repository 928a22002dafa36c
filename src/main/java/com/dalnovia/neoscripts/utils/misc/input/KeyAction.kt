/*
 * Action of a key or mouse-button event; onKeyEvent hands scripts its name, such as "PRESS".
 */
package com.dalnovia.neoscripts.utils.misc.input

enum class KeyAction { RELEASE, PRESS, REPEAT }
