/*
 * Fetches the details of one mission. invoke enqueues getMissionInfo with the tag and missionIdx,
 * and ApiCallback delivers the parsed MissionInfoResponse or the error to the matching callback.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.MissionInfoResponse
import kr.co.dalnoria.player.vm.MissionInfoFailureCallback
import kr.co.dalnoria.player.vm.MissionInfoResponseCallback

/**
 * The constructor takes missionIdx before tag, while the call in invoke passes tag first.
 */
class MissionInfoRequest(
    private val missionIdx: Long, private val tag: String,
    private val errorCallback: MissionInfoFailureCallback, private val successCallback: MissionInfoResponseCallback, private val apiClient: ApiClient
): Function2<IAPIClient, ObjectMapper, Unit> {
    /**
     * Nothing is sent at construction; the request goes out only when this method runs.
     */
    override fun invoke(api: IAPIClient, parser: ObjectMapper) {
        // The reply is parsed as MissionInfoResponse and delivered on apiClient.handler.
        api.getMissionInfo(tag, missionIdx).enqueue(
            ApiClient.ApiCallback(
                apiClient.handler, parser, MissionInfoResponse::class.java, successCallback, errorCallback
            )
        )
    }
}
