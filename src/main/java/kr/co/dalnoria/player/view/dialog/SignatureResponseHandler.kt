/*
 * Handles the result of a signature registration request for SignatureEmojiDialog as a
 * two-argument function. When the first response is non-null with result true, it shows that
 * response's message on MainActivity, notifies the view model and pops the dialog; otherwise it
 * switches the input field to its error colors and text.
 */
package kr.co.dalnoria.player.view.dialog

import kotlin.jvm.internal.Lambda
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

class SignatureResponseHandler(
    private val signatureDialog: SignatureEmojiDialog
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val error = p1 as BaseResponse?
        val response = p2 as BaseResponse?

        if (error != null && error.result) {
            (signatureDialog.activity as? MainActivity)?.run {
                showResultMessage(error.message, "")
            }
            signatureDialog.mainViewModel.onSignatureRegistered()
            signatureDialog.popBackStack()
        } else {
            signatureDialog.bindable.apply {
                // Each property is written and its binding notified only when the value changes,
                // so repeated failures do not trigger redundant rebinds.
                if (lineColor != R.color.colorInputGiftCountLineError) {
                    lineColor = R.color.colorInputGiftCountLineError
                    notifyPropertyChanged(BR.inputViewColor)
                }
                if (textColorEmpty != R.color.colorInputGiftCountTextError) {
                    textColorEmpty = R.color.colorInputGiftCountTextError
                    notifyPropertyChanged(BR.inputHintTextColor)
                }
                // A null first argument falls back to a fixed Korean failure message.
                val message = error?.message ?: "시그니처 등록을 실패 했습니다."
                if (inputText != message) {
                    inputText = message
                    notifyPropertyChanged(BR.inputErrorText)
                }
            }
        }

        return Unit
    }
}
