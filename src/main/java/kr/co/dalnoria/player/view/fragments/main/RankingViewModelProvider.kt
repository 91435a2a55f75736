/*
 * Returns the fragment-scoped RankingViewModel, creating the shared ApiClient first if it is
 * missing.
 */
package kr.co.dalnoria.player.view.fragments.main

import androidx.lifecycle.ViewModelProvider
import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.vm.RankingViewModel

class RankingViewModelProvider(private val fragment: RankingFragment) : () -> RankingViewModel
{
	override fun invoke(): RankingViewModel
	{
		val context = fragment.requireContext().applicationContext
		if (ApiClient.instance == null)
		{
			synchronized(ApiClient::class) {
				ApiClient.instance = ApiClient(context)
			}
		}
		// The block above has just assigned the instance if it was null.
		val apiClient = ApiClient.instance!!
		// The POPULAR view builds its model from the orderBy value; every other view type passes
		// its own value.
		return if (fragment.viewType == RankingFragment.ViewType.POPULAR)
		{
			// The provider is scoped to the fragment, so a stored RankingViewModel is returned and
			// the factory arguments count only on first creation.
			ViewModelProvider(
				fragment, RankingViewModel.Factory(
					fragment.orderBy.value,
					apiClient,
					fragment.mainViewModel
				)
			).get(RankingViewModel::class.java)
		}
		else
		{
			ViewModelProvider(
				fragment, RankingViewModel.Factory(
					fragment.viewType.value,
					apiClient,
					fragment.mainViewModel
				)
			).get(RankingViewModel::class.java)
		}
	}
}
