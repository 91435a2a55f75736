package androidx.media3.exoplayer

import android.content.Intent
import android.database.Cursor
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import java.util.HashSet
import kr.co.dalnoria.player.view.fragments.main.ProfileFragment
import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment

/**
 * Shared callback holder; [kind] selects the branch taken in [invoke].
 */
class d0_2(
    @JvmField
    val target: Any,
    @JvmField
    val kind: Int
) : ListenerSet.Event<Any>, OnCompleteListener<Any?>, ActivityResultCallback<ActivityResult>,
    OnFailureListener {
    /**
     * Appends each row to the map passed in as target, so ids already in it keep their sets and
     * gain entries. The HashSet drops a repeated (column 1, column 2) pair, as a Pair compares
     * by value. Always returns null.
     */
    fun apply(obj: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val map = target as MutableMap<Long, MutableSet<Any?>>
        val cursor = obj as Cursor
        // Groups the (column 1, column 2) pairs of each row by the id in column 0.
        while (cursor.moveToNext()) {
            val long = cursor.getLong(0)
            var set = map.get(long)
            // The first row for an id creates and stores its set; later rows for that id reuse it.
            if (set == null) {
                set = HashSet<Any?>()
                map.put(long, set)
            }
            set.add(Pair(cursor.getString(1), cursor.getString(2)))
        }
        return null
    }

    /**
     * The activity result itself is ignored; every callback re-requests the full
     * galleryPermissions list.
     */
    override fun onActivityResult(obj: ActivityResult) {
        val profileFragment = target as ProfileFragment
        val t = profileFragment.galleryPermissions
        val array = t.toTypedArray()
        profileFragment.galleryPermissionLauncher.launch(array)
    }

    /**
     * Kinds 0 and 1 are routed to Player.Listener listeners; any other kind is treated as an
     * AnalyticsListener.
     */
    override fun invoke(obj: Any) {
        when (kind) {
            0 -> {
                val e1 = target as PlaybackInfo
                (obj as Player.Listener).onTracksChanged(e1.trackSelectorResult.tracks)
                return
            }
            1 -> {
                val i = target as DeviceInfo
                (obj as Player.Listener).onDeviceInfoChanged(i)
                return
            }
            else -> {
                (obj as AnalyticsListener).onPlayerReleased(target as AnalyticsListener.EventTime)
                return
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // Releases the wake lock held for the intent (WakeLockHolder is internal to Firebase).
        Class.forName("com.google.firebase.messaging.WakeLockHolder")
            .getDeclaredMethod("completeWakefulIntent", Intent::class.java)
            .apply { isAccessible = true }
            .invoke(null, target as Intent)
    }

    /**
     * The failure is not inspected; any exception just hides the loading indicator.
     */
    override fun onFailure(exc: Exception) {
        val fragment = target as LoginSignUpFragment
        fragment.dismissProgressDialog()
    }
}
