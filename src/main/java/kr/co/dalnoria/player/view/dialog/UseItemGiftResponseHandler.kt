/*
 * Reacts to the response of an item-gift request made by UseItemGiftDialog. Success requires a
 * non-null first response with result true and no errorData, and shows a confirm alert over the
 * dialog's binding root. Any other outcome shows a short message on the dialog window's decor
 * view, or the binding root when there is no window, preferring the server message over a string
 * resource.
 */
package kr.co.dalnoria.player.view.dialog

import android.view.ViewGroup
import kotlin.jvm.internal.Lambda
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R
import app.listener.PlayerAndAdClickListener

class UseItemGiftResponseHandler(
    private val useItemGiftDialog: UseItemGiftDialog
) : Lambda<Unit>(2), Function2<BaseResponse?, BaseResponse?, Unit> {
    override fun invoke(p1: BaseResponse?, p2: BaseResponse?) {
        val useItemGiftResponse = p1
        if (useItemGiftResponse != null && useItemGiftResponse.result && useItemGiftResponse.errorData == null) {
            val alert =
                AlertPopup(
                    useItemGiftDialog.requireContext(),
                    useItemGiftDialog.requireBinding().root as ViewGroup
                )
            // Leaves the message text empty when the server sends no message.
            alert.setMessage(useItemGiftResponse.message ?: "")
            alert.setConfirmButton(
                useItemGiftDialog.resources.getString(R.string.confirm),
                PlayerAndAdClickListener(useItemGiftDialog, 13)
            )

            // Not cancelable, so back presses and outside taps do not dismiss the alert.
            alert.builder.setCancelable(false)

            alert.show()
        } else {
            // 아이템 선물에 실패한 경우
            Utility.showMessage(
                useItemGiftDialog.run { dialog?.window?.decorView ?: requireBinding().root }
                , useItemGiftResponse?.message ?: useItemGiftDialog.getString(R.string.str_gift_message_send_error)
                , 0
                , 60
                , 4
            )
        }
    }

}
