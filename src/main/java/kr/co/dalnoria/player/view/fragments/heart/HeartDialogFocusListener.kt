/*
 * Copies a view's focus state into the fragment binding's online flag. When focus is lost, it also
 * clears the message input's focus and asks the input method manager to hide the soft keyboard for
 * the fragment view's window.
 */
package kr.co.dalnoria.player.view.fragments.heart

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager

class HeartDialogFocusListener(
    val fragment: HeartDialogFragment
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        fragment.binding.setOnline(hasFocus)
        if (!hasFocus) {
            fragment.binding.messageInput.clearFocus()
            // ───────── 키보드 내리기
            fragment.view?.let { anchor ->
                fragment.context?.let { context ->
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .apply {
                            hideSoftInputFromWindow(anchor.windowToken, 0)
                            // Below Android O, the input-method token call is also made with the
                            // same window token.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                hideSoftInputFromInputMethod(anchor.windowToken, 0)
                            }
                        }
                }
            }
        }
    }
}
