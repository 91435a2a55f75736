/*
 * Wraps the profile-picture delete for one tag as a function object; invoking it with an API
 * client and a Jackson mapper starts the call and later hands the reply, read as a BaseResponse,
 * to the success or error callback.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.ResetProfileErrorCallback
import kr.co.dalnoria.player.vm.ResetProfileSuccessCallback

/** Removes the member's profile picture; the reply is read as a BaseResponse. */
class ResetProfileRequest(
    private val tag: String,
    private val successCallback: ResetProfileSuccessCallback,
    private val errorCallback: ResetProfileErrorCallback,
    private val apiClient: ApiClient,
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, mapper: ObjectMapper) {
        // The call is queued rather than run here, so invoke returns before any reply comes back;
        // the handler, the mapper and the target class go to ApiCallback along with both
        // callbacks.
        api.deleteProfile(tag).enqueue(
            ApiClient.ApiCallback(apiClient.handler, mapper, BaseResponse::class.java, successCallback, errorCallback)
        )
    }
}
