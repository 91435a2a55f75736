package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

/**
 * 요청 실패 시 callback 에 null 을 전달한다.
 */
class ErrorCallbackForwarder(private val callback: ((BaseResponse?) -> Unit)?, private val vm: MainRetrofitVm): (Call<*>, Throwable)->Unit {

    override fun invoke(call: Call<*>, error: Throwable) {
        // Null stands for failure here, since success always passes a non-null body.
        callback?.invoke(null)
    }

}
