/*
 * Forwards only the base response of a finished request to a one-argument handler; the body and
 * the ApiClient.ApiResponse are not passed, and a null handler does nothing.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.BaseResponse

internal class MessageFragmentResponseCallback(
    private val callback: ((BaseResponse?) -> Unit)?
) : (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(response: BaseResponse, body: BaseResponse?, apiResponse: ApiClient.ApiResponse) {
        callback?.invoke(response)
    }
}
