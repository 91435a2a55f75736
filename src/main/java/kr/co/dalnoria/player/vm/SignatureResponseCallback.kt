/*
 * Success adapter for signature calls; it forwards p1 and p2 unchanged to an optional handler and
 * ignores p3.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.BaseResponse

class SignatureResponseCallback(
    private val callback: ((BaseResponse?, BaseResponse?) -> Unit)?
): (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(p1: BaseResponse, p2: BaseResponse?, p3: ApiClient.ApiResponse) {
        // Does nothing when callback is null.
        callback?.invoke(p1, p2)
    }
}
