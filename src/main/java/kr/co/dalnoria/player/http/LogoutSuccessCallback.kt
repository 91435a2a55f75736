package kr.co.dalnoria.player.http

import kr.co.dalnoria.player.http.model.base.BaseResponse

/** Hands the reply of v1/member/logout to [callback], after SocialLogoutSuccessHandler has signed the SNS out. */
class LogoutSuccessCallback(private val callback: (BaseResponse) -> Unit) : (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit {
    override fun invoke(response: BaseResponse, data: BaseResponse?, res: ApiClient.ApiResponse) = callback(response)
}
