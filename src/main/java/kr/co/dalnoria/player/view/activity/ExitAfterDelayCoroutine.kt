package kr.co.dalnoria.player.view.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kr.co.dalnoria.player.utility.SocketVmHolder

/**
 * Finishes at once when auto login is on or no member is signed in; otherwise sends the logout,
 * waits a second, clears the session and finishes.
 */
internal suspend fun MainActivity.exitAfterDelay() {
    if (!appPrefs.isAutoLogin && !SocketVmHolder.userInfo.isUserMissing) {
        // The logout is sent from the IO dispatcher; either its callback or the one-second fallback
        // below finishes the activity.
        withContext(Dispatchers.IO) {
            viewModel.requestLogout(MainActivity::class.java.name) {
                if (!isFinishing()) {
                    appPrefs.isPushDataOk = false
                    SocketVmHolder.statusFlow.value = null
                    finish()
                }
            }
        }
        delay(1000L)
        // The isFinishing check stops a second finish when the callback has already run.
        if (!isFinishing()) {
            viewModel.clearSession()
            finish()
        }
    }
    else { finish() }
}
