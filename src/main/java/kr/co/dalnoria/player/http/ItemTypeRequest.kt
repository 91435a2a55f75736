/*
 * Fetches post information for one idx and type through getPostInfo. The call is queued with
 * ApiClient.ApiCallback and the reply is parsed as a plain BaseResponse using the supplied mapper.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse

/**
 * errorCallback's Nothing first parameter lets any function of the form (X, Throwable) -> Unit be
 * passed in.
 */
internal class ItemTypeRequest(
    private val tag: String?,
    private val idx: Long,
    private val type: String,
    private val apiClient: ApiClient,
    private val successCallback: (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit,
    private val errorCallback: (Nothing, Throwable) -> Unit
): (IAPIClient, ObjectMapper) -> Unit {
    /**
     * Only queues the call, and results arrive through the callbacks on apiClient.handler.
     */
    override fun invoke(api: IAPIClient, mapper: ObjectMapper) {
        // A null tag is sent as an empty string.
        api.getPostInfo(
            tag = tag ?: "",
            idx = idx,
            type = type
        ).enqueue(ApiClient.ApiCallback(
            executor = apiClient.handler,
            mapper = mapper,
            responseCls = BaseResponse::class.java,
            successCallback = successCallback,
            errorCallback = errorCallback
        ))
    }
}
