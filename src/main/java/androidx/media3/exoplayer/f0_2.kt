package androidx.media3.exoplayer

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.media3.common.Metadata
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.fragments.IntroFragment
import kr.co.dalnoria.player.view.setting.SettingsFragment
import kr.co.dalnoria.player.vm.MainRetrofitVm

/**
 * Shared callback holder; [kind] selects the branch taken in [invoke].
 */
class f0_2(
    @JvmField
    val target: Any,
    @JvmField
    val kind: Int
) : l1.l_2.b_2<Any?>, l1.l_2.a_2<Any?>, OnCompleteListener<Any?>, d.a_2<Any?> {
    /**
     * The raw flags are wrapped in i1.u_2.b_2 before reaching the listener.
     */
    override fun a(obj: Any?, flags: i1.l_2) {
        @Suppress("UNUSED_VARIABLE") val player = target as h0_2
        val listener = obj as i1.u_2.c_2
        listener.f0(i1.u_2.b_2(flags))
    }

    override fun c(obj: Any?) {
        val settingsFragment = target as SettingsFragment
        val map = obj as Map<*, *>
        @Suppress("UNUSED_VARIABLE") val requestCode = SettingsFragment.requestCode
        // Acts only if at least one permission was denied. Below API 33 a denial is silently
        // ignored.
        if (map.containsValue(false)) {
            val apiVersion = Build.VERSION.SDK_INT
            if (apiVersion < 33) {
                return
            }
            // Builds an app details settings intent addressed by this package's name.
            val packageName = settingsFragment.requireContext().getPackageName()
            val intent: Intent
            intent = try {
                Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    .setData(Uri.parse("package:" + packageName))
            } catch (unused: ActivityNotFoundException) {
                Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS")
            }
            val launcher = settingsFragment.settingsLauncher
            launcher.a(intent)
        }
    }

    /**
     * Kind 1 carries an i1.z_2 and kind 2 a Metadata; any other kind is treated as p1.b_2.a_2
     * event time.
     */
    override fun invoke(obj: Any?) {
        when (kind) {
            1 -> {
                val z = target as i1.z_2
                (obj as i1.u_2.c_2).p0(z)
                return
            }
            2 -> {
                val metadata = target as Metadata
                (obj as i1.u_2.c_2).P(metadata)
                return
            }
            else -> {
                val eventTime = target as p1.b_2.a_2
                (obj as p1.b_2).B1(eventTime)
                return
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val introFragment = target as IntroFragment
        // Failed tasks and null results are ignored. The load is requested only while the socket
        // is not connected, so an existing connection is never re-requested from here.
        if (task.isSuccessful) {
            val str = task.getResult() as String?
            if (str != null && !SocketVmHolder.instance.isConnected()) {
                @Suppress("UNUSED_VARIABLE") val t = IntroFragment.DEFAULT_STATE
                MainRetrofitVm.requestLoad(
                    introFragment.mainViewModel,
                    IntroFragment::class.java.name, str, 4
                )
            }
        }
    }
}
