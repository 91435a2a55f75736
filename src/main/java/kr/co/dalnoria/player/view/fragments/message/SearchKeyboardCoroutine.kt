/*
 * Raises the soft keyboard for the message pager's search field. It launches in the receiver
 * scope, waits 100 ms, focuses queryEt, then asks the InputMethodManager to show input for it.
 */
package kr.co.dalnoria.player.view.fragments.message

import android.content.Context
import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchKeyboardCoroutine(private val fragment: MessagePagerFragment) {
    fun CoroutineScope.showKeyboard() = launch {
        delay(100)
        fragment.binding.queryEt.requestFocus()
        // 키보드 활성화
        val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(fragment.binding.queryEt, 0)
    }
}
