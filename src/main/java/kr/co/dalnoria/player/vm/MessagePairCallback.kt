/*
 * Forwards a finished request to a two-argument handler as decoded body first and base response
 * second, the reverse of the order in which they arrive.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.BaseResponse

internal class MessagePairCallback(
    private val callback: ((BaseResponse?, BaseResponse?) -> Unit)?,
) : (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(response: BaseResponse, body: BaseResponse?, apiResponse: ApiClient.ApiResponse) {
        callback?.invoke(body, response)
    }
}
