/*
 * Shows a three-button dialog asking whether to hide an ad's app. The resource message template
 * has the ad title filled in by MessageFormat. Confirm adds the ad's appId to Settings' hidden
 * apps. The neutral button clears all hidden apps through Settings.clearHiddenApp. Both of those
 * then call onSuccess. The negative button does nothing.
 */
package com.tnkfactory.ad

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

import androidx.annotation.Keep

import com.tnkfactory.ad.off.data.AdListVo
import com.tnkfactory.ad.rwd.Resources
import com.tnkfactory.ad.rwd.Settings

import java.text.MessageFormat

@Keep
class TnkAdHideUtil {
    fun hideApp(context: Context, adItem: AdListVo, onSuccess: () -> Unit, onCancel: () -> Unit) {
        // The title is passed as the first format argument, so placeholder {0} in the template
        // becomes the ad title.
        val message = MessageFormat(
            Resources.getResources().hide_app_message
        ).format(arrayOf(adItem.title))
        val builder = AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton( // 확인
                Resources.getResources().hide_app_confirm,
                object : DialogInterface.OnClickListener {
                    // Filled by init before the listener reaches the builder, so onClick uses the
                    // id of the ad the dialog was built for.
                    var appId: Long = 0

                    fun init(context: Context, appId: Long): DialogInterface.OnClickListener {
                        this.appId = appId
                        return this
                    }

                    // The id is only stored in Settings when this button is pressed; building the
                    // dialog changes nothing.
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        Settings.addHiddenApp(context, appId)
                        onSuccess.invoke()
                    }
                }.init(context, adItem.appId)
            )
            .setNeutralButton( // 취소하고 전체 광고 보기
                Resources.getResources().hide_app_cancel,
                object : DialogInterface.OnClickListener {
                    fun init(context: Context): DialogInterface.OnClickListener {
                        return this
                    }

                    // This wipes every hidden app, not just this ad's, yet it reports success
                    // through the same onSuccess callback as confirm.
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        Settings.clearHiddenApp(context)
                        onSuccess.invoke()
                    }
                }.init(context)
            )
            .setNegativeButton(
                Resources.getResources().cancel
            ) { _, _ -> }
        builder.show()
    }
}
