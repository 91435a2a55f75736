/*
 * Adapts DismissCallback so that a dismiss signal closes the given bottom sheet.
 */
package kr.co.dalnoria.player.view.fragments.watch

import callback.DismissCallback
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogDismissCallback(private val sheet: BottomSheetDialog) : DismissCallback {
    override fun onDismiss() {
        sheet.dismiss()
    }
}
