/*
 * Enqueues a social sign-up carrying the login token data plus the agreeSmsYN, partner, adid and
 * recaptcha values.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.LoginResponse
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.vm.MainRetrofitVm

class SnsLoginCall(
    private val tag: String, 
    private val sns: String, 
    private val token: String, 
    private val tokenExpire: Long, 
    private val tokenType: String, 
    private val code: String, 
    private val agreeSmsYN: ENUMYN, 
    private val partner: String, 
    private val adid: String, 
    private val recaptcha: String, 
    private val apiClient: ApiClient, 
    private val errorCallback: MainRetrofitVm.SnsLoginFailureCallback, 
    private val successCallback: MainRetrofitVm.SnsLoginSuccessCallback
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(api: IAPIClient, parser: ObjectMapper) { // IAPIClient, ObjectMapper
        // The success callback is wrapped in LoginResponseWrapper, so a successful sign-up leaves
        // the shared session state and the client's user index set just as a login would before
        // the caller is notified; errorCallback is used unwrapped.
        api.joinSocial(tag, sns, token, tokenExpire, tokenType, code, agreeSmsYN, partner, adid, recaptcha).enqueue(
            ApiClient.ApiCallback(apiClient.handler, parser, 
                LoginResponse::class.java, LoginResponseWrapper(apiClient, successCallback), errorCallback))
    }
}
