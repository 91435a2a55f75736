/*
 * Enqueues a social login with the SNS name, token data and code it was built with.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.LoginResponse
import kr.co.dalnoria.player.vm.MainRetrofitVm

class LoginCall(
    private val tag: String, 
    private val sns: String, 
    private val token: String, 
    private val tokenExpire: Long, 
    private val tokenType: String, 
    private val code: String, 
    private val apiClient: ApiClient, 
    private val errorCallback: MainRetrofitVm.LoginFailureCallback, 
    private val successCallback: MainRetrofitVm.LoginSuccessCallback
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) { // IAPIClient, ObjectMapper
        // The caller's success callback is wrapped in LoginResponseHandler, so on a successful
        // reply the shared session state and the client's user index are updated before that
        // callback runs; failures go straight to errorCallback.
        api.loginSocial(tag, sns, token, tokenExpire, tokenType, code).enqueue(
            ApiClient.ApiCallback(apiClient.handler, parser, 
                LoginResponse::class.java, LoginResponseHandler(apiClient, successCallback), errorCallback))
    }
}
