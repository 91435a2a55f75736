/*
 * Sends a login with id, password and recaptcha value for a tag: invoking the object enqueues
 * loginMember and decodes the reply as LoginResponse.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.LoginResponse
import kr.co.dalnoria.player.vm.MainRetrofitVm

/**
 * 로그인 요청 클래스
 * -로그인 요청을 보내는 클래스이다.
 */
class LoginRequest(
    private val tag: String,
    private val id: String,
    private val pw: String,
    private val recaptcha: String,
    private val errorCallback: MainRetrofitVm.LoginFailureCallback,
    private val successCallback: MainRetrofitVm.LoginSuccessCallback,
    private val apiClient: ApiClient
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(retrofitAPIClient: IAPIClient, mapper: ObjectMapper) {
        // The success callback is not passed directly but wrapped in a LoginCallback together with
        // the ApiClient, so the decoded reply goes to that wrapper rather than straight to
        // successCallback.
        retrofitAPIClient.loginMember(tag, id, pw, recaptcha)
            .enqueue(ApiClient.ApiCallback(apiClient.handler,
                mapper,
                LoginResponse::class.java,
                LoginCallback(apiClient, successCallback),
                errorCallback))
    }

}
