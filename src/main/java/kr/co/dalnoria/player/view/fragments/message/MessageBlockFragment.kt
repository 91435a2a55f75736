/*
 * Shows a paged, selectable list of blocked entries for one target id, with select-all, clear and
 * confirm-removal actions. Paging data from the view model goes into BlockListAdapter. The
 * adapter's load-state listener sets the loading/empty/error/view state, writes the item count
 * into the binding, and performs a pending jump to the top after a reload. A SelectionTracker over
 * the same list keeps the selected count in the binding title and, while anything is selected,
 * hides the main navigation and locks the parent pager. Listeners registered in onViewCreated and
 * onAttach are removed in onDestroyView and onDetach, and the back button clears a selection
 * before navigating up.
 */
package kr.co.dalnoria.player.view.fragments.message

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import app.databinding.MessageBlockBinding
import event.MessageCallback as MessageEvent
import java.text.DecimalFormat
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.bindable.BlockInfo
import kr.co.dalnoria.player.bindable.UserInfoBindable
import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.vm.MessageBlockViewModel
import kr.co.dalnoria.player.utility.FlowObserver
import kr.co.dalnoria.player.utility.KeyboardVisibilityObserver
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.MultiActionClickListener
import kr.co.dalnoria.player.view.activity.MultiActionClickListener2
import kr.co.dalnoria.player.view.adapter.BlockListAdapter
import kr.co.dalnoria.player.view.adapter.BlockListAdapter.BlockItemDetailsLookup
import kr.co.dalnoria.player.view.adapter.BlockListAdapter.BlockKeyProvider
import kr.co.dalnoria.player.view.adapter.LoadStateFooterAdapter
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

class MessageBlockFragment(
    var targetId: String,
    private val blockMode: Boolean,
) : BaseFragment<MessageBlockBinding>(R.layout.fragment_block_message),
    MessageBlockActions {

    /**
     * Created on first access, which must come after the view exists because it reads
     * viewLifecycleOwner. The instance lives as long as the fragment, so listeners added to it for
     * each view are removed in onDestroyView.
     */
    val adapter by lazy {
        BlockListAdapter(viewLifecycleOwner)
    }

    /**
     * Creates the shared ApiClient from the application context if none exists yet. It then
     * obtains the view model through its factory, scoped to this fragment rather than to its view.
     */
    val viewModel by lazy {
        val applicationContext = requireContext().applicationContext
        if (ApiClient.instance == null) {
            synchronized(ApiClient::class) {
                ApiClient.instance = ApiClient(applicationContext)
            }
        }
        ViewModelProvider(this, MessageBlockViewModel.Factory(
            ApiClient.instance!!)
        ).get(MessageBlockViewModel::class.java)
    }

    /**
     * Built in onViewCreated; every method that touches it assumes that has already run.
     */
    lateinit var tracker: SelectionTracker<BlockInfo>

    lateinit var layoutManager: LinearLayoutManager

    /**
     * Set by onBlockAllDone and consumed by the load-state listener, which scrolls to the top once
     * the next refresh reaches NotLoading and then clears it.
     */
    var reloadPending = false

    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Kept so onDestroyView can detach the exact lambda that onViewCreated added.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null


    // 목록 새로고침 후 최상단으로 스크롤
    override fun onBlockAllDone() {

        // RefreshComplete
        if (binding.refreshLayout.isRefreshing)
            binding.refreshLayout.isRefreshing = false

        // scroll rv to top
        reloadPending = true

        with(adapter) {
            refresh()
        }

        // Jumps to the top now; the load-state listener repeats the jump when the refresh
        // finishes, because reloadPending is set.
        onRefresh()
    }

    // 전체 선택 / 전체 해제
    override fun onBlockAllFailed() {
        // Does nothing while the list is empty or in error, or for BJ users.
        if (binding.loadingType != LoadingType.EMPTY && binding.loadingType != LoadingType.ERROR
            && !SocketVmHolder.userInfo.isBjUser) {

            val snapshot = adapter.snapshot()
            // count holds the formatted item count and title the formatted selected count, so
            // equal strings mean everything is selected and the call deselects all. With 12 items
            // and 3 selected, "12" differs from "3", so all are selected.
            val selectAll = binding.count != binding.title

            // Uses only items already loaded into the adapter's snapshot; null placeholders are
            // skipped.
            val items = ArrayList<BlockInfo>()
            for (info in snapshot) {
                if (info != null)
                    items.add(info)
            }

            tracker.setItemsSelected(items, selectAll)
            // Ends any active range selection after the bulk change.
            tracker.endRange()
        }
    }

    override fun onRefresh() {

        binding.recyclerView.stopScroll()
        // Offset 0 puts item 0 flush with the top edge. stopScroll comes first so an ongoing fling
        // doesn't move the list afterwards.
        layoutManager.scrollToPositionWithOffset(0, 0)
    }

    override fun onSelectionCleared() {

        val selection = tracker.selection

        // Copies the live selection into a list so the message can index it by position.
        val messages = mutableListOf<BlockInfo>().apply {
            selection.forEach {
                if (it != null)
                    add(it)
            }
        }

        AlertPopup(requireContext(), binding.root as? ViewGroup).apply {

            // This reads messages[0] unconditionally, so it needs at least one selected item. With
            // three selected, it shows the first item's id and nick plus "2".
            setMessage(
                if (messages.size > 1)
                    getString(
                        R.string.str_post_ban_remove_alarm,
                        messages[0].block.userId,
                        messages[0].block.userNick,
                        (messages.size - 1).toString()
                    )
                else
                    getString(
                        R.string.str_post_ban_remove_alarm2,
                        messages[0].block.userId,
                        messages[0].block.userNick
                    )
            )

            // The confirm listener receives the live selection, the copied list and this fragment;
            // the cancel listener receives only a code.
            setConfirmButton("확인", MultiActionClickListener2(2, selection, messages, this@MessageBlockFragment))

            setCancelButton("취소", MultiActionClickListener(3))

            show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Paired with the detach in onDetach; the registered listener's callback body is empty.
        KeyboardVisibilityObserver.KeyboardVisibilityRegistrar.attach(requireActivity(), connectionListener)
    }

    private val connectionListener = object : KeyboardVisibilityObserver.KeyboardVisibilityListener {
        override fun onKeyboardVisibilityChanged(visible: Boolean) {
        }
    }

    override fun onDestroyView() {
        // Removes what onViewCreated registered, since the adapter and the shared user info
        // outlive this view.
        SocketVmHolder.userInfo.removeOnPropertyChangedCallback(propertyCallback)
        loadStateListener?.let { adapter.removeLoadStateListener(it) }
        loadStateListener = null
        // Runs while the binding is still in use: clearing notifies the selection observer, which
        // writes binding.title and re-enables navigation and pager paging.
        tracker.clearSelection()
        // Cancels the main view model's requests tagged with this class name.
        getMainViewModel().cancelRequests(MessageBlockFragment::class.java.name)
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        KeyboardVisibilityObserver.KeyboardVisibilityRegistrar.detach(connectionListener)
    }

    private val propertyCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            when (propertyId) {
                // BR._all: 전체 속성 변경
                BR._all, BR.guest -> {
                    // A sender that isn't UserInfoBindable counts as a BJ user, so only a known
                    // non-BJ user triggers a reload.
                    if ((sender as? UserInfoBindable)?.isBjUser ?: true)
                        return

                    adapter.refresh()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Removing the previous callback first keeps repeated resumes from stacking callbacks; the
        // new one is also tied to this fragment's lifecycle.
        backPressedCallback?.remove()
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(this) {

            // 선택 해제가 우선
            if (tracker.selection.size() >= 1) {
                tracker.clearSelection()
            } else {
                navigateUp()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = this
        binding.bindable = SocketVmHolder.userInfo
        binding.loadingType = LoadingType.LOADING
        binding.title = "0"
        binding.count = "0"
        binding.refreshing = blockMode
        binding.keyword = targetId

        // Hands the target id to the view model before the paging flow is collected below.
        viewModel.value = targetId
        binding.vm = viewModel.pageIndex

        with(binding.recyclerView) {

            // Assumes the layout sets a LinearLayoutManager; any other type makes this cast throw.
            this@MessageBlockFragment.layoutManager = this.layoutManager as LinearLayoutManager

            // Header and footer both retry the failed load on the block adapter.
            this.adapter = this@MessageBlockFragment.adapter.withLoadStateHeaderAndFooter(
                header = LoadStateFooterAdapter { this@MessageBlockFragment.adapter.retry() },
                footer = LoadStateFooterAdapter { this@MessageBlockFragment.adapter.retry() },
            )

            addOnScrollListener(scrollListener)
        }

        // Submits each new PagingData from the view model to the adapter, for as long as the view
        // lives.
        FlowObserver(viewLifecycleOwner, viewModel.pagingData) { pagingData ->
            adapter.submitData(pagingData)
        }

        // Runs on every load-state change. For example, after a refresh with 1234 loaded items,
        // count shows "1,234".
        val listener: (CombinedLoadStates) -> Unit = { combinedLoadStates ->

            if (combinedLoadStates.refresh is LoadState.NotLoading) {

                if (binding.vm != viewModel.pageIndex)
                    binding.vm = viewModel.pageIndex

                if (reloadPending) {

                    binding.recyclerView.stopScroll()
                    layoutManager.scrollToPositionWithOffset(0, 0)

                    lifecycleScope.launch {
                        reloadPending = false
                    }
                }

                // itemCount is the block adapter's own count and excludes the header and footer
                // rows.
                binding.count = countFormat.format(adapter.itemCount)
            }

            if (combinedLoadStates.append.endOfPaginationReached && adapter.itemCount <= 0) {
                // Empty Section
                if (binding.loadingType != LoadingType.ERROR)
                    // An ERROR state is kept even when the list ends up empty.
                    binding.loadingType = LoadingType.EMPTY
            } else if (binding.loadingType != LoadingType.VIEW) {

                // Once the type is VIEW, later refresh states leave it unchanged unless the list
                // turns empty. Loading keeps the current type, e.g. LOADING on the first load.
                when (combinedLoadStates.refresh) {

                    is LoadState.Error -> binding.loadingType = LoadingType.ERROR

                    is LoadState.Loading -> {}

                    else -> binding.loadingType = LoadingType.VIEW
                }
            }

            if (combinedLoadStates.refresh !is LoadState.Loading && binding.listRefreshLayout.isRefreshing)
                binding.listRefreshLayout.isRefreshing = false
        }
        loadStateListener = listener
        // Removed again in onDestroyView through loadStateListener.
        adapter.addLoadStateListener(listener)

        // Keys are BlockInfo objects stored as Parcelables, so the selection can be written to and
        // read back from a Bundle.
        tracker = SelectionTracker.Builder(
            MessageBlockFragment::class.java.name,
            binding.recyclerView,
            BlockKeyProvider(adapter),
            BlockItemDetailsLookup(binding.recyclerView),
            StorageStrategy.createParcelableStorage(BlockInfo::class.java)
        ).build()

        // The adapter reads selection state from this tracker when it binds rows.
        adapter.selectionTracker = tracker

        tracker.addObserver(object : SelectionTracker.SelectionObserver<BlockInfo>() {
            override fun onSelectionChanged() {

                if (tracker.selection.size() != 0) {
                    // Title mirrors the selected count. Zero resets it to "0", the same string
                    // onViewCreated starts with, which onBlockAllFailed compares against count.
                    binding.title = countFormat.format(tracker.selection.size())

                    (activity as? MainActivity)?.setNavigationVisible(false)
                    (parentFragment as? MessagePagerFragment)?.setPagingEnabled(false)

                } else {
                    binding.title = "0"

                    (activity as? MainActivity)?.setNavigationVisible(true)
                    (parentFragment as? MessagePagerFragment)?.setPagingEnabled(true)
                }
            }
        })

        // A null bundle restores nothing.
        tracker.onRestoreInstanceState(savedInstanceState)

        SocketVmHolder.userInfo.addOnPropertyChangedCallback(propertyCallback)

        // observeSticky also delivers the last event already posted under each key when the view
        // subscribes. All four subscriptions end with viewLifecycleOwner.
        LiveEventBus.get("MESSAGE_DELETE", MessageEvent::class.java)
            .observeSticky(viewLifecycleOwner, ListRefreshObserver(this, 0))
        LiveEventBus.get("MESSAGE_SEND", MessageEvent::class.java)
            .observeSticky(viewLifecycleOwner, ListRefreshObserver(this, 0))
        LiveEventBus.get("MESSAGE_BLOCK", MessageEvent::class.java)
            .observeSticky(viewLifecycleOwner, ListRefreshObserver(this, 0))
        LiveEventBus.get("MESSAGE_BLOCK_CUT", MessageEvent::class.java)
            .observeSticky(viewLifecycleOwner, ListRefreshObserver(this, 0))
    }

    /**
     * LOADING is only the initial value; the load-state listener moves the binding among the other
     * three.
     */
    enum class LoadingType {
        LOADING, EMPTY, ERROR, VIEW
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

            val firstVisibleItem: Int = layoutManager.findFirstVisibleItemPosition()

            // Position 9 hides the fab and 10 shows it. An empty list yields -1, which also hides
            // it.
            if (firstVisibleItem < 10) {
                binding.fab.hide()
            } else {
                binding.fab.show()
            }
        }
    }

    companion object {

        /**
         * Groups thousands, e.g. 1234 becomes "1,234"; the one instance is shared by every
         * fragment.
         */
        @JvmField val countFormat = DecimalFormat("###,###")
    }
}
