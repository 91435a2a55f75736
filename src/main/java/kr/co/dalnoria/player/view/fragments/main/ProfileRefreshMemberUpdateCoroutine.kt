/*
 * Serves as a coroutine body for ProfileFragment's refresh: it stops the swipe-refresh indicator
 * and rebinds the shared bindable state to the layout.
 */
package kr.co.dalnoria.player.view.fragments.main

import kotlinx.coroutines.CoroutineScope
import kr.co.dalnoria.player.utility.SocketVmHolder

class ProfileRefreshMemberUpdateCoroutine(private val fragment: ProfileFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.requireBinding().swipeRefreshLayout.setRefreshing(false)
        fragment.requireBinding().setUserInfo(SocketVmHolder.bindableState)
    }
}
