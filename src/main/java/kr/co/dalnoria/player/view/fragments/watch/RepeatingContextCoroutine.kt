/*
 * Every five seconds, forever, it calls handleNetworkState with the context captured once at
 * start.
 */
package kr.co.dalnoria.player.view.fragments.watch

import kotlinx.coroutines.delay

suspend fun repeatingContextCoroutine(fragment: WatchFragment) {
    val mContext = fragment.requireContext()
    while (true) {
        delay(5000L)
        fragment.handleNetworkState(mContext, false)
    }
}
