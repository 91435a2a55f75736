/*
 * Hosts three message lists (received, sent and blocked) in a ViewPager2 with tabs, plus one
 * search box above them. A search goes through search(), which checks the query length, and then
 * applyQuery(), which pushes the query into every added child page and clears that page's
 * selection. The binding's isSearching and query fields are shared state: the pager adapter reads
 * them when it builds a page, so a page created later starts with the current search. Selecting a
 * tab sets the binding's viewType and makes that tab's title bold.
 */
package kr.co.dalnoria.player.view.fragments.message

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.MessagePagerBinding
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.R

class MessagePagerFragment : BaseFragment<MessagePagerBinding>(R.layout.fragment_message_pager),
        MessageSearchCallback {

    /**
     * Tab 0 maps to RECEIVE, tab 1 to SEND and tab 2 to POSTBAN, both in createFragment and in the
     * tab listener.
     */
    enum class ViewType(val value: String) {
        SEND("send"),
        RECEIVE("receive"),
        POSTBAN("postban"),
    }


    /**
     * Built in onViewCreated and set on the pager; it is null before that.
     */
    private var adapter: FragmentStateAdapter? = null


    /**
     * The first submit only opens search mode, with the field focused and the keyboard up; a
     * submit while already searching runs search().
     */
    override fun onSearchSubmitted() {
        if (!requireBinding().isSearching) {
            requireBinding().isSearching = true

            // Focus the search field and open the keyboard.
            lifecycleScope.launch {
                requireBinding().queryEt.requestFocus()
                val service = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                service.showSoftInput(requireBinding().queryEt, 0)
            }
        } else {
            search()
        }
    }

    /**
     * Leaves search mode and applies an empty query, so each added page whose keyword was not
     * empty drops its filter.
     */
    override fun onCloseBtnClick(view: View?) {
        requireBinding().query = ""
        requireBinding().isSearching = false
        applyQuery("")
        view?.let { view -> context?.let { context -> Utility.hideKeyboard(context, view) } }
    }

    /** Clears the typed query; the pages keep their lists until the next search. */
    override fun onSearchCleared() {
        requireBinding().query = ""
    }

    fun search() {
        val query = requireBinding().query

        // Queries under two characters are refused: "a" stops here, while "ab" goes on to
        // applyQuery.
        if (query.isNullOrEmpty() || query.length < 2) {
            // The warning snackbar appears only when the field already has focus; otherwise the
            // field is just focused and the keyboard raised.
            if (requireBinding().queryEt == requireActivity().currentFocus)
                Utility.showSnackbar(requireBinding().setPager, getString(R.string.str_search_require), 2_000)

            requireBinding().queryEt.requestFocus()
            val service = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            service.showSoftInput(requireBinding().queryEt, 0)

            return
        }

        applyQuery(query)

        view?.let { view -> context?.let { context -> Utility.hideKeyboard(context, view) } }

        requireBinding().queryEt.clearFocus()
    }

    fun setTabsEnabled(enabled: Boolean) {

        // Turns off focus, click and long-click on every tab view and swiping on the pager, so
        // neither a tap nor a swipe can change the page.
        for (index in (requireBinding().tabs.tabCount - 1) downTo 0) {

            requireBinding().tabs.getTabAt(index)?.view?.also {
                view ->

                view.isFocusable = enabled
                view.isClickable = enabled
                view.isLongClickable = enabled
            }
        }

        requireBinding().setPager.setUserInputEnabled(enabled)
    }

    /**
     * A page whose current value already equals the query is skipped, so applying the same query
     * twice reloads nothing. A page with no binding only gets its stored keyword or targetId
     * changed.
     */
    fun applyQuery(query: String) {
        // 활성화된 프래그먼트에 적용한다.
        childFragmentManager.fragments.forEach { f->

            if (f.isAdded) {
                // 일반 메시지.
                if (f is MessageFragment) {
                    val old = f.keyword
                    // This is read before the update, so the loading state is set only when a page
                    // goes from no keyword to a keyword, e.g. "" to "ab" but not "ab" to "abc".
                    val empty = old.isEmpty()

                    if (old != query) {
                        f.keyword = query

                        if (f.hasBinding()) {
                            if (empty) {
                                f.requireBinding().loadingType = MessageFragment.LoadingType.LOADING
                            }

                            val tracker = f.tracker
                            // Every loaded item's message idx is deselected and then the selection
                            // is cleared, so no selection carries over into the new result.
                            tracker.setItemsSelected(f.adapter.snapshot().mapNotNull { item ->
                                item?.message?.idx
                            }, false)
                            tracker.clearSelection()

                            // The page's viewModel receives the new keyword, the binding shows it,
                            // and selection is possible only while a keyword is set.
                            f.viewModel.value = f.keyword
                            f.requireBinding().keyword = f.keyword
                            f.requireBinding().selectable = f.keyword.isNotEmpty()
                            f.onBlockAllDone()
                        }
                    }
                }

                // 차단자.
                if (f is MessageBlockFragment) {
                    val old = f.targetId
                    val empty = old.isEmpty()

                    if (old != query) {
                        f.targetId = query

                        if (f.hasBinding()) {
                            if (empty) {
                                f.requireBinding().loadingType = MessageBlockFragment.LoadingType.LOADING
                            }

                            val tracker = f.tracker
                            // Here the loaded items themselves are the selection keys.
                            tracker.setItemsSelected(f.adapter.snapshot().mapNotNull {
                                item -> item
                            }, false)
                            tracker.clearSelection()

                            // targetId also becomes the empty text, and refreshing stays on while
                            // targetId is not empty.
                            f.viewModel.value = f.targetId
                            f.requireBinding().emptyText = f.targetId
                            f.requireBinding().refreshing = f.targetId.isNotEmpty()
                            f.onBlockAllDone()
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Requests tagged with this class name are cancelled before the view is torn down.
        getMainViewModel().cancelRequests(MessagePagerFragment::class.java.name)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        adapter = object: FragmentStateAdapter(this) {

            override fun getItemCount() = 3

            override fun createFragment(position: Int): Fragment {
                // A page built later gets the current query under the same two-character rule (a
                // one-character query becomes ""), and it also gets the current isSearching flag.
                val query = if (this@MessagePagerFragment.requireBinding().query.let { it.isNullOrEmpty() || it.length < 2 }) "" else this@MessagePagerFragment.requireBinding().query!!

                return when (position) {
                    0 -> MessageFragment(ViewType.RECEIVE, query, this@MessagePagerFragment.requireBinding().isSearching)
                    1 -> MessageFragment(ViewType.SEND, query, this@MessagePagerFragment.requireBinding().isSearching)
                    else -> MessageBlockFragment(query, this@MessagePagerFragment.requireBinding().isSearching)
                }
            }
        }

        // Matches the page the pager shows first, position 0.
        requireBinding().viewType = ViewType.RECEIVE
        requireBinding().setPager.adapter = adapter
        // The three lists stay laid out beside the shown one: a page that the pager dropped and added again while a tab's
        // scroll passed it could keep its list unlaid (its pull-to-refresh layouts reset while detached, mid-layout).
        requireBinding().setPager.offscreenPageLimit = 2

        requireBinding().isSearching = false
        requireBinding().query = ""
        requireBinding().viewModel = this
        requireBinding().queryEt.setOnEditorActionListener(EditorActionHandler(this, 0))

        TabLayoutMediator(requireBinding().tabs, requireBinding().setPager) {
            tab: TabLayout.Tab, position: Int ->

            tab.text = view.resources.getStringArray(R.array.message_tabs)[position]
        }.attach()

        requireBinding().tabs.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.also { childAt -> (Utility.findTextView(childAt) as TextView?)?.also { textView -> BindingAdapters.setFont(textView, Typeface.BOLD, R.font.notosanskr) } }

                // Uses the same position-to-ViewType mapping as createFragment.
                when (tab?.position) {
                    0 -> {
                        requireBinding().viewType = ViewType.RECEIVE
                    }
                    1 -> {
                        requireBinding().viewType = ViewType.SEND
                    }
                    else -> {
                        requireBinding().viewType = ViewType.POSTBAN
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.view?.also { childAt -> (Utility.findTextView(childAt) as TextView?)?.also { textView -> BindingAdapters.setFont(textView, Typeface.NORMAL, R.font.notosanskr) } }
            }
        })

        // The listener is added after attach, so the tab already selected at that point never
        // reached onTabSelected and gets its bold font here instead.
        if (requireBinding().tabs.selectedTabPosition > -1) {
            (Utility.findTextView(requireBinding().tabs.getTabAt(requireBinding().tabs.selectedTabPosition)!!.view) as TextView?)?.also { textView -> BindingAdapters.setFont(textView, Typeface.BOLD, R.font.notosanskr) }
        }
    }

    /** While messages are selected the pages can't be swiped, so the selection stays on one list. */
    fun setPagingEnabled(enabled: Boolean) {
        requireBinding().setPager.isUserInputEnabled = enabled
    }
}
