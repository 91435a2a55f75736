/*
 * After a three-second delay, clears the adult popup flag and starts a delayed transition on the
 * fragment's root using the float_action_button_toggle transition; no dispatcher switch occurs, so
 * the view work runs on the coroutine's own dispatcher.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.transition.TransitionInflater
import android.transition.TransitionManager
import android.view.ViewGroup
import kotlinx.coroutines.delay
import kr.co.dalnoria.player.R

class SideMenuDelayedTransition(private val fragment: WatchFragment) {

	suspend fun run() {
		delay(3000L)

		fragment.adultPopupVisible.set(false)
		TransitionManager.beginDelayedTransition(
			fragment.binding.root as ViewGroup,
			TransitionInflater.from(fragment.context)
				.inflateTransition(R.transition.float_action_button_toggle)
		)
	}
}
