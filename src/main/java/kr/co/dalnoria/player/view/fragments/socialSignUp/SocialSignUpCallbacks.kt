/*
 * Declares the events a social sign-up screen hands to its handler, from back to completion.
 */
package kr.co.dalnoria.player.view.fragments.socialSignUp

import android.view.View

interface SocialSignUpCallbacks {
    fun onBack()
    fun onCancel()
    fun onSnsLoginClick(type: View?)
    fun onConfirmClick(type: View?)
    fun onTermsClick()
    fun onNextClick()
    fun onComplete()
}
