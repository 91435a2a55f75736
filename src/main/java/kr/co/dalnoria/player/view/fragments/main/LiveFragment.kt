/*
 * Shows a paged list of live broadcasts in one of four sort orders, with search, adult-content
 * toggling and analytics logging. The chosen ViewType drives three things together: the binding,
 * LiveViewModel's key and onlyNewBj flag, and the adapter's viewType, and each sort change sets
 * all three before refreshing. Paging data flows from viewModel.pagingData into LivePagingAdapter.
 * A load-state listener turns Paging states into a LoadingType and scrolls back to the top after a
 * refresh, using the scrollToTopOnLoad and pendingRefresh flags. Callbacks registered in
 * onViewCreated are removed again in onDestroyView.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.LivePagingAdapter
import app.databinding.LiveFragmentBinding
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.ActionGlobalBjInfoFragment
import kr.co.dalnoria.player.LoginSignUpArgs
import kr.co.dalnoria.player.BuildConfig
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.bindable.UserInfoBindable
import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.http.model.base.LIVESORTVALUETYPE
import kr.co.dalnoria.player.http.vm.LiveViewModel
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.FlowObserver
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.adapter.LoadStateFooterAdapter
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.dialog.BJInfoFragment
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import app.util.Helpers

/**
 * 라이브 탭
 */
class LiveFragment : BaseFragment<LiveFragmentBinding>(R.layout.fragment_live), LiveActions {
    /**
     * Assigned in onViewCreated, so scrollToTop and the scroll listener must not run before the
     * view exists.
     */
    lateinit var layoutManager: LinearLayoutManager

    /**
     * Set when leaving for search, so the next onViewCreated restores lastViewType instead of the
     * configured default.
     */
    private var fromSearch: Boolean = false

    private var viewType: ViewType =
        ViewType.SCORE_LIVE_RECOM_WEEK
    private var lastViewType: ViewType =
        viewType

    /**
     * Created on first access, which happens in onViewCreated after viewType is chosen, so the
     * factory receives that sort key. Later changes go through viewModel.key. The shared ApiClient
     * is created here if none exists yet.
     */
    val viewModel: LiveViewModel by lazy {
        val context = requireContext().applicationContext
        if (ApiClient.instance == null) {
            synchronized(ApiClient::class) {
                ApiClient.instance = ApiClient(context)
            }
        }
        ViewModelProvider(
            this,
            LiveViewModel.Factory(viewType.value, ApiClient.instance!!, mainViewModel)
        ).get(LiveViewModel::class.java)
    }

    /**
     * Marks that refresh() asked for a scroll to top once the reload finishes. It is cleared by
     * the load-state listener.
     */
    var pendingRefresh: Boolean = false
    /**
     * True only until the first refresh reaches NotLoading. No shown code sets it back to true, so
     * later reloads rely on pendingRefresh.
     */
    private var scrollToTopOnLoad: Boolean = true

    /**
     * Kept so onDestroyView can remove exactly this listener from the adapter.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    
    val configStore: AppPreferences by lazy { AppPreferences.getInstance(requireContext().applicationContext) }
    
    /**
     * The thumbnail flag is read from the app config once, on first access, and is not re-read
     * when the config changes.
     */
    private val adapter: LivePagingAdapter by lazy {
        LivePagingAdapter(configStore.configApp?.isAndroidThumb() ?: false)
    }

    /**
     * Written by trackLiveEvent and passed on as the event name when opening the BJ profile.
     */
    private var eventName: String = ""
    private var contentId: String = ""

    override fun onClick(v: View?) {
        // Any other id, including a null view, falls through to USER_CNT.
        viewType = when (v?.id) {
            R.id.popularityOrderTextView -> ViewType.SCORE_LIVE_RECOM_WEEK
            R.id.newBJOrderTextView -> ViewType.NEW_BJ
            R.id.latestOrderTextView -> ViewType.START_DATE_TIME
            else -> ViewType.USER_CNT
        }

        binding.setViewType(viewType)
        viewModel.key = viewType.value
        // NEW_BJ shares its sort key with USER_CNT, so this flag is what selects new BJs.
        viewModel.onlyNewBj = if (viewType == ViewType.NEW_BJ) ENUMYN.Y else ENUMYN.N
        if (adapter.viewType.get() != viewType) adapter.viewType.set(viewType)

        logScreenView()
        refresh()
    }

    fun logScreenView() {
        val screenName = when (viewType) {
            ViewType.USER_CNT -> "LIVE_시청순"
            ViewType.SCORE_LIVE_RECOM_WEEK -> "LIVE_인기순"
            ViewType.START_DATE_TIME -> "LIVE_최신순"
            ViewType.NEW_BJ -> "LIVE_NEW_BJ"
        }
        val bundle = Bundle()
        if (BuildConfig.FIREBASE_ANALYTICS_ENABLE) {
            bundle.putString("screen_name", screenName)
            bundle.putString("screen_class", "LiveFragment")
            analytics.value.logEvent("screen_view", bundle)
        }
    }

    override fun refresh() {
        // Hides the pull-to-refresh spinner at once; the load-state listener also hides it when
        // loading ends.
        if (binding.refreshLayout.isRefreshing) binding.refreshLayout.isRefreshing = false
        pendingRefresh = true
        // Rebinds every visible row before the reload so they show current state while new data
        // arrives.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        adapter.refresh()
        // Jumps to the top right away; the listener jumps again after the reload because
        // pendingRefresh is set.
        scrollToTop()
    }

    override fun scrollToTop() {
        // Stops any fling first, otherwise the ongoing scroll would carry the list away from
        // position 0 after the jump.
        binding.liveList.stopScroll()
        layoutManager.scrollToPositionWithOffset(
            ZERO,
            ZERO
        )
        binding.topButton.hide()
    }

    override fun openSearch() {
        // Logged before fromSearch is set, with the search flag passed explicitly.
        trackLiveEvent(this, fromSearch = true)
        findNavController().navigate(R.id.action_liveFragment_to_searchPagerFragment, null)
        fromSearch = true
        lastViewType = viewType
    }

    override fun onResume() {
        super.onResume()

        val bundle = Bundle()
        if (BuildConfig.FIREBASE_ANALYTICS_ENABLE) {
            bundle.putString("screen_name", "LIVE")
            bundle.putString("screen_class", "LiveFragment")
            analytics.value.logEvent("screen_view", bundle)
        }
        logScreenView()
        // Reloads the list on every resume, not only the first.
        adapter.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args: LiveFragmentArgs by navArgs()

        layoutManager = LinearLayoutManager(context)

        // Priority is: an explicit selection in the navigation args, then the sort in use before
        // search, then the configured liveSortValue. Popular is used when none of these applies.
        viewType = if (args.isSelected) {
            args.viewType
        } else if (fromSearch) {
            fromSearch = false
            lastViewType
        } else when(configStore.configApp?.liveSortValue) {
            LIVESORTVALUETYPE.USER -> ViewType.USER_CNT
            LIVESORTVALUETYPE.NEW -> ViewType.START_DATE_TIME
            LIVESORTVALUETYPE.HOT -> ViewType.SCORE_LIVE_RECOM_WEEK
            LIVESORTVALUETYPE.NEWBJ -> ViewType.NEW_BJ
            else -> ViewType.SCORE_LIVE_RECOM_WEEK
        }

        binding.setViewType(viewType)
        binding.setEnabledState(configStore.adultShowYn)
        // The adult flag must reach the view model before the first page is requested.
        viewModel.adultShowYN = configStore.adultShowYn
        viewModel.key = viewType.value
        viewModel.onlyNewBj = if (viewType == ViewType.NEW_BJ) ENUMYN.Y else ENUMYN.N
        if (adapter.viewType.get() != viewType) adapter.viewType.set(viewType)

        binding.liveList.run { 
            layoutManager = this@LiveFragment.layoutManager
            // Header and footer both show load state and retry the failed load through the paging
            // adapter.
            adapter = this@LiveFragment.adapter.withLoadStateHeaderAndFooter(
                header = LoadStateFooterAdapter {
                    this@LiveFragment.adapter.retry()
                },
                footer = LoadStateFooterAdapter {
                    this@LiveFragment.adapter.retry()
                }
            )

            addOnScrollListener(scrollListener)
        }

        binding.setLiveViewModel(this)
        binding.setLoadingType(LoadingType.LOADING)
        binding.setRefreshing(configStore.configApp?.showNewBj ?: false)

        // Computed once here and captured by onLongClick below, so profile navigation uses the
        // sort that was active when the view was created.
        val analyticsId = when (viewType) {
            ViewType.USER_CNT -> getString(R.string.str_analytics_content_id_live_watch)
            ViewType.SCORE_LIVE_RECOM_WEEK -> getString(R.string.str_analytics_content_id_live_popular)
            ViewType.START_DATE_TIME -> getString(R.string.str_analytics_content_id_live_new)
            ViewType.NEW_BJ -> getString(R.string.str_analytics_content_id_new_bj)
        }
        (requireActivity() as? MainActivity)?.logScreenView(analyticsId, getString(R.string.str_analytics_content_group_live))

        FlowObserver(viewLifecycleOwner, viewModel.pagingData) {
            adapter.submitData(it)
        }

        // Any event on this flow triggers a full refresh; the event's content is ignored.
        FlowObserver(viewLifecycleOwner, mainViewModel.eventFlow) {
            refresh()
        }

        // Maps Paging states to the on-screen state. Once the state is VIEW, only the zero-item
        // check below can change it. For example, when a refresh ends NotLoading, append has
        // reached the end and there are 0 items, the state becomes EMPTY unless it is already
        // ERROR.
        val listener: (CombinedLoadStates) -> Unit = { states ->
            val refreshState = states.refresh

            if (refreshState is LoadState.NotLoading) {
                // The first completed refresh uses a smooth scroll and consumes the flag. Later
                // refreshes requested through refresh() use the instant scrollToTop.
                if (scrollToTopOnLoad) {
                    binding.liveList.stopScroll()
                    binding.liveList.smoothScrollToPosition(ZERO)
                    scrollToTopOnLoad = false
                } else if (pendingRefresh) {
                    // Deferred to a coroutine so the scroll runs after the adapter has applied the
                    // new page.
                    lifecycleScope.launch {
                        scrollToTop()
                        pendingRefresh = false
                    }
                }
            }

            if (binding.mLoadingType != LoadingType.VIEW) {
                if (refreshState is LoadState.Error) {
                    binding.setLoadingType(LoadingType.ERROR)
                } else if (states.append.endOfPaginationReached && adapter.itemCount <= 0) {
                    if (binding.mLoadingType != LoadingType.ERROR) {
                        binding.setLoadingType(LoadingType.EMPTY)
                    }
                } else if (refreshState !is LoadState.Loading) {
                    binding.setLoadingType(LoadingType.VIEW)
                }
            }

            if (binding.mLoadingType == LoadingType.VIEW &&
                adapter.itemCount == 0
            ) {
                binding.setLoadingType(LoadingType.EMPTY)
            }

            if (refreshState !is LoadState.Loading && binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.isRefreshing = false
            }
        }
        adapter.addLoadStateListener(listener)
        loadStateListener = listener

        adapter.listener = object : LivePagingAdapter.LiveListener {
            override fun onClick(info: MediaInfo) {
                // A selected item is a blocked BJ; confirming passes the negated flag (false here)
                // to blockList.
                if (info.selected) {
                    AlertPopup(requireContext(), binding.root as ViewGroup).let {
                        it.setMessage("차단을 해제하겠습니까?")
                        it.setConfirmButton("확인") { _ ->
                            mainViewModel.blockList(
                                info.info.userIdx,
                                !info.selected
                            )
                        }
                        it.setCancelButton("취소") { _ -> }
                        it.show()
                    }
                } else {
                    // Unselected items open the stream through MainActivity after logging an adult
                    // or non-adult event.
                    trackLiveEvent(this@LiveFragment, true, info.info.isAdult)
                    (requireActivity() as MainActivity).closeDialogReceiver(info, info.bookmark)
                }
            }

            override fun onLongClick(info: MediaInfo) {
                // Items without a positive user index have no profile to open.
                if (info.info.userIdx <= 0) return
                trackLiveEvent(this@LiveFragment, isProfile = true)
                findNavController().navigate(
                    ActionGlobalBjInfoFragment(
                        BJInfoFragment.BJInfo(
                            info.info.userIdx,
                            info.info.userId,
                            info.info.userNick,
                            info.info.userImg,
                            media = info.info,
                            isBookmark = info.bookmark
                        ),
                        analyticsId, getString(R.string.str_analytics_content_group_live),
                        eventName))
            }
        }

        // Each pair carries a user index and a new selected state. Every matching row in the
        // current snapshot is updated and rebound by its index.
        FlowObserver(viewLifecycleOwner, mainViewModel.sharedEvents) { pair ->
            adapter.snapshot().items.forEachIndexed { index, item ->
                if (item.info.userIdx == pair.first) {
                    item.selected = pair.second
                    adapter.notifyItemChanged(index)
                }
            }
        }

        SocketVmHolder.userSession.addOnPropertyChangedCallback(propertyListener)
        configStore.registerListener(configListener)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Positions count in the concatenated adapter, which includes the load-state header.
            // The top button appears once the first visible position is 1 or more.
            if (layoutManager.findFirstVisibleItemPosition() >= 1) binding.topButton.show() else binding.topButton.hide()
        }
    }
    
    private val propertyListener = object : Observable.OnPropertyChangedCallback() {
        // Reacts only to UserInfoBindable changes of all properties or of guest.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // BR._all notifies a change of all properties
            if (sender is UserInfoBindable &&
                (propertyId == BR._all || propertyId == BR.guest)
            ) {
                // Resyncs the adult flag only when the binding disagrees with preferences, then
                // always reloads.
                if (binding.mEnabledState != configStore.adultShowYn) {
                    binding.setEnabledState(configStore.adultShowYn)
                    viewModel.adultShowYN = configStore.adultShowYn
                }
                refresh()
            }
        }
    }
    
    private val configListener = MainFragmentPrefListener(this, 1)

    override fun onAdultToggle() {
        val user = SocketVmHolder.userSession
        // Users without a session are sent to login instead of toggling.
        if (user.isUserMissing) {
            findNavController().navigate(
                LoginSignUpArgs(ProvisionType.DEFAULT, true)
            )
        } else {
            if (user.isAuthBirthdayAdult) {
                // Adult-verified users just flip the stored preference between Y and N.
                configStore.adultShowYn =
                    if (configStore.adultShowYn == ENUMYN.Y) ENUMYN.N else ENUMYN.Y
            } else {
                (requireActivity().supportFragmentManager.findFragmentById(
                    R.id.watchFragment) as? WatchFragment)?.let {
                    if (it.fanRankVisible.get()) {
                        it.chatVisible.set(false)
                        (activity as? MainActivity)?.hideDrawer()
                    }
                }
                startActivity(
                    WebViewActivity.start(
                        requireActivity(),
                        Utility.buildUrl(
                            configStore.configApp,
                            Helpers.findLink(
                                configStore.configApp,
                                "adultAuth"
                            ),
                            user.userInfo,
                            null
                        ),
                        title = getString(R.string.str_web_view_adult_title),
                        icon = R.drawable.ic_close_circle_fill_12,
                        backGround = false
                    )
                )
            }
        }
    }

    override fun onDestroyView() {
        // The registered callbacks touch binding or this fragment, so they are removed before the
        // view goes away.
        SocketVmHolder.userSession.removeOnPropertyChangedCallback(propertyListener)
        configStore.unregisterListener(configListener)
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        loadStateListener = null
        super.onDestroyView()
    }

    companion object {
        fun trackLiveEvent(
            fragment: LiveFragment,
            isAdultEvent: Boolean = false,
            isAdult: Boolean = false,
            fromSearch: Boolean = false,
            isProfile: Boolean = false,
        ) {
            // Builds the name as the base plus one suffix chosen in order: adult or non-adult when
            // isAdultEvent is true, otherwise search, otherwise profile, otherwise none. For
            // example, passing only fromSearch = true appends "_검색".
            fragment.eventName = "시청화면${
                if (isAdultEvent) if (isAdult) "_성인" else "_비성인"
                else if (fromSearch) "_검색" else if (isProfile) "_닉네임클릭_프로필" else ""}"
            // The content id follows the fragment's current viewType, not the sort active at view
            // creation.
            fragment.contentId = when(fragment.viewType) {
                ViewType.START_DATE_TIME -> fragment.getString(R.string.str_analytics_content_id_live_new)
                ViewType.NEW_BJ -> fragment.getString(R.string.str_analytics_content_id_new_bj)
                ViewType.SCORE_LIVE_RECOM_WEEK -> fragment.getString(R.string.str_analytics_content_id_live_popular)
                ViewType.USER_CNT -> fragment.getString(R.string.str_analytics_content_id_live_watch)
            }
            Utility.logEvent(
                fragment.analytics,
                fragment.contentId,
                fragment.getString(R.string.str_analytics_content_group_live),
                fragment.eventName
            )
            (fragment.requireActivity() as? MainActivity)?.logScreenView(fragment.contentId, fragment.getString(R.string.str_analytics_content_group_live))
        }

        private const val ZERO = 0
    }

    /**
     * value is the sort key sent to LiveViewModel; NEW_BJ and USER_CNT carry the same key.
     */
    enum class ViewType(val value: String) {
        NEW_BJ("userCnt"),
        SCORE_LIVE_RECOM_WEEK("scoreLiveRecomWeek"),
        START_DATE_TIME("startDateTime"),
        USER_CNT("userCnt")
    }
    /**
     * The states the layout shows: loading, no items, a failed refresh, and the list itself.
     */
    enum class LoadingType {
        LOADING, EMPTY, ERROR, VIEW
    }
}
