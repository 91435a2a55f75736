/*
 * Forwards a successful heart-index result to an optional HeartResponseHandler, base response
 * first, then the possibly null body.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.HeartIndexResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.fragments.watch.HeartResponseHandler

class HeartIndexResponseCallback(
    private val callback: HeartResponseHandler?
): (BaseResponse, HeartIndexResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(p1: BaseResponse, p2: HeartIndexResponse?, p3: ApiClient.ApiResponse) {
        // The ApiClient.ApiResponse p3 is not passed on; HeartIndexFailureCallback feeds the same
        // handler (null, null) on error.
        callback?.invoke(p1, p2)
    }
}
