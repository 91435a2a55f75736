/*
 * Dispatches a click to one of ten actions, chosen by kind, on the untyped objects in first and
 * second. Each branch casts them to its own types, so mismatched arguments fail with
 * ClassCastException only at click time. Several branches run a handler first and dismiss a dialog
 * after it. Kind 0 serves balloon clicks and is also reached from ClickActionListener.
 */
package app.balloon

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.OnBalloonClickListener
import com.tnkfactory.ad.basic.TnkCurationPageControl
import kr.co.dalnoria.player.bindable.LivePickInfo
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.fragments.IntroFragment
import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment
import kr.co.dalnoria.player.view.fragments.main.LiveFragment
import kr.co.dalnoria.player.view.fragments.main.PickFragment
import kr.co.dalnoria.player.view.fragments.socialSignUp.SocialSignUpFragment
import kr.co.dalnoria.player.view.fragments.webview.SocialSignUpFragment2
import kr.co.dalnoria.player.R
import app.databinding.SocialSignUpBinding
import app.databinding.SummaryBinding

class ClickDispatcher(private val kind: Int, private val first: Any?, private val second: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The listener hears the click first; the balloon closes only when it is set to
                // dismiss on clicks (its builder is private to Balloon).
                (first as OnBalloonClickListener?)?.onBalloonClick(view)
                second as Balloon
                // getDeclaredField throws NoSuchFieldException if Balloon has no field named
                // builder, and this lookup runs again on every click.
                val builder = Balloon::class.java.getDeclaredField("builder").apply { isAccessible = true }.get(second) as Balloon.Builder
                if (builder.dismissWhenClicked) second.dismiss()
            }
            // Passes the control, the text view and the clicked view to TnkCurationPageControl's
            // static a.
            1 -> TnkCurationPageControl.a(first as TnkCurationPageControl, second as TextView, view)
            2 -> (first as WebViewActivity).startActivity(second as Intent)
            // Forwards the click to the wrapped listener, then closes the popup's dialog when it
            // has one.
            3 -> {
                first as View.OnClickListener
                second as AlertPopup
                first.onClick(view)
                second.dialog?.dismiss()
            }
            4 -> {
                first as IntroFragment
                second as String
                first.launchUninstall(second)
                // The flag is set only after launchUninstall returns.
                first.isUninstallDialogShown = true
            }
            // Runs the sign-up handler with the clicked view before closing the dialog.
            5 -> {
                first as LoginSignUpFragment
                second as AlertDialog
                first.onSignUpClick(view)
                second.dismiss()
            }
            // Makes the same blockList call and shows the same message as kind 7 and
            // ClickActionListener's kind 3, keyed here by the media item's userIdx.
            6 -> {
                first as LiveFragment
                second as MediaInfo
                first.mainViewModel.blockList(second.data.userIdx, false)
                val root = first.binding.root
                Utility.showMessage(root, first.getString(R.string.block_bj_clear))
            }
            7 -> {
                first as PickFragment
                second as LivePickInfo
                first.mainViewModel.blockList(second.info.userIdx, false)
                val root = first.binding.root
                Utility.showMessage(root, first.getString(R.string.block_bj_clear))
            }
            // Flips the summary's selected state and copies the new value to the fragment's
            // binding, so false becomes true on both.
            8 -> {
                first as SummaryBinding
                second as SocialSignUpFragment
                first.setSelected(!first.selected)
                (second.binding as SocialSignUpBinding).setSelected(first.selected)
            }
            else -> {
                first as SocialSignUpFragment2
                second as AlertDialog
                // The confirm button's id matches no policy view, so the marketing policy opens.
                first.onConfirmClick(view)
                second.dismiss()
            }
        }
    }
}
