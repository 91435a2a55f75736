// Stand-in for the TNK offerwall SDK's alert (com.tnkfactory.ad.rwd.common.TAlertDialog, an ad SDK no
// registry serves): a plain dialog whose two buttons close it and run the action given for each.
package com.tnkfactory.ad.rwd.common

import android.app.Dialog
import android.content.Context
import android.view.View

class TAlertDialog(context: Context) : Dialog(context) {
    companion object {
        /** The confirm button. */
        @JvmStatic
        fun a(action: (() -> Unit)?, dialog: TAlertDialog?, v: View?) {
            dialog?.dismiss()
            action?.invoke()
        }

        /** The cancel button. */
        @JvmStatic
        fun b(action: (() -> Unit)?, dialog: TAlertDialog?, v: View?) {
            dialog?.dismiss()
            action?.invoke()
        }
    }
}
