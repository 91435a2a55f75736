/*
 * Adapts ApiCallback's success signature for the add-bookmark request; the payload it broadcasts
 * and forwards is the customResponse given at construction, not anything parsed from the reply.
 */
package kr.co.dalnoria.player.http

import com.jeremyliao.liveeventbus.LiveEventBus
import kr.co.dalnoria.player.eventbus.BookmarkEvent
import kr.co.dalnoria.player.http.model.BookmarkAddOrDeleteResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse

/** Posts a bookmark event when the request succeeded and forwards the result to [successCallback]. */
class BookmarkResultHandler(
    private val customResponse: BookmarkAddOrDeleteResponse,
    private val successCallback: (BaseResponse, BookmarkAddOrDeleteResponse?, ApiClient.ApiResponse) -> Unit
) : (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(
        response: BaseResponse,
        parsedResponse: BaseResponse?,
        originalResponse: ApiClient.ApiResponse
    ) {
        // parsedResponse is ignored here. When the reply is 2xx and result is true, the event
        // carries customResponse plus the raw response body, and it is posted before the success
        // callback runs.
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
