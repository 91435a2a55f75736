/*
 * Shows one paged message list: received, sent or blocked, chosen by viewType. It adds
 * pull-to-refresh, multi-selection and bulk actions, which the data-binding layout calls through
 * MessageListActions. The view model's paging flow feeds the adapter, and a load-state listener
 * turns each refresh into a LoadingType, a total count and, when scrollToTopPending is set, a jump
 * to the top. A SelectionTracker keyed by message idx holds the selection; while anything is
 * selected, its observer updates the selected count and locks the main navigation and the parent
 * pager. Row taps and long presses send requests whose callbacks update the item and navigate,
 * while user-info changes and every resume reload the list.
 */
package kr.co.dalnoria.player.view.fragments.message

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import event.MessageCallback
import com.jeremyliao.liveeventbus.LiveEventBus
import app.databinding.MessageBinding
import app.listener.ViewClickListener
import java.text.DecimalFormat
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.BuildConfig
import kr.co.dalnoria.player.bindable.MessageInfo
import kr.co.dalnoria.player.bindable.UserInfoBindable
import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.AddDeleteRequest
import kr.co.dalnoria.player.http.ItemTypeRequest
import kr.co.dalnoria.player.http.model.base.ADDDELETETYPE
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.http.vm.MessageViewModel
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.FlowObserver
import kr.co.dalnoria.player.utility.KeyboardVisibilityObserver
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.ProfileActionClickListener
import kr.co.dalnoria.player.view.activity.TagClickListener
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.adapter.LoadStateFooterAdapter
import kr.co.dalnoria.player.view.adapter.MessageAdapter
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.fragments.main.FragmentEventObserver
import kr.co.dalnoria.player.vm.MessageFragmentFailureCallback
import kr.co.dalnoria.player.vm.MessagePairCallback
import kr.co.dalnoria.player.vm.MessageFailureCallback
import kr.co.dalnoria.player.vm.MessageCallbackAdapter
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import app.util.Helpers

/**
 * viewType is read when the view model and adapter are first created, so changing it afterwards
 * does not switch their list. onCreate may replace it from saved state before either lazy value
 * exists. keyword and selectable are only copied into the binding.
 */
class MessageFragment(
    var viewType: MessagePagerFragment.ViewType,
    var keyword: String,
    val selectable: Boolean
) : BaseFragment<MessageBinding>(R.layout.fragment_message),
    MessageListActions {

    companion object {
        /**
         * Groups thousands with commas, e.g. 1234 formats as "1,234". One instance is shared by
         * every fragment of this class.
         */
        @JvmField val countFormat = DecimalFormat("###,###")
    }

    /**
     * The list state the layout shows. The load-state listener picks one after every paging
     * update.
     */
    enum class LoadingType { LOADING, EMPTY, ERROR, VIEW }

    /**
     * Set in onViewCreated and read by the back callback, the bulk actions and onDestroyView, so
     * none of these may run before the view exists.
     */
    lateinit var tracker: SelectionTracker<Long>
    /**
     * Taken from the RecyclerView's own layout manager, which must be a LinearLayoutManager or the
     * cast throws.
     */
    lateinit var layoutManager: LinearLayoutManager

    // Set when the list should jump back to the top once the next refresh has loaded.
    var scrollToTopPending = false
    /**
     * Updated by keyboardListener; while it is true, a row tap only hides the keyboard.
     */
    var keyboardVisible = false

    /**
     * Kept so onDestroyView can remove this exact instance. The adapter is a fragment field and
     * outlives each view.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    /**
     * Added on every resume and removed on every pause, so at most one back callback from this
     * fragment is registered.
     */
    private var backCallback: OnBackPressedCallback? = null

    /**
     * Creates the shared ApiClient on first use, then gets a MessageViewModel scoped to this
     * fragment. The factory receives the current viewType and ENUMYN.N as the initial keep flag.
     */
    val viewModel: MessageViewModel by lazy {
        val applicationContext = requireContext().applicationContext
        if (ApiClient.instance == null) {
            synchronized(ApiClient::class) {
                ApiClient.instance = ApiClient(applicationContext)
            }
        }
        val api = ApiClient.instance!!
        // The factory is only used when no view model exists yet; a retained one keeps the
        // viewType it was built with.
        ViewModelProvider(this, MessageViewModel.Factory(viewType, ENUMYN.N, api))
            .get(MessageViewModel::class.java)
    }

    private val keyboardListener = object : KeyboardVisibilityObserver.KeyboardVisibilityListener {
        override fun onKeyboardVisibilityChanged(visible: Boolean) {
            keyboardVisible = visible
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Runs on every scroll event. For example, a first visible row of 12 shows the button
            // and a first visible row of 3 hides it.
            if (layoutManager.findFirstVisibleItemPosition() >= 10) {
                binding.scrollTopButton.show()
            }
            else {
                binding.scrollTopButton.hide()
            }
        }
    }

    val adapter: MessageAdapter by lazy {
        // First read in onViewCreated, where viewLifecycleOwner is available; reading it earlier
        // would throw.
        MessageAdapter(viewLifecycleOwner, viewType)
    }

    private val appConfigHolder by lazy {
        AppPreferences.getInstance(requireContext().applicationContext)
    }

    /**
     * Registered on the shared user-info object in onViewCreated and removed in onDestroyView, so
     * reloads only happen while a view exists.
     */
    private val bindingCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // propertyId BR._all is the data-binding "all properties changed" id. A missing user
            // never triggers a reload.
            if (sender is UserInfoBindable && (propertyId == BR._all || propertyId == BR.guest) && !sender.isUserMissing) {
                adapter.refresh()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the detach in onDetach, so the keyboard listener lives as long as the
        // fragment is attached.
        KeyboardVisibilityObserver.KeyboardVisibilityRegistrar.attach(requireActivity(), keyboardListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // API 33 and later use the typed getSerializable overload; older versions cast the
            // untyped result.
            val serializable = if (Build.VERSION.SDK_INT >= 33) {
                savedInstanceState.getSerializable("viewType", MessagePagerFragment.ViewType::class.java)
            }
            else {
                savedInstanceState.getSerializable("viewType") as? MessagePagerFragment.ViewType
            }
            // A missing or wrongly typed saved value keeps the constructor's viewType.
            viewType = (serializable as? MessagePagerFragment.ViewType) ?: viewType
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shared user info; the same object is read again in onDestroyView, onBlockAllFailed and
        // hideEmpty.
        val userInfo = SocketVmHolder.bindableState
        binding.listener = this
        binding.viewType = viewType
        binding.userInfo = userInfo
        binding.loadingType = LoadingType.LOADING
        binding.selectedCount = "0"
        binding.totalCount = "0"
        binding.selectable = selectable
        binding.keyword = keyword
        binding.keepOnly = false
        // Initial page index; the load-state listener copies later changes after each finished
        // refresh.
        binding.pageIndex = viewModel.pageIndex

        val listView = binding.listView
        layoutManager = listView.layoutManager as LinearLayoutManager
        // Both the header and the footer row get adapter.retry, so a failed prepend or append can
        // be retried from either end of the list.
        listView.adapter = adapter.withLoadStateHeaderAndFooter(
            LoadStateFooterAdapter { adapter.retry() },
            LoadStateFooterAdapter { adapter.retry() }
        )
        listView.addOnScrollListener(scrollListener)

        // Each PagingData emitted by the view model replaces the adapter's data, collected for as
        // long as viewLifecycleOwner allows.
        FlowObserver(viewLifecycleOwner, viewModel.pagingData) { pagingData ->
            adapter.submitData(pagingData)
        }

        val listener: (CombinedLoadStates) -> Unit = { loadStates ->
            val refresh = loadStates.refresh
            if (refresh is LoadState.NotLoading) {
                // Written only on a change, so the binding is not touched on every load-state
                // update.
                if (binding.pageIndex != viewModel.pageIndex) {
                    binding.pageIndex = viewModel.pageIndex
                }

                // After a refresh asked for through onBlockAllDone finishes, the list jumps to row
                // 0 right away, then hands off to MessageScrollToTop in lifecycleScope.
                if (scrollToTopPending) {
                    binding.listView.stopScroll()
                    layoutManager.scrollToPositionWithOffset(0, 0)
                    lifecycleScope.launch { MessageScrollToTop(this@MessageFragment).scrollToTop() }
                }

                // Counts what the paging adapter holds after the refresh, e.g. 1234 items show as
                // "1,234". onBlockAllFailed compares this string with selectedCount.
                binding.totalCount = countFormat.format(adapter.itemCount)
            }

            // LoadingType 을 재설정 한다 (LOADING, EMPTY, ERROR, VIEW)
            if (loadStates.append.endOfPaginationReached && adapter.itemCount <= 0) {
                // EMPTY needs paging to have reached its end with no items; an ERROR that is
                // already shown is kept.
                if (binding.loadingType != LoadingType.ERROR) {
                    binding.loadingType = LoadingType.EMPTY
                }
            }
            else if (binding.loadingType != LoadingType.VIEW) {
                // Once VIEW is shown, only the empty branch can change the state. Otherwise an
                // error gives ERROR, a finished load gives VIEW, and a load in progress keeps the
                // current state, e.g. LOADING stays LOADING.
                if (refresh is LoadState.Error) {
                    binding.loadingType = LoadingType.ERROR
                }
                else if (refresh !is LoadState.Loading) {
                    binding.loadingType = LoadingType.VIEW
                }
            }

            if (refresh !is LoadState.Loading && binding.emptyRefreshLayout.isRefreshing) {
                // Stops the empty-state pull spinner once the refresh is no longer loading,
                // whether it succeeded or failed.
                binding.emptyRefreshLayout.setRefreshing(false)
            }
        }
        loadStateListener = listener
        adapter.addLoadStateListener(listener)

        // Keys are Long values; onBlockAllFailed and hideBlockDialog treat them as message.idx.
        // The class name is the selection id used when the state is saved and restored.
        tracker = SelectionTracker.Builder(
            MessageFragment::class.java.name,
            binding.listView,
            MessageAdapter.MessageKeyProvider(adapter),
            MessageAdapter.MessageItemDetailsLookup(binding.listView),
            StorageStrategy.createLongStorage()
        ).build()

        adapter.listener = object : MessageAdapter.MessageEventListener {
            override fun onMessageLongClick(item: MessageInfo) {
                val vm = getMainViewModel()
                // The class name tags the request, the same tag that onDestroyView passes to
                // cancelRequests.
                val tag = MessageFragment::class.java.name
                val idx = item.message.idx
                // An already selected item sends Delete and any other sends ADD. On success,
                // ToggleBlockCallback flips item.selected to match.
                val action = if (item.selected) ADDDELETETYPE.Delete else ADDDELETETYPE.ADD
                val callback = ToggleBlockCallback(item, this@MessageFragment)
                val onSuccess = MessagePairCallback(callback)
                val onFailure = MessageFragmentFailureCallback(vm, callback)
                val api = vm.apiClient
                AddDeleteRequest(tag, idx, action, api, onSuccess, onFailure).invoke(api.apiService, api.scope)
            }

            override fun onMessageClick(item: MessageInfo, position: Int) {
                // While the keyboard is open, a tap only closes it. If the view or context is
                // null, nothing is hidden and the tap is still ignored.
                if (keyboardVisible) {
                    val v = view
                    if (v != null) {
                        val c = context
                        if (c != null) {
                            Utility.hideKeyboard(c, v)
                        }
                    }
                    return
                }

                // Received messages are marked read first and MarkReadCallback navigates on
                // success; other list types open the detail directly.
                if (viewType == MessagePagerFragment.ViewType.RECEIVE) {
                    val vm = getMainViewModel()
                    val tag = MessageFragment::class.java.name
                    val idx = item.message.idx
                    val type = viewType.value
                    val callback = MarkReadCallback(item, this@MessageFragment, position)
                    val onSuccess = MessageCallbackAdapter(callback)
                    val onFailure = MessageFailureCallback(callback, vm)
                    val api = vm.apiClient
                    ItemTypeRequest(tag, idx, type, api, onSuccess, onFailure).invoke(api.apiService, api.scope)
                }
                else {
                    findNavController().navigate(MessagePagerToDetailArgs(viewType.value, item))
                }
            }
        }

        // Handed to the adapter only after the tracker has been built.
        adapter.selectionTracker = tracker
        tracker.addObserver(
            object : SelectionTracker.SelectionObserver<Long>() {
                override fun onSelectionChanged() {
                    // For example, selecting 3 rows shows "3", hides the main navigation and stops
                    // pager swipes; clearing the selection restores all three.
                    if (tracker.selection.size() != 0) {
                        binding.selectedCount = countFormat.format(tracker.selection.size())
                        (activity as? MainActivity)?.setNavigationVisible(false)
                        (parentFragment as? MessagePagerFragment)?.setPagingEnabled(false)
                    }
                    else {
                        binding.selectedCount = "0"
                        (activity as? MainActivity)?.setNavigationVisible(true)
                        (parentFragment as? MessagePagerFragment)?.setPagingEnabled(true)
                    }
                }
            }
        )

        // observeSticky also delivers an event posted before this view subscribed. All four
        // channels use the same observer setup.
        LiveEventBus.get("MESSAGE_DELETE", MessageCallback::class.java)
            .observeSticky(viewLifecycleOwner, ListRefreshObserver(this, 1))

        LiveEventBus.get("MESSAGE_SEND", MessageCallback::class.java)
            .observeSticky(viewLifecycleOwner, ListRefreshObserver(this, 1))

        LiveEventBus.get("MESSAGE_BLOCK", MessageCallback::class.java)
            .observeSticky(viewLifecycleOwner, ListRefreshObserver(this, 1))

        LiveEventBus.get("MESSAGE_BLOCK_CUT", MessageCallback::class.java)
            .observeSticky(viewLifecycleOwner, ListRefreshObserver(this, 1))

        // Restores the selection after the tracker is built and the adapter is attached, so saved
        // keys can be matched to rows.
        tracker.onRestoreInstanceState(savedInstanceState)

        // Registered last, once the adapter and tracker exist, because the callback calls
        // adapter.refresh.
        userInfo.addOnPropertyChangedCallback(bindingCallback)
    }

    override fun onResume() {
        super.onResume()

        // Owned by this fragment. Back clears a non-empty selection first and only navigates up
        // when nothing is selected.
        backCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (tracker.selection.size() >= 1) {
                tracker.clearSelection()
            }
            else {
                navigateUp()
            }
        }

        val simpleName = MessageFragment::class.java.simpleName
        val analytics = getAnalytics()
        val bundle = Bundle()
        // Analytics runs only when the build flag is on. Two screen_view events are logged: a
        // general one, then one per viewType.
        if (BuildConfig.FIREBASE_ANALYTICS_ENABLE) {
            bundle.putString("screen_name", "쪽지함")
            bundle.putString("screen_class", simpleName)
            analytics.logEvent("screen_view", bundle)
        }

        // Maps each viewType to the screen name sent with the second screen_view event.
        val screenName = when (viewType) {
            MessagePagerFragment.ViewType.RECEIVE  -> "받은쪽지"
            MessagePagerFragment.ViewType.SEND     -> "보낸쪽지"
            MessagePagerFragment.ViewType.POSTBAN  -> "쪽지차단"
        }

        val typeSimpleName = MessageFragment::class.java.simpleName
        val typeAnalytics = getAnalytics()
        val typeBundle = Bundle()
        if (BuildConfig.FIREBASE_ANALYTICS_ENABLE) {
            typeBundle.putString("screen_name", screenName)
            typeBundle.putString("screen_class", typeSimpleName)
            typeAnalytics.logEvent("screen_view", typeBundle)
        }

        // Every resume reloads the list and asks for the jump to the top once the refresh lands.
        onBlockAllDone()
    }

    override fun onPause() {
        backCallback?.remove()
        backCallback = null
        super.onPause()
    }

    override fun onDestroyView() {
        // The user-info object outlives this view, so the callback must go, or it would keep
        // calling adapter.refresh after the view is gone.
        SocketVmHolder.bindableState.removeOnPropertyChangedCallback(bindingCallback)
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        loadStateListener = null

        // If anything was selected, the tracker's observer runs and re-enables the main navigation
        // and pager paging.
        tracker.clearSelection()
        // Drops requests tagged with this class name, the tag used by the long-press and tap
        // requests.
        mainVm.cancelRequests(MessageFragment::class.java.name)
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        KeyboardVisibilityObserver.KeyboardVisibilityRegistrar.detach(keyboardListener)
    }

    /**
     * Acts only while a list is shown (not EMPTY or ERROR) and a user is present.
     */
    override fun onBlockAllFailed() {
        if (binding.loadingType != LoadingType.EMPTY && binding.loadingType != LoadingType.ERROR
            && !SocketVmHolder.bindableState.isUserMissing
        ) {
            val snapshot = adapter.snapshot()
            // Selects every loaded item unless all of them are already selected.
            val selectAll = binding.selectedCount != binding.totalCount
            val keys = ArrayList<Long>()
            for (info in snapshot) {
                // Null entries in the snapshot (placeholders) have no idx and are skipped.
                val idx = info?.message?.idx
                if (idx != null) {
                    keys.add(idx)
                }
            }
            tracker.setItemsSelected(keys, selectAll)
            // Ends any range selection left open, so the next range gesture starts fresh.
            tracker.endRange()
        }
    }

    override fun hideEmpty() {
        // Requires configApp to be loaded; a null value throws here.
        val appConfig = appConfigHolder.configApp!!
        // A missing "post" entry counts as true, so the adult check applies by default.
        if (appConfig.adultCheck["post"] ?: true) {
            val userInfo = SocketVmHolder.bindableState
            // Users without adult verification get the verification web page instead of the write
            // dialog, and nothing else happens.
            if (!userInfo.isAuthBirthdayAdult) {
                val activity = requireActivity()
                val url = Utility.buildUrl(
                    appConfigHolder.configApp,
                    Helpers.findLink(appConfigHolder.configApp, "adultAuth") as String,
                    userInfo.userId,
                    null
                )
                val title = getString(R.string.str_web_view_adult_title)
                startActivity(WebViewActivity.newIntent(activity, url, title, 2131231389, false))
                return
            }
        }

        val navController = findNavController()
        val bundle = Bundle()
        bundle.putString("id", "")
        bundle.putString("nick", "")
        bundle.putBoolean("isBJ", false)
        bundle.putBoolean("isEditId", true)
        // Reached only when the adult check is off or already passed. The write dialog opens with
        // isEditId true and isBJ false.
        navController.navigate(R.id.action_messagePagerFragment_to_messageWriteDialog, bundle, null)
    }

    override fun showBlockDialog() {
        // The request is tagged with MessagePagerFragment's name rather than this class's;
        // ReceptionSettingHandler receives the result.
        getMainViewModel().getMessageList(
            MessagePagerFragment::class.java.name,
            "",
            listener = ReceptionSettingHandler(this)
        )
    }

    override fun hideBlockDialog() {
        val selection = tracker.selection
        val snapshot = adapter.snapshot()

        val selectedItems = ArrayList<MessageInfo>()
        for (key in selection) {
            // Maps each selected key back to a loaded item by idx. Keys whose rows are not in the
            // current snapshot are dropped.
            val info = snapshot.items.firstOrNull { item -> item.message.idx == key }
            if (info != null) {
                selectedItems.add(info)
            }
        }

        // Own messages are never blocked.
        val otherItems = selectedItems.filter { info -> !info.isSelf }
        // Duplicate senders collapse to one entry, e.g. three items from users a, a and b give [a,
        // b].
        val blockList = otherItems.map { info -> info.userId() }.toSet().toList()
        val allBlocked = otherItems.all { info -> info.message.isBlock }

        // Checked before allBlocked because all() is true on an empty list. This way, selecting
        // only your own messages shows the first message, not the "already blocked" one.
        if (blockList.isEmpty()) {
            Utility.showSnackbar(binding.root, resources.getString(R.string.str_already_blocked_message_2))
            tracker.clearSelection()
            return
        }

        // Blocking only goes ahead if at least one chosen sender's message is not marked blocked
        // yet.
        if (allBlocked) {
            Utility.showSnackbar(binding.root, resources.getString(R.string.str_already_blocked_message))
            tracker.clearSelection()
            return
        }

        val context = requireContext()
        val root = binding.root
        val popup = AlertPopup(context, root as? ViewGroup)
        popup.setMessage(R.string.str_post_black_alarm)
        // The confirm action receives the live selection, this fragment and the deduplicated user
        // list.
        popup.setConfirmButton("확인", BlockSelectedClickListener(selection, this, blockList))
        popup.setCancelButton("취소", TagClickListener(6))
        popup.show()
    }

    override fun onSelectionChanged() {
        // Flips the keep filter, e.g. false to true sets keepYN to Y, then reloads from the top.
        binding.keepOnly = !binding.keepOnly
        viewModel.keepYN = if (binding.keepOnly) ENUMYN.Y else ENUMYN.N
        onBlockAllDone()
    }

    /**
     * Stops the pull spinner, marks the jump to the top as pending, reloads, and scrolls to the
     * top now. The load-state listener scrolls again when the reload finishes.
     */
    override fun onBlockAllDone() {
        if (binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.setRefreshing(false)
        }

        scrollToTopPending = true

        adapter.refresh()
        onRefresh()
    }

    override fun onDeleteSelected() {
        val context = requireContext()
        val root = binding.root
        val popup = AlertPopup(context, root as? ViewGroup)
        popup.setMessage(R.string.str_post_remove_alarm)
        // The list change only happens from the confirm button's listener; cancelling leaves
        // everything as it was.
        popup.setConfirmButton("확인", ViewClickListener(this, 18))
        popup.setCancelButton("취소", ProfileActionClickListener(4))
        popup.show()
    }

    override fun onRefresh() {
        // stopScroll comes first so an ongoing fling cannot carry the list away from row 0.
        binding.listView.stopScroll()
        layoutManager.scrollToPositionWithOffset(0, 0)
    }

}
