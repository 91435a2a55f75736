/*
 * Declares three constants, GUEST, NO_ADULT and MEMBER, with no data.
 */
package kr.co.dalnoria.player.bindable

enum class Type {
    GUEST,
    NO_ADULT,
    MEMBER,
}
