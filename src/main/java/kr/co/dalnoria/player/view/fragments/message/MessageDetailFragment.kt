/*
 * Displays one message passed through navigation arguments, with this fragment bound as the
 * layout's handler. showEmpty sends a UserIdxRequest for the message idx through the main view
 * model's HTTP client. Its response and error handlers both report to a SendCancelResultHandler
 * wrapping this fragment. hideEmpty opens the write dialog for the sender, while onSelectAll and
 * onRefreshDone report the message as a POST violation. Each request is tagged with this class
 * name, which onDestroyView uses to cancel them.
 */
package kr.co.dalnoria.player.view.fragments.message

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.MessageItemBinding
import kr.co.dalnoria.player.http.UserIdxRequest
import kr.co.dalnoria.player.http.model.base.POLICETYPE
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.base.BaseDialogFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.vm.MessageErrorHandler
import kr.co.dalnoria.player.vm.MessageResponseHandler
import kr.co.dalnoria.player.R

class MessageDetailFragment : BaseDialogFragment<MessageItemBinding>(
R.layout.fragment_detail_message, R.style.MessageFragmentDialogTheme
), MessageFragmentActions {
    override fun showEmpty() {
        showProgressDialog()
        // 0L is sent when messageInfo or its message is absent.
        val idx = requireBinding().messageInfo?.message?.idx ?: 0L
        val vm = getMainViewModel()
        val classType = MessageDetailFragment::class.java.name
        val sendCancelHandler = SendCancelResultHandler(this)
        val resultHandler = MessageResponseHandler(sendCancelHandler)
        val errHandler = MessageErrorHandler(sendCancelHandler, vm)
        val httpClient = vm.httpClient
        // The class name given here matches the tag onDestroyView cancels.
        val r = UserIdxRequest(idx, classType, errHandler, resultHandler, httpClient)
        r.invoke(httpClient.apiService, httpClient.scope)
    }

    override fun hideEmpty() {
        requireBinding().messageInfo?.let { messageInfo ->
            findNavController().navigate(
                R.id.action_messageDetailFragment_to_messageWriteDialog,
                Bundle().apply {
                    // The reply targets the sender, so senderId() and the sender's nickname are
                    // passed with both flags false.
                    putString("id", messageInfo.senderId())
                    putString("nick", messageInfo.message.sendUser.userNick)
                    putBoolean("isBJ", false)
                    putBoolean("isEditId", false)
                },
                null
            )
        }
    }

    override fun onSelectAll() {
        AlertPopup(requireContext(), requireBinding().root as? ViewGroup)
            .apply {
                setMessage(R.string.str_post_remove_alarm)
                setConfirmButton("확인") {
                    requireBinding().messageInfo?.let {
                        // Inside apply, this is the AlertPopup, so the fragment must be named with
                        // this@; the report runs only after confirmation, with an empty string
                        // argument.
                        getMainViewModel().reportViolation(MessageDetailFragment::class.java.name, POLICETYPE.POST, it.message.idx, "", ReportResultHandler(this@MessageDetailFragment, it))
                    }
                }
                setCancelButton("취소") { }
            }.show()
    }

    override fun onDestroyView() {
        getMainViewModel().cancelRequests(MessageDetailFragment::class.java.name)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: MessageDetailFragmentArgs by navArgs()
        requireBinding().messageInfo = args.info
        requireBinding().handler = this
        requireBinding().content = args.viewType
        requireBinding().nickname = "receive"
    }

    override fun onRefreshDone() {
        val msgInfo = requireBinding().messageInfo ?: return

        // A message whose sender idx equals the user idx in SocketVmHolder state is not reported;
        // a notice is shown instead.
        if(msgInfo.message.sendUser.userIdx == SocketVmHolder.bindableState.userIdx) {
            // The notice is anchored on the dialog window's decor view, or on the binding root
            // when there is no dialog window.
            Utility.showMessage(dialog?.window?.decorView ?: requireBinding().root, getString(R.string.str_police_me_fail))
        } else {
            getMainViewModel().reportViolation(MessageDetailFragment::class.java.name, POLICETYPE.POST, msgInfo.message.idx, "", ReportResultHandler(this, msgInfo))
        }
    }
}
