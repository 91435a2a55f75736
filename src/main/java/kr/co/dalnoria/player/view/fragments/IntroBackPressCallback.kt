/*
 * A back press cancels any pending startup job, clears its reference and finishes the activity.
 * The callback starts enabled.
 */
package kr.co.dalnoria.player.view.fragments

import androidx.activity.OnBackPressedCallback

class IntroBackPressCallback(val fragment: IntroFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = with(fragment) {
        startInitJob?.cancel(null)
        startInitJob = null
        requireActivity().finish()
    }

}
