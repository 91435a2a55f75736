/*
 * Submit button of the password bottom sheet. A password of four or more characters hides the
 * keyboard, goes to handleAdultAndPw with the sheet's saved arguments, and closes the sheet.
 */
package kr.co.dalnoria.player.view.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.FormBinding
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class PasswordCheckClickListener(private val binding: FormBinding,
                                 private val activity: MainActivity,
                                 private val media: MediaInfo,
                                 private val forced: Boolean,
                                 private val callback: ((Boolean) -> Unit)?,
                                 private val action: String,
                                 private val bjIdx: Long?,
                                 private val dialog: BottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        val password = binding.inputText.text.toString()
        // Shorter input, including empty text, keeps the sheet open and shows the request-password
        // toast; toString never returns null, so only the length check decides.
        if (password != null && password.length >= 4) {
            Utility.hideKeyboard(activity)
            activity.handleAdultAndPw(media, forced, callback, password, action, bjIdx)
            dialog.dismiss()
        } else {
            Utility.showToast(binding.getRoot(), activity.getResources().getString(R.string.str_request_password))
        }
    }
}
