/*
 * Logs out for a tag: invoking it enqueues logout, decodes the reply as BaseResponse and sends it
 * through SocialLogoutSuccessHandler.
 */
package kr.co.dalnoria.player.http

import com.fasterxml.jackson.databind.ObjectMapper
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.MainRetrofitVm

class LogoutRequest(
    private val tag: String,
    private val errorCallback: MainRetrofitVm.LogoutFailureCallback,
    private val successCallback: LogoutSuccessCallback,
    private val apiClient: ApiClient
) : (IAPIClient, ObjectMapper) -> Unit {
    override fun invoke(retrofitAPIClient: IAPIClient, mapper: ObjectMapper) {
        // On a successful result, that wrapper signs out of the social provider and clears the
        // stored user info, then forwards the reply to successCallback.
        retrofitAPIClient.logout(tag)
            .enqueue(ApiClient.ApiCallback(apiClient.handler,
                mapper,
                BaseResponse::class.java,
                SocialLogoutSuccessHandler(apiClient, successCallback),
                errorCallback))
    }

}
