/*
 * When the dialog is shown, launches a coroutine on the main dispatcher that calls
 * FocusEditTextCoroutine with the focus callback and form binding, so that work runs after the
 * show callback returns.
 */
package kr.co.dalnoria.player.view.activity

import android.content.DialogInterface
import android.widget.EditText
import app.databinding.FormBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShowFocusListener(
    private val foucs: (EditText) -> Unit,
    private val binding: FormBinding
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        CoroutineScope(Dispatchers.Main)
            .launch { FocusEditTextCoroutine(foucs, binding) }
    }
}
