/*
 * Stops a bottom sheet dialog from being dragged as soon as it is shown, by finding the dialog's
 * sheet container and making its behavior non-draggable; if there is no container, it does
 * nothing.
 */
package kr.co.dalnoria.player.view.fragments.mission

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tnkfactory.ad.R

class MissionBottomSheetShowListener(private val bottomSheetDialog: BottomSheetDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        (bottomSheetDialog.findViewById<View?>(R.id.design_bottom_sheet) as FrameLayout?)?.let {
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(it)
            behavior.isDraggable = false
        }
    }
}
