/*
 * Hands the response pair to the RecommendResultHandler with the nullable payload first and the
 * non-null base response second.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.fragments.watch.RecommendResultHandler

/**
 * 두 응답의 순서를 바꿔 callback 에 전달한다.
 */
class SwappedResponseForwarder(private val callback: RecommendResultHandler?): (BaseResponse, BaseResponse?, ApiClient.ApiResponse)->Unit {

    override fun invoke(apiErrorPayload: BaseResponse, payload: BaseResponse?, apiResponse: ApiClient.ApiResponse) {
        // For example, arguments (a, b, r) reach the handler as (b, a), and r is dropped.
        callback?.invoke(payload, apiErrorPayload)
    }

}
