package kr.co.dalnoria.player.utility

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.OpenableColumns
import android.provider.Settings
import android.text.Spanned
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.parcelize.Parcelize
import kr.co.dalnoria.player.bindable.UserInfoBindable
import kr.co.dalnoria.player.http.model.base.MyUserInfo

/** App-wide helpers: messages, keyboard, sizes, web urls, analytics and picked files. */
object Utility {
    /** A picked file: its name, bytes and MIME type (a multipart upload part). */
    @Parcelize
    class FileInfo(val fileName: String, val data: ByteArray, val mimeType: String) : Parcelable

    @JvmStatic
    fun dpToPx(context: Context, dp: Number): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)

    /** A snackbar on [context]'s window; [duration] in ms (0 or less: short), margins in dp. */
    @JvmStatic
    @JvmOverloads
    fun showMessage(context: View, msg: String?, duration: Int = 0, marginBottom: Int = 0, marginHorizontal: Int = 0, top: Boolean = false) {
        val snackbar = Snackbar.make(context, msg ?: "", if (duration > 0) duration else Snackbar.LENGTH_SHORT)
        (snackbar.view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            val px = { dp: Int -> dpToPx(context.context, dp).toInt() }
            if (top && it is FrameLayout.LayoutParams) it.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            it.setMargins(it.leftMargin + px(marginHorizontal), it.topMargin, it.rightMargin + px(marginHorizontal), it.bottomMargin + px(marginBottom))
            snackbar.view.layoutParams = it
        }
        snackbar.show()
    }

    @JvmStatic
    @JvmOverloads
    fun showSnackbar(root: View, message: String?, duration: Int = 0, marginBottom: Int = 0, marginHorizontal: Int = 0) =
        showMessage(root, message, duration, marginBottom, marginHorizontal)

    @JvmStatic
    @JvmOverloads
    fun showSnackBar(view: View, message: String?, duration: Int = 0, baseLine: Int = 0) = showMessage(view, message, duration, baseLine)

    @JvmStatic
    @JvmOverloads
    fun showToast(view: View, message: String?, duration: Int = 0) = showMessage(view, message, duration)

    @JvmStatic
    fun showSnack(view: View, message: String?) = showMessage(view, message)

    /** Shown at the top, under the action bar. */
    @JvmStatic
    fun showSnackBarUnder(view: View, message: String?) = showMessage(view, message, top = true)

    @JvmStatic
    fun showSnackActionBarMessageShow(view: View, message: String?) = showMessage(view, message, top = true)

    /** A dialog with a positive and (for [buttonCount] 2) a negative button running the given actions. */
    @JvmStatic
    @JvmOverloads
    fun showAlertDialog(
        context: Context, title: String? = null, message: String?, accessBtnContent: String?, cancelBtnContent: String?,
        accessAction: (() -> Unit)?, cancelAction: (() -> Unit)?, buttonCount: Int = 2
    ) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(accessBtnContent) { _, _ -> accessAction?.invoke() }
            .apply { if (buttonCount > 1) setNegativeButton(cancelBtnContent) { _, _ -> cancelAction?.invoke() } }
            .show()
    }

    @JvmStatic
    fun showDialog(context: Context, title: String?, message: String?, accessBtnContent: String?, cancelBtnContent: String?,
                   accessAction: (() -> Unit)?, cancelAction: (() -> Unit)?, buttonCount: Int) =
        showAlertDialog(context, title, message, accessBtnContent, cancelBtnContent, accessAction, cancelAction, buttonCount)

    @JvmStatic
    fun showConfirmDialog(context: Context, title: String?, message: String?, accessBtnContent: String?, cancelBtnContent: String?,
                          accessAction: (() -> Unit)?, cancelAction: (() -> Unit)?, buttonCount: Int) =
        showAlertDialog(context, title, message, accessBtnContent, cancelBtnContent, accessAction, cancelAction, buttonCount)

    @JvmStatic
    fun hideKeyboard(context: Context, view: View?) {
        val target = view ?: (context as? Activity)?.currentFocus ?: return
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(target.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) = hideKeyboard(activity, activity.currentFocus ?: activity.window.decorView)

    @JvmStatic
    fun hideKeyboard(fragment: Fragment, view: View?) {
        fragment.context?.let { hideKeyboard(it, view ?: fragment.activity?.currentFocus ?: fragment.view) }
    }

    /** Drops the focus of the focused input and hides the keyboard. */
    @JvmStatic
    fun clearInputFocus(fragment: Fragment, view: View?) {
        (view ?: fragment.activity?.currentFocus)?.clearFocus()
        hideKeyboard(fragment, view)
    }

    /** The first TextView in [view] (a tab's label). */
    @JvmStatic
    fun findTextView(view: View?): View? {
        if (view is TextView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findTextView(view.getChildAt(i))?.let { return it }
        return null
    }

    @JvmStatic
    fun findTabTextView(view: View?): View? = findTextView(view)

    @JvmStatic
    fun getTabTextView(view: View?): View? = findTextView(view)

    @JvmStatic
    fun canDrawOverlays(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    @JvmStatic
    fun formatText(text: String?): Spanned = HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

    @JvmStatic
    fun asHtmlString(text: String?): Spanned = formatText(text)

    /**
     * The web page for [url] (a link of the app config, or a full address) for [user] (the member's
     * state, info or id, as its callers hold it), with [extra] as the target user's idx; the page
     * also knows the member from the login cookies.
     */
    @JvmStatic
    fun buildUrl(config: Any?, url: Any?, user: Any?, extra: String?): String {
        val userId = when (user) {
            is String -> user
            is UserInfoBindable -> user.userId
            is MyUserInfo -> user.id
            else -> ""
        }
        val query = listOfNotNull(userId.takeIf { it.isNotEmpty() }?.let { "userId=" + Uri.encode(it) },
            extra?.takeIf { it.isNotEmpty() }?.let { "userIdx=" + Uri.encode(it) })
        val base = url?.toString() ?: ""
        return if (query.isEmpty()) base else base + (if (base.contains('?')) "&" else "?") + query.joinToString("&")
    }

    /** The analytics instance, given itself or as a Lazy. */
    private fun analyticsOf(analytics: Any?): FirebaseAnalytics? =
        (if (analytics is Lazy<*>) analytics.value else analytics) as? FirebaseAnalytics

    /** Logs a content selection: the content id and group, and the event name with [prefix]. */
    @JvmStatic
    @JvmOverloads
    fun logEvent(analytics: Any?, contentId: String?, contentGroup: String?, eventName: String?, prefix: String = "") {
        analyticsOf(analytics)?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, contentId)
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentGroup)
            putString(FirebaseAnalytics.Param.ITEM_NAME, prefix + (eventName ?: ""))
        })
    }

    /** Logs a screen view: the screen name, with the event category and action. */
    @JvmStatic
    fun sendScreenLog(analytics: Any?, category: String?, action: String?, screenName: String?) {
        analyticsOf(analytics)?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, category)
            putString(FirebaseAnalytics.Param.ITEM_NAME, action)
        })
    }

    /** Reads a picked file: its display name, MIME type and bytes. */
    @JvmStatic
    fun getFileInfo(context: Context, uri: Uri): FileInfo {
        val resolver = context.contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "file"
        val bytes = resolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
        return FileInfo(name, bytes, resolver.getType(uri) ?: "application/octet-stream")
    }
}
