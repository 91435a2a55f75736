// Stand-in for the TNK offerwall SDK's ad detail view (com.tnkfactory.ad.basic.AdListDetailView, an
// ad SDK no registry serves): the ad's name, action and points, and its join button, which records the
// join in the stand-in's ad store (TnkCore.offRepository) and grants nothing.
package com.tnkfactory.ad.basic

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.listener.ViewClickListener
import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.TnkCore

class AdListDetailView(context: Context, val ad: AdListVo) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        (16 * resources.displayMetrics.density).toInt().let { setPadding(it, it, it, it) }
        addView(TextView(context).apply { text = ad.title })
        addView(TextView(context).apply { text = "${ad.actionText} · ${ad.pointAmount} P" })
        addView(Button(context).apply { text = "Join"; setOnClickListener(ViewClickListener(this@AdListDetailView, 8)) })
    }

    companion object {
        /** A click on the join button. */
        @JvmStatic
        fun b(view: AdListDetailView, v: View?) {
            TnkCore.getOffRepository().join(view.ad)
            v?.isEnabled = false
        }

        /** A click on the detail's close control: nothing is shown beyond the detail. */
        @JvmStatic
        fun c(view: AdListDetailView, v: View?) {}

        @JvmStatic
        fun d(view: AdListDetailView, v: View?) {}

        @JvmStatic
        fun a(view: AdListDetailView, v: View?) {}
    }
}
