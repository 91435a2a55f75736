/*
 * Hands a failed request to the DeleteProfileResultHandler as null, so a network failure reaches
 * the handler only as a missing response.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.fragments.main.DeleteProfileResultHandler
import retrofit2.Call

internal class MainFragmentFailureCallback(
    private val callback: DeleteProfileResultHandler?,
    private val vm: MainRetrofitVm
) : (Call<BaseResponse>, Throwable) -> Unit {
    override fun invoke(call: Call<BaseResponse>, t: Throwable) {
        callback?.invoke(null)
    }
}
