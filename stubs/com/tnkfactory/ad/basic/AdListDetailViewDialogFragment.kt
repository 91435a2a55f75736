// Stand-in for the TNK offerwall SDK's ad detail dialog (com.tnkfactory.ad.basic.
// AdListDetailViewDialogFragment, an ad SDK no registry serves): shows one stand-in ad's detail
// (AdListDetailView); its close controls dismiss it.
package com.tnkfactory.ad.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.tnkfactory.ad.rwd.TnkCore

class AdListDetailViewDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val ad = TnkCore.getOffRepository().adList.firstOrNull { it.appId == requireArguments().getLong("appId") } ?: return null
        return AdListDetailView(requireContext(), ad)
    }

    companion object {
        fun newInstance(appId: Long) = AdListDetailViewDialogFragment().apply { arguments = bundleOf("appId" to appId) }

        /** The back control. */
        @JvmStatic
        fun b(dialog: AdListDetailViewDialogFragment, v: View?) = dialog.dismiss()

        /** The close control. */
        @JvmStatic
        fun d(dialog: AdListDetailViewDialogFragment, v: View?) = dialog.dismiss()

        /** The detail's other close control. */
        @JvmStatic
        fun c(dialog: AdListDetailViewDialogFragment, v: View?) = dialog.dismiss()
    }
}
