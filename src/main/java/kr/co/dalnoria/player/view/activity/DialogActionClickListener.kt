/*
 * Click listener that runs a type-specific action on target and then dismisses the dialog in every
 * branch. target is cast according to type, so it must match the type the listener was built with.
 */
package kr.co.dalnoria.player.view.activity

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment
import org.joda.time.DateTime

/**
 * type 0: bottom sheet with an optional callback, 1: WatchFragment youth protection dialog,
 * otherwise: LoginSignUpFragment dialog.
 */
class DialogActionClickListener(private val target: Any?, private val dialog: Dialog, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                (target as ((Boolean) -> Unit)?)?.invoke(false)
                (dialog as AppCompatDialog).dismiss()
            }
            1 -> {
                with(target as WatchFragment) {
                    val userInfo = userInfo

                    val dt = DateTime()
                    val youthProtectionDateTime = dt.millis

                    // Stores the click time in milliseconds both in memory and under
                    // YOUTH_PROTECTION_DATE_TIME in prefs; commit writes synchronously.
                    if (userInfo.youthProtectionDateTime != youthProtectionDateTime) {
                        userInfo.youthProtectionDateTime = youthProtectionDateTime

                        val pe = userInfo.prefs.edit()
                        pe.putLong("YOUTH_PROTECTION_DATE_TIME", youthProtectionDateTime)
                        pe.commit()
                    }

                }
                dialog.dismiss()
            }
            else -> {
                with(target as LoginSignUpFragment) {
                    // Switches the fragment to its login tab, passing the binding's root view.
                    onTabLoginClick(requireBinding().root)
                }
                dialog.dismiss()
            }
        }
    }

}
