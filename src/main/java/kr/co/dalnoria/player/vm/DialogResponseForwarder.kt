/*
 * Forwards both response bodies to the vote callback in the order they arrive, so the first
 * argument is never null and the second may be.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.dialog.VoteRequestCallback

/**
 * 응답을 받은 순서대로 callback 에 전달한다.
 */
class DialogResponseForwarder(private val callback: VoteRequestCallback?): (BaseResponse, BaseResponse?, ApiClient.ApiResponse)->Unit {

    override fun invoke(apiErrorPayload: BaseResponse, payload: BaseResponse?, apiResponse: ApiClient.ApiResponse) {
        // apiResponse is not forwarded.
        callback?.invoke(apiErrorPayload, payload)
    }

}
