/*
 * Adapts a one-argument response callback to the two-argument response shape: it forwards only the
 * first response, drops the second, and does nothing when the callback is null.
 */
package kr.co.dalnoria.player.view.fragments.watch

import kr.co.dalnoria.player.http.model.base.BaseResponse

class BaseResponseCallbackAdapter(
    private val callback: ((BaseResponse?) -> Unit)?
) : (BaseResponse?, BaseResponse?) -> Unit {
    override fun invoke(resp: BaseResponse?, respData: BaseResponse?) {
        callback?.invoke(resp)
    }
}
