/*
 * Puts player listener dispatch, a permission-result handler and a push-token completion handler
 * behind one target-and-kind pair. ListenerSet calls the two invoke overloads. The FlagSet
 * overload gives a Player.Listener the combined events with the target as the player, while the
 * one-argument overload chooses the event by kind. Each of the other callbacks casts the target to
 * a single fragment type.
 */
package androidx.media3.exoplayer

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.FlagSet
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.fragments.IntroFragment
import kr.co.dalnoria.player.view.setting.SettingsFragment

/**
 * Shared callback holder; [kind] selects the branch taken in [invoke].
 */
class f0_2(
    @JvmField
    val target: Any,
    @JvmField
    val kind: Int
) : ListenerSet.IterationFinishedEvent<Any>, ListenerSet.Event<Any>, OnCompleteListener<String>,
    ActivityResultCallback<Map<String, Boolean>> {
    /**
     * The raw flags are wrapped in Player.Events before reaching the listener.
     */
    override fun invoke(obj: Any, flags: FlagSet) {
        // The target has to be a Player, because it is passed on as the player argument of
        // onEvents.
        val player = target as Player
        val listener = obj as Player.Listener
        listener.onEvents(player, Player.Events(flags))
    }

    override fun onActivityResult(obj: Map<String, Boolean>) {
        val settingsFragment = target as SettingsFragment
        val map = obj
        @Suppress("UNUSED_VARIABLE") val requestCode = SettingsFragment.requestCode
        // Acts only when at least one permission was refused; an all-granted or empty map does
        // nothing, and below API 33 it returns without opening settings.
        if (map.containsValue(false)) {
            val apiVersion = Build.VERSION.SDK_INT
            if (apiVersion < 33) {
                return
            }
            val packageName = settingsFragment.requireContext().getPackageName()
            val intent: Intent
            intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                .setData(Uri.parse("package:" + packageName))
            val launcher = settingsFragment.settingsLauncher
            // Opens this app's details page in system settings; if no activity handles that
            // intent, the general application list is launched instead.
            try {
                launcher.launch(intent)
            } catch (unused: ActivityNotFoundException) {
                launcher.launch(Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"))
            }
        }
    }

    /**
     * Kind 1 carries a VideoSize and kind 2 a Metadata; any other kind is treated as an
     * AnalyticsListener event time.
     */
    override fun invoke(obj: Any) {
        when (kind) {
            1 -> {
                val z = target as VideoSize
                (obj as Player.Listener).onVideoSizeChanged(z)
                return
            }
            2 -> {
                val metadata = target as Metadata
                (obj as Player.Listener).onMetadata(metadata)
                return
            }
            else -> {
                val eventTime = target as AnalyticsListener.EventTime
                (obj as AnalyticsListener).onDrmKeysLoaded(eventTime)
                return
            }
        }
    }

    override fun onComplete(task: Task<String>) {
        val introFragment = target as IntroFragment
        // Registers the token only if the task succeeded with a non-null token and the socket is
        // not connected; a failed task is ignored without any message.
        if (task.isSuccessful) {
            val str: String? = task.getResult()
            if (str != null && !SocketVmHolder.getSocketVm().isConnected()) {
                introFragment.mainVm.registerPushToken(IntroFragment::class.java.name, str)
            }
        }
    }
}
