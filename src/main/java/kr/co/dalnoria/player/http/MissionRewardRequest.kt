/*
 * Sends an addMissionHeart request for a mission index and coin amount, delivering the reply, with
 * BaseResponse as its class, to the mission callbacks. The object is run with an IAPIClient and
 * ObjectMapper, and invoke enqueues the call and returns before any reply.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.MissionFailureCallback
import kr.co.dalnoria.player.vm.MissionResponseCallback

/**보상수령*/
class MissionRewardRequest(
    private val tag:String,
    private val missionIdx:Long,
    private val coin:Long,
    private val apiClient: ApiClient,
    private val successCallback: MissionResponseCallback,
    private val errorCallback: MissionFailureCallback
):(IAPIClient, ObjectMapper) -> Unit {

    override fun invoke(
        api: IAPIClient,
        parser: ObjectMapper
    ) {
        api.addMissionHeart(tag,missionIdx,coin)
            .enqueue(ApiClient.ApiCallback(apiClient.handler,
                parser,
                BaseResponse::class.java,
                successCallback, errorCallback))
    }
}
