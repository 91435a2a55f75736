/*
 * Wraps one addFanHidePicks call over a set of user indexes, enqueued when invoked with the API
 * interface and mapper; the BaseResponse reply or failure goes to the view-model handlers.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.MainFragmentSuccessHandler
import kr.co.dalnoria.player.vm.PickFanHideAddFailureHandler

/** Sends the userIdx array as a list via [IAPIClient.addFanHidePicks]. */
class UserIdxListRequest(
    private val tag: String,
    private val toUserIdx: LongArray,
    private val apiClient: ApiClient,
    private val successCallback: MainFragmentSuccessHandler,
    private val errorCallback: PickFanHideAddFailureHandler,
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) {
        // toList() builds a new list, so changing the array after invoke does not alter what was
        // sent; for example [5, 9] becomes listOf(5, 9).
        api.addFanHidePicks(
            tag,
            toUserIdx.toList(),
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
