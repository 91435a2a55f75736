/*
 * Shows one of four paged "pick" lists in a RecyclerView, lets the user select rows to hide,
 * unhide or delete them, and logs analytics for each action. The constructor's viewType, editType
 * and orderBy go into the saved Bundle and come back in onCreate. onViewCreated wires the binding,
 * the paging adapter with its load-state header and footer, the selection tracker, the item
 * listener and several event sources that all end in refresh(). refresh() marks the list as loaded
 * and reloads the adapter; the load-state listener then scrolls to the top once, writes the counts
 * and picks the loading, empty, error or list state. onDestroyView unregisters what onViewCreated
 * registered and cancels requests tagged with this class name.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.Shape
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import app.databinding.PickFragmentBindingBase
import java.text.DecimalFormat
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.ActionGlobalBjInfoFragment
import kr.co.dalnoria.player.BuildConfig
import kr.co.dalnoria.player.bindable.LivePickInfo
import kr.co.dalnoria.player.eventbus.BookmarkEvent
import kr.co.dalnoria.player.http.model.base.ENUMALLYN
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.http.vm.MyPickViewModel
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.BindingAdapters
import kr.co.dalnoria.player.utility.FlowObserver
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.adapter.LoadStateFooterAdapter
import kr.co.dalnoria.player.view.adapter.PickAdapter
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.dialog.BJInfoFragment
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.DefaultLoginArgsFactory
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

/**
 * Each constructor value is only the starting point; onCreate replaces it with the saved value
 * when one exists, so a recreated fragment keeps its list, edit state and order.
 */
class PickFragment(
    var viewType: ViewType = ViewType.FAN,
    private var editType: EditType = EditType.OFF,
    private var orderBy: OrderBy = OrderBy.FULL
) : BaseFragment<PickFragmentBindingBase>(R.layout.fragment_my_pick), PickFragmentActions {

    /**
     * Each constant selects the analytics content id, the screen name logged in onResume and which
     * mainViewModel call deleteSelected makes.
     */
    enum class ViewType(val value: String) {
        FAN("fanList"), GIFT("giftList"), WATCH("watchList"), BOOKMARK("bookmarkList")
    }

    /**
     * Edit state is kept in three places that toggleEditMode keeps in step: this field, the
     * binding's editType and the adapter's observable editType.
     */
    enum class EditType {
        ON, OFF
    }

    /**
     * onTabClick pairs HIDE with viewModel.hideOnly = ENUMYN.Y and FULL with N; the load-state
     * listener forces FULL and N whenever pageIndex is 0.
     */
    enum class OrderBy(val value: String) {
        FULL("full"), HIDE("hide")
    }

    /**
     * The load-state listener sets these: LOADING is the starting value, ERROR follows a failed
     * refresh, EMPTY or FAN_EMPTY follows paging that ends with no rows, VIEW otherwise.
     * toggleEditMode does nothing while EMPTY.
     */
    enum class LoadingType {
        LOADING, EMPTY, FAN_EMPTY, ERROR, VIEW
    }

    /**
     * Built lazily by PickAdapterFactory with this fragment, so it lives as long as the fragment
     * rather than the view; this is why onDestroyView removes the load-state listener added to it.
     */
    val pickAdapter: PickAdapter by lazy(PickAdapterFactory(this))

    /**
     * Both are assigned in onViewCreated; refresh, scrollToTop, deleteSelected, syncSelectionState
     * and onSaveInstanceState throw UninitializedPropertyAccessException if they run before that.
     */
    lateinit var tracker: SelectionTracker<Long>
    lateinit var layoutManager: LinearLayoutManager

    /**
     * refresh sets this; the load-state listener sees it on the next NotLoading refresh, scrolls
     * to the top and clears it in a coroutine, so the scroll happens once per refresh.
     */
    var loaded = false
    
    /**
     * Created once per fragment; the callback and preference listener are added in onViewCreated
     * and removed in onDestroyView, so a recreated view does not register them twice.
     */
    private val eventListener = PickScrollListener(this)
    private val propertyCallback = PickBindingCallback(this)
    private val bookmarkListener = PickPreferenceListener(this)
    /**
     * Replaced on every onResume after removing the previous one, so at most one back handler from
     * this fragment is registered.
     */
    private var backCallback: OnBackPressedCallback? = null
    /**
     * Kept so onDestroyView removes exactly the lambda that onViewCreated added to the adapter.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    val preferenceStore: AppPreferences by lazy { AppPreferences.getInstance(requireContext()) }

    /**
     * Overwritten by each trackPickEvent call; eventName is also passed to the BJ info screens, so
     * it carries the last logged event name.
     */
    var eventName: String = ""
    var contentId: String = ""

    /**
     * Created by MyPickViewModelFactory; this fragment writes its isLive, hideOnly and adultShowYN
     * filters before reloading and reads pageIndex and pagingData.
     */
    val viewModel: MyPickViewModel by lazy(MyPickViewModelFactory(this))

    /**
     * Logs one analytics event. Flags are tested in the order of the when below and the first true
     * one wins; with none set the event name is empty. For example isSoomGunHwalJae = false with
     * isDelete = true logs the isDelete name. When the host is MainActivity it also receives the
     * content id and group.
     */
    fun trackPickEvent(
        isSwipeRefresh: Boolean = false,
        isEditMode: Boolean = false,
        isSoomGunHwalJae: Boolean = false,
        isSoomGunBookmark: Boolean = false,
        isBJInfo: Boolean = false,
        isLive: Boolean = false,
        isDelete: Boolean = false,
        isLiveListRefresh: Boolean = false,
        isRefresh: Boolean = false,
        isSearch: Boolean = false,
        isBJInfoLiveIcon: Boolean = false
    ) {
        contentId = when (viewType) {
            ViewType.FAN -> getString(R.string.str_analytics_content_id_fan)
            ViewType.GIFT -> getString(R.string.str_analytics_content_id_gift)
            ViewType.WATCH -> getString(R.string.str_analytics_content_id_watch)
            ViewType.BOOKMARK -> getString(R.string.str_analytics_content_id_bookmark)
        }

        eventName = when {
            isSwipeRefresh -> {
                // onAllFilterToggle flips isRefreshing before calling here, so the name reflects
                // the new live-only filter.
                if (requireBinding().isRefreshing) "방송중BJ_ON" else "방송중BJ_OFF"
            }
            isEditMode -> "편집모드"
            isSoomGunHwalJae -> "숨김처리"
            isSoomGunBookmark -> "숨김탭"
            isBJInfo -> "프로필"
            isBJInfoLiveIcon -> "닉네임클릭_프로필"
            isLive -> "방송입장"
            isDelete -> "삭제처리"
            isLiveListRefresh -> "방송시청하기버튼(노데이터)"
            isRefresh -> "상단메인로고"
            isSearch -> "검색"

            else -> ""
        }

        val group = getString(R.string.str_analytics_content_group_pick)
        Utility.logEvent(analytics, contentId, group, eventName)

        // The safe cast yields null for any other host activity, and the setAnalyticsContent call
        // is then skipped.
        val activity = requireActivity() as? MainActivity
        if (activity != null) {
            val groupName = getString(R.string.str_analytics_content_group_pick)
            activity.setAnalyticsContent(
                contentId,
                groupName
            )
        }
    }

    /**
     * API 33 and later use the typed getSerializable; older versions use the deprecated untyped
     * one with a safe cast. A missing or mistyped value keeps the constructor value.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.apply {
            val savedViewType = if (Build.VERSION.SDK_INT >= 33) {
                getSerializable("viewType", ViewType::class.java)
            } else {
                getSerializable("viewType") as? ViewType
            }
            viewType = savedViewType ?: viewType
            val savedEditType = if (Build.VERSION.SDK_INT >= 33) {
                getSerializable("editType", EditType::class.java)
            } else {
                getSerializable("editType") as? EditType
            }
            editType = savedEditType ?: editType
            val savedOrderBy = if (Build.VERSION.SDK_INT >= 33) {
                getSerializable("orderBy", OrderBy::class.java)
            } else {
                getSerializable("orderBy") as? OrderBy
            }
            orderBy = savedOrderBy ?: orderBy
        }
    }

    /**
     * Ignored in edit mode. Flips the refreshing flag that acts as a live-only filter: true sets
     * isLive to ENUMALLYN.Y and false to ALL; the list is then reloaded.
     */
    override fun onAllFilterToggle() {
        if (requireBinding().editType == EditType.OFF) {
            requireBinding().setRefreshing(!requireBinding().isRefreshing)
            val liveFilter = if (requireBinding().isRefreshing) ENUMALLYN.Y else ENUMALLYN.ALL
            viewModel.isLive = liveFilter
            trackPickEvent(isSwipeRefresh = true)
            refresh()
        }
    }

    /**
     * Only the hide tab sets HIDE with hideOnly Y and logs an event; any other view, including
     * null, sets FULL with N. The reload then uses the new filter.
     */
    override fun onTabClick(view: View?) {
        val orderBy = if (view?.id == R.id.listHideTabClickable) {
            trackPickEvent(isSoomGunBookmark = true)
            viewModel.hideOnly = ENUMYN.Y
            OrderBy.HIDE
        } else {
            viewModel.hideOnly = ENUMYN.N
            OrderBy.FULL
        }
        this.orderBy = orderBy
        requireBinding().setOrderBy(this.orderBy)
        refresh()
    }

    /**
     * Opens LiveFragment on the SCORE_LIVE_RECOM_WEEK view type with false as the second argument.
     */
    override fun openLiveRecommendations() {
        trackPickEvent(isLiveListRefresh = true)

        val viewType = LiveFragment.ViewType.SCORE_LIVE_RECOM_WEEK
        val action = ActionPickPagerFragmentToLiveFragment(viewType, false)
        findNavController().navigate(action)
    }

    /**
     * Stops the swipe spinner, marks loaded so the load-state listener scrolls to the top after
     * the reload, asks the adapter to reload from the first page, and also scrolls now.
     */
    override fun refresh() {
        if (requireBinding().refreshLayout.isRefreshing) {
            requireBinding().refreshLayout.isRefreshing = false
        }
        loaded = true
        pickAdapter.refresh()
        scrollToTop()
    }

    override fun scrollToTop() {
        // stopScroll comes first so a running fling does not move the list away from the position
        // set next.
        requireBinding().recyclerView.stopScroll()
        layoutManager.scrollToPositionWithOffset(0, 0)
    }

    /**
     * With nothing selected, shows a snackbar whose text depends on list and order. Otherwise the
     * selected keys go to the matching mainViewModel call, tagged with this class name so
     * onDestroyView can cancel it. The fan list hides in FULL and unhides in HIDE; the other lists
     * delete. Each success result goes to its handler object.
     */
    override fun deleteSelected() {
        val selection = tracker.selection
        if (selection.isEmpty) {
            Utility.showSnackBar(
                requireBinding().root,
                if (viewType == ViewType.FAN && orderBy == OrderBy.FULL) getString(R.string.str_pick_add_cast)
                else if (viewType == ViewType.FAN && orderBy == OrderBy.HIDE) getString(R.string.str_pick_delete_cast)
                else getString(R.string.str_watch_delete_cast)
            )
        } else {
            showProgressDialog()
            // filterNotNull drops null keys before the array is spread with * into the vararg
            // parameter.
            val userIndices = selection.filterNotNull().toLongArray()

            // The fan list logs isSoomGunHwalJae; every other list logs isDelete.
            trackPickEvent(isSoomGunHwalJae = viewType == ViewType.FAN, isDelete = viewType != ViewType.FAN)
            when (viewType) {
                ViewType.FAN -> {
                    if (orderBy == OrderBy.FULL) {
                        mainViewModel.hidePick(PickFragment::class.java.name, *userIndices, onSuccess = HideFanResponseHandler(this))
                    } else {
                        val successHandler = DeleteFanResponseHandler(this)
                        mainViewModel.unhidePick(PickFragment::class.java.name, *userIndices, onSuccess = successHandler)
                    }
                }
                ViewType.GIFT -> {
                    mainViewModel.deleteGiftPick(PickFragment::class.java.name, *userIndices, onSuccess = DeleteGiftResponseHandler(this))
                }
                ViewType.WATCH -> {
                    mainViewModel.deleteWatchPick(PickFragment::class.java.name, *userIndices, onSuccess = DeleteWatchResponseHandler(this))
                }
                ViewType.BOOKMARK -> {
                    mainViewModel.deleteBookmarkPick(PickFragment::class.java.name, *userIndices, onSuccess = DeleteBookmarkResponseHandler(this))
                }
            }
        }
    }

    override fun toggleEditMode(view: View?) {
        // A null view skips the divider rebuild below but still toggles the mode.
        if (requireBinding().loadingType == LoadingType.EMPTY) return
        if (view != null) {
            // A 1dp by 1dp shape gives a 1dp divider line. The decoration at index 1 must be a
            // NoLastDividerItemDecoration, or the cast below throws.
            val shape: Shape = RectShape()
            shape.resize(Utility.dpToPx(view.context, 1f), Utility.dpToPx(view.context, 1f))
            val divider = ShapeDrawable(shape)
            divider.paint.color = ContextCompat.getColor(view.context, R.color.color_line_divide_1)
            divider.intrinsicWidth = divider.shape.width.toInt()
            divider.intrinsicHeight = divider.shape.height.toInt()

            // The list divider is inset further while the edit checkboxes are hidden
            (requireBinding().recyclerView.getItemDecorationAt(1) as BindingAdapters.NoLastDividerItemDecoration).divider = InsetDrawable(divider,
                if (requireBinding().editType == EditType.OFF) Utility.dpToPx(view.context, 198f).toInt() else Utility.dpToPx(view.context, 164f).toInt(),
                Utility.dpToPx(view.context, 8f).toInt(),
                Utility.dpToPx(view.context, 12f).toInt(),
                Utility.dpToPx(view.context, 8f).toInt(),
            )
        }
        // Entering edit mode disables the parent's tabs; leaving clears the selection first, so no
        // rows stay selected, then enables the tabs again.
        editType = if (requireBinding().editType == EditType.OFF) {
            (activity as? MainActivity)?.setEditMode(false)
            (parentFragment as? PickPagerFragment)?.setTabsEnabled(false)
            EditType.ON
        } else {
            tracker.clearSelection()
            (activity as? MainActivity)?.setEditMode(true)
            (parentFragment as? PickPagerFragment)?.setTabsEnabled(true)
            EditType.OFF
        }
        requireBinding().setEditType(editType)
        // Set only when different, so no property change fires on the observable when the value
        // already matches.
        if (pickAdapter.editType.get() != editType) {
            pickAdapter.editType.set(editType)
        }
        trackPickEvent(isEditMode = true)
    }

    /**
     * Navigates to the default login destination only when bindableState reports a missing user;
     * otherwise does nothing.
     */
    override fun navigateToLogin() {
        if (SocketVmHolder.bindableState.isUserMissing) {
            findNavController().navigate(DefaultLoginArgsFactory.createDefault())
        }
    }

    /**
     * Keys must match those read in onCreate. The tracker writes its own selection here, which
     * onViewCreated reads back through tracker.onRestoreInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("viewType", viewType)
        outState.putSerializable("editType", editType)
        outState.putSerializable("orderBy", orderBy)
        tracker.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()

        // addCallback(this) ties the new callback to this fragment's lifecycle; removing the old
        // one first keeps callbacks from stacking on each resume.
        backCallback?.remove()
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Back goes to the first matching case: when WatchFragment exists with fanRankVisible
            // true, blockMinimize is not set on an initialized socket view model, and chatVisible
            // is false, it sets chatVisible true and restores rotation; otherwise it leaves edit
            // mode if on, else navigates up.
            val watchFragment =
                activity?.supportFragmentManager?.findFragmentById(R.id.watchFragment) as? WatchFragment
            val chatHidden = watchFragment?.chatVisible
            if (watchFragment != null && watchFragment.fanRankVisible.get()
                && !(SocketVmHolder.isSocketVmInitialized() && SocketVmHolder.getSocketVm().blockMinimize)
                && chatHidden != null && !chatHidden.get()
            ) {
                chatHidden.set(true)
                watchFragment.restoreRotation()
            } else if (editType == EditType.ON) {
                toggleEditMode(requireBinding().editButton)
            } else {
                navigateUp()
            }
        }

        val screenName = when(viewType) {
            ViewType.FAN -> "PICK_FAN"
            ViewType.GIFT -> "PICK_GIFT"
            ViewType.WATCH -> "PICK_WATCH"
            ViewType.BOOKMARK -> "PICK_BOOKMARK"
        }
        val screenClass = PickFragment::class.java.simpleName
        val bundle = Bundle()
        // The screen_view event with screen name and class is logged only when
        // FIREBASE_ANALYTICS_ENABLE is set.
        if (BuildConfig.FIREBASE_ANALYTICS_ENABLE) {
            bundle.putString("screen_name", screenName)
            bundle.putString("screen_class", screenClass)
            analytics.value.logEvent("screen_view", bundle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().setPickState(this)
        requireBinding().setViewType(viewType)
        val bindable = SocketVmHolder.bindableState
        requireBinding().setPickViewModel(bindable)
        requireBinding().setLoadingType(LoadingType.LOADING)
        // The live-only switch starts from viewModel.isLive, so a filter kept in the view model
        // shows on a new view.
        requireBinding().setRefreshing(viewModel.isLive == ENUMALLYN.Y)
        requireBinding().setEditType(editType)
        requireBinding().setOrderBy(orderBy)
        // Keyword (selected count), hint text (loaded count) and search query all start at "0"
        // until the first load and selection change update them.
        requireBinding().setKeyword("0")
        requireBinding().setHintText("0")
        requireBinding().setSearchQuery("0")

        val pickContentId = when(viewType) {
            ViewType.FAN -> getString(R.string.str_analytics_content_id_fan)
            ViewType.GIFT -> getString(R.string.str_analytics_content_id_gift)
            ViewType.WATCH -> getString(R.string.str_analytics_content_id_watch)
            ViewType.BOOKMARK -> getString(R.string.str_analytics_content_id_bookmark)
        }

        val mainActivity = requireActivity() as? MainActivity
        if (mainActivity != null) {
            val groupName = getString(R.string.str_analytics_content_group_pick)
            mainActivity.setAnalyticsContent(pickContentId, groupName)
        }

        viewModel.adultShowYN = preferenceStore.adultShowYn
        requireBinding().recyclerView.apply {
            // Takes the layout manager already on the RecyclerView and casts it; any other type
            // throws ClassCastException.
            this@PickFragment.layoutManager = (layoutManager as LinearLayoutManager)

            // Header and footer both show paging load state and retry the failed page load when
            // used.
            val headerAdapter = LoadStateFooterAdapter {
                pickAdapter.retry()
            }
            val footerAdapter = LoadStateFooterAdapter {
                pickAdapter.retry()
            }
            adapter = pickAdapter.withLoadStateHeaderAndFooter(headerAdapter, footerAdapter)

            addOnScrollListener(eventListener)
        }

        // Both collectors are bound to viewLifecycleOwner, so they stop with the view; any
        // eventFlow emission reloads the list.
        FlowObserver(viewLifecycleOwner, viewModel.pagingData) { pagingData ->
            pickAdapter.submitData(pagingData)
        }
        FlowObserver(viewLifecycleOwner, mainViewModel.eventFlow) {
            refresh()
        }
        (parentFragment as? PickPagerFragment)?.setTabsEnabled(!bindable.isUserMissing)
        if (pickAdapter.editType.get() != editType) {
            pickAdapter.editType.set(editType)
        }

        // Runs on each combined load-state change of the adapter until onDestroyView removes it.
        val listener: (CombinedLoadStates) -> Unit = { loadState ->
            val refreshState = loadState.refresh
            if (refreshState is LoadState.NotLoading) {
                if (loaded) {
                    requireBinding().recyclerView.stopScroll()
                    layoutManager.scrollToPositionWithOffset(0, 0)
                    lifecycleScope.launch {
                        loaded = false
                    }
                }
                // Nothing left to show: leave edit mode and fall back to the full list
                if (viewModel.pageIndex == 0) {
                    if (editType == EditType.ON && viewType == ViewType.FAN) {
                        toggleEditMode(requireBinding().editButton)
                    }
                    viewModel.hideOnly = ENUMYN.N
                    orderBy = OrderBy.FULL
                }
                // hintText is the loaded item count and searchQuery is the server's count of
                // hidden fans, both grouped by thousands (1234567 gives "1,234,567").
                // syncSelectionState compares hintText with the selected count.
                requireBinding().setHintText(COUNT_FORMAT.format(pickAdapter.itemCount))
                requireBinding().setSearchQuery(COUNT_FORMAT.format(viewModel.pageIndex))
                requireBinding().setOrderBy(orderBy)
                requireBinding().setEmptyMessage(
                    if (viewType == ViewType.FAN && orderBy == OrderBy.FULL) getString(R.string.str_hide)
                    else if (viewType == ViewType.FAN && orderBy == OrderBy.HIDE) getString(R.string.str_hide_cancel)
                    else getString(R.string.str_delete)
                )
            }
            if (loadState.append.endOfPaginationReached && pickAdapter.itemCount <= 0) {
                if (editType == EditType.ON) {
                    toggleEditMode(requireBinding().editButton)
                }
                if (requireBinding().loadingType != LoadingType.ERROR) {
                    requireBinding().setLoadingType(
                        if (viewType == ViewType.FAN && pickAdapter.itemCount <= 0 && viewModel.pageIndex > 0) LoadingType.FAN_EMPTY else if (pickAdapter.itemCount <= 0 && viewModel.pageIndex <= 0) LoadingType.EMPTY else LoadingType.VIEW
                    )
                }
            } else if (requireBinding().loadingType != LoadingType.VIEW) {
                if (refreshState is LoadState.Error) {
                    requireBinding().setLoadingType(LoadingType.ERROR)
                } else if (refreshState !is LoadState.Loading) {
                    requireBinding().setLoadingType(LoadingType.VIEW)
                }
            }
            if (refreshState !is LoadState.Loading && requireBinding().secondaryRefreshLayout.isRefreshing) {
                requireBinding().secondaryRefreshLayout.isRefreshing = false
            }
        }
        pickAdapter.addLoadStateListener(listener)
        loadStateListener = listener
        // Keys are Long values from PickKeyProvider, stored with createLongStorage so the
        // selection can be saved in the Bundle; the tracker id is this class name.
        tracker = SelectionTracker.Builder(
            PickFragment::class.java.name,
            requireBinding().recyclerView,
            PickAdapter.PickKeyProvider(pickAdapter),
            PickAdapter.PickDetailsLookup(requireBinding().recyclerView),
            StorageStrategy.createLongStorage(),
        ).build()
        pickAdapter.listener = object : PickAdapter.ItemListener {
            // Taps are ignored in edit mode, so there a tap only changes the selection through the
            // tracker.
            override fun onItemClick(bookmarkInfo: LivePickInfo) {
                if (editType == EditType.ON) {
                    return
                }

                // A selected item asks for confirmation before it is unblocked. Other items open
                // the broadcast when media is present, and the BJ info screen otherwise.
                if (bookmarkInfo.selected) {
                    val popup = AlertPopup(requireContext(), requireBinding().root as ViewGroup)
                    popup.setMessage("차단을 해제하겠습니까?")
                    popup.setConfirmButton("확인") {
                        mainViewModel.blockList(bookmarkInfo.info.userIdx, false)
                    }
                    popup.setCancelButton("취소") { }
                    popup.show()
                } else {
                    bookmarkInfo.info.media?.let { media ->
                        trackPickEvent(isLive = true)
                        (requireActivity() as MainActivity).closeDialogReceiver(
                            kr.co.dalnoria.player.bindable.MediaInfo(media),
                            bookmarkInfo.bookmark
                        )
                    } ?: kotlin.run {
                        trackPickEvent(isBJInfo = true)
                        findNavController().navigate(
                            ActionPickPagerFragmentToBjInfoFragment(
                                BJInfoFragment.BJInfo(
                                    userIdx = bookmarkInfo.info.userIdx,
                                    userId = bookmarkInfo.info.userId,
                                    userNick = bookmarkInfo.info.userNick,
                                    userImg = bookmarkInfo.info.userImg,
                                    isBookmark = bookmarkInfo.bookmark
                                ), pickContentId, getString(R.string.str_analytics_content_group_pick), eventName
                            )
                        )
                    }
                }
            }

            // Opens BJ info through the global action, passing the media as well, and only for a
            // positive userIdx.
            override fun onItemRemove(bookmarkInfo: LivePickInfo) {
                if (bookmarkInfo.info.userIdx > 0) {
                    trackPickEvent(isBJInfoLiveIcon = true)
                    findNavController().navigate(
                        ActionGlobalBjInfoFragment(
                            BJInfoFragment.BJInfo(
                                userIdx = bookmarkInfo.info.userIdx,
                                userId = bookmarkInfo.info.userId,
                                userNick = bookmarkInfo.info.userNick,
                                userImg = bookmarkInfo.info.userImg,
                                media = bookmarkInfo.info.media,
                                isBookmark = bookmarkInfo.bookmark
                            ), pickContentId, getString(R.string.str_analytics_content_group_pick), eventName
                        )
                    )
                }
            }
        }
        pickAdapter.selectionTracker = tracker
        tracker.addObserver(object : SelectionTracker.SelectionObserver<Long>() {
            // Selecting a row while edit mode is off turns it on, except in the fan list.
            override fun onItemStateChanged(key: Long, selected: Boolean) {
                if (selected && editType == EditType.OFF && viewType != ViewType.FAN) {
                    toggleEditMode(requireBinding().editButton)
                }
            }
            
            // Keyword shows the selected count grouped by thousands, or "0" when nothing is
            // selected.
            private fun updateSelectionCount() {
                if (tracker.selection.size() != 0) {
                    requireBinding().setKeyword(COUNT_FORMAT.format(tracker.selection.size()))
                } else {
                    requireBinding().setKeyword("0")
                }
            }

            override fun onSelectionChanged() {
                updateSelectionCount()
            }

            override fun onSelectionRestored() {
                updateSelectionCount()
            }
        })
        // Restores the selection written in onSaveInstanceState; a null bundle restores nothing.
        tracker.onRestoreInstanceState(savedInstanceState)
        // observeSticky also delivers the last BOOKMARK event already posted, so a new view can
        // refresh once as soon as it starts observing.
        LiveEventBus
            .get("BOOKMARK", BookmarkEvent::class.java)
            .observeSticky(viewLifecycleOwner, Observer {
                refresh()
            })
        // Each pair is a userIdx and a selected flag. Every loaded row with that userIdx takes the
        // flag, notifyPropertyChanged(BR.blockList) fires only when the flag changes, and the row
        // is always redrawn.
        FlowObserver(viewLifecycleOwner, mainViewModel.sharedEvents) { pair ->
            pickAdapter.snapshot().items.forEachIndexed { index, bookmarkInfo ->
                if (bookmarkInfo.info.userIdx == pair.first) {
                    if (bookmarkInfo.selected != pair.second) {
                        bookmarkInfo.selected = pair.second
                        bookmarkInfo.notifyPropertyChanged(BR.blockList)
                    }
                    pickAdapter.notifyItemChanged(index)
                }
            }
        }
        bindable.addOnPropertyChangedCallback(propertyCallback)
        preferenceStore.registerListener(bookmarkListener)
    }

    /**
     * Undoes the registrations made in onViewCreated, cancels mainViewModel requests sent under
     * this class name and clears this fragment's viewModelStore before the view is torn down.
     */
    override fun onDestroyView() {
        SocketVmHolder.bindableState.removeOnPropertyChangedCallback(propertyCallback)
        preferenceStore.unregisterListener(bookmarkListener)
        loadStateListener?.let { pickAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        mainViewModel.cancelRequests(PickFragment::class.java.name)
        viewModelStore.clear()
        super.onDestroyView()
    }

    companion object {
        /**
         * Groups digits by three with no decimals, so 1234 gives "1,234" and 0 gives "0".
         */
        val COUNT_FORMAT: DecimalFormat = DecimalFormat("###,###")
    }

    /**
     * Works as a select-all toggle. If the loaded count text equals the selected count text, e.g.
     * "12" and "12", every loaded item is deselected; otherwise, e.g. "12" and "5", all are
     * selected.
     */
    override fun syncSelectionState() {
        // The snapshot holds only loaded rows; mapNotNull skips null placeholders and rows without
        // info.
        val snapshot = pickAdapter.snapshot()
        val persisted = requireBinding().hintText != requireBinding().keyword
        tracker.setItemsSelected(
            snapshot.mapNotNull { item -> item?.info?.userIdx },
            persisted
        )
        // endRange closes any range selection left open once the bulk change is applied.
        tracker.endRange()
    }
}
