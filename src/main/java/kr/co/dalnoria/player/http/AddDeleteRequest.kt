/*
 * Wraps one keepPost call as a function object. The constructor captures the tag, idx, action and
 * both callbacks, and invoking it with an IAPIClient and ObjectMapper sends the request.
 * ApiClient.ApiCallback then parses the reply with that mapper.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.ADDDELETETYPE
import kr.co.dalnoria.player.http.model.base.BaseResponse

/**
 * errorCallback takes Nothing as its first parameter, so by contravariance any function of the
 * form (X, Throwable) -> Unit can be passed in.
 */
internal class AddDeleteRequest(
    private val tag: String,
    private val idx: Long,
    private val action: ADDDELETETYPE,
    private val apiClient: ApiClient,
    private val successCallback: (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit,
    private val errorCallback: (Nothing, Throwable) -> Unit
): (IAPIClient, ObjectMapper) -> Unit {
    /**
     * Only queues the call. The reply is read as a BaseResponse and reaches the callbacks on
     * apiClient.handler.
     */
    override fun invoke(api: IAPIClient, mapper: ObjectMapper) {
        // tag is non-null here and is sent unchanged, with no empty-string fallback.
        api.keepPost(
            tag = tag,
            idx = idx,
            action = action
        ).enqueue(ApiClient.ApiCallback(
            executor = apiClient.handler,
            mapper = mapper,
            responseCls = BaseResponse::class.java,
            successCallback = successCallback,
            errorCallback = errorCallback
        ))
    }
}
