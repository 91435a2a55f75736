/*
 * Drives the BJ search results: the query pushed in through setQuery goes to SearchBJViewModel,
 * whose paging flow feeds SearchBjAdapter. A load-state listener turns each settled refresh into
 * one of the LoadingType screens and scrolls back to the top after a requested refresh. Row taps
 * open the BJ card or toggle a bookmark, and bookmark events from elsewhere mark matching rows
 * pending.
 */
package kr.co.dalnoria.player.view.fragments.search

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.SearchBjAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import app.databinding.SearchBjBinding
import kr.co.dalnoria.player.ActionGlobalBjInfoFragment
import kr.co.dalnoria.player.bindable.LiveBJInfo
import kr.co.dalnoria.player.eventbus.BookmarkEvent
import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.BookmarkAddOrDeleteResponse
import kr.co.dalnoria.player.http.model.base.MediaInfo
import kr.co.dalnoria.player.http.vm.SearchBJViewModel
import kr.co.dalnoria.player.utility.FlowObserver
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.adapter.LoadStateFooterAdapter
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.dialog.BJInfoFragment
import kr.co.dalnoria.player.R

/** The BJ tab of the search screen: BJs whose id or nick match the query, paged. */
class SearchBJFragment : BaseFragment<SearchBjBinding>(R.layout.fragment_search_bj), SearchChildListener {
    /**
     * The list states the layout switches on; BLOCK_ERROR is the blocked-word reply, ERROR any
     * other failure.
     */
    enum class LoadingType { LOADING, EMPTY, ERROR, BLOCK_ERROR, VIEW }

    private var query = ""
    private var eventName = ""
    /**
     * Set by each refresh request and cleared by the first refresh that ends without error, so
     * only that one scrolls the list to the top.
     */
    private var pendingScrollReset = false
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    /**
     * The first access creates the shared ApiClient when none exists yet, then gets the view model
     * through a factory that also takes mainViewModel.
     */
    val viewModel: SearchBJViewModel by lazy {
        if (ApiClient.instance == null) {
            synchronized(ApiClient::class) { ApiClient.instance = ApiClient(requireContext().applicationContext) }
        }
        ViewModelProvider(this, SearchBJViewModel.Factory(ApiClient.instance!!, mainViewModel)).get(SearchBJViewModel::class.java)
    }
    val adapter: SearchBjAdapter by lazy { SearchBjAdapter() }

    /**
     * The first true flag, in parameter order, picks the label; with none the label is empty. It
     * stays in eventName, which the BJ card navigation also carries.
     */
    fun sendSearchAnalytics(isSearchBtn: Boolean = false, isEnterKey: Boolean = false, isBackPressed: Boolean = false) {
        eventName = when {
            isSearchBtn -> "돋보기"
            isEnterKey -> "키보드검색버튼"
            isBackPressed -> "뒤로가기"
            else -> ""
        }
        Utility.logEvent(analytics, getString(R.string.str_analytics_content_id_search),
            getString(R.string.str_analytics_content_group_search_bj), eventName)
    }

    /**
     * A repeated query does nothing. The loading screen shows only when the old query was empty,
     * so going from "" to "abc" shows it, while "abc" to "abcd" keeps the old rows up during the
     * refresh.
     */
    fun setQuery(query: String) {
        if (this.query == query) return
        val first = this.query.isEmpty()
        this.query = query
        // Without a view the query is only kept; onViewCreated hands it to the view model.
        if (hasBinding()) {
            if (first) binding.setLoadingType(LoadingType.LOADING)
            onQueryChanged()
        }
    }

    /**
     * Reads the binding, so it may run only while the view exists.
     */
    override fun onQueryChanged() {
        viewModel.value = query
        binding.setKeyword(query)
        onListRefresh()
    }

    override fun onListRefresh() {
        binding.refreshLayout.isRefreshing = false
        pendingScrollReset = true
        // The scroll flag is set before the refresh so the listener sees it when the new load
        // settles.
        adapter.refresh()
    }

    override fun onListLoadMore() {
        // Re-runs the page load that failed instead of starting over.
        adapter.retry()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("query", query)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved query wins over the kept one, so a recreated view searches for what it showed
        // before.
        query = savedInstanceState?.getString("query") ?: query
        viewModel.value = query
        val layoutManager = LinearLayoutManager(requireContext())
        binding.resultList.layoutManager = layoutManager
        // The header shows the prepend state and the footer the append state; each retries the
        // failed load.
        binding.resultList.adapter = adapter.withLoadStateHeaderAndFooter(
            LoadStateFooterAdapter { adapter.retry() },
            LoadStateFooterAdapter { adapter.retry() }
        )
        binding.refreshLayout.setOnRefreshListener { onListRefresh() }
        binding.topButton.setOnClickListener { binding.resultList.scrollToPosition(0) }
        binding.setSearchViewModel(this)
        binding.setKeyword(query)
        binding.setLoadingType(LoadingType.LOADING)
        binding.setCount(viewModel.pageNumber)
        // The adapter outlives the view, so the old listener, which holds the old binding, is
        // removed before a new one is added.
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        // Only settled refresh states count; while a refresh is loading the current screen stays.
        loadStateListener = {
            if (it.refresh !is LoadState.Loading) {
                binding.refreshLayout.isRefreshing = false
                binding.setCount(viewModel.pageNumber)
                if (pendingScrollReset && it.refresh is LoadState.NotLoading) {
                    pendingScrollReset = false
                    layoutManager.scrollToPositionWithOffset(0, 0)
                }
                val error = (it.refresh as? LoadState.Error)?.error
                binding.setLoadingType(when {
                    // A blocked-word reply also pops the server's message, falling back to an
                    // empty text.
                    error is SearchBJViewModel.ApiException && error.getResponse().errorData?.code == "blockWord" -> {
                        AlertPopup(requireContext(), binding.root as? ViewGroup).apply {
                            setMessage(error.message ?: "")
                            setConfirmButton("확인") { }
                            show()
                        }
                        LoadingType.BLOCK_ERROR
                    }
                    error != null -> LoadingType.ERROR
                    // A refresh that settled with no rows shows the empty screen.
                    adapter.itemCount == 0 -> LoadingType.EMPTY
                    else -> LoadingType.VIEW
                })
            }
        }
        adapter.addLoadStateListener(loadStateListener!!)
        adapter.listener = object : SearchBjAdapter.SearchBjItemListener {
            // A tap opens the BJ's card; a long press toggles the bookmark.
            override fun onItemClick(item: LiveBJInfo) {
                // Rows without a positive user index open nothing.
                if (item.info.userIdx <= 0L) return
                // A row's own bookmark value, once set, overrides the one from the server.
                val bjInfo = BJInfoFragment.BJInfo(item.info.userIdx, item.info.userId, item.info.userNick,
                    item.info.userImg, media = item.info.media, isBookmark = item.bookmark ?: item.info.isBookmark)
                findNavController().navigate(ActionGlobalBjInfoFragment(bjInfo,
                    getString(R.string.str_analytics_content_id_search),
                    getString(R.string.str_analytics_content_group_search_bj), eventName))
            }

            override fun onItemLongClick(item: LiveBJInfo) {
                // A bookmarked BJ is removed and any other is added; both callbacks get the row
                // and this fragment.
                if (item.bookmark ?: item.info.isBookmark)
                    mainViewModel.deleteBookmarks(SearchBJFragment::class.java.name, longArrayOf(item.info.userIdx), BookmarkRemoveCallback(item, this@SearchBJFragment))
                else mainViewModel.addBookmark(SearchBJFragment::class.java.name, item.info.userIdx, BookmarkAddCallback(item, this@SearchBJFragment))
            }

            override fun onPlayClick(item: LiveBJInfo, mediaInfo: MediaInfo) {
                (requireActivity() as MainActivity).closeDialogReceiver(
                    kr.co.dalnoria.player.bindable.MediaInfo(mediaInfo), item.bookmark ?: item.info.isBookmark)
            }
        }
        // A bookmark added or removed elsewhere (the BJ card) shows on the matching rows; pending notifies the row.
        LiveEventBus.get("BOOKMARK", BookmarkEvent::class.java).observeSticky(viewLifecycleOwner) { event ->
            adapter.snapshot().forEach { if (it != null && it.info.userIdx in event.response.userIdx) it.pending = event.response.action == BookmarkAddOrDeleteResponse.Action.ADD }
        }
        // Each PagingData from the view model's flow is handed to the adapter, observed with the
        // view's lifecycle owner.
        FlowObserver(viewLifecycleOwner, viewModel.pagingFlow) { adapter.submitData(it) }
    }
}
