/*
 * Wraps one cancelPost call for a single index as a function object; invoking it with the API
 * interface and mapper enqueues it and passes the reply, parsed as BaseResponse, to the message
 * handlers.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.MessageErrorHandler
import kr.co.dalnoria.player.vm.MessageResponseHandler

/** Sends [idx] via [IAPIClient.cancelPost] and forwards the response to [successCallback]. */
internal class UserIdxRequest(
    private val idx: Long,
    private val tag: String,
    private val errorCallback: MessageErrorHandler,
    private val successCallback: MessageResponseHandler,
    private val apiClient: ApiClient
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) {
        // tag comes first and idx second even though the constructor takes idx first, so keep this
        // order in step with cancelPost.
        api.cancelPost(
            tag,
            idx,
        ).enqueue(
            ApiClient.ApiCallback(
                executor = apiClient.handler,
                mapper = parser,
                responseCls = BaseResponse::class.java,
                successCallback = successCallback,
                errorCallback = errorCallback
            )
        )
    }
}
