/*
 * Handles two clicks chosen by kind: the next-page button of a CPS ad page control, and the update
 * button on the intro screen. third is typed KeyEvent.Callback because it holds a TextView in one
 * case and a FragmentActivity in the other, and both implement that interface.
 */
package app.listeners

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.tnkfactory.ad.basic.TnkAdListPageControlCps
import kr.co.dalnoria.player.http.model.ConfigAppResponse
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.fragments.IntroFragment
import kr.co.dalnoria.player.R

class UpdateClickListener(
    val target: Any?,
    val second: Any?,
    val third: KeyEvent.Callback?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // The page control's next button: notify with 1, then refresh the page labels.
            0 -> (target as TnkAdListPageControlCps).run {
                onClickView(1)
                (second as TextView).text = "${nowPageNum + 1}"
                (third as TextView).text = "$maxPageNum / "
            }
            else -> {
                val fragment = target as IntroFragment
                val versionInfo = second as ConfigAppResponse.Update.AndroidVersionInfo
                val activity = third as FragmentActivity
                val contentId = fragment.getString(R.string.str_analytics_content_id_select_update)
                fragment.logEvent(contentId, useFirebase = true)
                // Opens the update link, then closes the app.
                fragment.startActivity(WebViewActivity.viewIntent(versionInfo.link))
                activity.finish()
            }
        }
    }
}
