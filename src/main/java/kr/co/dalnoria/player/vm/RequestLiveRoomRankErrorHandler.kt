/*
 * Turns a failed room rank call into a callback with both arguments null, dropping the call and
 * the error.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.view.fragments.watch.ManagerMenuRoomRankCallback
import retrofit2.Call

/** Failure handler for requestLiveRoomRank(): reports empty results. */
internal class RequestLiveRoomRankErrorHandler(
    private val vm: MainRetrofitVm,
    private val callback: ManagerMenuRoomRankCallback?
) : (Call<*>, Throwable) -> Unit {
    override fun invoke(call: Call<*>, t: Throwable) {
        // With both slots null, the callback sees neither a room rank result nor a base response.
        callback?.invoke(null, null)
    }
}
