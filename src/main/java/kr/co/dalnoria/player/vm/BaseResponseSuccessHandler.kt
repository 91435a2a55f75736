/*
 * Adapts a three-argument success callback so that a one-argument listener receives only the base
 * response.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.BaseResponse

/**
 * Passes the response to [AdultAuthResponseHandler].
 */
class BaseResponseSuccessHandler(
    private val callback: ((BaseResponse?) -> Unit)?,
) : Function3<BaseResponse, BaseResponse?, ApiClient.ApiResponse, Unit> {
    override fun invoke(
        response: BaseResponse,
        body: BaseResponse?,
        info: ApiClient.ApiResponse,
    ) {
        // Body and info are ignored, and a null callback turns the call into a no-op.
        callback?.invoke(response)
    }
}
