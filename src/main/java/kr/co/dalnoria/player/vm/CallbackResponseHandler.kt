package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse

/** Passes both responses of a request on to the callback. */
public class CallbackResponseHandler(
    private val callback: ((BaseResponse?, BaseResponse?) -> Unit)?
) : (BaseResponse, BaseResponse?, ApiResponse) -> Unit {
    override fun invoke(response: BaseResponse, baseResponse: BaseResponse?, apiResponse: ApiResponse) {
        // The first response is never null here, though the callback type allows null for both.
        callback?.invoke(response, baseResponse)
    }
}
