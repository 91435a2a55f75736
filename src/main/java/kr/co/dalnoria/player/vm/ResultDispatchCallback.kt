/*
 * Adapts an API response callback for item gift use. When the first response succeeds, it starts
 * requestWithRetry under the given tag, wrapping the handler and both responses in a
 * ResponsePairHandler. Otherwise it passes both responses to the handler directly.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.dialog.UseItemGiftResponseHandler

internal class ResultDispatchCallback(private val mainRetrofitVm: MainRetrofitVm, private val tag: String, private val callback: UseItemGiftResponseHandler?):
    Function3<BaseResponse, BaseResponse?, ApiClient.ApiResponse, Unit> {
    override fun invoke(p1: BaseResponse, p2: BaseResponse?, p3: ApiClient.ApiResponse) {
        if (p1.result) {
            mainRetrofitVm.requestWithRetry(tag = tag, ResponsePairHandler(callback, p1, p2))
        } else {
            callback?.invoke(p1, p2)
        }
    }
}
