package kr.co.dalnoria.player.view.fragments.main

import app.databinding.PickFragmentBindingBase
import kotlinx.coroutines.delay

// Waits until the list's item animator has been idle for a while, then scrolls to the top.
suspend fun PickFragment.autoScroll()
{
	if (loaded)
	{
		delay(30L)
		// Counts consecutive passing polls; a failing poll resets it. Eleven polls 30 ms apart is
		// about 330 ms; loaded turning false ends early.
		var cnt = 0
		do
		{
			val indicator = (requireBinding() as PickFragmentBindingBase).recyclerView.itemAnimator
			cnt = if (indicator == null || !indicator.isRunning)
			{
				cnt + 1
			}
			else
			{
				0
			}
			if (cnt >= 11 || !loaded)
			{
				break
			}
			delay(30L)
		}
		while (true)
	}
	loaded = false
	(requireBinding() as PickFragmentBindingBase).recyclerView.stopScroll()
	layoutManager.scrollToPositionWithOffset(0, 0)
}
