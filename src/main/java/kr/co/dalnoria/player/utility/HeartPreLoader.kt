/*
 * Attaches a view to the shared load for a heart key while holding HeartLoader.mutex. A load is
 * started on the IO dispatcher only when none is registered for the key. Every call adds a
 * listener that passes completion to the caller's callback and, on cancel, may reload into the
 * view.
 */
package kr.co.dalnoria.player.utility

import android.view.View
import androidx.lifecycle.ViewTreeLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

object HeartPreLoader {
    suspend fun preLoad(
        heartInfo: HeartLoader.LoadTask,
        view: View,
        loadKey: String,
        callback: HeartLoader.LoadListener?,
    ) = HeartLoader.mutex.withLock {
        // Only the first caller for a key starts processing, with its retry count reset; later
        // callers just queue listeners.
        if (HeartLoader.loadingByKey[heartInfo.key] == null) {
            heartInfo.retryCount = 0
            HeartLoader.loadingByKey[heartInfo.key] = heartInfo
            CoroutineScope(Dispatchers.IO).launch {
                HeartLoader.processLoad(heartInfo)
            }
        }
        // The result of preLoad is the Boolean returned by adding the listener.
        return@withLock HeartLoader.listeners
            .getOrPut(heartInfo.key, ::mutableListOf)
            .add(object : HeartLoader.LoadListener {
                override fun onComplete(heartKey: HeartLoader.HeartKey, z: Boolean) {
                    callback?.onComplete(heartKey, z)
                }

                override fun onCancel(heartKey: HeartLoader.HeartKey) {
                    // Only reload into a view that is still attached and still waits for this key
                    if (ViewTreeLifecycleOwner.get(view) != null && view.tag == loadKey) {
                        view.tag = null
                        HeartLoader.loadHeartJson(view, heartInfo)
                    }
                    callback?.onCancel(heartKey)
                }
            })
    }
}
