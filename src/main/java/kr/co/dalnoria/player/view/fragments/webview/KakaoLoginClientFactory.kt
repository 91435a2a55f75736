/*
 * Creates a Kakao login helper bound to the fragment's activity; requireActivity throws when the
 * fragment is detached.
 */
package kr.co.dalnoria.player.view.fragments.webview

import login.KakaoLoginHelper

internal class KakaoLoginClientFactory(
    private val fragment: LoginSignUpFragment,
) : () -> KakaoLoginHelper {
    override fun invoke(): KakaoLoginHelper {
        return KakaoLoginHelper(fragment.requireActivity())
    }
}
