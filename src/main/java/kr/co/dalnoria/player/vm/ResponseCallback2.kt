/*
 * Generic success adapter that passes the two base responses to an optional handler in the same
 * order, dropping the ApiClient.ApiResponse.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.BaseResponse

class ResponseCallback2(private val callback: ((BaseResponse?, BaseResponse?)->Unit)?) :
    (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(
        response1: BaseResponse,
        response2: BaseResponse?,
        headers: ApiClient.ApiResponse,
    ) {
        // The handler accepts nulls, though only response2 can be null on this path.
        callback?.invoke(response1, response2)
    }

}
