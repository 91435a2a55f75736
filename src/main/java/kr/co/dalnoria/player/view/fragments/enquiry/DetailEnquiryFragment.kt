/*
 * Shows one enquiry taken from the "info" argument, binding the fragment itself as the click
 * handler for the header and the action icon. Deleting goes through a confirm popup, and the
 * outcome reaches DetailEnquiryCallback. Both clicks read the binding that onViewCreated fills, so
 * they rely on it having run.
 */
package kr.co.dalnoria.player.view.fragments.enquiry

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.databinding.EnquiryItemBindingBase
import app.listeners.DispatchClickListener
import app.listeners.ObserverAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.bindable.EnquiryInfo
import kr.co.dalnoria.player.eventbus.IdxEvent
import kr.co.dalnoria.player.http.model.BoardQNAListResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup

/**
 * One 1:1 enquiry (the "info" argument) with its answer. The header goes back; the action icon
 * asks before deleting it, and a BOARDQNA event for this enquiry closes the screen.
 */
class DetailEnquiryFragment : BaseFragment<EnquiryItemBindingBase>(R.layout.fragment_detail_enquiry), ViewClickCallback {

    /** The delete result: the screen is already gone, so a failure is shown over the activity. */
    class DetailEnquiryCallback(private val fragment: DetailEnquiryFragment) : (BaseResponse?) -> Unit {
        /**
         * Success shows nothing; a failure prints the server's message, or the stock
         * delete-failure text when the reply has no message or no reply came.
         */
        override fun invoke(response: BaseResponse?) {
            if (response?.result == true) return
            // A fragment already detached has no activity, so its failure is dropped.
            val activity = fragment.activity ?: return
            Utility.showMessage(activity.window.decorView, response?.message ?: activity.getString(R.string.str_delete_enquiry_fail))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and up use the typed getParcelable; older versions cast, so a missing or
            // other-typed value gives null.
            args.getParcelable("info", BoardQNAListResponse.BoardQNAInfo::class.java)
        } else args.getParcelable("info") as? BoardQNAListResponse.BoardQNAInfo
        // A null info leaves viewModel null, which makes onPrimaryClick return without a popup.
        requireBinding().setViewModel(info?.let { EnquiryInfo(it) })
        requireBinding().setItem(this)
        val closeOnDelete = ObserverAdapter(this, 2)
        LiveEventBus.get("BOARDQNA", IdxEvent::class.java).observe(viewLifecycleOwner) { closeOnDelete.onChanged(it) }
    }

    override fun onPrimaryClick(view: View) {
        val item = requireBinding().viewModel ?: return
        // The popup is handed the root only if it is a ViewGroup; the confirm button passes the
        // bound enquiry and this fragment to a DispatchClickListener.
        AlertPopup(requireContext(), requireBinding().root as? ViewGroup).apply {
            setMessage(R.string.str_delete_enquiry)
            setConfirmButton(getString(R.string.confirm), DispatchClickListener(3, this@DetailEnquiryFragment, item))
            setCancelButton(getString(R.string.str_cancel), null)
            show()
        }
    }

    override fun onSecondaryClick(view: View) {
        navigateUp()
    }

    fun close() {
        navigateUp()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
