package kr.co.dalnoria.player.vm

import retrofit2.Call

/**
 * requestPickFanHideDeleter() 실패 콜백
 */
class RequestPickFanHideDeleterErrorLogger(private val vm: MainRetrofitVm): (Call<*>, Throwable)->Unit {

    /**
     * The error is dropped here, so callers never learn the request failed.
     */
    override fun invoke(call: Call<*>, error: Throwable) {
        // 실패해도 따로 처리하지 않는다.
    }

}
