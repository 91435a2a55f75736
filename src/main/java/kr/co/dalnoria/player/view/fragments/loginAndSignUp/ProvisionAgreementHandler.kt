/*
 * Sends the provision string to requestJoin, with ENUMYN.Y when the binding reports a valid phone
 * number and N otherwise.
 */
package kr.co.dalnoria.player.view.fragments.loginAndSignUp

import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment

import kr.co.dalnoria.player.http.model.base.ENUMYN

class ProvisionAgreementHandler(private val fragment: LoginSignUpFragment) : (Any?) -> Unit {
    override fun invoke(provision: Any?) {
        fragment.requestJoin(if (fragment.requireBinding().phoneValid) ENUMYN.Y else ENUMYN.N, provision as String)
    }
}
