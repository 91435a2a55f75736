// Stand-in for the TNK offerwall SDK's ad detail dialog (com.tnkfactory.ad.basic.
// AdListDetailViewDialogFragment, an ad SDK no registry serves): a dialog that shows no ad; its close
// controls dismiss it.
package com.tnkfactory.ad.basic

import android.view.View
import androidx.fragment.app.DialogFragment

class AdListDetailViewDialogFragment : DialogFragment() {
    companion object {
        /** The back control. */
        @JvmStatic
        fun b(dialog: AdListDetailViewDialogFragment, v: View?) = dialog.dismiss()

        /** The close control. */
        @JvmStatic
        fun d(dialog: AdListDetailViewDialogFragment, v: View?) = dialog.dismiss()
    }
}
