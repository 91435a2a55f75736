/*
 * Declares two constants, BOOKMARK and BASIC, with no fields or behavior.
 */
package kr.co.dalnoria.player.bindable

enum class AdapterType {
    BOOKMARK,
    BASIC,
}
