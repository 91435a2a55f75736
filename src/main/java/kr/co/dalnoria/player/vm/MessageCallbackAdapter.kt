/*
 * Adapts the three-argument response callback to a one-argument handler by forwarding only the
 * base response and dropping the body and the ApiClient.ApiResponse.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.BaseResponse

internal class MessageCallbackAdapter(
    private val callback: ((BaseResponse?) -> Unit)?,
) : (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(response: BaseResponse, body: BaseResponse?, apiResponse: ApiClient.ApiResponse) {
        callback?.invoke(response)
    }
}
