package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.view.activity.MainActivity
import retrofit2.Call

/**
 * 요청 실패 시 callback 에 null 을 전달한다.
 */
class LiveInfoErrorForwarder(private val vm: MainRetrofitVm, private val callback: MainActivity.LiveInfoCallback?): (Call<*>, Throwable)->Unit {

    override fun invoke(call: Call<*>, error: Throwable) {
        // Failure shows up as a null pair, so the callback must accept null for both arguments.
        callback?.invoke(null, null)
    }

}
