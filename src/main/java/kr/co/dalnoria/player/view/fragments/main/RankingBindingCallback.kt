package kr.co.dalnoria.player.view.fragments.main

import androidx.databinding.Observable
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.bindable.UserInfoBindable

class RankingBindingCallback(val fragment: RankingFragment) : Observable.OnPropertyChangedCallback()
{
	/**
	 * Reacts only to user-info changes for property id BR.guest or for all properties.
	 */
	override fun onPropertyChanged(sender: Observable, propertyId: Int)
	{
		// BR._all means all properties changed
		if (sender is UserInfoBindable && (propertyId == BR._all || propertyId == BR.guest))
		{
			// Copies the stored adult setting only when it differs; the refresh below runs either
			// way.
			if (fragment.rankingViewModel.adultShowYN != fragment.preferences.adultShowYn)
			{
				fragment.rankingViewModel.adultShowYN = fragment.preferences.adultShowYn
			}
			fragment.onRefresh()
		}
	}
}
