/*
 * Reports a failed signature emoticon index request to its callback as two nulls.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.SignatureEmoticonIndexResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

/**
 * [EmoticonLoadCallback] 실패.
 */
class SignatureEmoticonFailureHandler(
    private val vm: MainRetrofitVm,
    private val callback: ((BaseResponse?, SignatureEmoticonIndexResponse?) -> Unit)?,
) : Function2<Call<*>, Throwable, Unit> {
    override fun invoke(
        call: Call<*>,
        t: Throwable,
    ) {
        // tag and message are built only; nothing is logged
        vm.logTag
        "requestSignatureEmoticonIndex() : $t"
        // The response and body slots both get null, and the throwable never reaches the listener.
        callback?.invoke(null, null)
    }
}
