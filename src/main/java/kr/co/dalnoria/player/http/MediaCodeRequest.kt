/*
 * Requests the recommended lives for one mediaCode and delivers the outcome to the
 * swapped-response forwarder or the watch error handler. The class is internal, so only its own
 * module can build it.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.SwappedResponseForwarder
import kr.co.dalnoria.player.vm.WatchCallbackErrorHandler

internal class MediaCodeRequest(
    private val tag: String, private val mediaCode: String, private val apiClient: ApiClient,
    private val successCallback: SwappedResponseForwarder, private val errorCallback: WatchCallbackErrorHandler,
): Function2<IAPIClient, ObjectMapper, Unit> {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) {
        // No narrower response class is given, so the success side receives its data typed only as
        // BaseResponse.
        api.getRecommendedLives(tag, mediaCode).enqueue(
            ApiClient.ApiCallback(
                apiClient.handler, parser, BaseResponse::class.java, successCallback, errorCallback
            )
        )
    }
}
