/*
 * Wraps a logout success callback: when the server reports success with a body, it signs the user
 * out of the social provider recorded in the shared bindable state, clears that user info and
 * updates the ApiClient's user index. It then always forwards the reply to the wrapped callback.
 */
package kr.co.dalnoria.player.http

import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.SocketVmHolder
import login.FirebaseAuthManager
import login.GoogleSignInHelper
import login.KakaoLoginHelper
import login.NaverLoginHelper

/**
 * 소셜 로그아웃 성공 핸들러
 *
 * 1. 애플 로그아웃
 * 2. 카카오 로그아웃
 * 3. 네이버 로그아웃
 * 4. 구글 로그아웃
 */
class SocialLogoutSuccessHandler(
    private val apiClient: ApiClient,
    private val successCallback: (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit
) : (BaseResponse, BaseResponse?, ApiClient.ApiResponse) -> Unit {

    override fun invoke(response: BaseResponse, data: BaseResponse?, originalResponse: ApiClient.ApiResponse) {
        // Both a true result and non-null data are required; otherwise no provider sign-out or
        // state reset happens, but the callback below still runs.
        if (response.result && data != null) { //로그아웃
            val bindableState = SocketVmHolder.bindableState
            // The provider is chosen by the exact string in userInfo.social; a null userInfo, a
            // null social or any other value skips sign-out but still clears the state.
            when (bindableState.userInfo?.social) {
                "APPLE" -> {
                    val context = apiClient.context
                    // Each branch creates its helper singleton from the ApiClient's context only
                    // if none exists yet, then uses that singleton to sign out.
                    if (FirebaseAuthManager.instance == null) {
                        synchronized(FirebaseAuthManager::class) {
                            FirebaseAuthManager.instance = FirebaseAuthManager(context)
                        }
                    }
                    FirebaseAuthManager.instance!!.auth.signOut()
                }
                "KAKAO" -> {
                    val context = apiClient.context
                    if (KakaoLoginHelper.instance == null) {
                        synchronized(KakaoLoginHelper::class) {
                            KakaoLoginHelper.instance = KakaoLoginHelper(context)
                        }
                    }
                    KakaoLoginHelper.instance!!.logout()
                }
                "NAVER" -> {
                    val context = apiClient.context
                    if (NaverLoginHelper.instance == null) {
                        synchronized(NaverLoginHelper::class) {
                            NaverLoginHelper.instance = NaverLoginHelper(context)
                        }
                    }
                    NaverLoginHelper.instance!!.logout()
                }
                "GOOGLE" -> {
                    val context = apiClient.context
                    if (GoogleSignInHelper.instance == null) {
                        synchronized(GoogleSignInHelper::class) {
                            GoogleSignInHelper.instance = GoogleSignInHelper(context)
                        }
                    }
                    GoogleSignInHelper.instance!!.signOut()
                }
                else -> {}
            }
            // Cleared after the provider sign-out; setUserIdx then receives the userIdx read from
            // this same state.
            bindableState.userInfo = null
            apiClient.setUserIdx(bindableState.userIdx)
        }
        successCallback.invoke(response, data, originalResponse)
    }
}
