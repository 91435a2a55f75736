/*
 * Adapts ApiCallback's success signature for bookmark requests, posting on the "BOOKMARK" channel
 * only on success and calling the success callback exactly once either way.
 */
package kr.co.dalnoria.player.http

import com.jeremyliao.liveeventbus.LiveEventBus
import kr.co.dalnoria.player.eventbus.BookmarkEvent
import kr.co.dalnoria.player.http.model.BookmarkAddOrDeleteResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse

/** Broadcasts bookmark add/delete via LiveEventBus and forwards to [successCallback]. */
class BookmarkEventResultHandler(
    private val customResponse: BookmarkAddOrDeleteResponse,
    private val successCallback: (BaseResponse, BookmarkAddOrDeleteResponse?, ApiClient.ApiResponse) -> Unit
) : (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(
        response: BaseResponse,
        parsedResponse: BaseResponse?,
        originalResponse: ApiClient.ApiResponse
    ) {
        // Both checks are needed: a 2xx reply whose body has result false still takes the else
        // branch, so listeners get no event and the callback receives null instead of
        // customResponse.
        if (originalResponse.response.raw().isSuccessful && response.result) {
            LiveEventBus
                .get("BOOKMARK", BookmarkEvent::class.java)
                .post(BookmarkEvent(customResponse, originalResponse.response.body()!!))
            successCallback.invoke(response,  customResponse, originalResponse)
        } else {
            successCallback.invoke(response, null, originalResponse)
        }
    }
}
