/*
 * Intercepts WebView downloads by asking first: it shows a popup naming the guessed file, and the
 * confirm button queues the download through DownloadConfirmListener with the same url, user
 * agent, disposition and MIME type.
 */
package kr.co.dalnoria.player.view.activity

import android.view.ViewGroup
import android.webkit.DownloadListener
import android.webkit.URLUtil
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.R

class WebViewDownloadListener(
    private val activity: WebViewActivity
): DownloadListener {

    override fun onDownloadStart(
        url: String?
        , userAgent: String?
        , contentDisposition: String?
        , mimeType: String?
        , length: Long
    ) {
        AlertPopup(activity, activity.binding.root as? ViewGroup)
            .apply {
                setMessage(activity.getString(R.string.str_web_view_download_pop_title, URLUtil.guessFileName(url, contentDisposition, mimeType)))
                setConfirmButton("확인", DownloadConfirmListener(url, activity, userAgent, contentDisposition, mimeType))
                // Only the confirm button is wired to the download listener.
                setCancelButton("취소", CaseClickListener(1))
                show()
            }
    }
}
