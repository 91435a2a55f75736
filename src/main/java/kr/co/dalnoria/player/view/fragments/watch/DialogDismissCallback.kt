package kr.co.dalnoria.player.view.fragments.watch

import callback.DismissCallback
import com.google.android.material.bottomsheet.b_2

class DialogDismissCallback(private val sheet: b_2) : DismissCallback {
    /**
     * Forwards every dismiss request to the sheet given at construction.
     */
    override fun onDismiss() {
        sheet.dismiss()
    }
}
