package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.fragments.message.SendCancelResultHandler

/** Passes the first response of a message request on to the callback. */
public class MessageResponseHandler(
    private val callback: SendCancelResultHandler?
) : (BaseResponse, BaseResponse?, ApiResponse) -> Unit {

    override fun invoke(response: BaseResponse, baseResponse: BaseResponse?, apiResponse: ApiResponse) {
        // Only the first response is forwarded; the second response and the ApiResponse stop here.
        callback?.invoke(response)
    }
}
