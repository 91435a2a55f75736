/*
 * Processes a login reply before the caller sees it. On a true result with a body, it stores the
 * user info in the shared SocketVmHolder state, publishes the converted alert on statusFlow and
 * hands the user idx to apiClient. It then forwards to the wrapped success callback.
 */
package kr.co.dalnoria.player.http

import kr.co.dalnoria.player.http.model.LoginResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.SocketVmHolder

internal class LoginCallback(
    private val apiClient: ApiClient,
    private val successCallback: (BaseResponse, LoginResponse?, ApiClient.ApiResponse) -> Unit
): (BaseResponse, LoginResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(baseResponse: BaseResponse, body: LoginResponse?, originalResponse: ApiClient.ApiResponse) {
        // A false result or a null body skips every state update.
        if (baseResponse.result && body != null) {
            val socketVM = SocketVmHolder.bindableState
            socketVM.userInfo = body.userInfo
            SocketVmHolder.statusFlow.value = apiClient.toAlertValue(body.alert)
            // Must follow the userInfo assignment, since the idx is read back from the state that was just
            // set.
            apiClient.setUserIdx(socketVM.userIdx)
        }
        // Reached on both paths.
        successCallback(baseResponse, body, originalResponse)
    }
}
