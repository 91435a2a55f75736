/*
 * Adapts DismissCallback so that each onDismiss call dismisses the wrapped BottomSheetDialog.
 */
package kr.co.dalnoria.player.view.fragments.watch

import com.google.android.material.bottomsheet.BottomSheetDialog
import callback.DismissCallback

class BottomSheetDismissListener(
    private val dialog: BottomSheetDialog
) : DismissCallback {
    override fun onDismiss() {
        dialog.dismiss()
    }
}
