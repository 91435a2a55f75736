/*
 * Turns a finished Google sign-in task into an OAuth token for the account's email and passes that
 * token to the fragment's social login request.
 */
package kr.co.dalnoria.player.view.fragments.webview

import android.accounts.Account

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task

@Suppress("unused")
internal class GoogleLoginTokenCoroutine(
    private val task: Task<GoogleSignInAccount>,
    private val fragment: LoginSignUpFragment
) {
    suspend operator fun invoke() {
        // getResult rethrows the ApiException if sign-in failed, and a null email skips the login
        // without any message.
        task.getResult(com.google.android.gms.common.api.ApiException::class.java)!!.email?.let { email ->
            val account = Account(email, "com.google")
            with(fragment){
                // GoogleAuthUtil.getToken blocks on network I/O, so this invoke must run off the
                // main thread.
                val token = com.google.android.gms.auth.GoogleAuthUtil.getToken(requireContext(), account, "oauth2:profile email")
                requestSocialLogin("GOOGLE", token, 3600L, account.type, "")
            }
        }
    }
}
