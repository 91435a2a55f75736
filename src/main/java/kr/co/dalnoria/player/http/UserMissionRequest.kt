/*
 * Fetches a user's missions for one bjUserIdx and GETMISSIONTYPE, with an optional missionIdx. The
 * parsed UserGetMissionResponse or the failure is delivered through ApiCallback on
 * apiClient.handler.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.UserGetMissionResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.GETMISSIONTYPE
import retrofit2.Call

class UserMissionRequest(
    private val tag: String, private val bjUserIdx: Long, private val type: GETMISSIONTYPE, private val missionIdx: Long?, private val apiClient: ApiClient,
    private val successCallback: Function3<BaseResponse, UserGetMissionResponse?, ApiClient.ApiResponse, Unit>, private val errorCallback: Function2<Call<String>, Throwable, Unit>
): Function2<IAPIClient, ObjectMapper, Unit> {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) {
        // missionIdx is forwarded as null when absent. The success callback's data is
        // UserGetMissionResponse?, so it may be null.
        api.getUserMission(tag, bjUserIdx, type, missionIdx).enqueue(
            ApiClient.ApiCallback(apiClient.handler, parser, UserGetMissionResponse::class.java, successCallback, errorCallback)
        )
    }
}
