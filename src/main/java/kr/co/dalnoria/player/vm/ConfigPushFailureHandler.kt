/*
 * Reports a failed request to the config-push settings listener as two nulls.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.view.setting.SettingsConfigPushHandler
import retrofit2.Call

/**
 * [SettingsConfigPushHandler] 실패 시.
 */
class ConfigPushFailureHandler(
    private val vm: MainRetrofitVm,
    private val callback: SettingsConfigPushHandler?,
) : Function2<Call<*>, Throwable, Unit> {
    override fun invoke(
        call: Call<*>,
        t: Throwable,
    ) {
        vm.logTag // read only; nothing is logged
        // The throwable is not passed on, so every failure looks the same to the listener.
        callback?.invoke(null, null)
    }
}
