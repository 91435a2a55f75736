package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse

/** Passes the ID check result on to the callback. */
public class BindableResponseHandler(private val callback: ((BaseResponse?) -> Unit)?) : (BaseResponse, BaseResponse?, ApiResponse) -> Unit {
    override fun invoke(result: BaseResponse, baseResponse: BaseResponse?, message: ApiResponse) {
        // Only the first response reaches the ID check callback; the second response and the
        // message are dropped.
        callback?.invoke(result)
    }
}
