/*
 * Waits six seconds, then clears socketVm.watchVisible and sets screenRotatable to true.
 */
package kr.co.dalnoria.player.view.fragments.watch

import kotlinx.coroutines.delay

suspend fun bjInfoCoroutine(fragment: WatchFragment) {
    delay(6000L)
    fragment.socketVm.watchVisible = false
    fragment.socketVm.screenRotatable = true
}
