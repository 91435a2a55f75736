// Stand-in for the TNK offerwall SDK's shopping web dialog (com.tnkfactory.ad.basic.CpsDetailWebDialog,
// an ad SDK no registry serves): a dialog showing its layout, or else the product's page in a web view
// with a close control; its close control and a cancel of its page's alert dismiss it.
package com.tnkfactory.ad.basic

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

open class CpsDetailWebDialog(context: Context, val url: String) : Dialog(context) {

    /** The layout shown; 0 shows the page of [url]. */
    open fun getLayoutId(): Int = 0

    /** Sets up the views of the layout once it is shown. */
    open fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (getLayoutId() != 0) setContentView(getLayoutId())
        else setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "Close"; setPadding(24, 24, 24, 24); setOnClickListener { b(this@CpsDetailWebDialog, it) } })
            addView(WebView(context).apply { loadUrl(this@CpsDetailWebDialog.url) }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 600))
        })
        window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        initView()
    }

    class WebChromeClientClass {
        companion object {
            /** The page's alert was cancelled. */
            @JvmStatic
            fun a(dialog: CpsDetailWebDialog, di: DialogInterface?) = dialog.dismiss()
        }
    }

    companion object {
        /** The dialog was dismissed. */
        @JvmStatic
        fun a(dialog: CpsDetailWebDialog, di: DialogInterface?) {}

        /** The close control. */
        @JvmStatic
        fun b(dialog: CpsDetailWebDialog, v: View?) = dialog.dismiss()
    }
}
