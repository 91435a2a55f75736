/*
 * Lets the user gift some of an owned item to another user from a bottom sheet. The navigation
 * arguments supply the item, its owned count and, optionally, a fixed recipient. itemBindable
 * holds the recipient id in text and the entered count in hint. onRetry checks the recipient and
 * the count, then asks for confirmation in an AlertPopup, and only the popup's confirm button
 * sends a GiftItemRequest. onSuccess and goBack both close this dialog by popping it off the
 * navigation back stack.
 */
package kr.co.dalnoria.player.view.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.MessageEditBinding
import html.HtmlSpanBuilder
import kr.co.dalnoria.player.bindable.TextInputState
import kr.co.dalnoria.player.http.GiftItemRequest
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.vm.DialogFailureCallback
import kr.co.dalnoria.player.vm.ResultDispatchCallback
import kr.co.dalnoria.player.R

class UseItemGiftDialog: BaseBottomSheetFragment<MessageEditBinding>(
        R.layout.dialog_use_item_gift,
        R.style.BottomBJInfoSheetDialogTheme
), GiftDialogCallback {
    val navArgs: UseItemGiftDialogArgs by navArgs()

    val itemBindable: TextInputState by lazy {
        // Starts with the preset recipient id, or empty, so the checks in onRetry also apply to a
        // preset recipient.
        TextInputState(navArgs.userId ?: "")
    }

    override fun onRetry() {
        if (itemBindable.text.isEmpty()) {
            // Each rejection shows a short message over the dialog's window, or over the binding
            // root when there is no window, and leaves the dialog open.
            val decorView = dialog?.window?.decorView ?: requireBinding().root
            Utility.showMessage(decorView, getString(R.string.str_gift_not_id), Toast.LENGTH_SHORT, 60, 4)
            return
        }

        if (itemBindable.text == SocketVmHolder.bindableState.userId) {
            val decorView = dialog?.window?.decorView ?: requireBinding().root
            Utility.showMessage(decorView, getString(R.string.str_gift_not_id_2), Toast.LENGTH_SHORT, 60, 4)
            return
        }

        if (itemBindable.hint.isEmpty() || itemBindable.hint == "0") {
            val decorView = dialog?.window?.decorView ?: requireBinding().root
            Utility.showMessage(decorView, getString(R.string.str_gift_not_item_count), Toast.LENGTH_SHORT, 60, 4)
            return
        }

        // A count that does not parse as a Long shows the invalid count message and ends the method.
        try {
            // Example: with itemCnt 5, a count of "7" is refused and "5" passes. A count of "abc"
            // throws in toLong and reaches the catch below, which shows the same message.
            if (itemBindable.hint.toLong() > navArgs.itemCnt) {
                val decorView = dialog?.window?.decorView ?: requireBinding().root
                Utility.showMessage(decorView, getString(R.string.str_gift_error_item_count), Toast.LENGTH_SHORT, 60, 4)
                return
            }
        } catch (e: Exception) {
            val decorView = dialog?.window?.decorView ?: requireBinding().root
            Utility.showMessage(decorView, getString(R.string.str_gift_error_item_count), Toast.LENGTH_SHORT, 60, 4)
            return
        }

        // The confirm button sends the gift; UseItemGiftResponseHandler shows the outcome.
        AlertPopup(requireContext(), requireBinding().root as? ViewGroup).also {
            it.setMessage(
                HtmlSpanBuilder().build(String.format(
                    getString(R.string.str_gift_send_success_alert),
                    navArgs.userNick ,
                    // only the first three characters of the id are shown
                    navArgs.userId?.let {str -> if(str.length >= 3) str.substring(0,3) + "***" else "" } ?: "",
                    navArgs.itemName, itemBindable.hint.toLong()
                ))
            )
            it.setConfirmButton(View.OnClickListener {
                val handler = UseItemGiftResponseHandler(this)
                val tag = UseItemGiftDialog::class.java.name
                val apiClient = mainViewModel.httpClient
                // A preset recipient id takes priority, and the typed text is used only when that
                // argument is null. Results pass through ResultDispatchCallback to the handler,
                // and failures go directly to it.
                GiftItemRequest(tag, navArgs.userId ?: itemBindable.text, itemBindable.hint.toLong(), navArgs.itemType, navArgs.itemCode, apiClient,
                    ResultDispatchCallback(mainViewModel, tag, handler), DialogFailureCallback(handler)).invoke(apiClient.service, apiClient.scope)
            })
            it.setCancelButton(View.OnClickListener { })
            it.show()
        }
    }

    override fun onSuccess() {
        // Popping inclusively removes this dialog itself, not just the entries above it.
        findNavController().popBackStack(R.id.useItemGiftDialog, true)
    }

    override fun onStart() {
        super.onStart()
        val parent = requireView().parent as View
        BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().itemName = navArgs.itemName
        requireBinding().itemCount = navArgs.itemCnt
        requireBinding().itemBindable = itemBindable
        requireBinding().dialogCallback = this


        // True only when neither a recipient nickname nor an id was passed.
        requireBinding().submittable = (navArgs.userNick == null && navArgs.userId == null)


        // Example: "nick·(abc***)". A null nickname is printed by the template as the text null.
        requireBinding().displayName = "${navArgs.userNick}·(${navArgs.userId?.let { str -> if(str.length >= 3) str.substring(0,3) + "***" else "" } ?: ""})"
    }

    override fun goBack() {
        findNavController().popBackStack(R.id.useItemGiftDialog, true)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
