/*
 * Adapts DismissCallback to one BottomSheetDialog, so any dismiss request simply closes that
 * sheet.
 */
package kr.co.dalnoria.player.view.fragments.heart

import callback.DismissCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissSheetHandler(private val dialog: BottomSheetDialog) : DismissCallback {
    override fun onDismiss() {
        dialog.dismiss()
    }
}
