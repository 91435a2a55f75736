package kr.co.dalnoria.player.fcm

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kr.co.dalnoria.player.view.base.BaseFragment

/**
 * Registers the FCM token with the server once Firebase hands it over after a login.
 */
class FcmTokenListener(private val fragment: BaseFragment<*>) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        // A failed task leaves the token registered before, if any.
        if (task.isSuccessful) fragment.mainVm.registerPushToken(fragment::class.java.name, task.result)
    }
}
