package kr.co.dalnoria.player.fcm

import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import kr.co.dalnoria.player.utility.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A data push becomes a notification on the app's channel (J7), and none arrives once the user turns pushes off. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private fun push(text: String) = RemoteMessage.Builder("test@fcm").setData(mapOf("content_title" to "On air", "content_text" to text)).build()

    @Test
    fun aPushIsShownUnlessTheUserTurnedPushesOff() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val service = Robolectric.setupService(FirebaseMessagingService::class.java)

        fun shown(text: String) = notifications.allNotifications.count { it.extras.getCharSequence("android.text")?.toString() == text }

        service.onMessageReceived(push("Evening talk"))
        assertEquals(1, shown("Evening talk"))

        AppPreferences.Holder.getInstance(app).setReceivePush(false)
        service.onMessageReceived(push("Morning talk"))
        assertEquals(0, shown("Morning talk"))
    }
}
