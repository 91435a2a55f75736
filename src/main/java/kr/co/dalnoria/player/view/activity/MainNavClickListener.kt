package kr.co.dalnoria.player.view.activity

import android.view.View
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R
import app.util.Helpers

/**
 * type 0 opens the heart shop for a logged-in user, and otherwise asks for login. Every other
 * value opens the web view.
 */
class MainNavClickListener(val activity: MainActivity, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val activity = activity
        when (type) {
            0 -> {
                if (SocketVmHolder.UserSessionHolder.isLoggedIn()) {
                    activity.openHeartShop()
                } else {
                    activity.requestLogin()
                    return
                }
            }
            else -> {
                // The URL uses the "adultAuth" link entry and the member's id; the cast throws
                // if the lookup does not return a String.
                activity.startActivity(
                    WebViewActivity.newIntent(
                        activity,
                        Utility.buildUrl(
                            activity.appPrefs.configApp,
                            Helpers.findLink(
                                activity.appPrefs.configApp,
                                "adultAuth"
                            ) as String,
                            SocketVmHolder.UserSessionHolder.userId,
                            null
                        ),
                        activity.getString(R.string.str_web_view_adult_title),
                        2131231389,
                        false
                    )
                )
            }
        }
    }
}
