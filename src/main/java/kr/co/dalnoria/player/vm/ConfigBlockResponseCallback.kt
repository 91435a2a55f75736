/*
 * Forwards a finished config-block request to the ConfigBlockHandler as body then base response,
 * swapping the order in which they arrive; the ApiClient.ApiResponse argument is not passed on.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.ConfigBlockResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.fragments.watch.ConfigBlockHandler

internal class ConfigBlockResponseCallback(
    private val callback: ConfigBlockHandler?,
) : (BaseResponse, ConfigBlockResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(response: BaseResponse, body: ConfigBlockResponse?, apiResponse: ApiClient.ApiResponse) {
        // With no handler set, the result is dropped without error.
        callback?.invoke(body, response)
    }
}
