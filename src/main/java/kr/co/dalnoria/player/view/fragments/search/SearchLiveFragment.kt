/*
 * Shows a paged list of live search results for a keyword. It feeds the view model's paging flow
 * into a Paging adapter and turns the adapter's combined load states into a LoadingType on the
 * binding. setQuery pushes a new keyword into the view model and refreshes the adapter. That
 * refresh sets pendingScrollReset, so the load-state listener scrolls back to the top once the new
 * data has loaded. Taps and long taps on items go to the activity or to navigation, and analytics
 * events record how a result was reached. Listeners and callbacks added in onViewCreated are
 * removed in onDestroyView, because the adapter lives on the fragment and outlasts each view.
 */
package kr.co.dalnoria.player.view.fragments.search

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import app.databinding.SearchLiveBinding
import kr.co.dalnoria.player.ActionGlobalBjInfoFragment
import kr.co.dalnoria.player.BuildConfig
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.bindable.UserInfoBindable
import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.vm.SearchLiveViewModel
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.FlowObserver
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.adapter.LoadStateFooterAdapter
import kr.co.dalnoria.player.view.adapter.SearchLiveAdapter
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.dialog.BJInfoFragment
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

class SearchLiveFragment:BaseFragment<SearchLiveBinding>(R.layout.fragment_search_live) {
    /**
     * The binding shows one of these states. Once the state is VIEW, the listener changes it only
     * for the empty case or a blocked word.
     */
    enum class LoadingType{LOADING,EMPTY,ERROR,BLOCK_ERROR,VIEW}
    companion object {
        /**
         * Used both as the adapter position and as the pixel offset in scrollToPositionWithOffset.
         */
        const val INITIAL_INDEX = 0
    }
    /**
     * An empty value means no keyword has been set yet, and setQuery uses this to decide whether
     * to show LOADING.
     */
    private var query = ""
    private val configHolder by lazy{ AppPreferences.getInstance(requireContext().applicationContext) }
    /**
     * Created on first access, which needs an attached context. The shared ApiClient is built if
     * absent, and adultShowYn is read only once, when the factory is made. The view model is
     * scoped to this fragment.
     */
    val viewModel: SearchLiveViewModel by lazy{
        val applicationContext = requireContext().applicationContext
        if (ApiClient.instance == null) {
            synchronized(ApiClient::class) {
                ApiClient.instance = ApiClient(applicationContext)
            }
        }
        val apiClient = ApiClient.instance!!
        val factory = SearchLiveViewModel.Factory(apiClient, configHolder.adultShowYn, mainViewModel)
        ViewModelProvider(this, factory).get(SearchLiveViewModel::class.java)
    }
    /**
     * Assigned in onViewCreated from the list's own layout manager, so the scroll listener,
     * scrollToTop and refresh must not run before that.
     */
    lateinit var layoutManager: LinearLayoutManager
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener(){
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Positions count across the concatenated header, item and footer adapters. The button
            // shows once the first visible row is at position 1 or later.
            if (layoutManager.findFirstVisibleItemPosition() >= 1) requireBinding().upBtn.show() else requireBinding().upBtn.hide()
        }
    }
    /**
     * The thumbnail flag comes from the app config, with a null config giving false.
     */
    val adapter: SearchLiveAdapter by lazy{SearchLiveAdapter(configHolder.configApp?.isAndroidThumb() ?: false)}
    private val configCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Reloads the list when the user info changes as a whole or its guest property
            // changes.
            if (sender is UserInfoBindable && (propertyId == BR._all || propertyId == BR.guest)) {
                adapter.refresh()
            }
        }
    }
    private var eventName = ""
    /**
     * The first true flag wins, so replay=true with goBack=true logs the replay name.
     * thumbnailEntry adds a suffix chosen by adult. With every flag false the name is empty. The
     * result stays in eventName and is reused by the long-click navigation.
     */
    fun sendSearchAnalytics(replay: Boolean = false, keyboardSearch: Boolean = false, goBack: Boolean = false, thumbnailEntry: Boolean = false, adult:Boolean = false) {
        eventName = when {
            replay -> "돋보기"
            keyboardSearch -> "키보드검색버튼"
            goBack -> "뒤로가기"
            thumbnailEntry -> "썸네일_방송입장" + if (adult) "_성인" else "_비성인"
            else -> ""
        }

        Utility.logEvent(analytics, getString(R.string.str_analytics_content_id_search),
            getString(R.string.str_analytics_content_group_search_live), eventName
        )
    }
    /**
     * The keyword is stored even without a view, and onViewCreated then picks it up. LOADING is
     * forced only when the previous keyword was empty: "" to "abc" shows it, while "abc" to "abd"
     * keeps the current state.
     */
    fun setQuery(query: String) {
        var flag = false
        if (this.query.isEmpty()) flag = true
        if (this.query != query) {
            this.query = query
            if (hasBinding()) {
                if (flag) requireBinding().setLoadingType(LoadingType.LOADING)
                viewModel.value = this.query
                requireBinding().setKeyword(this.query)
                refresh()
            }
        }
    }
    /**
     * Needs a live binding. The scroll happens now and again after the reload settles, through
     * pendingScrollReset, so the new first page starts at the top.
     */
    fun refresh() {
        if (requireBinding().refreshLayout.isRefreshing) requireBinding().refreshLayout.setRefreshing(false)
        pendingScrollReset = true
        adapter.refresh()
        scrollToTop()
    }
    fun scrollToTop(){
        requireBinding().resultList.stopScroll()
        layoutManager.scrollToPositionWithOffset(INITIAL_INDEX, INITIAL_INDEX)
    }
    /**
     * Set by refresh and cleared by the listener on the first NotLoading refresh state after it.
     */
    private var pendingScrollReset = false
    /**
     * Kept so onDestroyView can detach it. Otherwise the fragment-owned adapter would keep calling
     * into a destroyed binding.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    override fun onDestroyView() {
        SocketVmHolder.userInfo.removeOnPropertyChangedCallback(configCallback)
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        loadStateListener = null
        super.onDestroyView()
    }
    override fun onResume() {
        super.onResume()
        if (BuildConfig.FIREBASE_ANALYTICS_ENABLE) {
            analytics.value.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, "검색_LIVE")
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, SearchLiveFragment::class.java.simpleName)
            })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The shown keyword is saved while a view exists, otherwise the field; a null keyword is saved as "".
        outState.putString("query", if (hasBinding()) requireBinding().mKeyword ?: "" else query)
    }
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // The saved keyword wins. Without one, the field keeps any keyword set through setQuery
        // before the view existed.
        query = bundle?.getString("query") ?: query
        viewModel.value = query
        val mainListView = requireBinding().resultList
        layoutManager = mainListView.layoutManager as LinearLayoutManager
        // The header and footer both retry the failed load through the same adapter.
        mainListView.adapter = adapter.withLoadStateHeaderAndFooter(
            LoadStateFooterAdapter{ adapter.retry() },
            LoadStateFooterAdapter{ adapter.retry() }
        )
        mainListView.addOnScrollListener(scrollListener)
        requireBinding().setLoadingType(LoadingType.LOADING)
        requireBinding().setFragment(this)
        requireBinding().setKeyword(query)
        requireBinding().setPageIndex(viewModel.pageNumber)
        val listener: (CombinedLoadStates) -> Unit = {
            if (it.refresh is LoadState.NotLoading){
                // The page index is rebound only when it differs from the view model's.
                if (requireBinding().mPageIndex!=viewModel.pageNumber) requireBinding().setPageIndex(viewModel.pageNumber)
                if (pendingScrollReset) {
                    pendingScrollReset = false
                    requireBinding().resultList.stopScroll()
                    layoutManager.scrollToPositionWithOffset(INITIAL_INDEX, INITIAL_INDEX)
                }
            }
            if (it.append.endOfPaginationReached && viewModel.pageNumber <=0) {
                if (requireBinding().mLoadingType!=LoadingType.ERROR) requireBinding().setLoadingType(LoadingType.EMPTY)
            } else if (requireBinding().mLoadingType!=LoadingType.VIEW) {
                if (it.refresh is LoadState.Error) {
                    requireBinding().setLoadingType(LoadingType.ERROR)
                } else if (it.refresh !is LoadState.Loading) {
                    requireBinding().setLoadingType(LoadingType.VIEW)
                }
            }
            if (it.refresh !is LoadState.Loading){
                try {
                    // Only an ApiException whose response code is "blockWord" switches to
                    // BLOCK_ERROR and shows its message in a popup. Any exception thrown while
                    // checking is swallowed.
                    val err = (it.refresh as? LoadState.Error)?.error as? SearchLiveViewModel.ApiException
                    if (it.refresh is LoadState.Error && err != null){
                        if (err.getResponse().errorData?.code == "blockWord") {
                            requireBinding().setLoadingType(LoadingType.BLOCK_ERROR)
                            AlertPopup(
                                requireContext(),
                                requireBinding().root as? ViewGroup
                            ).apply{
                                setMessage(err.message ?: "")
                                setConfirmButton("확인") { }
                                show()
                            }
                        }
                    }
                } catch (e:Exception) {
                    // a non-error state simply shows no popup
                }
                // Stops the pull-to-refresh spinner once the refresh is no longer loading, whether
                // it succeeded or failed.
                if (requireBinding().refreshLayout.isRefreshing) requireBinding().refreshLayout.setRefreshing(false)
            }
        }
        adapter.addLoadStateListener(listener)
        loadStateListener = listener
        adapter.setListener(object : SearchLiveAdapter.SearchLiveListener {
            override fun onItemClick(info: MediaInfo) {
                sendSearchAnalytics(thumbnailEntry = true, adult=info.info.isAdult)
                // A selected item needs confirmation before closeDialogReceiver runs, while an
                // unselected one goes straight through. Either way the analytics event is sent
                // first.
                if (info.selected) AlertPopup(requireContext(), requireBinding().root as ViewGroup).apply{
                    setMessage("차단을 해제하겠습니까?")
                    setConfirmButton("확인") {
                        (requireActivity() as MainActivity).closeDialogReceiver(info, info.bookmark)
                    }
                    setCancelButton("취소") { }
                    show()
                } else (requireActivity() as MainActivity).closeDialogReceiver(info, info.bookmark)
            }
            override fun onItemLongClick(info: MediaInfo) {
                // Items without a positive user index have no profile to open.
                if (info.info.userIdx <= 0L) return
                val bjInfo = BJInfoFragment.BJInfo(
                    info.info.userIdx,
                    info.info.userId,
                    info.info.userNick,
                    info.info.userImg,
                    media = info.info,
                    isBookmark = info.bookmark
                )
                // Passes the eventName set by the last sendSearchAnalytics call, which may be
                // empty.
                findNavController().navigate(
                    ActionGlobalBjInfoFragment(
                        bjInfo,
                        getString(R.string.str_analytics_content_id_search),
                        getString(R.string.str_analytics_content_group_search_live),
                        eventName
                    )
                )
            }
        })
        // All three observers are tied to the view lifecycle, so they stop with the view.
        FlowObserver(viewLifecycleOwner, viewModel.pagingFlow) {
            adapter.submitData(it)
        }
        // Any emission on eventFlow reloads the list and scrolls to the top.
        FlowObserver(viewLifecycleOwner, mainViewModel.eventFlow) {
            refresh()
        }
        FlowObserver(viewLifecycleOwner, mainViewModel.sharedEvents) {
            // The event pair carries a user index and a selected flag. Each loaded item with that
            // index takes the flag and is redrawn at its snapshot index.
            adapter.snapshot().items.forEachIndexed{ index, mediaInfo ->
                if (mediaInfo.info.userIdx == it.first){
                    mediaInfo.selected = it.second
                    adapter.notifyItemChanged(index)
                }
            }
        }
        // Registered last and removed first in onDestroyView.
        SocketVmHolder.userInfo.addOnPropertyChangedCallback(configCallback)
    }
}
