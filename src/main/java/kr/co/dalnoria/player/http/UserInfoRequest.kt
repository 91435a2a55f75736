/*
 * Fetches the current member's info through getMemberInfo and queues it with
 * ApiClient.ApiCallback, which parses the reply as UserInfoResponse. Success passes through
 * UserInfoCallback, so the shared user state is refreshed before the caller's callback runs.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.UserInfoResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

internal class UserInfoRequest(
    private val tag: String?,
    private val errorCallback: (Call<String>, Throwable) -> Unit,
    private val successCallback: (BaseResponse, UserInfoResponse?, ApiClient.ApiResponse) -> Unit,
    private val apiClient: ApiClient
): (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, mapper: ObjectMapper) {
        // A null tag is sent as an empty string. Errors bypass UserInfoCallback and go straight to
        // errorCallback.
        api.getMemberInfo(tag ?: "").enqueue(
            ApiClient.ApiCallback(
                executor = apiClient.handler,
                mapper = mapper,
                responseCls = UserInfoResponse::class.java,
                successCallback = UserInfoCallback(
                    successCallback = successCallback
                ),
                errorCallback = errorCallback
            )
        )
    }
}
