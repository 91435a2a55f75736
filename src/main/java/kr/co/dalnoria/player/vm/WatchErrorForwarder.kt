package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.view.fragments.watch.DeclarationResponseHandler
import retrofit2.Call

/**
 * 요청 실패 시 callback 에 null 을 전달한다.
 */
class WatchErrorForwarder(private val callback: DeclarationResponseHandler?, private val vm: MainRetrofitVm): (Call<*>, Throwable)->Unit {

    override fun invoke(call: Call<*>, error: Throwable) {
        // Null tells the handler the request failed; the Throwable is not passed on.
        callback?.invoke(null)
    }

}
