/*
 * Mutable holder for five video option values, where only appendQuery may be null.
 */
package kr.co.dalnoria.player.view.dialog

data class VideoOption(
    var appendQuery: String?,
    var title: String,
    var name: String,
    var date: String,
    var isAdult: Boolean,
)
