// Stand-in for the TNK offerwall SDK's news ad dialog (com.tnkfactory.ad.basic.AdDetailNewsDialog, an
// ad SDK no registry serves): a news ad's reading progress and its reward result (arguments "app_id",
// "cnts_type"); its close control dismisses it.
package com.tnkfactory.ad.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment

class AdDetailNewsDialog : DialogFragment() {
    val appId: Long get() = requireArguments().getLong("app_id")
    val cnts_type: Int get() = requireArguments().getInt("cnts_type")

    /** Told whether the reading was paid. */
    var onRequestPayForClick: ((Boolean) -> Unit)? = null

    lateinit var progressCircular: ProgressBar
    lateinit var tvNewsResult: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        progressCircular = ProgressBar(requireContext())
        tvNewsResult = TextView(requireContext())
        return LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; addView(progressCircular); addView(tvNewsResult) }
    }

    companion object {
        @JvmStatic
        fun a(dialog: AdDetailNewsDialog, v: View?) = dialog.dismiss()
    }
}
