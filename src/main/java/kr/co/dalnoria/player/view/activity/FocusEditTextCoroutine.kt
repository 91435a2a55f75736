/*
 * Waits 100 ms, then passes the form's inputText field to the given focus callback. It is a
 * suspend function, so it must run inside a coroutine.
 */
package kr.co.dalnoria.player.view.activity

import android.widget.EditText
import app.databinding.FormBinding
import kotlinx.coroutines.delay

internal suspend fun FocusEditTextCoroutine(foucs: (EditText) -> Unit, binding: FormBinding) {
    delay(100)
    foucs(binding.inputText)
}
