/*
 * Clears the pending-reload flag, stops any fling, and jumps the ranking list to its first item at
 * offset 0.
 */
package kr.co.dalnoria.player.view.fragments.main

import app.databinding.RankingBinding

suspend fun RankingFragment.scrollToTop()
{
	reloadPending = false
	(requireBinding() as RankingBinding).rankingList.stopScroll()
	layoutManager.scrollToPositionWithOffset(0, 0)
}
