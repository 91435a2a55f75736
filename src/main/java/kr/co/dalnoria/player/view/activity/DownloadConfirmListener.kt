/*
 * Once the user confirms, queues the url with the system DownloadManager, carrying the WebView's
 * cookies and user agent so the request uses the same session, and saves the file under the public
 * Downloads folder with a completion notification.
 */
package kr.co.dalnoria.player.view.activity

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.view.View
import android.webkit.URLUtil

class DownloadConfirmListener(
    private val url: String?,
    private val activity: WebViewActivity,
    private val userAgent: String?,
    private val contentDisposition: String?,
    private val mimeType: String?
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The file name is guessed twice from the same url, disposition and MIME type, so the
        // notification title and the saved file name match.
        DownloadManager.Request(Uri.parse(url))
            .addRequestHeader("cookie", activity.cookieManager.value.getCookie(url))
            .addRequestHeader("User-Agent", userAgent)
            .setDescription("Downloading file.")
            .setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                URLUtil.guessFileName(url, contentDisposition, mimeType)
            )
            .let {
                (activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(it)
            }
    }
}
