/*
 * Reports a Retrofit failure to the mission-info handler as (null, null). The handler type lets
 * both arguments be null, which matches MissionInfoResponseCallback.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.model.MissionInfoResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse

class MissionInfoFailureCallback(
    private val callback: ((BaseResponse?, MissionInfoResponse?) -> Unit)?
): (retrofit2.Call<*>, Throwable) -> Unit {
    override fun invoke(p1: retrofit2.Call<*>, p2: Throwable) {
        callback?.invoke(null, null)
    }
}
