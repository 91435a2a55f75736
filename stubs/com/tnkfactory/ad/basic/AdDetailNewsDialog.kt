// Stand-in for the TNK offerwall SDK's news ad dialog (com.tnkfactory.ad.basic.AdDetailNewsDialog, an
// ad SDK no registry serves): a dialog that shows no ad; its close control dismisses it.
package com.tnkfactory.ad.basic

import android.app.Dialog
import android.content.Context
import android.view.View

class AdDetailNewsDialog(context: Context) : Dialog(context) {
    companion object {
        @JvmStatic
        fun a(dialog: AdDetailNewsDialog, v: View?) = dialog.dismiss()
    }
}
