/*
 * Builds the fallback login-screen arguments, with the DEFAULT provision type and the login view
 * shown.
 */
package kr.co.dalnoria.player.view.fragments.loginAndSignUp

import kr.co.dalnoria.player.LoginSignUpArgs

object DefaultLoginArgsFactory {
    fun createDefault(): LoginSignUpArgs {
        return LoginSignUpArgs(
            provisionType = ProvisionType.DEFAULT,
            currentLoginView = true
        )
    }
}
