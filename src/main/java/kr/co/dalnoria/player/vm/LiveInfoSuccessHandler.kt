/*
 * Forwards a live info success to the listener declared in MainActivity, passing the parsed body
 * and the base response.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.LiveInfoResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.activity.MainActivity.LiveInfoCallback

/**
 * Passes a live info result and its [BaseResponse] to [LiveInfoCallback].
 */
class LiveInfoSuccessHandler(
    private val callback: LiveInfoCallback?,
) : Function3<BaseResponse, LiveInfoResponse?, ApiClient.ApiResponse, Unit> {
    override fun invoke(
        response: BaseResponse,
        body: LiveInfoResponse?,
        res: ApiClient.ApiResponse,
    ) {
        // Order is body, then response; res is ignored, and a null body is passed on as is.
        callback?.invoke(body, response)
    }
}
