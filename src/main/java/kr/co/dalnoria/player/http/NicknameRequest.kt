/*
 * Wraps one checkNickAvailable call for a nickname as a function object; building it sends
 * nothing, and invoking it with the API interface and mapper enqueues the request.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

/** Checks whether [nick] is available via [IAPIClient.checkNickAvailable]. */
class NicknameRequest(
    private val tag: String,
    private val nick: String,
    private val apiClient: ApiClient,
    private val successCallback: (BaseResponse, BaseResponse, ApiClient.ApiResponse) -> Unit,
    private val errorCallback: (Call<String>, Throwable) -> Unit,
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) {
        // The body is parsed as BaseResponse, and both callbacks are handed to ApiCallback
        // unchanged with apiClient.handler as executor.
        api.checkNickAvailable(
            tag,
            nick,
        ).enqueue(
            ApiClient.ApiCallback(
                executor = apiClient.handler,
                mapper = parser,
                responseCls = BaseResponse::class.java,
                successCallback = successCallback,
                errorCallback = errorCallback,
            ),
        )
    }
}
