/*
 * Forwards a signature emoticon index success to a callback of the same type as the failure
 * handler's, so one lambda can serve both.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.SignatureEmoticonIndexResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse

/**
 * Passes a signature emoticon index result and its [BaseResponse] to [EmoticonLoadCallback].
 */
class SignatureEmoticonSuccessHandler(
    private val callback: ((BaseResponse?, SignatureEmoticonIndexResponse?) -> Unit)?,
) : Function3<BaseResponse, SignatureEmoticonIndexResponse?, ApiClient.ApiResponse, Unit> {
    override fun invoke(
        response: BaseResponse,
        body: SignatureEmoticonIndexResponse?,
        res: ApiClient.ApiResponse,
    ) {
        // Order is response, then body; res is ignored, and a null body is passed on.
        callback?.invoke(response, body)
    }
}
