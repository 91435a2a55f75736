/*
 * After a 100 ms delay, reports the player container's measured width and height to socketVm as a
 * SizeF in pixels.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.util.SizeF
import kotlinx.coroutines.delay

suspend fun WatchFragment.PlaySizeCoroutine() {
  delay(100)

  socketVm.updatePlayerSize(SizeF(binding.playerContainer.measuredWidth.toFloat(),
                    binding.playerContainer.measuredHeight.toFloat()))
}
