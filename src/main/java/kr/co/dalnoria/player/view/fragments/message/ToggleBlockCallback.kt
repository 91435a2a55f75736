/*
 * Applies the reply to a keep toggle on one message. Success flips item.selected and brings
 * blockState in line with it; failure shows the server message, or a fixed fallback if there is
 * none.
 */
package kr.co.dalnoria.player.view.fragments.message

import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.bindable.MessageInfo
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility

internal class ToggleBlockCallback(
    private val item: MessageInfo,
    private val fragment: MessageFragment
) : (BaseResponse?, BaseResponse?) -> Unit {

    override fun invoke(response: BaseResponse?, extra: BaseResponse?) {
        if (response != null && response.result) {
            val selected = !item.selected
            val state = item.blockState

            // Rewritten and announced through BR.keep only when blockState is unset or different,
            // e.g. a new value of true with blockState already true skips the notify.
            if (state == null || state != selected) {
                item.blockState = selected
                item.notifyPropertyChanged(BR.keep)
            }

            if (item.blockState == null) {
                item.blockState = selected
            }

            item.selected = selected
        }
        else {
            val root = fragment.binding.root
            Utility.showSnackbar(root, response?.message ?: "보관 쪽지 설정을 실패했습니다. 잠시 후 다시 시도해 주세요.")
        }
    }
}
