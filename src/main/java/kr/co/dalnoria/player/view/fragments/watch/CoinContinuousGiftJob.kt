/*
 * Waits seven seconds, starts the fragment's lazily created animation on the continuous-gift view,
 * then after another half second clears the gift and resets both counters to zero.
 */
package kr.co.dalnoria.player.view.fragments.watch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CoinContinuousGiftJob(private val fragment: WatchFragment) {

	suspend fun run() {
		withContext(Dispatchers.IO) { delay(7000L) }
		with(fragment) {
			binding.continuousGiftView.startAnimation(animationLazy.value)
		}

		withContext(Dispatchers.IO) { delay(500L) }
		with(fragment) {
			binding.setContinuousGift(null)
			binding.setContinuousGiftCount(0)
			continuousCount = 0
		}
	}
}
