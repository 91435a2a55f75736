package kr.co.dalnoria.player.fcm

import android.app.NotificationManager
import androidx.startup.InitializationProvider
import com.google.firebase.messaging.RemoteMessage
import kr.co.dalnoria.player.AppStartTest.Companion.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A data push with an image becomes a notification on the app's channel (J7) through WorkManager, started as the manifest starts it. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private fun push(text: String, image: String) =
        RemoteMessage.Builder("test@fcm").setData(mapOf("content_title" to "On air", "content_text" to text, "imageUrl" to image)).build()

    @Test
    fun aPushWithAnImageIsShownThroughWorkManager() {
        // The host's part: Android creates the manifest's providers as the app starts, WorkManager's start among them.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "kr.co.dalnoria.player.androidx-startup")
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val service = Robolectric.setupService(FirebaseMessagingService::class.java)

        fun shown(text: String) = notifications.allNotifications.count { it.extras.getCharSequence("android.text")?.toString() == text }

        service.onMessageReceived(push("Late night", "http://127.0.0.1:9/poster.png"))
        waitFor { shown("Late night") == 1 }
    }
}
