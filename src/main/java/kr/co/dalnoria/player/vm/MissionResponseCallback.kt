/*
 * Forwards a successful add-heart result to the mission handler, which MissionFailureCallback
 * calls with nulls on error.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.view.fragments.mission.MissionAddHeartResponseHandler

class MissionResponseCallback(
    private val callback: MissionAddHeartResponseHandler?
): (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(p1: BaseResponse, p2: BaseResponse?, p3: ApiClient.ApiResponse) {
        // Inside run, invoke refers to the handler's own invoke, so this calls callback(p1, p2)
        // rather than recursing into this method.
        callback?.run {
            invoke(p1, p2)
        }
    }
}
