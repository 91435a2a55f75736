/*
 * Wraps one deleteProfile call as a function object whose only request argument is tag; invoking
 * it with the API interface and mapper enqueues it.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.MainFragmentFailureCallback
import kr.co.dalnoria.player.vm.MainResponseCallback

/** Deletes the profile for [tag] via [IAPIClient.deleteProfile]. */
internal class TagRequest(
    private val tag: String,
    private val errorCallback: MainFragmentFailureCallback,
    private val successCallback: MainResponseCallback,
    private val apiClient: ApiClient
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) {
        // Here tag is the whole payload; the reply parses as BaseResponse and reaches the
        // view-model callbacks through ApiCallback with apiClient.handler as executor.
        api.deleteProfile(
            tag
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
