/*
 * Wraps one deleteFanHidePicks call over a set of user indexes; invoking it with the API interface
 * and mapper enqueues the call and routes the BaseResponse reply or failure to the view-model
 * handlers.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.MainFragmentSecondarySuccessHandler
import kr.co.dalnoria.player.vm.RequestPickFanHideDeleterErrorLogger

/** Sends [toUserIdx] as a list via [IAPIClient.deleteFanHidePicks]. */
class UserIdxArrayRequest2(
    private val tag: String,
    private val toUserIdx: LongArray,
    private val apiClient: ApiClient,
    private val successCallback: MainFragmentSecondarySuccessHandler,
    private val errorCallback: RequestPickFanHideDeleterErrorLogger,
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) {
        // The LongArray is turned into a List<Long> because the API call takes a list; an empty
        // array becomes an empty list.
        api.deleteFanHidePicks(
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
