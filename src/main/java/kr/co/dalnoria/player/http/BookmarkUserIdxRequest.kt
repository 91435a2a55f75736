/*
 * Builds the bookmark-delete call and runs it asynchronously when invoked with the API interface
 * and mapper. The target user comes from customResponse.userIdx, so the same object both
 * identifies the request and becomes the payload that BookmarkEventResultHandler posts and
 * forwards.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.BookmarkAddOrDeleteResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

/** Removes a bookmark by the user index of [customResponse]. */
class BookmarkUserIdxRequest(
    private val tag: String,
    private val customResponse: BookmarkAddOrDeleteResponse,
    private val apiClient: ApiClient,
    private val errorCallback: (Call<String>, Throwable) -> Unit,
    private val successCallback: (BaseResponse, BookmarkAddOrDeleteResponse?, ApiClient.ApiResponse) -> Unit
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) {
        // The reply is parsed as BaseResponse; a failed or result-false reply reaches the success
        // callback with null.
        api.deleteBookmarks(
            tag,
            customResponse.userIdx,
        ).enqueue(
            ApiClient.ApiCallback(
                executor = apiClient.handler,
                mapper = parser,
                responseCls = BaseResponse::class.java,
                successCallback = BookmarkEventResultHandler(customResponse, successCallback),
                errorCallback = errorCallback,
            ),
        )
    }
}
