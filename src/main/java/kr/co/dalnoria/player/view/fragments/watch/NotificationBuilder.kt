/*
 * Builds and posts a media-style notification for the watched room. It implements (Bitmap) -> Unit
 * and is called with the bitmap to use as the large icon. The title and text come from the
 * fragment's socketVm, and tapping the notification fires the fragment's notification intent. A
 * single close action sends ACTION_CLOSE to RemoteIOService, and the style is tied to the
 * fragment's mediaSession token.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import kr.co.dalnoria.player.socket.RemoteIOService
import kr.co.dalnoria.player.R

internal class NotificationBuilder(
    private val context: Context,
    private val fragment: WatchFragment
) : (Bitmap) -> Unit {
    override operator fun invoke(resource: Bitmap) {
        val builder = NotificationCompat.Builder(context, "media_notification_channel")
        builder.setSmallIcon(R.drawable.icon_app)
        builder.setLargeIcon(resource)

        builder.setContentTitle(fragment.socketVm.roomTitle)
        builder.setContentIntent(fragment.createNotificationIntent())
        builder.setContentText(fragment.getString(R.string.str_notification_title, fragment.socketVm.messageText))

        val pendingIntent =
            Intent(context, RemoteIOService::class.java).run {
                action = "ACTION_CLOSE"
                PendingIntent.getService(
                    context,
                    0,
                    this,
                    PendingIntent.FLAG_IMMUTABLE
                )
            }

// Create the action
        val action = NotificationCompat.Action.Builder(
            R.drawable.close_btn_img,
            "close",
            pendingIntent
        ).build()
        builder.addAction(
            action
        )

        val style = MediaStyle()
        style.setMediaSession(fragment.mediaSession.sessionToken)
        // Index 0 is the close action, the only action added, so it stays visible in the collapsed
        // media view.
        style.setShowActionsInCompactView(0)

        // Take advantage of MediaStyle features
        builder.setStyle(style)
        builder.setSound(null)
        builder.priority = NotificationCompat.PRIORITY_MIN
        val mNotification = builder.build()
        // Posting under the fixed id 2 replaces any earlier notification from this builder instead
        // of adding another.
        fragment.notificationManager?.notify(2, mNotification)
    }
}
