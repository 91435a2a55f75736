/*
 * Shows a VideoDialogFragment for a video URL, with options read from an optional JSON string. The
 * shown dialog is kept in the activity's videoDialogFragment field. An empty URL returns without
 * showing anything.
 */
package kr.co.dalnoria.player.view.activity

import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.dialog.VideoDialogFragment
import kr.co.dalnoria.player.view.dialog.VideoOption
import kr.co.dalnoria.player.R
import org.json.JSONObject

internal fun WebViewActivity.VideoPopupCoroutine(url: String, jsonOptions: String?) {
    if (url.isEmpty()) return
    try {
        val vo = VideoOption(null, "", "", "", false)

        // Each key is read on its own, so a missing or mistyped key falls back to null, "" or
        // false without affecting the others. For example, {"title":"A"} yields title "A", name ""
        // and isAdult false. Malformed JSON throws and reaches the outer catch.
        jsonOptions?.let { json ->
            JSONObject(json).run {
                vo.appendQuery = try { getString("appendQuery") } catch (_: Exception) { null }
                vo.title = try { getString("title") } catch (_: Exception) { "" }
                vo.name = try { getString("name") } catch (_: Exception) { "" }
                vo.date = try { getString("date") } catch (_: Exception) { "" }
                vo.isAdult = try { getBoolean("isAdult") } catch (_: Exception) { false }
            }
        }

        val dialog = VideoDialogFragment(
            url, vo
        )
        dialog.show(supportFragmentManager, "WebViewActivity")
        videoDialogFragment = dialog

    } catch (_: Exception) {
        Utility.showMessage(binding.root, this.getString(R.string.str_show_video_error))
    }
}
