/*
 * Declares the click callbacks for the login/sign-up layout; the callbacks that take a View
 * receive the clicked view.
 */
package kr.co.dalnoria.player.view.fragments.loginAndSignUp

import android.view.View

interface LoginViewListener {
    fun onCloseClick()
    fun onLoginClick(v: View)
    fun onFindIdClick()
    fun onFindPasswordClick()
    fun onSignUpClick(v: View)
    fun onNaverLoginClick()
    fun onKakaoLoginClick()
    fun onBackClick()
    fun onGoogleLoginClick()
    fun onAppleLoginClick()
    fun onShowPasswordClick(v: View)
    fun onTabLoginClick(v: View)
    fun onTabSignUpClick(v: View)
}
