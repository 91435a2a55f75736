/*
 * Lists the member's signature emoticons and lets them be added or deleted. Every onRefresh sends
 * a USER-type index call, and EmoticonLoadCallback puts the result into the adapter; onRefresh
 * runs on resume, on pull to refresh, after a delete, and on each value of the main view model's
 * messageFlow. Both the add tile and the guide's confirm button open the image picker, and a
 * picked image's URI goes as a string to the signature emoji dialog. Every request is tagged with
 * this class's name, so onDestroyView can cancel all of them in one call.
 */
package kr.co.dalnoria.player.view.fragments.signature

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.databinding.SignatureListBinding
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.bindable.SignatureInfo
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.http.IndexedRequest
import kr.co.dalnoria.player.http.SignatureEmoticonIndexCall
import kr.co.dalnoria.player.http.model.SignatureEmoticonIndexResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.SIGNATURETYPE
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.adapter.SignatureAdapter
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.vm.MainRetrofitSettingsFailureHandler
import kr.co.dalnoria.player.vm.SignatureEmoticonFailureHandler
import kr.co.dalnoria.player.vm.SignatureEmoticonSuccessHandler
import kr.co.dalnoria.player.vm.SignatureResponseCallback

/**
 * The member's signature emoticons (my page). The add tile picks an image and hands it to the
 * signature emoji dialog; an emoticon's delete asks first.
 */
class SignatureFragment : BaseFragment<SignatureListBinding>(R.layout.fragment_signature),
    SignatureActions, SignatureAdapter.SignatureListener {

    class EmoticonHandlers {
        /** Shows the loaded emoticons; an empty or failed load shows the empty view. */
        class EmoticonLoadCallback(private val fragment: SignatureFragment) :
            (BaseResponse?, SignatureEmoticonIndexResponse?) -> Unit {
            /**
             * This can run after the view is gone, so it stops when no binding exists. The list is
             * submitted even when the load fails: a null body becomes an empty list, which clears
             * the old rows and shows the empty view next to the snackbar.
             */
            override fun invoke(response: BaseResponse?, body: SignatureEmoticonIndexResponse?) {
                if (!fragment.hasBinding()) return
                val binding = fragment.requireBinding()
                binding.refreshLayout.isRefreshing = false
                val list = body?.list.orEmpty()
                fragment.adapter.submitList(list.map { SignatureInfo(it) })
                binding.emptyLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                if (response == null || !response.result) {
                    Utility.showSnackbar(binding.root, response?.message ?: fragment.getString(R.string.str_signature_load_fail))
                }
            }
        }
    }

    /**
     * Public because EmoticonLoadCallback submits the loaded rows to it from outside the fragment.
     */
    val adapter = SignatureAdapter()

    /**
     * Registered as a field initializer, so it exists before the fragment starts, as the activity
     * result API requires.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val uri = result.data?.data
        // A cancelled pick, or a result with no data URI, navigates nowhere.
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            findNavController().navigate(R.id.action_global_signatureEmojiDialog, bundleOf("imageData" to uri.toString()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().setViewModel(this)
        adapter.setListener(this)
        requireBinding().recyclerView.adapter = adapter
        // A signature registered in the emoji dialog reloads the list.
        viewLifecycleOwner.lifecycleScope.launch { getMainViewModel().messageFlow.collect { onRefresh() } }
    }

    /**
     * The list reloads each time the screen returns, as well as on the other triggers.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    override fun onRefresh() {
        val vm = getMainViewModel()
        val callback = EmoticonHandlers.EmoticonLoadCallback(this)
        val api = vm.httpClient
        SignatureEmoticonIndexCall(SignatureFragment::class.java.name, SIGNATURETYPE.USER, api,
            SignatureEmoticonSuccessHandler(callback), SignatureEmoticonFailureHandler(vm, callback))
            .invoke(api.service, api.scope)
    }

    override fun openGuide() {
        AlertPopup(requireContext(), requireBinding().root as? ViewGroup).apply {
            setMessage(R.string.str_signature_guide)
            // Past the guide, the first emoticon is picked as a row's tile picks the next.
            setConfirmButton(getString(R.string.confirm)) { onItemClick() }
            show()
        }
    }

    override fun onBackBtnClick(view: View?) {
        navigateUp()
    }

    override fun onItemClick() {
        galleryLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
    }

    override fun onItemIdClick(position: Int, memberIdx: Long) {
        // The row is looked up by position at the moment of the tap; a position that no longer
        // exists in the current list returns without asking.
        val idx = adapter.currentList.getOrNull(position)?.signatureInfo?.idx ?: return
        AlertPopup(requireContext(), requireBinding().root as? ViewGroup).apply {
            setMessage(R.string.str_delete_signature)
            setConfirmButton(getString(R.string.confirm)) {
                // The progress dialog stays up until DeleteResultCallback closes it, which it does
                // on success and on failure alike.
                showProgressDialog()
                val vm = getMainViewModel()
                val callback = DeleteResultCallback(this@SignatureFragment)
                val api = vm.httpClient
                IndexedRequest(idx, SignatureFragment::class.java.name, MainRetrofitSettingsFailureHandler(vm, callback),
                    SignatureResponseCallback(callback), api).invoke(api.service, api.scope)
            }
            setCancelButton(getString(R.string.str_cancel), null)
            show()
        }
    }

    override fun onDestroyView() {
        // Cancels the index and delete requests still in flight, found by the tag they were sent
        // with, before the view goes away.
        getMainViewModel().cancelRequests(SignatureFragment::class.java.name)
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
