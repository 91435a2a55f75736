/*
 * Forwards a config-push success to the settings listener along with the parsed body and the base
 * response.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.ConfigPushResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.setting.SettingsConfigPushHandler

/**
 * Passes a config-push result and its [BaseResponse] to [SettingsConfigPushHandler].
 */
class ConfigPushSuccessHandler(
    private val callback: SettingsConfigPushHandler?,
) : Function3<BaseResponse, ConfigPushResponse?, ApiClient.ApiResponse, Unit> {
    override fun invoke(
        response: BaseResponse,
        body: ConfigPushResponse?,
        res: ApiClient.ApiResponse,
    ) {
        // Order is body, then response; res is ignored, and a null body is passed on unchanged.
        callback?.invoke(body, response)
    }
}
