package kr.co.dalnoria.player.view.fragments.enquiry

import com.google.android.material.bottomsheet.b_2
import callback.DismissCallback

/**
 * Dismisses the given bottom sheet when the dismiss callback fires.
 */
class BottomSheetDismissListener(val bottomSheet: b_2): DismissCallback {
    override fun onDismiss() {
        bottomSheet.dismiss()
    }
}
