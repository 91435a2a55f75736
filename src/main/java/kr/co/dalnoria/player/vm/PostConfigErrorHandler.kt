package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.PostConfigResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

/** Failure handler for the post config request: reports empty results. */
internal class PostConfigErrorHandler(
    private val vm: MainRetrofitVm,
    private val callback: ((BaseResponse?, PostConfigResponse?) -> Unit)?
) : (Call<*>, Throwable) -> Unit {
    override fun invoke(call: Call<*>, t: Throwable) {
        // Reports failure as two nulls; success always passes a non-null base response, which
        // tells the cases apart.
        callback?.invoke(null, null)
    }
}
