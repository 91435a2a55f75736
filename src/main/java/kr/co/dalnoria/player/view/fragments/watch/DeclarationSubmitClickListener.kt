/*
 * Submits a declaration from UserDeclarationDialogFragment. On click it shows the progress dialog,
 * gathers the room id, the selected category code and the target user index, and sends them
 * through a ChatRoomRequest. Both results and errors reach one UserDeclarationResponseHandler: it
 * is wrapped once as a response forwarder and once, together with the main view model, as an error
 * forwarder.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.app.AlertDialog
import android.view.View
import kotlinx.coroutines.flow.MutableStateFlow
import app.databinding.BaseNoticeWriteBinding
import kr.co.dalnoria.player.http.ChatRoomRequest
import kr.co.dalnoria.player.vm.WatchAltResponseForwarder
import kr.co.dalnoria.player.vm.ChatMessageErrorForwarder

class DeclarationSubmitClickListener(
    private val dialogFragment: UserDeclarationDialogFragment,
    private val curCategory: MutableStateFlow<Pair<String, String>?>,
    private val binding: BaseNoticeWriteBinding,
    private val alertDialog: AlertDialog,
): View.OnClickListener {
    override fun onClick(v: View?) {
        dialogFragment.apply {
            showProgressDialog()
            val vm = mainViewModel
            // The dialog class's fully qualified name is the request's first argument.
            val name = UserDeclarationDialogFragment::class.java.name
            val roomId = socketVm.roomId
            // The chosen category's code; with no category selected, an empty string is sent.
            val category = curCategory.value?.first.orEmpty()
            val userIdx = navArgs.userIdx
            val responseHandler = UserDeclarationResponseHandler(
                this,
                this@DeclarationSubmitClickListener.binding,
                alertDialog
            )
            // The same handler serves both paths, so its binding and alertDialog are used for
            // success and failure alike.
            val responseForwarder = WatchAltResponseForwarder(responseHandler)
            val errorForwarder = ChatMessageErrorForwarder(responseHandler, vm)
            val api = vm.apiClient
            // The request runs on the API client's own service and coroutine scope.
            ChatRoomRequest(name, roomId, category, userIdx, api, responseForwarder, errorForwarder)
                .invoke(api.service, api.scope)
        }
    }
}
