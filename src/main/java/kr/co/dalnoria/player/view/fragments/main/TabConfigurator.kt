/*
 * Names the tabs for a TabLayoutMediator and attaches a long-click listener to the given view.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kr.co.dalnoria.player.R

class TabConfigurator(val `view`: View, val type: Int) : TabLayoutMediator.TabConfigurationStrategy
{
	override fun onConfigureTab(tab: TabLayout.Tab, position: Int)
	{
		// Type 0 is the ranking layout, with three titles and any position of 2 or more using the
		// third; every other type is the search layout, with two titles.
		when (type)
		{
			0 ->
			{
				tab.setText(
					when (position)
					{
						0    -> R.string.str_ranking_title_1
						1    -> R.string.str_ranking_title_2
						else -> R.string.str_ranking_title_3
					}
				)
				// This runs once per tab, so the view's listener is replaced each time with one
				// built from the same value.
				`view`.setOnLongClickListener(LongClickListener(type))
			}
			else ->
			{
				tab.setText(
					when (position)
					{
						0    -> R.string.str_search_title_1
						else -> R.string.str_search_title_2
					}
				)
				`view`.setOnLongClickListener(LongClickListener(1))
			}
		}
	}
}
