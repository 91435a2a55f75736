// Stand-in for the TNK offerwall SDK's event dialog (com.tnkfactory.ad.basic.AdListEventDialog, an ad
// SDK no registry serves): a dialog that shows no event; its close control dismisses it.
package com.tnkfactory.ad.basic

import android.app.Dialog
import android.content.Context
import android.view.View

class AdListEventDialog(context: Context) : Dialog(context) {
    companion object {
        @JvmStatic
        fun a(dialog: AdListEventDialog, v: View?) = dialog.dismiss()
    }
}
