package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiResponse
import kr.co.dalnoria.player.http.model.PostConfigResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse

/** Passes the base response and the post config on to the callback. */
internal class PostConfigResponseHandler(
    private val callback: ((BaseResponse?, PostConfigResponse?) -> Unit)?
) : (BaseResponse, PostConfigResponse?, ApiResponse) -> Unit {
    override fun invoke(response: BaseResponse, postConfigResponse: PostConfigResponse?, apiResponse: ApiResponse) {
        // Base response comes first and post config second, as the callback expects; the
        // ApiResponse is not forwarded.
        callback?.invoke(response, postConfigResponse)
    }
}
