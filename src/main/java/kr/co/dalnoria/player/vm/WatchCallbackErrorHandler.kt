package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.fragments.watch.RecommendResultHandler
import retrofit2.Call

/** Failure handler that reports empty results to the watch screen callback. */
internal class WatchCallbackErrorHandler(
    private val vm: MainRetrofitVm,
    private val callback: RecommendResultHandler?
) : (Call<*>, Throwable) -> Unit {
    override fun invoke(call: Call<*>, t: Throwable) {
        // The call and the error are dropped, so a failure reaches the callback only as two nulls.
        callback?.invoke(null, null)
    }
}
