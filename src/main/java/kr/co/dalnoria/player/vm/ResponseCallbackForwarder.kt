/*
 * Narrows the three-argument response hook to a (BaseResponse?) -> Unit callback by passing on
 * only its first, non-null argument.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.BaseResponse

/**
 * 첫 번째 응답을 callback 에 전달한다.
 */
class ResponseCallbackForwarder(private val callback: ((BaseResponse?) -> Unit)?): (BaseResponse, BaseResponse?, ApiClient.ApiResponse)->Unit {

    override fun invoke(apiErrorPayload: BaseResponse, payload: BaseResponse?, apiResponse: ApiClient.ApiResponse) {
        // payload and apiResponse are ignored.
        callback?.invoke(apiErrorPayload)
    }

}
