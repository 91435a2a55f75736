/*
 * Registers an app token, sending the given token or, when it is null, whatever tokenFlow
 * currently holds.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.MainRetrofitGenericFailureHandler
import kr.co.dalnoria.player.vm.ResponseCallback2

class TokenCall(
    private val tag: String, 
    private val token: String?, 
    private val apiClient: ApiClient, 
    private val successCallback: ResponseCallback2, 
    private val errorCallback: MainRetrofitGenericFailureHandler
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) { // IAPIClient, ObjectMapper
        // The two token slots are filled from here: token "abc" sends ("abc", null), token null
        // sends (null, tokenFlow.value), read at invoke time.
        api.registerAppToken(tag, token, if (token == null) apiClient.tokenFlow.value else null).enqueue(
            ApiClient.ApiCallback(apiClient.handler, parser, 
                BaseResponse::class.java, successCallback, errorCallback))
    }
}
