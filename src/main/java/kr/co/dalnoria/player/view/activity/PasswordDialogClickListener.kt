/*
 * Opens a bottom-sheet password form over the main activity and wires its buttons. The confirm
 * button passes the form binding, media data and the dialog itself to
 * PasswordConfirmClickListener. The other button and cancelling both go through listeners that
 * hold the caller's callback.
 */
package kr.co.dalnoria.player.view.activity

import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.R
import app.databinding.FormBinding
import app.balloon.ClickActionListener
import app.listeners.DispatchClickListener

/**
 * 비밀번호 다이얼로그 실행
 */
class PasswordDialogClickListener(
    val activity: MainActivity,
    val callback: (Boolean) -> Unit,
    val mediaInfo: MediaInfo,
    val isBookmark: Boolean,
    val action: String,
    val coin: Long?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        var dialog = BottomSheetDialog(activity, R.style.AlertDialogTheme)
        val layoutInflater = activity.layoutInflater
        val root = activity.binding.root as ViewGroup
        // Inflated against the activity root for its layout parameters but not attached;
        // setContentView attaches it to the dialog.
        val dialogLayout = FormBinding.inflate(layoutInflater, root, false)
        dialogLayout.setLabel("")
        // The show listener and the fifthLayout click listener share this one keyboard helper.
        val focusAndShow = FocusAndShowKeyboard(activity)
        dialog.setOnShowListener(ShowFocusListener(focusAndShow, dialogLayout))
        dialogLayout.fifthLayout.setOnClickListener(
            ClickActionListener(
                2,
                focusAndShow,
                dialogLayout
            )
        )
        dialog.setOnCancelListener(DismissCallbackListener(callback))
        dialog.setContentView(dialogLayout.root)
        dialog.show()
        dialog.behavior.setState(3)
        dialogLayout.setSecondClick(PasswordConfirmClickListener(
            dialogLayout,
            activity,
            mediaInfo,
            isBookmark,
            callback,
            action,
            coin,
            dialog
        ))
        dialogLayout.setFirstClick(DispatchClickListener(2, callback, dialog))
    }
}
