/*
 * Adapts a three-argument success callback to the delete-fan listener, which receives only the
 * base response.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.fragments.main.DeleteFanResponseHandler

// Passes the response to DeleteFanResponseHandler.
class MainFragmentSecondarySuccessHandler(
    private val callback: DeleteFanResponseHandler?,
) : Function3<BaseResponse, BaseResponse?, ApiClient.ApiResponse, Unit> {
    override fun invoke(
        response: BaseResponse,
        body: BaseResponse?,
        info: ApiClient.ApiResponse,
    ) {
        // The body and info arguments are ignored, and a null listener makes this a no-op.
        callback?.invoke(response)
    }
}
