/*
 * Adapts a bottom sheet dialog to DismissCallback, so each onDismiss call dismisses that dialog.
 */
package kr.co.dalnoria.player.view.fragments.enquiry

import com.google.android.material.bottomsheet.BottomSheetDialog
import callback.DismissCallback

class BottomSheetDismissListener(val bottomSheet: BottomSheetDialog): DismissCallback {
    override fun onDismiss() {
        bottomSheet.dismiss()
    }
}
