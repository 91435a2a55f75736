package kr.co.dalnoria.player.view.fragments.message

import kotlinx.coroutines.delay

/**
 * 메시지 목록을 최상단으로 스크롤한다. 30ms 간격으로 ItemAnimator 를 확인해 11번 연속으로 멈춰 있거나
 * [MessageFragment.scrollToTopPending] 플래그가 꺼질 때까지 기다린 뒤 스크롤한다.
 */
internal class MessageScrollToTop(private val fragment: MessageFragment) {

    suspend fun scrollToTop() {
        var stableCycles = 0
        // Exits after 11 idle checks in a row (at least 330 ms) or once scrollToTopPending is
        // false; a running animator resets the count.
        while (stableCycles < 11 && fragment.scrollToTopPending) {
            delay(30)
            if (fragment.requireBinding().listView.itemAnimator?.isRunning == true) stableCycles = 0 else stableCycles++
        }
        // Cleared so the next call skips the wait unless the flag is set again.
        fragment.scrollToTopPending = false
        fragment.requireBinding().listView.stopScroll()
        fragment.layoutManager.scrollToPositionWithOffset(0, 0)
    }
}
