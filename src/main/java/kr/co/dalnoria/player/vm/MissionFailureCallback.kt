/*
 * Reports a Retrofit failure to the mission add-heart handler as (null, null), dropping the
 * throwable.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.view.fragments.mission.MissionAddHeartResponseHandler

class MissionFailureCallback(
    private val callback: MissionAddHeartResponseHandler?
): (retrofit2.Call<*>, Throwable) -> Unit {
    override fun invoke(p1: retrofit2.Call<*>, p2: Throwable) {
        callback?.invoke(null, null)
    }
}
