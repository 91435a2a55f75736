/*
 * Applies the same steps as LoginResponseHandler to the reply of a social sign-up: user info into
 * the shared bindable state, converted alert onto the status flow, then the user index to the API
 * client.
 */
package kr.co.dalnoria.player.http

import kr.co.dalnoria.player.http.model.LoginResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.SocketVmHolder

class LoginResponseWrapper(
    private val apiClient: ApiClient, 
    private val successCallback: (BaseResponse, LoginResponse?, ApiClient.ApiResponse) -> Unit
) : (BaseResponse, LoginResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(response: BaseResponse, loginResponse: LoginResponse?, originalResponse: ApiClient.ApiResponse) {
        if(response.result && loginResponse != null) with(SocketVmHolder.bindableState) {
            userInfo = loginResponse.userInfo
            SocketVmHolder.statusFlow.value = apiClient.toAlertValue(loginResponse.alert)
            // userIdx is bindableState's property, read after userInfo is set.
            apiClient.setUserIdx(userIdx)
        }
        // Forwarding happens for failed replies too, with loginResponse possibly null.
        successCallback(response, loginResponse, originalResponse)
    }
}
