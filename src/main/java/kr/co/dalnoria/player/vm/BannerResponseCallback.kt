/*
 * Forwards a finished banner request to the caller's handler as decoded body first and base
 * response second, the reverse of the order in which they arrive.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.BannerResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse

internal class BannerResponseCallback(
    private val callback: ((BannerResponse?, BaseResponse?) -> Unit)?
) : (BaseResponse, BannerResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(response: BaseResponse, body: BannerResponse?, apiResponse: ApiClient.ApiResponse) {
        callback?.invoke(body, response)
    }
}
