/*
 * Adapts a three-argument API result callback to a two-argument one, dropping the ApiResponse.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.FanInfoResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse

class FanInfoResponseHandler(
    private val callback: ((FanInfoResponse?, BaseResponse?) -> Unit)?
) : (BaseResponse, FanInfoResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(baseResponse: BaseResponse, fanInfoResponse: FanInfoResponse?, apiResponse: ApiClient.ApiResponse) {
        // Swaps the order to fan info then base response; a null callback makes this a no-op.
        callback?.invoke(fanInfoResponse, baseResponse)
    }
}
