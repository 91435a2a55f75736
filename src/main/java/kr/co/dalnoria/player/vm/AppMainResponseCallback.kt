/*
 * Forwards a successful app-main API result to an optional handler, swapping the argument order
 * and discarding the ApiClient.ApiResponse.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.AppMainResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse

class AppMainResponseCallback(
    private val callback: ((AppMainResponse?, BaseResponse?)->Unit)?
): (BaseResponse, AppMainResponse?, ApiClient.ApiResponse) -> Unit {
    /**
     * When callback is null the result is ignored; a null p2 reaches the handler unchanged.
     */
    override fun invoke(p1: BaseResponse, p2: AppMainResponse?, p3: ApiClient.ApiResponse) {
        // The handler takes the body first, then the base response
        callback?.invoke(p2, p1)
    }
}
