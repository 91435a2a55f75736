/*
 * Supplies AppPreferences on demand from the fragment's application context.
 */
package kr.co.dalnoria.player.view.fragments.webview

import kr.co.dalnoria.player.utility.AppPreferences

internal class ApplicationUtilityProvider(
    private val fragment: SocialSignUpFragment2
) : (() -> AppPreferences) {
    /**
     * Call only while the fragment is attached, because requireContext throws otherwise.
     */
    override fun invoke(): AppPreferences = AppPreferences.getInstance(fragment.requireContext().applicationContext)
}
