/*
 * Tracks a single numeric signature count input. The TextWatcher caps and stores the typed number
 * and decides whether submission is allowed, while afterTextChanged toggles the empty-hint view.
 * Submission needs a positive count and isCountValid set to true. Each update notifies bound views
 * only when the value actually changes.
 */
package kr.co.dalnoria.player.bindable

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.BaseObservable
import com.facebook.stetho.common.LogUtil
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

/**
 * 시그니처 입력 화면의 상태/검증을 관리하는 모델.
 * - 입력값 유효성 변화를 감지해 버튼 활성화 등을 제어한다.
 */
class SignatureModel : BaseObservable() {

    var isSubmittable           : Boolean = false
        private set
    var isCountValid        : Boolean = false
    var textColorEmpty      : Int     = R.color.colorInputGiftCountTextEmpty
    var lineColor           : Int     = R.color.color_line_focus_out
    var emptyHintVisibility : Int     = View.INVISIBLE
    var count                   : String  = ""
    var inputText               : String  = ""

    /**
     * Skips the notification when the value is unchanged, so repeated keystrokes do not trigger
     * rebinding.
     */
    fun setSubmittable(submittable: Boolean) {
        if (isSubmittable != submittable) {
            isSubmittable = submittable
            notifyPropertyChanged(BR.validationSuccess)
        }
    }

    val textWatcherHelper = FocusChangeListener(this, 1)

    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            try {
                // 입력값이 상한 이상이면 최대값으로 고정
                val inputValue: String = when (s.toString().toLong() >= 1000000000L) {
                    true -> "999999999"
                    else -> s.toString()
                }

                if (this@SignatureModel.count != inputValue) {
                    this@SignatureModel.count = inputValue
                    notifyPropertyChanged(BR.inputText)
                }

                val isEnable = this@SignatureModel.count.toLong() > 0 && isCountValid
                setSubmittable(isEnable)
            } catch (e: Exception) {
                setSubmittable(false)
                LogUtil.e("SignatureModel", "error: $e")
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // Empty text sets the hint view to INVISIBLE, which keeps its layout space; any text
            // makes it visible.
            val newEmtpyHintVisibility =  when (s.isNullOrEmpty()) {
                true -> View.INVISIBLE
                else -> View.VISIBLE
            }

            if (emptyHintVisibility != newEmtpyHintVisibility) {
                emptyHintVisibility = newEmtpyHintVisibility
                notifyPropertyChanged(BR.inputCloseBtn)
            }
        }
    }
}
