/*
 * On show, expands the bottom sheet of the BottomSheetDialog by setting its design_bottom_sheet
 * behavior to STATE_EXPANDED. It does nothing when that view is missing.
 */
package kr.co.dalnoria.player.view.fragments.heart

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tnkfactory.ad.R

class HeartLandExpandListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // Any other dialog type makes this cast throw ClassCastException.
        val bd = dialog as BottomSheetDialog
        val bottomSheetInternal: View? = bd.findViewById(R.id.design_bottom_sheet)
        bottomSheetInternal ?: return
        BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}
