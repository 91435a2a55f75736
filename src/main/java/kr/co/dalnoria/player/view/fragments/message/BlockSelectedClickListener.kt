/*
 * Sends one block request for a fixed list of user ids when the list's selection is not empty, and
 * shows a progress dialog that BlockResultHandler later closes.
 */
package kr.co.dalnoria.player.view.fragments.message

import android.view.View
import androidx.recyclerview.selection.Selection
import kr.co.dalnoria.player.http.UserIdxAndIdListRequest
import kr.co.dalnoria.player.vm.ErrorCallbackForwarder
import kr.co.dalnoria.player.vm.ResponseCallbackForwarder

/**
 * 메시지 일괄 차단 버튼의 OnClickListener.
 * 선택된 항목이 있으면 [userIds] 의 사용자들에 대한 차단 요청을 보낸다.
 */
class BlockSelectedClickListener(
    private val selections: Selection<Long>,
    private val fragment: MessageFragment,
    private val userIds: List<String>
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The selection only gates the click; the ids sent are userIds as given.
        if (selections.isEmpty) return

        fragment.showProgressDialog()
        val viewModel = fragment.getMainViewModel()
        val name = MessageFragment::class.java.name
        // The same handler goes to both the response forwarder and the error forwarder.
        val handler = BlockResultHandler(fragment)
        val onResponse = ResponseCallbackForwarder(handler)
        val onError = ErrorCallbackForwarder(handler, viewModel)
        val api = viewModel.httpClient
        UserIdxAndIdListRequest(name, null, userIds, api, onError, onResponse).invoke(api.service, api.scope)
    }
}
