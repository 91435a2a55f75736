/*
 * Click listener that opens WebViewActivity on the adult-authentication page. It looks up the
 * "adultAuth" link in the fragment's app config with Helpers.findLink, passes it through
 * Utility.buildUrl together with that config and SocketVmHolder.userSessionHolder, and starts the
 * activity from the fragment with the adult web-view title string.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.view.View
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.R
import app.util.Helpers

class AdultAuthClickListener(
    val fragment: WatchFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Type 0 and every other value of type build an identical intent, so the result does not
        // depend on type.
        when (type) {
            // requireActivity throws IllegalStateException if the fragment is not attached, and
            // the "as String" cast throws if findLink returns null or a value that is not a
            // String.
            0 -> fragment.requireActivity().let {
                fragment.startActivity(
                    WebViewActivity.WebViewIntentFactory.newIntent(
                        it,
                        Utility.buildUrl(
                            fragment.userInfo.configApp,
                            Helpers.findLink(fragment.userInfo.configApp, "adultAuth") as String,
                            SocketVmHolder.userSessionHolder,
                            null
                        ),
                        fragment.getString(R.string.str_web_view_adult_title),
                        2131231389
                    )
                )
            }
            else -> fragment.requireActivity().let {
                fragment.startActivity(
                    WebViewActivity.WebViewIntentFactory.newIntent(
                        it,
                        Utility.buildUrl(
                            fragment.userInfo.configApp,
                            Helpers.findLink(fragment.userInfo.configApp, "adultAuth") as String,
                            SocketVmHolder.userSessionHolder,
                            null
                        ),
                        fragment.getString(R.string.str_web_view_adult_title),
                        2131231389
                    )
                )
            }
        }
    }
}
