/*
 * Suspends for 100 ms, then asks the input method manager to show the soft keyboard for the given
 * view.
 */
package kr.co.dalnoria.player.utility

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

/** 100ms 지연 후 키보드 표시 */
suspend fun showKeyboard(view: View) {
    delay(100)
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(view, 0)
}
