/*
 * Forwards a successful mission-info result to an optional handler in the same order, base
 * response then body, and drops the ApiClient.ApiResponse.
 */
package kr.co.dalnoria.player.vm

import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.MissionInfoResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse

class MissionInfoResponseCallback(
    private val callback: ((BaseResponse?, MissionInfoResponse?) -> Unit)?
): (BaseResponse, MissionInfoResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(p1: BaseResponse, p2: MissionInfoResponse?, p3: ApiClient.ApiResponse) {
        // p2 may still be null on success.
        callback?.invoke(p1, p2)
    }
}
