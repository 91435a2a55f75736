/*
 * On success, hands only the base response to the heart-gift handler; the second body and the
 * ApiClient.ApiResponse are dropped.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.fragments.heart.HeartGiftResponseHandler

class HeartResponseCallback(
    private val callback: HeartGiftResponseHandler?
): (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(p1: BaseResponse, p2: BaseResponse?, p3: ApiClient.ApiResponse) {
        // p1 is non-null here, whereas HeartFailureCallback passes null.
        callback?.invoke(p1)
    }
}
