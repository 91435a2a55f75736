package kr.co.dalnoria.player.view.fragments.message

import com.google.android.material.bottomsheet.b_2

/**
 * Adapts the given dialog to BottomSheetDismisser by forwarding dismiss() to it.
 */
class DismissBottomSheetAction(private val dialog: b_2) : BottomSheetDismisser {
    override fun dismiss() { dialog.dismiss() }
}
