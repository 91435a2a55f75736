/*
 * Once the dialog is shown, looks up its design_bottom_sheet view and sets that sheet's behavior
 * to STATE_EXPANDED; when the view is missing, the call changes nothing.
 */
package kr.co.dalnoria.player.view.fragments.heart

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class LandBottomSheetExpandListener2 : DialogInterface.OnShowListener {
    /**
     * The cast means this listener must only be attached to a BottomSheetDialog, or showing it
     * throws.
     */
    override fun onShow(di: DialogInterface) {
        (di as BottomSheetDialog).findViewById<View>(com.tnkfactory.ad.R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
