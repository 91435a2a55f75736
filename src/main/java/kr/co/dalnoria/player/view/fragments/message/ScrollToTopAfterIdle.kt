package kr.co.dalnoria.player.view.fragments.message

import kotlinx.coroutines.delay

/**
 * 메시지 목록을 맨 위로 스크롤한다. 30ms 간격으로 ItemAnimator 를 확인해 11번 연속으로 멈춰 있거나
 * [MessageBlockFragment.reloadPending] 이 꺼질 때까지 기다린 뒤 스크롤한다.
 */
internal class ScrollToTopAfterIdle(private val fragment: MessageBlockFragment) {

    suspend fun scrollToTop() {
        var stableCycles = 0
        // Exits after 11 idle checks in a row (at least 330 ms) or once reloadPending is false; a
        // running animator resets the count.
        while (stableCycles < 11 && fragment.reloadPending) {
            delay(30)
            val animator = fragment.requireBinding().recyclerView.itemAnimator
            if (animator?.isRunning == true) stableCycles = 0 else stableCycles++
        }
        // Cleared so the next call skips the wait unless the flag is set again.
        fragment.reloadPending = false
        fragment.requireBinding().recyclerView.stopScroll()
        fragment.layoutManager.scrollToPositionWithOffset(0, 0)
    }
}
