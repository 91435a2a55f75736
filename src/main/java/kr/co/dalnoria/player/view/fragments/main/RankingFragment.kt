/*
 * Shows a paged ranking list of broadcasters in one of three views (live, popular, popular by
 * month); the popular view is also sorted by one of three orders. View type and order come from
 * the constructor, are saved in the instance state and restored in onCreate. onViewCreated feeds
 * the view model's paging flow into the adapter, and a load-state listener drives the loading,
 * empty and error binding, the "as of" time, the top score and scrolling back to the top. Item
 * clicks, bookmark changes and analytics events go through the adapter listener and
 * trackRankingEvent. Every listener registered in onViewCreated is removed in onDestroyView.
 */
package kr.co.dalnoria.player.view.fragments.main

import adapters.RankingAdapter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import app.databinding.RankingBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.BuildConfig
import kr.co.dalnoria.player.bindable.BJRankBindable
import kr.co.dalnoria.player.eventbus.BookmarkEvent
import kr.co.dalnoria.player.http.model.BookmarkAddOrDeleteResponse
import kr.co.dalnoria.player.http.model.base.MediaInfo
import kr.co.dalnoria.player.http.vm.RankingViewModel
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.FlowObserver
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.adapter.LoadStateFooterAdapter
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.dialog.BJInfoFragment
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType
import kr.co.dalnoria.player.R
import org.joda.time.format.DateTimeFormat

/**
 * Both arguments are only defaults: after recreation the fragment is built with these values, and
 * onCreate replaces them with any saved ones.
 */
class RankingFragment(
    var viewType: ViewType = ViewType.POPULAR_MONTH,
    var orderBy: LiveOrderBy = LiveOrderBy.POPULAR
) : BaseFragment<RankingBinding>(R.layout.fragment_ranking), ViewEventListener  {

    /**
     * The string values are not read anywhere in this class; only the constants are compared and
     * passed to the binding.
     */
    enum class ViewType(val value: String) {
        LIVE("rankingList"),
        POPULAR("rankingPopular"),
        POPULAR_MONTH("rankingPopularMonth"),
    }
    /**
     * value is handed to the view model as its key in onViewReady, so it picks what the paging
     * source loads.
     */
    enum class LiveOrderBy(val value: String) {
        RECOM("rankingRecom"),
        WATCH("rankingWatch"),
        POPULAR("rankingPopular")
    }
    /**
     * The binding state the load-state listener moves through: LOADING at start, then ERROR, EMPTY
     * or VIEW.
     */
    enum class LoadingType{ LOADING, EMPTY, ERROR, VIEW }

    lateinit var layoutManager: LinearLayoutManager
    val preferences by lazy{ AppPreferences.getInstance(requireActivity()) }
    val adapter by lazy(RankingAdapterFactory(this))
    val rankingViewModel by lazy(RankingViewModelProvider(this))
    private val scrollListener = RankingScrollListener(this)
    private var screenName = ""
    private var eventName = ""
    // after a refresh the list is scrolled back to the top once the new page is loaded
    var reloadPending:Boolean = true
    /**
     * Starts true so the first settled load jumps to the top at once, with no delay; it is never
     * set back to true.
     */
    private var scrollToTopPending:Boolean = true
    /**
     * Kept in a field so onDestroyView can remove the same lambda instance that was added.
     */
    private var loadStateListener: (CombinedLoadStates) -> Unit = {}
    private val propertyCallback = RankingBindingCallback(this)
    private val preferenceListener = PreferenceChangeDispatcher(this, 0)
    private val bookmarkObserver = androidx.lifecycle.Observer<Pair<Long, Boolean>> { (userIdx, isBookmark) ->
        adapter.snapshot().forEachIndexed { index, item ->
            item?.let {
                if (it.mediaInfo.userIdx == userIdx) {
                    it.highlighted = isBookmark
                    adapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * 스크린 트랙킹
     */
    private fun logScreenView(){
        // The name depends only on orderBy, so it tells apart the three tabs of the popular view.
        val screenName = when(orderBy){
            LiveOrderBy.POPULAR -> "인기BJ랭킹_전체"
            LiveOrderBy.RECOM -> "인기BJ랭킹_추천"
            LiveOrderBy.WATCH -> "인기BJ랭킹_시청"
        }
        val simpleName = RankingFragment::class.java.simpleName
        val firebaseAnalytics = analytics.value
        val bundle = Bundle()
        // The bundle is built either way, but nothing is logged unless the build flag is on.
        if (BuildConfig.FIREBASE_ANALYTICS_ENABLE) {
            bundle.putString("screen_name", screenName)
            bundle.putString("screen_class", simpleName)
            firebaseAnalytics.logEvent("screen_view", bundle)
        }
    }

    /**
     * 인기BJ랭킹 액션을 트랙킹한다
     */
    fun trackRankingEvent(
        isBookmark: Boolean = false,
        isTotalScore: Boolean = false,
        isProfile: Boolean = false,
        isMainLogo: Boolean = false,
        isSearch: Boolean = false,
        isNickProfile: Boolean = false
    ){
        // Every branch sets eventName again, so a call starts a fresh event name and the tag below
        // is appended only once.
        screenName =  when(viewType){
            ViewType.LIVE -> {
                eventName = ""
                getString(R.string.str_analytics_content_id_new_ranking)
            }
            ViewType.POPULAR_MONTH -> {
                eventName = ""
                getString(R.string.str_analytics_content_id_month_ranking)
            }
            ViewType.POPULAR -> {
                // Only the popular view puts a tab prefix in front of the tag; the other two views
                // leave it empty.
                eventName =  when(orderBy){
                    LiveOrderBy.RECOM -> "추천랭킹탭_"
                    LiveOrderBy.WATCH -> "시청랭킹탭_"
                    LiveOrderBy.POPULAR -> "전체탭_"
                }
                getString(R.string.str_analytics_content_id_popular_bj_ranking)
            }
        }
        // When several flags are true, the first match wins: profile, then bookmark, total score,
        // main logo, search, nickname. With no flag set it falls back to the viewing tag. For
        // example, popular view with WATCH order and isBookmark gives "시청랭킹탭_북마크".
        val tag =
            if(isProfile)           "프로필"
            else if (isBookmark)    "북마크"
            else if (isTotalScore)  "총점수"
            else if (isMainLogo)    "상단메인로고"
            else if (isSearch)      "검색"
            else if (isNickProfile) "닉네임클릭_프로필"
            else                    "시청입장"
        eventName += tag
        val name = screenName
        val group = getString(R.string.str_analytics_content_group_bj_ranking)
        /**
         * 트랙킹
         */
        Utility.logEvent(analytics, name, group, eventName)
        (requireActivity() as? MainActivity)?.onPageChanged(screenName, group)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // From API 33 the typed overload is used. Below it, the as? cast turns a missing or
            // mismatched value into null, so the constructor value stays.
            val savedViewType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("viewType", ViewType::class.java)
            } else {
                it.getSerializable("viewType") as? ViewType
            }
            viewType = savedViewType ?: viewType
            val savedOrderBy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("orderBy", LiveOrderBy::class.java)
            } else {
                it.getSerializable("orderBy") as? LiveOrderBy
            }
            orderBy = savedOrderBy ?: orderBy
        }
    }
    /**
     * Undoes each registration from onViewCreated. Pending bookmark requests are cancelled by the
     * same class-name tag used when they were sent.
     */
    override fun onDestroyView() {
        SocketVmHolder.userInfo.removeOnPropertyChangedCallback(propertyCallback)
        adapter.removeLoadStateListener(loadStateListener)

        preferences.unregisterListener(preferenceListener)

        val cls = RankingFragment::class.java.name
        getMainViewModel().cancelRequests(cls)

        super.onDestroyView()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The keys must match the ones read back in onCreate.
        outState.putSerializable("viewType", viewType)
        outState.putSerializable("orderBy", orderBy)
    }
    override fun onViewReady(v: View?) {
        // Any other id, or a null view, falls back to POPULAR.
        orderBy = when(v?.id){
            R.id.rankingWatchTv -> LiveOrderBy.WATCH
            R.id.rankingRecomTv -> LiveOrderBy.RECOM
            else -> LiveOrderBy.POPULAR
        }
        requireBinding().setLiveOrderBy(orderBy)
        // The key is set before onRefresh so the refresh loads the newly chosen order.
        rankingViewModel.key = orderBy.value
        adapter.liveOrderBy.set(orderBy)
        logScreenView()
        onRefresh()
    }
    override fun onResume() {
        super.onResume()
        // Logs the view-level screen; in the popular view logScreenView below adds a second
        // screen_view for the current tab.
        val screenName = when(viewType){
            ViewType.POPULAR -> "인기BJ랭킹"
            ViewType.LIVE -> "실시간랭킹"
            ViewType.POPULAR_MONTH -> "월별랭킹"
        }
        val simpleName = RankingFragment::class.java.simpleName
        val firebaseAnalytics = analytics.value
        val bundle = Bundle()
        if (BuildConfig.FIREBASE_ANALYTICS_ENABLE) {
            bundle.putString("screen_name", screenName)
            bundle.putString("screen_class", simpleName)
            firebaseAnalytics.logEvent("screen_view", bundle)
        }

        // Reloads the list on every resume, not only the first one.
        adapter.refresh()

        if (viewType == ViewType.POPULAR) logScreenView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = requireBinding().rankingList
        layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Header and footer each show the load state and call adapter.retry on their retry button.
        recyclerView.adapter =
            adapter.withLoadStateHeaderAndFooter(LoadStateFooterAdapter { adapter.retry() },
            LoadStateFooterAdapter { adapter.retry() })
        recyclerView.addOnScrollListener(scrollListener)

        requireBinding().setViewType(viewType)
        requireBinding().setLiveOrderBy(orderBy)
        requireBinding().setRankingBindable(this)
        requireBinding().setLoadingType(LoadingType.LOADING)


        // Set before the paging flow is collected below, so the first load already uses the stored
        // preference.
        rankingViewModel.adultShowYN = preferences.adultShowYn
        screenName = when (viewType) {
            ViewType.POPULAR -> getString(R.string.str_analytics_content_id_popular_bj_ranking)
            ViewType.POPULAR_MONTH -> getString(R.string.str_analytics_content_id_month_ranking)
            else -> getString(R.string.str_analytics_content_id_new_ranking)
        }

        FlowObserver(viewLifecycleOwner, rankingViewModel.pagingFlow){ pagingData ->
            adapter.submitData(pagingData)
        }

        FlowObserver(viewLifecycleOwner, getMainViewModel().eventFlow){
            onRefresh()
        }
        // Marks every loaded row whose user matches and redraws only those positions; rows with
        // other users are left alone.
        FlowObserver(viewLifecycleOwner, getMainViewModel().sharedEvents){ (userIdx, isBookmark) ->
            adapter.snapshot().items.forEachIndexed { index, item ->
                if (item.mediaInfo.userIdx == userIdx) {
                    item.highlighted = isBookmark
                    adapter.notifyItemChanged(index)
                }
            }
        }

        // Called on each paging state change. Only a settled refresh (NotLoading) updates the
        // header and scrolling; the loading-type and refresh-indicator steps below run for every
        // state.
        loadStateListener = { loadState ->
            val state = loadState.refresh
            if (state is LoadState.NotLoading) {
                if(adapter.itemCount > 0){
                    // peek reads the first row without triggering a page load.
                    adapter.peek(0)?.let { mediaResponse ->
                        val updateTime = mediaResponse.mediaInfo.run {
                            // A row with an insert time shows it as "MM.dd HH:mm"; otherwise the
                            // server's lastUpdateTime string is shown as is.
                            insertDateTime?.let {
                                dateFormat.print(it)
                            }?.toString()?: lastUpdateTime
                        }
                        requireBinding().setKeyword("$updateTime 기준")

                        // The top score sets the scale for the rows. In the popular view it
                        // follows the order: POPULAR uses the total score, WATCH the watch score
                        // and RECOM the like score. The other views always use the total score.
                        adapter.topScore.set(
                            if(viewType == ViewType.POPULAR)
                                when(orderBy){
                                    LiveOrderBy.POPULAR -> mediaResponse.mediaInfo.scoreTotal
                                    LiveOrderBy.WATCH -> mediaResponse.mediaInfo.scoreWatch
                                    else -> mediaResponse.mediaInfo.scoreLike }
                            else mediaResponse.mediaInfo.scoreTotal
                        )
                    }
                }

                when{
                    // On the first settled load only this branch runs, because `when` takes one
                    // branch, and it clears reloadPending so no delayed scroll follows.
                    scrollToTopPending -> {
                        requireBinding().rankingList.stopScroll()
                        requireBinding().rankingList.scrollToPosition(0)
                        scrollToTopPending = false
                        reloadPending = false
                    }
                    reloadPending -> {
                        // The delay lets the newly submitted rows be laid out before jumping to
                        // the top. The flag is cleared only after the scroll.
                        lifecycleScope.launch {
                            delay(250L)
                            requireBinding().rankingList.scrollToPosition(0)
                            reloadPending = false
                        }
                    }
                }
            }

            if(requireBinding().loadingType != LoadingType.VIEW){
                when{
                    state is LoadState.Error -> {
                        requireBinding().setLoadingType(LoadingType.ERROR)
                    }
                    // Example: refresh has settled, append reports end of pagination and itemCount
                    // is 0, so the empty state is shown. An ERROR already set is kept.
                    loadState.append.endOfPaginationReached
                            && adapter.itemCount <= 0 ->{
                        if(requireBinding().loadingType != LoadingType.ERROR)
                        requireBinding().setLoadingType(LoadingType.EMPTY)
                    }
                    // Any other settled state shows the list. A refresh Error has already been
                    // taken by the first branch, so it never reaches this one.
                    state !is LoadState.Loading -> {
                        requireBinding().setLoadingType(LoadingType.VIEW)
                    }
                }
            }
            if(state !is LoadState.Loading && requireBinding().refreshLayout.isRefreshing) {
                requireBinding().refreshLayout.isRefreshing = false
            }
        }
        adapter.addLoadStateListener(loadStateListener)

        adapter.listener = object : RankingAdapter.RankingItemListener{
            override fun onItemClick(item: BJRankBindable) {
                // A highlighted row does not open anything: it asks to confirm, then calls
                // blockList with false for that user.
                if(item.highlighted){
                    val alertPopup = AlertPopup(requireContext(), requireBinding().root as ViewGroup)
                    alertPopup.setMessage("차단을 해제하겠습니까?")
                    alertPopup.setConfirmButton("확인") { getMainViewModel().blockList(item.mediaInfo.userIdx, false) }
                    alertPopup.setCancelButton("취소") {}
                    alertPopup.show()
                } else {
                    val media = item.mediaInfo.media
                    // Profile tracking is used when the row has no media; with media the viewing
                    // tag is logged.
                    trackRankingEvent(isProfile = media == null)
                    if (media != null) {
                        (requireActivity() as MainActivity).closeDialogReceiver(
                            kr.co.dalnoria.player.bindable.MediaInfo(media), item.bookmarked
                        )
                    } else {
                        onPlayClick(item, media)
                    }
                }
            }
            override fun onBookmarkChanged() {
                trackRankingEvent(isTotalScore = true)
            }
            override fun onPlayClick(item: BJRankBindable, media: MediaInfo?) {
                // Rows with a user index of 0 or less do nothing.
                if(item.mediaInfo.userIdx > 0) {
                    // Must run before navigate: it sets screenName and eventName, and both are
                    // passed to the destination.
                    trackRankingEvent(isNickProfile = true)
                    findNavController().navigate(
                        RankingFragmentDirections.actionRankingPagerFragmentToBjInfoFragment(
                            BJInfoFragment.BJInfo(
                                item.mediaInfo.userIdx, item.mediaInfo.userId, item.mediaInfo.userNick, item.mediaInfo.userImg, media = media, isBookmark = item.bookmarked
                            ), getString(R.string.str_analytics_content_id_bj_ranking),
                            screenName, eventName
                        )
                    )
                }
            }

            override fun onItemLongClick(item: BJRankBindable) {
                trackRankingEvent(isBookmark = true)
                // A missing user is sent to the provision screen instead of changing a bookmark.
                if(SocketVmHolder.userInfo.isUserMissing){
                    findNavController().navigate(
                        RankingFragmentDirections.actionGlobalProvisionFragment(ProvisionType.DEFAULT, true)
                    )
                }else{
                    //북마크 추가 삭제
                    if(!item.bookmarked){
                        getMainViewModel().addBookmark(
                            RankingFragment::class.java.name, item.mediaInfo.userIdx,
                            BookmarkAddResponseHandler(item, this@RankingFragment)
                        )
                    }else{
                        getMainViewModel().deleteBookmarks(
                            RankingFragment::class.java.name, longArrayOf(item.mediaInfo.userIdx),
                            BookmarkRemoveResponseHandler(item, this@RankingFragment)
                        )
                    }
                }
            }
        }

        // A sticky observer also receives the last posted event when it subscribes, so a recreated
        // view redraws every row once. A row tapped may hold an item of an earlier load (a reload
        // with unchanged rows keeps them bound), so the list's own items take the change first.
        LiveEventBus.get("BOOKMARK", BookmarkEvent::class.java).observeSticky(viewLifecycleOwner){ event ->
            adapter.snapshot().forEach { if (it != null && it.mediaInfo.userIdx in event.response.userIdx) it.setBookmark(event.response.action == BookmarkAddOrDeleteResponse.Action.ADD) }
            // Redraws every row, because the event can name several users at once.
            adapter.notifyDataSetChanged()
        }

        // Registered last, after the adapter and binding are ready for the callbacks they trigger.
        preferences.registerListener(preferenceListener)
        SocketVmHolder.userInfo.addOnPropertyChangedCallback(propertyCallback)

        (requireActivity() as? MainActivity)?.onPageChanged(screenName, getString(R.string.str_analytics_content_id_bj_ranking))
    }
    /**
     * Turns off the swipe indicator and marks a reload, so the listener scrolls to the top again
     * 250 ms after the new data settles. onRetry also jumps to the top right away.
     */
    override fun onRefresh() {
        if(requireBinding().swipeRefresh.isRefreshing){
            requireBinding().swipeRefresh.isRefreshing = false
        }
        reloadPending = true
        adapter.refresh()
        onRetry()
    }
    override fun onRetry() {
        // Stopping a fling first keeps it from moving the list away again after the jump.
        requireBinding().rankingList.stopScroll()
        layoutManager.scrollToPositionWithOffset(0, 0)
    }

    companion object {
        /**
         * Shared by all instances; for example a time of 14:05 on 7 March prints as "03.07 14:05".
         * Joda formatters are immutable, so sharing one is allowed.
         */
        val dateFormat = DateTimeFormat.forPattern("MM.dd HH:mm")
    }
}
