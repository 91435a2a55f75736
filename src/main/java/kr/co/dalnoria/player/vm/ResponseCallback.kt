/*
 * Adapts a three-argument API response callback to the delete-gift handler by forwarding only the
 * first BaseResponse; the second response and the ApiResponse are discarded.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.fragments.main.DeleteGiftResponseHandler

internal class ResponseCallback(private val callback: DeleteGiftResponseHandler?): Function3<BaseResponse, BaseResponse?, ApiClient.ApiResponse, Unit> {
    override fun invoke(
        p1: BaseResponse,
        p2: BaseResponse?,
        p3: ApiClient.ApiResponse
    ) {
        callback?.invoke(p1)
    }
}
