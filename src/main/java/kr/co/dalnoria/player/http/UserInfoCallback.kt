/*
 * When the result is true and a body exists, stores the fetched user info in
 * SocketVmHolder.bindableState, then forwards every reply to the wrapped success callback.
 */
package kr.co.dalnoria.player.http

import kr.co.dalnoria.player.http.model.UserInfoResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.SocketVmHolder

internal class UserInfoCallback(
    private val successCallback: (BaseResponse, UserInfoResponse?, ApiClient.ApiResponse) -> Unit
): (BaseResponse, UserInfoResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(response: BaseResponse, body: UserInfoResponse?, originalResponse: ApiClient.ApiResponse) {
        // Unlike the login path, no alert status or user idx is updated here.
        if (response.result && body != null) {
            SocketVmHolder.bindableState.userInfo = body.userInfo
        }
        successCallback(response, body, originalResponse)
    }
}
