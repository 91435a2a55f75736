/*
 * Hosts a two-page search screen: a pager with live and BJ result fragments, tabs whose selected
 * label gets a different font setting, and a query field bound to binding.keyword. A search starts
 * from the search button or the keyboard search action, and the close button leaves the screen;
 * each path first passes its trigger to the child fragments' analytics, and only the search paths
 * then call applyQuery. applyQuery accepts queries of two or more characters and pushes them into
 * every added child. The query also survives recreation through the saved state.
 */
package kr.co.dalnoria.player.view.fragments.search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.FirebaseAnalytics
import app.databinding.SearchBinding
import kr.co.dalnoria.player.BuildConfig
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.view.fragments.main.TabConfigurator
import kr.co.dalnoria.player.R

class SearchPagerFragment : BaseFragment<SearchBinding>(R.layout.fragment_search_pager), SearchActionHandler {

    lateinit var adapter: SearchPagerAdapter

    companion object {
        /**
         * Position of the live tab; any other position builds the BJ list.
         */
        private const val INITIAL_TAB_INDEX = 0

        // 추가된 자식 Fragment에 검색 방식(검색 버튼/엔터 키/뒤로 가기) 전달
        fun refreshChildFragments(thisObj: SearchPagerFragment, isSearchBtn: Boolean = false, isEnterKey: Boolean = false, isBackPressed: Boolean = false) {
            // Only children the child manager currently holds are visited, so pages the pager has
            // not created yet get no analytics call.
            val children = thisObj.childFragmentManager.fragments
            for (c in children) {
                if (!c.isAdded) continue  // 분리된 Fragment는 건너뜀
                (c as? SearchLiveFragment)?.sendSearchAnalytics(isSearchBtn, isEnterKey, isBackPressed)
                (c as? SearchBJFragment)?.sendSearchAnalytics(isSearchBtn, isEnterKey, isBackPressed)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged on every resume, but only in builds where this flag is on.
        if(BuildConfig.FIREBASE_ANALYTICS_ENABLE){
            analytics.value.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, "검색")
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, "SearchPagerFragment")
            })
        }
    }

    // ✅ 화면 재생성 시 입력한 검색어 보존
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null keyword is saved as an empty string, so a restore never yields null.
        outState.putString("query", binding.keyword ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = SearchPagerAdapter(this)

        binding.apply {
            setPager.adapter = this@SearchPagerFragment.adapter

            // createFragment reads keyword when a page is built, so pages built after this
            // assignment start with the restored query.
            val restoredQuery = savedInstanceState?.getString("query").orEmpty()
            keyword = restoredQuery

            // Exposes this fragment to the layout as its handler; it implements
            // SearchActionHandler.
            viewModel = this@SearchPagerFragment

            queryEt.setOnEditorActionListener(SearchEditorActionListener(this@SearchPagerFragment))

            // attach links each tab to a pager page, and the configurator sets up each tab's
            // content.
            TabLayoutMediator(tabLayout, setPager, TabConfigurator(view, 1)).attach()

            tabLayout.addOnTabSelectedListener(TabSelectionListener())

            // 리스너 등록 전에 이미 선택된 탭의 글꼴 적용
            val initialTabIndex = tabLayout.selectedTabPosition
            // selectedTabPosition is -1 when no tab is selected, and then there is nothing to
            // restyle.
            if (initialTabIndex > -1) {
                val initialTab = tabLayout.getTabAt(initialTabIndex)!!
                val initialTextView = Utility.findTabTextView(initialTab.view) as TextView?
                if (initialTextView != null) {
                    BindingAdapters.setFont(initialTextView, 1, R.font.notosanskr)
                }
            }
            
        }
    }

    // ✅ ViewPager2 어댑터
    inner class SearchPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        /**
         * Fixed page count: position 0 is live search, position 1 is BJ search.
         */
        override fun getItemCount(): Int = 2
        override fun createFragment(position: Int): Fragment {
            // Queries shorter than two characters start the page empty, so "a" gives "" while "ab"
            // is passed on; the length check alone already excludes empty text.
            val query = binding.keyword?.takeIf { it.isNotEmpty() && it.length >= 2 } ?: ""
            return if (position == INITIAL_TAB_INDEX) {
                SearchLiveFragment().apply { setQuery(query) }
            } else {
                SearchBJFragment().apply { setQuery(query) }
            }
        }
    }

    // ✅ TabLayout 리스너
    class TabSelectionListener : TabLayout.OnTabSelectedListener {
        /**
         * The selected tab's label gets font setting 1, and onTabUnselected resets the previous
         * tab to 0.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) { 
            tab?.view?.let { 
                val textView = Utility.findTabTextView(it) as TextView?
                if (textView != null) {
                    BindingAdapters.setFont(textView, 1, R.font.notosanskr)
                }
            } 
        }
        override fun onTabUnselected(tab: TabLayout.Tab) { 
            tab.view?.let { tabView ->
                (Utility.findTabTextView(tabView) as TextView?)?.let { 
                    BindingAdapters.setFont(it, 0, R.font.notosanskr) 
                } 
            }
        }
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    // ✅ 버튼 핸들러
    override fun onCloseBtnClick(v: View?) {
        // Analytics records the close as a back press before the screen is left.
        refreshChildFragments(this, isBackPressed = true)
        navigateUp()
    }

    override fun searchAll() {
        // Same order as the keyboard search action, with the button flag in place of the enter
        // flag.
        refreshChildFragments(this, isSearchBtn = true)
        applyQuery()
    }

    override fun clearQuery() {
        // Only the bound field is cleared; children keep their last query until applyQuery runs
        // again.
        binding.keyword = ""
    }

    // ✅ 검색 실행
    fun applyQuery() {
        val query = binding.keyword

        // Same two-character minimum as for new pages: "a" stops here and "ab" goes on.
        if (query.isNullOrEmpty() || query.length < 2) {
            binding.apply {
                // The toast appears only when the field already has focus, so a first tap from
                // elsewhere just focuses it and opens the keyboard.
                if (queryEt == requireActivity().currentFocus) {
                    Utility.showToast(setPager,
                        getString(R.string.str_search_require),
                        2000)
                }
                queryEt.requestFocus()
                val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(queryEt, 0)
            }
            // This early return leaves the children untouched, though the callers' analytics calls
            // have already run.
            return
        }

        // 자식들에게 쿼리 전달
        childFragmentManager.fragments.forEach { fragment ->
            if (!fragment.isAdded) return@forEach  // 분리된 Fragment는 setQuery 호출 스킵
            // Each added child receives the same query, and other fragment types are ignored.
            when (fragment) {
                is SearchLiveFragment -> fragment.setQuery(query)
                is SearchBJFragment -> fragment.setQuery(query)
            }
        }

        // Hiding the keyboard needs both the view and the context; without either the keyboard
        // stays open, but focus is still cleared below.
        view?.let { v -> context?.let { Utility.hideKeyboard(it, v) } }
        binding.queryEt.clearFocus()
    }
}
