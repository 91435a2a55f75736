/*
 * Supplies the app's AppPreferences to the ranking fragment, looked up through the application
 * context.
 */
package kr.co.dalnoria.player.view.fragments.main

import kr.co.dalnoria.player.utility.AppPreferences

class RankingDbProvider(private val fragment: RankingFragment) : () -> AppPreferences
{
	// requireContext throws if the fragment is not attached.
	override fun invoke(): AppPreferences = AppPreferences.getInstance(fragment.requireContext().applicationContext)
}
