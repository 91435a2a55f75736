/*
 * Builds the add-bookmark call for one user and runs it asynchronously when invoked with the API
 * interface and mapper. The reply body is parsed only as BaseResponse, never as
 * BookmarkAddOrDeleteResponse.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.BookmarkAddOrDeleteResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

/** Request that adds a bookmark for [userIdx]; forwards the result to [BookmarkResultHandler]. */
class BookmarkAddOrDeleteRequest(
    private val tag: String,
    private val userIdx: Long,
    private val apiClient: ApiClient,
    private val errorCallback: (Call<String>, Throwable) -> Unit,
    private val customResponse: BookmarkAddOrDeleteResponse,
    private val successCallback: (BaseResponse, BookmarkAddOrDeleteResponse?, ApiClient.ApiResponse) -> Unit
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) {
        // Only tag and userIdx go to the server; customResponse is handed to
        // BookmarkResultHandler, which later passes it to the success callback, or passes null
        // when the reply is not a success.
        api.addBookmark(
            tag,
            userIdx,
        ).enqueue(
            ApiClient.ApiCallback(
                executor = apiClient.handler,
                mapper = parser,
                responseCls = BaseResponse::class.java,
                successCallback = BookmarkResultHandler(customResponse, successCallback),

                errorCallback = errorCallback,
            ),
        )
    }
}
