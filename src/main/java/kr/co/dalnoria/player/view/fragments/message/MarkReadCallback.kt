/*
 * Handles the reply to a mark-as-read request. On success it redraws the row and opens the message
 * detail; a null or unsuccessful response does nothing.
 */
package kr.co.dalnoria.player.view.fragments.message

import androidx.navigation.fragment.findNavController
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.bindable.MessageInfo
import kr.co.dalnoria.player.http.model.base.BaseResponse

internal class MarkReadCallback(
    private val item: MessageInfo,
    private val fragment: MessageFragment,
    private val position: Int
) : (BaseResponse?) -> Unit {

    override fun invoke(response: BaseResponse?) {
        if (response != null && response.result) {
            // Only an unread item is changed and announced, so tapping an already read message
            // does not fire the readMessage binding again.
            if (!item.isRead) {
                item.isRead = true
                item.notifyPropertyChanged(BR.readMessage)
            }

            fragment.adapter.notifyItemChanged(position)

            val value = fragment.viewType.value
            fragment.findNavController().navigate(MessagePagerToDetailArgs(value, item))
        }
    }
}
