/*
 * Keeps the pick list and the parent pager's tabs in step with changes to the user info.
 */
package kr.co.dalnoria.player.view.fragments.main

import androidx.databinding.Observable
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.bindable.UserInfoBindable

class PickBindingCallback(val fragment: PickFragment) : Observable.OnPropertyChangedCallback()
{
	override fun onPropertyChanged(sender: Observable, propertyId: Int)
	{
		// BR._all means all properties changed
		if (sender is UserInfoBindable && (propertyId == BR._all || propertyId == BR.guest))
		{
			// This cast throws if the fragment is not hosted in a PickPagerFragment.
			val parent = fragment.parentFragment as PickPagerFragment
			// When a user is present, the list reloads and the tabs are enabled; when
			// isUserMissing is true, the list is left alone and the tabs are disabled.
			val result = if (!sender.isUserMissing)
			{
				fragment.pickAdapter.refresh()
				true
			}
			else
			{
				false
			}
			parent.setTabsEnabled(result)
		}
	}
}
