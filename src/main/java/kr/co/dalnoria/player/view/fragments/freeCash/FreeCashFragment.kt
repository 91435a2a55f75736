/*
 * Shows two tabs of free-heart offerwalls, each page a CashFragment for one CASHTYPE.
 * onViewCreated installs CashPagerAdapter and may reverse cashTypes by the day of the month. It
 * then attaches the tabs and bolds the selected tab's text. The adapter reads cashTypes by
 * position, so the list order decides which offerwall each tab shows. TabFontListener keeps the
 * selected tab bold and the others normal.
 */
package kr.co.dalnoria.player.view.fragments.freeCash

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.FreeCashTabsBinding
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.R
import tabs.TabConfigStrategy
import java.util.Calendar

class FreeCashFragment : BaseFragment<FreeCashTabsBinding>(R.layout.fragment_free_cash), CashClickListener {

    enum class CASHTYPE { TNK, AD_POP_CORN }

    /**
     * Mutable because onViewCreated may reverse it.
     */
    val cashTypes: ArrayList<CASHTYPE> = arrayListOf(CASHTYPE.AD_POP_CORN, CASHTYPE.TNK)

    lateinit var adapter: CashPagerAdapter

    companion object {
        /**
         * Computed once when the companion first loads, so it keeps that day for the life of the
         * process.
         */
        val dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Glide.with(view.context).apply { setDefaultRequestOptions(RequestOptions()) }

        adapter = CashPagerAdapter(this)

        requireBinding().setTabsAdapter(this)

        requireBinding().viewPager.adapter = adapter

        // Tab order alternates with the day of the month
        if (dayOfMonth % 2 == 0 && cashTypes.first() == CASHTYPE.AD_POP_CORN)
            // The first() check lets the reversal happen only once. On day 14, for example, the
            // list becomes TNK then AD_POP_CORN; on day 15 it stays unchanged.
            cashTypes.reverse()

        TabLayoutMediator(requireBinding().tabLayout, requireBinding().viewPager,
            TabConfigStrategy(view)
        ).attach()
        requireBinding().tabLayout.addOnTabSelectedListener(TabFontListener())
        // The listener fires only on changes, so the tab selected at start is bolded here; -1
        // means none is selected.
        if (requireBinding().tabLayout.selectedTabPosition > -1) {
            (Utility.getTabTextView(requireBinding().tabLayout.getTabAt(requireBinding().tabLayout.selectedTabPosition)!!.view) as TextView?)
                ?.let { BindingAdapters.setRobotoFont(it, Typeface.BOLD, R.font.nanumsquareeb) }
        }
    }

    /**
     * Inner so createFragment can read cashTypes and the outer fragment's strings and analytics.
     */
    inner class CashPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            // Fixed at 2 to match the two entries of cashTypes.
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            // The label depends only on position, not on which type that position holds, and is
            // logged each time a page is created.
            val category = if (position == 0) "무료하트1" else "무료하트2"
            Utility.logEvent(getAnalytics(), getString(R.string.str_analytics_content_id_free_heart),
                getString(R.string.str_analytics_content_group_my), category)

            return CashFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the one CashFragment reads.
                    putSerializable("cashType", cashTypes[position])
                }
            }
        }
    }

    class TabFontListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.view?.let { tabView ->
                (Utility.getTabTextView(tabView) as TextView?)
                    ?.let { BindingAdapters.setRobotoFont(it, Typeface.BOLD, R.font.nanumsquareeb) }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tab.view?.let { tabView ->
                (Utility.getTabTextView(tabView) as TextView?)
                    ?.let { BindingAdapters.setRobotoFont(it, Typeface.NORMAL, R.font.nanumsquarer) }
            }
        }
    }
}
