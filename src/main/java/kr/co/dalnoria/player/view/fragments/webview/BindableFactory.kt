/*
 * Builds the sign-up form observable for a login/sign-up fragment from that fragment's context and
 * main view model each time it is invoked.
 */
package kr.co.dalnoria.player.view.fragments.webview

import kr.co.dalnoria.player.bindable.SignUpFormObservable

internal class BindableFactory(
    private val fragment: LoginSignUpFragment,
) : () -> SignUpFormObservable {
    override fun invoke(): SignUpFormObservable {
        return SignUpFormObservable(
            context = fragment.requireContext(),
            viewModel = fragment.mainViewModel
        )
    }
}
