package kr.co.dalnoria.player.view.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kr.co.dalnoria.player.utility.SocketVmHolder

/**
 * Finishes at once when auto login is on or the session is still logged in; otherwise registers
 * the server callback, waits a second, clears the session and finishes.
 */
internal suspend fun MainActivity.exitAfterDelay() {
    if (!getAppPreferences().isAutoLogin() && !SocketVmHolder.isLoggedIn()) {
        // The callback is registered on the IO dispatcher; either it or the one-second fallback
        // below finishes the activity.
        withContext(Dispatchers.IO) {
            getApi().registerCallback(MainActivity::class.java.name) {
                if (!isFinishing()) {
                    getAppPreferences().setReceivePush(false)
                    SocketVmHolder.statusFlow.value = null
                    finish()
                }
            }
        }
        delay(1000L)
        // The isFinishing check stops a second finish when the callback has already run.
        if (!isFinishing()) {
            SocketVmHolder.clearSession(null)
            finish()
        }
    }
    else { finish() }
}
