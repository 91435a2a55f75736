/*
 * Returns the AppPreferences instance for the fragment's application context through getInstance
 * on every invocation.
 */
package kr.co.dalnoria.player.view.fragments.webview

import kr.co.dalnoria.player.utility.AppPreferences

internal class UtilityProviderFactory(
    private val fragment: LoginSignUpFragment,
) : () -> AppPreferences {
    override fun invoke(): AppPreferences {
        return AppPreferences.getInstance(fragment.applicationContext)
    }
}
