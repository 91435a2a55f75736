/*
 * Supplies the shared NaverLoginHelper. The first call that finds no instance creates one with the
 * fragment's application context; later calls return the stored one.
 */
package kr.co.dalnoria.player.view.fragments.webview

import login.NaverLoginHelper

internal class SingletonProviderFactory(
    private val fragment: LoginSignUpFragment,
) : () -> NaverLoginHelper {
    override fun invoke(): NaverLoginHelper {
        val context = fragment.applicationContext
        // Shared helper instance, created on first use
        if (NaverLoginHelper.instance == null) {
            synchronized(NaverLoginHelper::class) {
                NaverLoginHelper.instance = NaverLoginHelper(context)
            }
        }
        return NaverLoginHelper.instance!!
    }
}
