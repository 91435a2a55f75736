/*
 * Sends a playLive call built from action, mediaCode, password, heart, itemCode and recaptcha. The
 * parsed WatchInfoResponse or the failure is delivered via ApiCallback on apiClient.handler to the
 * given callbacks.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.WatchInfoResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import retrofit2.Call

class WatchInfoRequest(
    private val tag: String, private val action: String, private val mediaCode: String, private val password: String, private val heart: Long?,
    private val itemCode: String, private val recaptcha: String, private val apiClient: ApiClient, private val successCallback: Function3<BaseResponse, WatchInfoResponse?, ApiClient.ApiResponse, Unit>, private val errorCallback: Function2<Call<String>, Throwable, Unit>,
): Function2<IAPIClient, ObjectMapper, Unit> {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) {
        // Six of the seven arguments are Strings and pass by position, so their order must match
        // playLive's parameters. heart alone may be null and is forwarded as is.
        api.playLive(
            tag, action, mediaCode, password, heart, itemCode, recaptcha
        ).enqueue(
            ApiClient.ApiCallback(
                apiClient.handler, parser, WatchInfoResponse::class.java, successCallback, errorCallback
            )
        )
    }
}
