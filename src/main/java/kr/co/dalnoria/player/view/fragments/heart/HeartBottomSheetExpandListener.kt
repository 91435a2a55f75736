/*
 * Turns off drag gestures on a bottom sheet once its dialog is shown. It looks up the
 * design_bottom_sheet frame in the dialog passed to the constructor, not the one handed to onShow,
 * and sets isDraggable false on that frame's BottomSheetBehavior. Both branches of the type switch
 * do the same, so every type value gives this result.
 */
package kr.co.dalnoria.player.view.fragments.heart

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tnkfactory.ad.R

class HeartBottomSheetExpandListener(
    val bottomSheetDialog: BottomSheetDialog,
    val type: Int
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val dialog = bottomSheetDialog
        when (type) {
            // HeartDialogFragment
            0 -> {
                val bottomSheet =
                    dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // findViewById gives null when no such frame exists; then nothing changes.
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        isDraggable = false
                    }
                }
            }
            // MissionRequestBottomSheetDialog
            else -> {
                val bottomSheet =
                    dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    BottomSheetBehavior.from(bottomSheet).apply {
                        isDraggable = false
                    }
                }
            }
        }
    }
}
