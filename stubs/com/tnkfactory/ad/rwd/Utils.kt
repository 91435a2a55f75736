// Stand-in for the TNK offerwall SDK's helpers (com.tnkfactory.ad.rwd.Utils, an ad SDK no registry
// serves): an ad's targeting (the stand-ins' ads carry no targeting conditions, so each targets the user),
// and the ad popup's view, alert and store helpers.
package com.tnkfactory.ad.rwd

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import com.tnkfactory.ad.off.data.AdListVo

object Utils {
    @JvmStatic
    fun checkTargeting(context: Context, ad: AdListVo): Boolean = true

    @JvmStatic
    fun isNull(text: String?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun getScreenSize(context: Context): IntArray = context.resources.displayMetrics.let { intArrayOf(it.widthPixels, it.heightPixels) }

    @JvmStatic
    fun setBackground(view: View?, drawable: Drawable?) { view?.background = drawable }

    /** A store or app link is opened in a new task on the second try. */
    @JvmStatic
    fun setFlagForMarket(intent: Intent?, newTask: Boolean) {
        if (newTask) intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** The store page of the app, when a store app opens it. */
    @JvmStatic
    fun goAndroidMarket(context: Context, appId: String?, newTask: Boolean) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId"))
        setFlagForMarket(intent, newTask)
        try { context.startActivity(intent) } catch (e: Exception) { showAlert(context, Resources.getResources().error_market_not_installed) }
    }

    @JvmStatic
    fun showAlert(context: Context, message: String) {
        showAlert(context, null, message, null, null, true)
    }

    @JvmStatic
    fun showAlert(context: Context, title: String?, message: String, okText: String?, ok: DialogInterface.OnClickListener?, cancelable: Boolean) {
        showAlert(context, title, message, okText, ok, null, null, cancelable)
    }

    @JvmStatic
    fun showAlert(context: Context, title: String?, message: String, okText: String?, ok: DialogInterface.OnClickListener?,
                  cancelText: String?, cancel: DialogInterface.OnClickListener?, cancelable: Boolean) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(cancelable)
            .setPositiveButton(okText ?: context.getString(android.R.string.ok), ok)
            .apply { if (cancel != null) setNegativeButton(cancelText ?: context.getString(android.R.string.cancel), cancel) }
            .show()
    }
}
