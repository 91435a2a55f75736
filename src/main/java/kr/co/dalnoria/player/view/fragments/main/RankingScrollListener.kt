/*
 * Toggles the ranking screen's floating button from the visible range after each scroll.
 */
package kr.co.dalnoria.player.view.fragments.main

import androidx.recyclerview.widget.RecyclerView
import app.databinding.RankingBinding

class RankingScrollListener(val fragment: RankingFragment) : RecyclerView.OnScrollListener()
{
	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
	{
		val lm = fragment.layoutManager
		val topPosition = lm.findFirstVisibleItemPosition()
		val bottomPosition = lm.findLastVisibleItemPosition()
		// Hidden at the top and when the last item shows; for example, with 20 items a
		// bottomPosition of 19 hides the button even midway down.
		if (topPosition < 1 || fragment.adapter.itemCount - 1 == bottomPosition)
		{
			(fragment.requireBinding() as RankingBinding).fabButton.hide()
		}
		else
		{
			(fragment.requireBinding() as RankingBinding).fabButton.show()
		}
	}
}
