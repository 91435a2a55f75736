// Stand-in for the TNK offerwall SDK's shopping search dialog (com.tnkfactory.ad.basic.
// TnkCpsSearchDialog, an ad SDK no registry serves): a dialog with no products to search; its back,
// search and close controls dismiss it.
package com.tnkfactory.ad.basic

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class TnkCpsSearchDialog(context: Context) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(context).apply {
            for ((label, click) in listOf<Pair<String, (View) -> Unit>>("Back" to { a(this@TnkCpsSearchDialog, it) },
                    "Search" to { b(this@TnkCpsSearchDialog, it) }, "Close" to { c(this@TnkCpsSearchDialog, it) }))
                addView(TextView(context).apply { text = label; setPadding(24, 24, 24, 24); setOnClickListener(click) })
        })
    }

    /** A row of the dialog's keyword list (the stand-in lists none); a tap on it or its delete control closes the dialog. */
    class KeywordHolder(val view: View) {
        companion object {
            @JvmStatic
            fun a(dialog: TnkCpsSearchDialog, holder: KeywordHolder, v: View?) = dialog.dismiss()

            @JvmStatic
            fun b(dialog: TnkCpsSearchDialog?, holder: KeywordHolder?, v: View?) { dialog?.dismiss() }
        }
    }

    companion object {
        /** The back control. */
        @JvmStatic
        fun a(dialog: TnkCpsSearchDialog, v: View?) = dialog.dismiss()

        /** The search control: the stand-in has no products to search, so the dialog closes. */
        @JvmStatic
        fun b(dialog: TnkCpsSearchDialog, v: View?) = dialog.dismiss()

        /** The close control. */
        @JvmStatic
        fun c(dialog: TnkCpsSearchDialog, v: View?) = dialog.dismiss()

        /** A change in the ad store: the stand-in lists no products, so nothing is refreshed. */
        @JvmStatic
        fun a(dialog: TnkCpsSearchDialog, changed: Boolean?) = Unit
    }
}
