package tabs

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kr.co.dalnoria.player.R

/** Names the free-cash tabs by their place ("무료 하트 1", "무료 하트 2"), as the pages' analytics labels do. */
class TabConfigStrategy(val view: View) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = view.context.getString(R.string.free_cash_title) + " " + (position + 1)
    }
}
