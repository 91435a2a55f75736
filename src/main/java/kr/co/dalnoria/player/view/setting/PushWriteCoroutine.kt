/*
 * Debounced save of push settings that sends fragment.configPushInfo through the main view model
 * once the wait ends.
 */
package kr.co.dalnoria.player.view.setting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

/**
 * 푸시 설정값 저장 로직
 */
suspend fun CoroutineScope.pushWriteCoroutine(
    timeSecond: Long,
    fragment: SettingAlarmFragment
) {

    // delay takes milliseconds, so timeSecond is used as a millisecond count.
    delay(timeSecond.toLong())
    // If a newer task has replaced delayedTask during the wait, this one returns without saving,
    // so only the last scheduled write is sent.
    if (fragment.delayedTask != this) return

    fragment.getMainViewModel().updatePushSettings(
        SettingAlarmFragment::class.java.name,
        fragment.configPushInfo
    ) { it, error ->
        if (it?.result == true) {
            // On success, delayedTask is cleared and cancelled only if it still refers to this
            // coroutine, leaving any newer task alone.
            fragment.delayedTask?.takeIf { task -> task == this@pushWriteCoroutine }?.let { task ->
                fragment.delayedTask = null
                task.cancel()
            }
        } else if (fragment.view != null) {
            Utility.showMessage(
                context = fragment.binding.root,
                msg = it?.message ?: fragment.getString(R.string.str_config_push_write_fail),
                2000
            )
        }
    }

}
