package kr.co.dalnoria.player.view.fragments.watch

import com.google.android.material.bottomsheet.b_2
import callback.DismissCallback

class BottomSheetDismissListener(
    private val dialog: b_2
) : DismissCallback {
    /**
     * Closes the wrapped bottom sheet each time the dismiss callback fires.
     */
    override fun onDismiss() {
        dialog.dismiss()
    }
}
