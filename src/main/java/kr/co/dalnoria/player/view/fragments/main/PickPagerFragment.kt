/*
 * Builds a four-page tabbed pick screen and keeps it in step with the user's adult-content
 * setting. onViewCreated wires the binding, ViewPager2 adapter and TabLayoutMediator. It then
 * sizes the tabs, selects the starting tab from the navigation argument and sets fonts on
 * selection changes. Last, it subscribes to the shared trackBindable and to user preferences, and
 * onDestroyView removes both. Property changes push adultShowYn into the binding and rebuild the
 * pages. The refresh and logout callbacks are forwarded to every attached PickFragment page.
 * onUpdate sends the user to login or adult verification before it lets adultShowYn be toggled.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import app.databinding.MainTabsBinding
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
 * Pager screen with the FAN, GIFT, WATCH and BOOKMARK pick tabs.
 */
class PickPagerFragment : BaseFragment<MainTabsBinding>(R.layout.fragment_my_pick_pager),ProfileActionCallbacks {
    /**
     * Deferred with lazy because requireContext throws until the fragment is attached; the first
     * read of userInfo resolves AppPreferences from the application context.
     */
    private val userInfoLazy = lazy { AppPreferences.getInstance(requireContext().applicationContext) }
    val userInfo get() = userInfoLazy.value
    /**
     * Assigned in onViewCreated; propertyCallback calls notifyDataSetChanged on it, so it has to
     * be set before any property change arrives.
     */
    private lateinit var adapter: PickPagerAdapter

    /**
     * Acts only on UserInfoBindable changes with property id BR._all or BR.guest. Other senders and
     * ids are ignored.
     */
    private val propertyCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (sender is UserInfoBindable) {
                if (propertyId == BR._all || propertyId == BR.guest) {
                    with(requireBinding()) {
                        // Writes enumYn only when it differs from the stored preference, so an
                        // equal value leaves the binding untouched.
                        if (enumYn != userInfo.adultShowYn)
                            setEnumYn(userInfo.adultShowYn)

                        // TabLayoutMediator repopulates the tabs when the adapter reports a data
                        // change, which recreates the tab views and drops their layout params, so
                        // the weights are applied again below.
                        adapter.notifyDataSetChanged()

                        for (tabIdx in 0..3) {
                            setTabWeight(tabLayout, tabIdx)
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered with userInfo at the end of onViewCreated and unregistered in onDestroyView.
     */
    private val userInfoListener = PickPagerPrefListener(this@PickPagerFragment)

    override fun onRefresh() {
        // force becomes each page's isRefresh flag.
        refreshPickFragments(force = true)
    }

    override fun onLogout() {
        // clearIfLogout is passed to each page as its isSearch flag, and the search screen is
        // opened after the pages have been told.
        refreshPickFragments(clearIfLogout = true)

        requireNavController().navigate(R.id.action_pickPagerFragment_to_searchPagerFragment, null)
    }

    override fun onDestroyView() {
        // Removed before super so that propertyCallback, which calls requireBinding, is not left
        // on the shared trackBindable once this view is gone.
        SocketVmHolder.trackBindable.removeOnPropertyChangedCallback(propertyCallback)
        userInfo.unregisterListener(userInfoListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val firebaseAnalytics = analytics.value
        val params = Bundle()
        // SCREEN_VIEW is sent only when the build flag is on, and it is sent again on every
        // resume, not once per view.
        if (BuildConfig.FIREBASE_ANALYTICS_ENABLE) {
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, ("PICK"))
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "PickPagerFragment")
            firebaseAnalytics.logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                params
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        SocketVmHolder.trackBindable.addOnPropertyChangedCallback(propertyCallback)

        // The navArgs delegate reads the arguments only when args is first used, which is in the
        // selectTab call below.
        val args by navArgs<PickPagerFragmentArgs>()

        adapter = PickPagerAdapter(this@PickPagerFragment)
        requireBinding().bindable = SocketVmHolder.trackBindable
        requireBinding().fragment = this
        // Keeps one page on each side of the current page alive, so neighbouring PickFragment
        // pages stay added and are reached by refreshPickFragments.
        requireBinding().viewPager.offscreenPageLimit = 1
        requireBinding().viewPager.adapter = adapter

        requireBinding().enumYn = userInfo.adultShowYn

        // Titles follow the page order of createPage: 0 is FAN, 1 is GIFT, 2 is WATCH and any
        // other position is BOOKMARK.
        TabLayoutMediator(
            requireBinding().tabLayout,
            requireBinding().viewPager
        ) { tab, position ->
            tab.text = when (position) {
                0 -> view.context.getString(R.string.favorite)
                1 -> view.context.getString(R.string.notice)
                2 -> view.context.getString(R.string.once_streamed)
                else -> view.context.getString(R.string.once_watched)
            }
        }.attach()
        // Runs after attach because attach is what creates the tab views; before it, the tab strip
        // has no child at these indices.
        requireBinding().apply {
            var tabIdx = 0
            while (tabIdx <= 3) {
                setTabWeight(tabLayout, tabIdx)
                tabIdx++
            }
            // Maps the navigation argument to the createPage order, so viewType GIFT opens
            // position 1 and any type other than FAN, GIFT or WATCH opens position 3.
            tabLayout.selectTab(
                tabLayout.getTabAt(
                    if (args.viewType == PickFragment.ViewType.FAN) {
                        0
                    } else {
                        if (args.viewType == PickFragment.ViewType.GIFT) {
                            1
                        } else {
                            if (args.viewType == PickFragment.ViewType.WATCH) {
                                2
                            } else {
                                3
                            }
                        }
                    }
                ),
                true
            )
            // Added after selectTab, so the starting selection never reaches this listener; the
            // block after it styles that tab instead.
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.view?.let { tabView ->
                        (Utility.findTextView(tabView) as TextView?)?.let {
                            // A selected tab gets nanumsquareeb with argument 1, and an unselected
                            // tab below gets nanumsquarer with argument 0.
                            BindingAdapters.setFont(it, 1, R.font.nanumsquareeb)
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.view?.let { tabView ->
                        (Utility.findTextView(tabView) as TextView?)?.let {
                            BindingAdapters.setFont(it, 0, R.font.nanumsquarer)
                        }
                    }
                }
            })
            // selectedTabPosition is -1 when no tab is selected; otherwise the starting tab gets
            // the same font onTabSelected would give it.
            if (tabLayout.selectedTabPosition > -1) {
                (Utility.findTextView(tabLayout.getTabAt(tabLayout.selectedTabPosition)!!.view) as TextView?)?.let {
                    BindingAdapters.setFont(it, 1, R.font.nanumsquareeb)
                }
            }
        }
        SocketVmHolder.trackBindable.addOnPropertyChangedCallback(propertyCallback)

        userInfo.registerListener(userInfoListener)
    }

    /**
     * Checks in order: a missing user goes to login and sign-up, and a user without birthday adult
     * verification gets the verification web page. Only a verified adult toggles adultShowYn.
     */
    override fun onUpdate() {
        when{
            SocketVmHolder.trackBindable.isUserMissing -> {
                val direction = ProvisionType.DEFAULT
                requireNavController().navigate(kr.co.dalnoria.player.LoginSignUpArgs(direction, true))
            }
            !SocketVmHolder.trackBindable.isAuthBirthdayAdult -> {
                (requireActivity().supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment)?.run{
                    // When the watch screen shows its fan ranking, chat and the broadcast are
                    // hidden before the web page opens over them.
                    if(fanRankVisible.get()){
                        // force hide
                        chatVisible.set(false)
                        (this@PickPagerFragment.activity as? MainActivity)?.hideBroadcast()
                    }
                }
                // Resolves the adultAuth link from configApp, builds the URL with trackBindable
                // and opens it in WebViewActivity under the adult title.
                startActivity(WebViewActivity.start(requireActivity(), Utility.buildUrl(userInfo.configApp, Helpers.findLink(userInfo.configApp, "adultAuth") as String, SocketVmHolder.trackBindable, null), getString(R.string.str_web_view_adult_title), R.drawable.ic_web_view_title, false))
            }
            else -> {
                // Flips the stored preference, e.g. Y becomes N; N, or any value other than Y,
                // becomes Y.
                userInfo.adultShowYn = if (userInfo.adultShowYn == ENUMYN.Y) ENUMYN.N else ENUMYN.Y
            }
        }
    }

    /**
     * Pager [ViewPager]
     */
    private class PickPagerAdapter(f: Fragment) : BaseFragmentAdapter(f) {
        override fun getItemCount(): Int {
            // Must agree with the four titles and with the 0..3 loops that call setTabWeight.
            return 4
        }

        override fun createPage(position: Int): Fragment {
            return PickFragment(
                viewType = when(position){
                    0 -> PickFragment.ViewType.FAN
                    1 -> PickFragment.ViewType.GIFT
                    2 -> PickFragment.ViewType.WATCH
                    else -> PickFragment.ViewType.BOOKMARK
                }
            )
        }
    }

    private fun refreshPickFragments(force: Boolean = false, clearIfLogout: Boolean = false) {
        childFragmentManager.fragments.forEach {
            if (it.isAdded && it is PickFragment) {
                it.trackPickEvent(isRefresh = force, isSearch = clearIfLogout)
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0

        /**
         * Lets the tab at [tabPosition] wrap its content and share the free width evenly.
         */
        private fun setTabWeight(tabLayout: TabLayout, tabPosition: Int) {
            // Casts the TabLayout's first child to the LinearLayout tab strip; a tabPosition with
            // no tab makes getChildAt return null and the cast throw.
            val linearLayout = tabLayout.getChildAt(0) as LinearLayout
            val linearLayoutTab = linearLayout.getChildAt(tabPosition) as LinearLayout
            val layoutParams = linearLayoutTab.layoutParams as LinearLayout.LayoutParams
            // Weight 1 with WRAP_CONTENT gives each tab its content width plus an equal share of
            // what is left. For example, four tabs measuring 300px in total in a 700px row each
            // get 100px more.
            layoutParams.weight = 1.0f
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
            linearLayoutTab.layoutParams = layoutParams
        }
    }

    /**
     * Turns focus, click and long-click on every tab view on or off, and switches swiping off or
     * on with them. getTabAt returns null past the last tab, and the safe calls skip that index.
     */
    fun setTabsEnabled(enabled: Boolean) {
        val cnt = with(requireBinding()) {
            tabLayout.tabCount
        }
        var safe: TabLayout.Tab? = null
        (0..cnt).forEach {
            safe = requireBinding().tabLayout.getTabAt(it)
            safe?.run {
                view?.run {
                    isFocusable = enabled
                    isClickable = enabled
                    isLongClickable = enabled
                }
            }
        }
        requireBinding().viewPager.isUserInputEnabled = enabled
    }
}
