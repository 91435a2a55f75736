/*
 * Wraps one registerBj call as a function object over the API interface and a Jackson mapper, so
 * the request and its callbacks are built first and run whenever the holder invokes it.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.BJInfoResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

/** Sends [userIdx] and [info] via [IAPIClient.registerBj] and parses the reply as [BJInfoResponse]. */
class BJInfoRequest(
    private val tag: String,
    private val userIdx: Long,
    private val info: String,
    private val apiClient: ApiClient,
    private val successCallback: (BaseResponse, BJInfoResponse, ApiClient.ApiResponse) -> Unit,
    private val errorCallback: (Call<String>, Throwable) -> Unit,
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) {
        // enqueue returns at once; the callback uses apiClient.handler as its executor and parses
        // the body with the given mapper.
        api.registerBj(
            tag,
            userIdx,
            info
        ).enqueue(
            ApiClient.ApiCallback(
                executor = apiClient.handler,
                mapper = parser,
                responseCls = BJInfoResponse::class.java,
                successCallback = successCallback,
                errorCallback = errorCallback
            )
        )
    }
}
