package kr.co.dalnoria.player.view.fragments.main

import androidx.databinding.i_2
import kr.co.dalnoria.player.bindable.UserInfoBindable

class RankingBindingCallback(val fragment: RankingFragment) : i_2.a_2()
{
	/**
	 * Reacts only to user-info changes for property id 150 or for all properties.
	 */
	override fun e(propertyId: Int, sender: i_2)
	{
		// 0 means all properties changed
		if (sender is UserInfoBindable && (propertyId == 0 || propertyId == 150))
		{
			// Copies the stored adult setting only when it differs; the refresh below runs either
			// way.
			if (fragment.viewModel.adultShowYN != fragment.databaseManager.adultShowYn)
			{
				fragment.viewModel.adultShowYN = fragment.databaseManager.adultShowYn
			}
			fragment.onRefresh()
		}
	}
}
