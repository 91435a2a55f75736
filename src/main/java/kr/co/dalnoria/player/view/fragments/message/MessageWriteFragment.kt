/*
 * Composes and sends a direct message: the recipient id and message text are bound to the layout
 * and filled either from navigation arguments or from saved state. Sending shows a progress dialog
 * and builds a request from the main view model's HTTP client. The result handler closes the
 * dialog, navigates up on success and always shows a message. Requests are tagged with this
 * class's name so that onDestroyView can cancel any still pending.
 */
package kr.co.dalnoria.player.view.fragments.message

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R
import qg.FocusChangeListener
import qg.FocusRunnable
import qg.MessageWriteFragmentArgs
import app.databinding.MessageInputBindingBase
import kr.co.dalnoria.player.http.SendMessageRequest
import kr.co.dalnoria.player.vm.MessageRetrofitFailureHandler
import kr.co.dalnoria.player.vm.MessageFragmentResponseCallback

class MessageWriteFragment:
    BaseFragment<MessageInputBindingBase>(R.layout.dialog_message_write),
    MessageWriteActions {

    override fun onSaveInstanceState(outState: Bundle) {
        // 전부 다 View 의 상태 값
        outState.putString("userId", binding.messageText)
        outState.putCharSequence("messageContent", binding.contentText)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        binding.chatRoom = this
        // The recipient id is typed here, so its field is always the editable one.
        binding.isSending = true
        // Navigation arguments are used only on a fresh start or when saved state lacks "userId";
        // otherwise both fields come from the bundle, so restored edits override the arguments.
        if (bundle == null || !bundle.containsKey("userId")) {
            val args by navArgs<MessageWriteFragmentArgs>()
            binding.messageText = args.userId ?: ""
        } else {
            binding.messageText = bundle.getString("userId") ?: ""
            binding.contentText = bundle.getCharSequence("messageContent") ?: ""
        }
        binding.replyEdit.setOnFocusChangeListener(FocusChangeListener(this))
        // An empty recipient puts focus on the recipient field, and otherwise on the message
        // field; the focus change is queued on the view rather than run at once.
        if (binding.messageText.isNullOrEmpty()) {
            binding.replyEdit.post(FocusRunnable(binding.replyEdit, this))
        } else {
            binding.messageEdit.post(FocusRunnable(binding.messageEdit, this))
        }
    }

    override fun onCloseBtnClick(view: View?) {
        navigateUp()
    }

    override fun onSendClick() {
        showProgressDialog()
        // The request uses the text in the edit views at the moment of the click.
        val userId = binding.replyEdit.text.toString()
        val messageContent = binding.messageEdit.text.toString()
        val vm = getMainViewModel()
        // This tag must match the one onDestroyView passes to cancelRequests.
        val tag = MessageWriteFragment::class.java.name
        val handler = SendResultHandler()
        val repository = vm.httpClient
        val onSuccess = MessageFragmentResponseCallback(handler)
        val onFailure = MessageRetrofitFailureHandler(handler, vm)
        SendMessageRequest(tag, userId, messageContent, onFailure, onSuccess, repository)
            .invoke(repository.service, repository.scope)
    }

    override fun onReset() {
        binding.messageText = ""
    }

    override fun onDestroyView() {
        val className = MessageWriteFragment::class.java.name
        getMainViewModel().cancelRequests(className)
        super.onDestroyView()
    }

    inner class SendResultHandler: (BaseResponse?) -> Unit {
        override fun invoke(res: BaseResponse?) {
            dismissProgressDialog()
            // A null response counts as a failure.
            if (res?.result == true) {
                // 정상적으로 메시지를 전송한 경우
                navigateUp()
            }
            // A message is shown in every case, falling back to the send-failure string when the
            // response or its message is null.
            val root = binding.root
            val message = res?.message ?: resources.getString(R.string.str_send_message_fail)
            Utility.showMessage(root, message)
        }
    }

    companion object {
        const val ZERO = 0
    }
}
