/*
 * Delivers only the first, non-null response to the DeclarationResponseHandler;
 * WatchErrorForwarder reports failures to the same handler type with null.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.fragments.watch.DeclarationResponseHandler

/**
 * 첫 번째 응답을 callback 에 전달한다.
 */
class WatchResponseForwarder(private val callback: DeclarationResponseHandler?): (BaseResponse, BaseResponse?, ApiClient.ApiResponse)->Unit {

    override fun invoke(apiErrorPayload: BaseResponse, payload: BaseResponse?, apiResponse: ApiClient.ApiResponse) {
        // payload and apiResponse are not passed on.
        callback?.invoke(apiErrorPayload)
    }

}
