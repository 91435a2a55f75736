/*
 * Checks the password typed in the form sheet: with at least four characters it hides the
 * keyboard, passes the password and the stored request values to the activity and closes the
 * sheet, otherwise it shows a snackbar and leaves the sheet open.
 */
package kr.co.dalnoria.player.view.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.FormBinding
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.utility.Utility

class PasswordConfirmClickListener(
    private val binding: FormBinding
    , private val activity: MainActivity
    , private val media: MediaInfo
    , private val flag: Boolean
    , private val callback: ((Boolean) -> Unit)?
    , private val action: String
    , private val idx: Long?
    , private val dialog: BottomSheetDialog

): View.OnClickListener {

    override fun onClick(view: View?) {
        val password = binding.inputText.text.toString()
        // For example, "123" shows the snackbar while "1234" proceeds.
        if (password != null && password.length >= 4) {
            Utility.hideKeyboard(activity)
            activity.closeDialogReceiver(media, flag, callback, password, action, idx)
            dialog.dismiss()
        } else {
            Utility.showSnackBar(binding.root, "비밀번호를 모두 입력해주세요!")
        }
    }
}
