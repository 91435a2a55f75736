/*
 * Post-processes a parsed login reply before the caller sees it, updating shared session state
 * only when the reply succeeded and carried a body.
 */
package kr.co.dalnoria.player.http

import kr.co.dalnoria.player.http.model.LoginResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.SocketVmHolder

class LoginResponseHandler(
    private val apiClient: ApiClient, 
    private val successCallback: (BaseResponse, LoginResponse?, ApiClient.ApiResponse) -> Unit
) : (BaseResponse, LoginResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(response: BaseResponse, loginResponse: LoginResponse?, originalResponse: ApiClient.ApiResponse) {
        // Both conditions are needed: a failed result or a null body leaves state untouched, yet
        // the wrapped callback below still runs for every reply.
        if(response.result && loginResponse != null) with(SocketVmHolder.bindableState) {
            userInfo = loginResponse.userInfo
            SocketVmHolder.statusFlow.value = apiClient.toAlertValue(loginResponse.alert)
            // userIdx here is bindableState's own property, read after userInfo is set.
            apiClient.setUserIdx(userIdx)
        }
        successCallback(response, loginResponse, originalResponse)
    }
}
