/*
 * Adapts a three-argument API result callback to a two-argument one that keeps both responses in
 * order and drops the ApiResponse.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.BaseResponse

class MissionResponseHandler(
    private val callback: ((BaseResponse?, BaseResponse?) -> Unit)?
) : (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(
        result1: BaseResponse,
        result2: BaseResponse?, apiResponse: ApiClient.ApiResponse
    ) {
        callback?.invoke(result1, result2)
    }
}
