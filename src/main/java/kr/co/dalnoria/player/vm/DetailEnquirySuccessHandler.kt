/*
 * Adapts a three-argument success callback so that only the base response reaches a one-argument
 * listener.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.BaseResponse

/**
 * Passes the response to [DetailEnquiryCallback].
 */
class DetailEnquirySuccessHandler(
    private val callback: ((BaseResponse?) -> Unit)?,
) : Function3<BaseResponse, BaseResponse?, ApiClient.ApiResponse, Unit> {
    override fun invoke(
        response: BaseResponse,
        body: BaseResponse?,
        info: ApiClient.ApiResponse,
    ) {
        // On success the listener gets a non-null response, while body and info are ignored.
        callback?.invoke(response)
    }
}
