/*
 * Implements BottomSheetDismisser by closing the BottomSheetDialog it was built with.
 */
package kr.co.dalnoria.player.view.fragments.message

import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissBottomSheetAction(private val dialog: BottomSheetDialog) : BottomSheetDismisser {
    override fun dismiss() { dialog.dismiss() }
}
