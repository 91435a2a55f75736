package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

/** A failed profile picture request reaches the screen's handler as a null response. */
class ResetProfileErrorCallback(
    private val callback: ((BaseResponse?) -> Unit)?,
) : (Call<String>, Throwable) -> Unit {
    override fun invoke(call: Call<String>, t: Throwable) {
        callback?.invoke(null)
    }
}
