/*
 * A bottom sheet for writing a message to one recipient, filled in from its navigation arguments.
 * The recipient is kept in the binding's messageText: it starts as the id argument and onReset
 * clears it. onSendClick reads the recipient and the typed text, shows a progress dialog and sends
 * one request, and both its success and failure handlers are given the same callback. While the
 * sheet is attached, a keyboard listener keeps the binding's isTyping in step with the soft
 * keyboard.
 */
package kr.co.dalnoria.player.view.fragments.message

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.MessageInputBindingBase
import kr.co.dalnoria.player.http.SendMessageRequest
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.KeyboardVisibilityObserver
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.vm.MessageFragmentResponseCallback
import kr.co.dalnoria.player.vm.MessageRetrofitFailureHandler
import kr.co.dalnoria.player.R

class MessageWriteDialog : BaseBottomSheetFragment<MessageInputBindingBase>(R.layout.dialog_message_write, R.style.BottomBJInfoSheetDialogTheme),
    MessageWriteActions {

    private val navArgs: MessageWriteDialogArgs by navArgs()


    val keyboardListener = object: KeyboardVisibilityObserver.KeyboardVisibilityListener {

        override fun onKeyboardVisibilityChanged(visible: Boolean) {
            requireBinding().isTyping = visible
        }
    }

    override fun onSendClick() {
        val text = requireBinding().messageEdit.text.toString()
        val to = requireBinding().messageText ?: ""

        // Nothing is sent and nothing is shown if the text or the recipient is empty, for example
        // after onReset.
        if (text.isEmpty() || to.isEmpty()) {
            return
        }

        showProgressDialog()

        // On success the snackbar goes on the activity window, because the sheet is popped right
        // after; on failure it stays on the sheet's own window. A null response counts as a
        // failure.
        val callback: (BaseResponse?) -> Unit = {
            response ->

            dismissProgressDialog()

            val view = if (response != null && response.result)
                requireActivity().window?.decorView
            else
                dialog?.window?.decorView

            Utility.showSnackbar(view ?: requireBinding().root, response?.message
                ?: getString(R.string.str_send_message_fail), marginBottom = 20)

            if (response != null && response.result)
                popBackStack()
        }

        val vm = getMainViewModel()
        val failure = MessageRetrofitFailureHandler(callback, vm)
        val success = MessageFragmentResponseCallback(callback)
        val api = vm.httpClient
        SendMessageRequest(MessageWriteDialog::class.java.name, to, text, failure, success, api)
            .invoke(api.service, api.scope)
    }

    override fun onReset() {
        requireBinding().messageText = ""
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with detach in onDetach, so the listener is held only while the fragment is
        // attached.
        KeyboardVisibilityObserver.KeyboardVisibilityRegistrar.attach(requireActivity(), keyboardListener)
    }

    override fun onDetach() {
        KeyboardVisibilityObserver.KeyboardVisibilityRegistrar.detach(keyboardListener)
        super.onDetach()
    }

    override fun onStart() {
        super.onStart()
        // Opens the sheet fully expanded instead of at its peek height.
        BottomSheetBehavior.from(requireView().parent as View).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        requireBinding().placeholder = if (navArgs.isBJ) {
            navArgs.id
        }
        else {
            // A non-BJ id is masked to its first three characters, so "abcdef" becomes "abc***";
            // an id shorter than three characters gives an empty placeholder.
            if (navArgs.id.length >= 3) navArgs.id.substring(0, 3) + "***" else ""
        }
        requireBinding().subtitle = navArgs.nick
        requireBinding().isSending = navArgs.isEditId
        requireBinding().messageText = navArgs.id
        requireBinding().chatRoom = this
    }
}
