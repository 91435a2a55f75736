/*
 * Handles two clicks chosen by kind: the previous-page button of a CPS ad page control, and a link
 * that opens an external browser from MainActivity.
 */
package app.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.tnkfactory.ad.basic.TnkAdListPageControlCps
import kr.co.dalnoria.player.view.activity.MainActivity

class UrlClickListener(
    val kind: Int,
    val target: Any?,
    val second: Any?,
    val third: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // The page control's previous button: notify with -1, then refresh the page labels.
            0 -> (target as TnkAdListPageControlCps).run {
                onClickView(-1)
                (second as TextView).text = "${nowPageNum + 1}"
                (third as TextView).text = "$maxPageNum / "
            }
            else -> {
                val activity = target as MainActivity
                val url = second as String
                val code = third as String
                // CATEGORY_BROWSABLE limits matches to activities that accept browsable intents,
                // and FLAG_ACTIVITY_NEW_TASK starts the browser in its own task.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addCategory(Intent.CATEGORY_BROWSABLE)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                // Only the exact code "goWebBrowserExit" also closes the activity; any other code
                // leaves the app open behind the browser.
                if (code == "goWebBrowserExit") {
                    activity.finish()
                }
            }
        }
    }
}
