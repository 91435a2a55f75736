/*
 * Adapts DismissCallback so that calling onDismiss closes the bottom sheet dialog it holds.
 */
package kr.co.dalnoria.player.view.fragments.heart

import callback.DismissCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

class HeartBottomSheetDismisser(
    val dialog: BottomSheetDialog
) : DismissCallback {
    override fun onDismiss() = dialog.dismiss()
}
