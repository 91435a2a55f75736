/*
 * Sends session, adid and recaptcha to authenticateMember in one asynchronous call when invoked
 * with the API interface and mapper.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse

class RecaptchaVerifyRequest(
    private val tag: String,
    private val session: String,
    private val adid: String,
    private val recaptcha: String,
    private val errorCallback: (Nothing, Throwable) -> Unit,
    private val successCallback: (BaseResponse, BaseResponse, ApiClient.ApiResponse) -> Unit,
    private val apiClient: ApiClient
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) {
        // Argument order must match authenticateMember's parameters, since session, adid and
        // recaptcha are all String and a swap would still compile; the reply is parsed as
        // BaseResponse.
        api.authenticateMember(
            tag,
            session,
            adid,
            recaptcha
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
