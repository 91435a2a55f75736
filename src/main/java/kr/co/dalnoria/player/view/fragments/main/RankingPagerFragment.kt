/*
 * Shows three ranking pages under a TabLayout and mirrors the user's adult-content setting into
 * the binding's tabType. onViewCreated sets the adapter, tab titles and selection fonts, then
 * subscribes to the shared trackBindable and to user preferences; onDestroyView removes both
 * subscriptions. onAction sends a search event to every attached RankingFragment page and then
 * opens search. onDismiss applies the same login, adult-verification and toggle steps as the pick
 * screen.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import app.databinding.MainTabBinding2
import kr.co.dalnoria.player.BuildConfig
import kr.co.dalnoria.player.bindable.UserInfoBindable
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import androidx.navigation.fragment.findNavController as requireNavController
import pager.BaseFragmentAdapter
import app.util.Helpers

/**
 * Pager screen with 3 ranking tabs.
 */
class RankingPagerFragment : BaseFragment<MainTabBinding2>(R.layout.fragment_ranking_pager),FragmentActionListener {
    /**
     * Lazy so requireContext, which throws before attachment, is only reached when userInfo is
     * first read.
     */
    private val userInfoLazy = lazy { AppPreferences.getInstance(requireContext().applicationContext) }
    val userInfo get() = userInfoLazy.value

    private lateinit var adapter: RankingPagerAdapter

    /**
     * Registered at the end of onViewCreated and unregistered in onDestroyView.
     */
    private val userInfoListener =
        MainFragmentPrefListener(this@RankingPagerFragment, 2)

    /**
     * On property id BR._all or BR.guest only tabType is updated. Unlike the pick screen, the pages
     * are not rebuilt here.
     */
    private val propertyCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            when(sender){
                is UserInfoBindable -> when(propertyId){
                    BR._all, BR.guest -> {
                        // Assigns tabType only on a change, so an equal value leaves the binding
                        // untouched.
                        if(requireBinding().tabType != userInfo.adultShowYn){
                            requireBinding().tabType = userInfo.adultShowYn
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs the search action on every attached RankingFragment page, then navigates to search.
     */
    override fun onAction() {
        // Only pages currently added to the child fragment manager are reached; pages not yet
        // created get no event.
        childFragmentManager.fragments.forEach {
            if (it.isAdded && it is RankingFragment) {
                it.trackRankingEvent(isSearch = true)
            }
        }

        requireNavController().navigate(R.id.action_rankingPagerFragment_to_searchPagerFragment, null)
    }

    override fun onDestroyView() {
        // Removed before super so propertyCallback, which calls requireBinding, does not stay on
        // the shared trackBindable after this view is gone.
        SocketVmHolder.trackBindable.removeOnPropertyChangedCallback(propertyCallback)
        userInfo.unregisterListener(userInfoListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val firebaseAnalytics = analytics.value
        val params = Bundle()
        if (BuildConfig.FIREBASE_ANALYTICS_ENABLE) {
            // Logged only when the build flag allows it, and again on every resume.
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, ("BJ랭킹"))
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "RankingPagerFragment")
            firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                params
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = RankingPagerAdapter(this@RankingPagerFragment)
        with(requireBinding()) {
            pager.adapter = adapter
            // Keeps one page on each side of the current page alive, so at most the three pages of
            // this adapter exist at once.
            pager.offscreenPageLimit = 1
        }
        // Seeds tabType from the stored preference; propertyCallback keeps it current afterwards.
        requireBinding().tabType = userInfo.adultShowYn

        requireBinding().mainFragment = this@RankingPagerFragment

        // Titles follow the createPage order: 0 is POPULAR, 1 is LIVE and any other position is
        // POPULAR_MONTH.
        TabLayoutMediator(
            requireBinding().tabLayout,
            requireBinding().pager
        ) { tab, position: Int ->
            tab.text = when (position) {
                0 -> view.context.getString(R.string.popular)
                1 -> view.context.getString(R.string.live)
                else -> view.context.getString(R.string.popular_last_month)
            }
        }.attach()

        requireBinding().tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.let { tabView ->
                    (Utility.findTextView(tabView) as TextView?)?.let {
                        // Selected and unselected tabs both use notosanskr; only the second
                        // argument differs, 1 here and 0 on unselect.
                        BindingAdapters.setFont(it, 1, R.font.notosanskr)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.view?.let { tabView ->
                    (Utility.findTextView(tabView) as TextView?)?.let {
                        BindingAdapters.setFont(it, 0, R.font.notosanskr)
                    }
                }
            }
        })
        // -1 means no tab is selected; otherwise the starting tab, which the listener never saw,
        // gets the selected font.
        if (requireBinding().tabLayout.selectedTabPosition > -1) {
            (Utility.findTextView(requireBinding().tabLayout.getTabAt(requireBinding().tabLayout.selectedTabPosition)!!.view) as TextView?)?.let {
                BindingAdapters.setFont(it, 1, R.font.notosanskr)
            }
        }

        // Subscriptions come last, after the binding and the adapter are in place.
        SocketVmHolder.trackBindable.addOnPropertyChangedCallback(propertyCallback)
        userInfo.registerListener(userInfoListener)
    }

    override fun onDismiss() {
        with(SocketVmHolder.trackBindable){
            when {
                // A missing user goes to login and sign-up first, so adult verification is only
                // offered to a known user.
                isUserMissing -> {
                    val direction = ProvisionType.DEFAULT
                    requireNavController().navigate(kr.co.dalnoria.player.LoginSignUpArgs(direction, true))
                }
                !isAuthBirthdayAdult -> {
                    (requireActivity().supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment)?.run{
                        // When the watch screen shows its fan ranking, chat and the broadcast are
                        // hidden before the verification page covers them.
                        if(fanRankVisible.get()){
                            // force hide
                            chatVisible.set(false)
                            (this@RankingPagerFragment.activity as? MainActivity)?.hideBroadcast()
                        }
                    }
                    // Builds the adultAuth URL from configApp and trackBindable and opens it in
                    // WebViewActivity.
                    startActivity(WebViewActivity.start(requireActivity(), Utility.buildUrl(this@RankingPagerFragment.userInfo.configApp, Helpers.findLink(this@RankingPagerFragment.userInfo.configApp, "adultAuth") as String, SocketVmHolder.trackBindable, null), getString(R.string.str_web_view_adult_title), 2131231389, false))
                }
                else -> {
                    // Toggles the stored preference: Y becomes N, and N or any other value becomes
                    // Y.
                    this@RankingPagerFragment.userInfo.adultShowYn = if (this@RankingPagerFragment.userInfo.adultShowYn == ENUMYN.Y) ENUMYN.N else ENUMYN.Y
                }
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Pager [ViewPager]
     */
    private class RankingPagerAdapter(f: Fragment) : BaseFragmentAdapter(f) {
        override fun getItemCount(): Int {
            // Must match the three titles set by the TabLayoutMediator.
            return 3
        }

        /**
         * Positions 0 and 1 map to POPULAR and LIVE; every other position maps to POPULAR_MONTH.
         */
        override fun createPage(position: Int): Fragment {
            return RankingFragment(
                viewType = when (position) {
                    0 -> RankingFragment.ViewType.POPULAR
                    1 -> RankingFragment.ViewType.LIVE
                    else -> RankingFragment.ViewType.POPULAR_MONTH
                }
            )
        }
    }
}
