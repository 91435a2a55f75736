// Stand-in for the TNK offerwall SDK's CpsDetailWebDialog (the shopping-ad detail page dialog of an
// ad SDK that no registry serves): a plain dialog for the given page; the dismiss hook does nothing.
package com.tnkfactory.ad.basic

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

open class CpsDetailWebDialog(context: Context, val url: String) : Dialog(context) {
    companion object {
        /** The SDK's dismiss hook of the dialog. */
        @JvmStatic
        fun a(dialog: CpsDetailWebDialog, di: DialogInterface) {}
    }
}
