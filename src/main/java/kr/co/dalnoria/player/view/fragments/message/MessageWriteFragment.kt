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
import qg.MessageWriteEvents
import qg.MessageWriteFragmentArgs
import sf.FragmentMessageWriteBinding
import kr.co.dalnoria.player.http.SendMessageRequest
import kr.co.dalnoria.player.vm.MessageRetrofitFailureHandler
import kr.co.dalnoria.player.vm.MessageFragmentResponseCallback

class MessageWriteFragment:
    BaseFragment<FragmentMessageWriteBinding>(R.layout.fragment_message_write),
    MessageWriteEvents {

    override fun onSaveInstanceState(outState: Bundle) {
        // 전부 다 View 의 상태 값
        outState.putString("userId", binding.userId)
        outState.putCharSequence("messageContent", binding.messageText)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        binding.bind(this)
        // Navigation args are read only on a fresh start; after recreation the saved user id and
        // text are restored instead, so typed input survives.
        if (bundle == null || !bundle.containsKey("userId")) {
            val args by navArgs<MessageWriteFragmentArgs>()
            binding.userId = args.userId ?: ""
        } else {
            binding.userId = bundle.getString("userId") ?: ""
            binding.messageText = bundle.getCharSequence("messageContent") ?: ""
        }
        binding.userIdEt.setOnFocusChangeListener(FocusChangeListener(this))
        // Focus goes to the user id field when it is empty, otherwise to the message body; posting
        // defers it until the view is attached.
        if (binding.userId.isNullOrEmpty()) {
            binding.userIdEt.post(FocusRunnable(binding.userIdEt, this))
        } else {
            binding.messageContent.post(FocusRunnable(binding.messageContent, this))
        }
    }

    override fun onBackBtnClick(v: View) {
        navigateUp()
    }

    override fun onSendClick(view: View) {
        showProgressDialog()
        val userId = binding.userIdEt.text.toString()
        val messageContent = binding.messageContent.text.toString()
        val vm = getMainViewModel()
        // This tag must match the one in onDestroyView so pending sends are cancelled with the
        // view.
        val tag = MessageWriteFragment::class.java.name
        val handler = SendResultHandler()
        val repository = vm.httpClient
        val onSuccess = MessageFragmentResponseCallback(handler)
        val onFailure = MessageRetrofitFailureHandler(handler, vm)
        SendMessageRequest(tag, userId, messageContent, onFailure, onSuccess, repository)
            .invoke(repository.service, repository.scope)
    }

    override fun onClearClick(view: View) {
        binding.userId = ""
    }

    override fun onDestroyView() {
        val className = MessageWriteFragment::class.java.name
        getMainViewModel().cancelRequests(className)
        super.onDestroyView()
    }

    inner class SendResultHandler: (BaseResponse?) -> Unit {
        override fun invoke(res: BaseResponse?) {
            // Loading is hidden before branching, so it clears on success and on failure alike.
            dismissProgressDialog()
            if (res?.result == true) {
                // 정상적으로 메시지를 전송한 경우
                navigateUp()
            }
            val root = binding.root
            // The server message is shown when present; a null response or missing message falls
            // back to the generic failure string.
            val message = res?.message ?: resources.getString(R.string.str_send_message_fail)
            Utility.showMessage(root, message)
        }
    }

    companion object {
        const val ZERO = 0
    }
}
