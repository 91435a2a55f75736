/*
 * Wraps one checkIdAvailable call for a given id as a function object; invoking it with the API
 * interface and mapper enqueues the call, and the view-model handler types receive the parsed
 * BaseResponse or the failure.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.BindableResponseHandler
import kr.co.dalnoria.player.vm.MainFailureCallback

/** Checks [id] via [IAPIClient.checkIdAvailable] and hands the response to [successCallback]. */
internal class IdLookupRequest(
    private val tag: String,
    private val id: String,
    private val apiClient: ApiClient,
    private val successCallback: BindableResponseHandler,
    private val errorCallback: MainFailureCallback,
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) {
        // Nothing is sent until invoke; each invoke creates and enqueues a fresh call, so invoking
        // twice sends two checks.
        api.checkIdAvailable(
            tag,
            id,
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
