/*
 * Forwards a special character success to a two-argument callback that receives the base response
 * and the parsed body.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.SpecialCharResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse

/**
 * Passes a special character result and its [BaseResponse] to [SpecialCharCallback].
 */
class SpecialCharSuccessHandler(
    private val callback: ((BaseResponse?, SpecialCharResponse?) -> Unit)?,
) : Function3<BaseResponse, SpecialCharResponse?, ApiClient.ApiResponse, Unit> {
    override fun invoke(
        response: BaseResponse,
        body: SpecialCharResponse?,
        res: ApiClient.ApiResponse,
    ) {
        // Order is response, then body; res is ignored, and a null body is passed on.
        callback?.invoke(response, body)
    }
}
