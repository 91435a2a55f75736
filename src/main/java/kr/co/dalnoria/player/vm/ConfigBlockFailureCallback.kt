/*
 * Reports a failed config-block request to the ConfigBlockHandler with both arguments null; the
 * call and the throwable are not passed on, so every failure looks the same to the handler.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.ConfigBlockResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.fragments.watch.ConfigBlockHandler
import retrofit2.Call

internal class ConfigBlockFailureCallback(
    private val vm: MainRetrofitVm,
    private val callback: ConfigBlockHandler?
) : (Call<ConfigBlockResponse>, Throwable) -> Unit {
    override fun invoke(call: Call<ConfigBlockResponse>, t: Throwable) {
        callback?.invoke(null, null)
    }
}
