/*
 * Y/N code held in value, with no JSON name annotations.
 */
package kr.co.dalnoria.player.http.model.base

enum class MANGEREXCPTTYPE(val value : String) {
    Y("Y"),
    N("N")
}
