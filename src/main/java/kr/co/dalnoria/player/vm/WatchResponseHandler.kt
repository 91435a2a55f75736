package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.fragments.watch.BaseResponseCallbackAdapter

/** Passes both responses of the live spon request on to the callback. */
internal class WatchResponseHandler(
    private val callback: BaseResponseCallbackAdapter?
) : (BaseResponse, BaseResponse?, ApiResponse) -> Unit {
    override fun invoke(response: BaseResponse, baseResponse: BaseResponse?, apiResponse: ApiResponse) {
        // The first argument is always non-null here; a null first argument means
        // RequestLiveSponErrorHandler ran instead.
        callback?.invoke(response, baseResponse)
    }
}
