package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

/** Failure handler that reports empty results to the callback. */
internal class ErrorHandlerWithTag(
    private val vm: MainRetrofitVm,
    private val callback: ((BaseResponse?, BaseResponse?) -> Unit)?
) : (Call<*>, Throwable) -> Unit {
    override fun invoke(call: Call<*>, err: Throwable) {
        // Both results are null on failure, so callers must also null-check the first response.
        callback?.invoke(null, null)
    }
}
