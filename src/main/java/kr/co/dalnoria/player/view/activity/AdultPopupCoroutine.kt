/*
 * Opens the adult-auth web page in a new WebViewActivity, either directly or after the user
 * confirms in an AlertPopup. The page URL comes from the app config's "adultAuth" link plus the
 * current session's user info. The isBasicDialog argument chooses between the two paths.
 */
package kr.co.dalnoria.player.view.activity

import android.view.ViewGroup
import kr.co.dalnoria.player.utility.UserSessionHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.R
import app.util.Helpers

internal fun WebViewActivity.AdultPopupCoroutine(isBasicDialog: Boolean ) {
    // The intent is built before the branch, so both paths launch the same page with the same
    // title.
    val url = Utility.buildUrl(
        this.appPrefs.value.configApp,
        Helpers.findLink(this.appPrefs.value.configApp, "adultAuth") as String ,
        UserSessionHolder.userInfo,
        null
    )
    val title = this.getString(R.string.str_web_view_adult_title)
    val intent =
        WebViewActivity.WebViewIntentFactory.createIntent(this, url, title, 2131231389, 40)

    // Either confirm first in a dialog or open the auth page right away
    if (isBasicDialog) {
        val alert = AlertPopup(this, binding.root as? ViewGroup)
        alert.setMessage(R.string.str_need_auth_error)
        alert.setConfirmButton("확인") { startActivity(intent) }
        // Cancel is routed to CaseClickListener(2) rather than only closing the popup.
        alert.setCancelButton("취소", CaseClickListener(2))
        alert.show()
    } else {
        this.startActivity(intent)
    }
}
