/*
 * Callback that takes a possibly null server response and updates the profile model's nickname
 * state. A response sets showGenderPrompt to the inverse of its result, derives retryCount, line
 * and text colors and genderVisibility from that flag and showOverseaPrompt, and shows the server
 * message or a default hint. A null response counts as a network failure: it shows a failure
 * message in the error color and sets showGenderPrompt to true.
 */
package kr.co.dalnoria.player.bindable

import android.view.View
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.R

// Applies the result of the nickname check to the nickname field state
class SignUpResponseHandler(
        private val profile: MyProfileBindable
): (BaseResponse?) -> Unit {
    override fun invoke(response: BaseResponse?) {
        response?.let { baseResponse ->
            profile.showGenderPrompt = !baseResponse.result
            profile.apply {
                if(retryCount != if(showGenderPrompt) R.color.signUpError else R.color.color_focus) {
                    retryCount = if (showGenderPrompt) R.color.signUpError else R.color.color_focus
                }
                // Line and text colors follow focus (showOverseaPrompt) only, while the error
                // color goes to retryCount.
                if (firstLineColor != if (showOverseaPrompt) R.color.color_focus else R.color.color_line_focus_out) {
                    firstLineColor = if (showOverseaPrompt) R.color.color_focus else R.color.color_line_focus_out
                }
                if (firstTextColor != if (showOverseaPrompt) R.color.color_focus else R.color.color_text_focus_out) {
                    firstTextColor = if (showOverseaPrompt) R.color.color_focus else R.color.color_text_focus_out
                }
                if (genderVisibility != if (showOverseaPrompt) View.VISIBLE else View.GONE) {
                    genderVisibility = if (showOverseaPrompt) View.VISIBLE else View.GONE
                }
                // Without a server message the field falls back to the fixed hint text.
                baseResponse.message?.let { message : String ->
                    if(searchText != message){
                        searchText = message
                    }
                } ?: run {
                    if(searchText != "2~12자 이내의 문자/숫자"){
                        searchText = "2~12자 이내의 문자/숫자"
                    }
                }
            }
        } ?: run {
            profile.apply {
                if (searchText != "네트워크 통신에 실패 했습니다. 잠시 후 다시시도해주세요") {
                    searchText = "네트워크 통신에 실패 했습니다. 잠시 후 다시시도해주세요"
                }
                if (retryCount != R.color.signUpError) {
                    retryCount = R.color.signUpError
                }
                if (genderVisibility != View.VISIBLE) {
                    genderVisibility = View.VISIBLE
                }
                showGenderPrompt = true
            }
        }
    }
}
