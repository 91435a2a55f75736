/*
 * Adapts a Retrofit failure callback to the mission handler, ignoring the call and the error and
 * passing two nulls.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.view.fragments.mission.MissionRequestResponseHandler
import retrofit2.Call

internal class FailureCallback(private val callback: MissionRequestResponseHandler?) : Function2<Call<*>, Throwable, Unit> {
    override fun invoke(p1: Call<*>, p2: Throwable) {
         callback?.invoke(null, null)
    }
}
