/*
 * Shows the pick screen's floating button only after the list has scrolled past its first item.
 */
package kr.co.dalnoria.player.view.fragments.main

import androidx.recyclerview.widget.RecyclerView
import app.databinding.PickFragmentBindingBase

class PickScrollListener(val fragment: PickFragment) : RecyclerView.OnScrollListener()
{
	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
	{
		val lm = fragment.layoutManager
		val topPosition = lm.findFirstVisibleItemPosition()
		// A top position of 0, or -1 when no item is visible, hides the button; 1 or more shows
		// it.
		if (topPosition < 1)
		{
			(fragment.requireBinding() as PickFragmentBindingBase).fab.hide()
		}
		else
		{
			(fragment.requireBinding() as PickFragmentBindingBase).fab.show()
		}
	}
}
