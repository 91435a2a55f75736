/*
 * Adapts a three-argument success callback to the hide-fan listener, which receives only the base
 * response.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.fragments.main.HideFanResponseHandler

/**
 * Passes the response to [HideFanResponseHandler].
 */
class MainFragmentSuccessHandler(
    private val callback: HideFanResponseHandler?,
) : Function3<BaseResponse, BaseResponse?, ApiClient.ApiResponse, Unit> {
    override fun invoke(
        response: BaseResponse,
        body: BaseResponse?,
        info: ApiClient.ApiResponse,
    ) {
        // The parsed body and info are dropped, and nothing happens when the listener is null.
        callback?.invoke(response)
    }
}
