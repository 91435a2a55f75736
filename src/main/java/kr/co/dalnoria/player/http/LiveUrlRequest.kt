/*
 * Holds the arguments for a getLiveUrl call. When invoked with the API interface and parser, it
 * enqueues the call so that the parsed LiveUrlResponse or the failure reaches the given callbacks
 * on apiClient.handler.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.LiveUrlResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

class LiveUrlRequest(
    private val tag: String, private val mediaCode: String, private val token: String, private val t: Long, private val apiClient: ApiClient,
    private val successCallback: Function3<BaseResponse, LiveUrlResponse?, ApiClient.ApiResponse, Unit>,
    private val errorCallback: Function2<Call<String>, Throwable, Unit>,
): Function2<IAPIClient, ObjectMapper, Unit> {
    /**
     * mediaCode, token and t are forwarded in that order. The success callback's data parameter is
     * LiveUrlResponse?, so handlers must allow null.
     */
    override fun invoke(api: IAPIClient, parser: ObjectMapper) {
        // The reply is parsed as LiveUrlResponse and delivered on apiClient.handler.
        api.getLiveUrl(tag, mediaCode, token, t).enqueue(
            ApiClient.ApiCallback(
                apiClient.handler, parser, LiveUrlResponse::class.java, successCallback, errorCallback
            )
        )
    }
}
