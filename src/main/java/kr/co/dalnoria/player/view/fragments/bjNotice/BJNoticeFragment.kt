/*
 * Shows one user's notice board as a paged list and switches the binding's loadingType between
 * loading, empty, error and list screens based on Paging load states. onViewCreated reads the
 * navigation args, wires the paging adapter with header and footer retry rows, collects the view
 * model's paging flow and installs the listeners. The load-state listener shares the
 * pendingRefresh flag with onRefresh, so the list jumps to the top only after a refresh finishes.
 * If the user id or nick is missing, it fetches them first and writes them back into the
 * arguments, where later click handlers read them. Listeners on the adapter and on
 * SocketVmHolder.bindableState are removed in onDestroyView.
 */
package kr.co.dalnoria.player.view.fragments.bjNotice

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BjNoticeBinding
import app.databinding.ThumbnailBinding
import app.listener.AdAndPlayerClickListener
import kr.co.dalnoria.player.ActionGlobalVoteDialog
import kr.co.dalnoria.player.bindable.BJNoticeBindable
import kr.co.dalnoria.player.bindable.UserInfoBindable
import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.base.VOTETYPE
import kr.co.dalnoria.player.http.vm.BJNoticeViewModel
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.FlowObserver
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.HeartActionClickListener
import kr.co.dalnoria.player.view.adapter.BjNoticeAdapter
import kr.co.dalnoria.player.view.adapter.LoadStateFooterAdapter
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType
import kr.co.dalnoria.player.LoginSignUpArgs
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

class BJNoticeFragment: BaseFragment<BjNoticeBinding>(R.layout.fragment_bj_notice), BJNoticeCallbacks {

    /**
     * LoadingType
     *
     * LOADING: 로딩뷰
     *
     * EMPTY: 빈화면
     *
     * ERROR: 에러화면
     *
     * VIEW: 리스트 뷰 보여줌
     * */
    enum class LoadingType {
        LOADING,
        EMPTY,
        ERROR,
        VIEW
    }

    private val preferences by lazy { AppPreferences.getInstance(requireContext().applicationContext) }

    /**
     * Assigned in onViewCreated, so scrollToTop and the scroll listener must not run before the
     * view exists.
     */
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Filled from args in onViewCreated. viewModel2 reads it when first accessed, so that access
     * has to come after the assignment.
     */
    private var userIdx: Long = 0L

    /**
     * Kept as a fragment field, so one adapter and its paged data outlive view recreation, which
     * is why its listeners are removed per view.
     */
    private val adapter: BjNoticeAdapter by lazy {
        BjNoticeAdapter()
    }

    /**
     * Creates the shared ApiClient on first use. ViewModelProvider returns the existing view model
     * for this fragment, so the factory's userIdx only matters the first time.
     */
    private val viewModel2: BJNoticeViewModel by lazy {
        val appContext = requireContext().applicationContext
        if (ApiClient.instance == null) {
            synchronized(ApiClient::class) {
                ApiClient.instance = ApiClient(appContext)
            }
        }
        val apiClient = ApiClient.instance!!

        ViewModelProvider(this, BJNoticeViewModel.Factory(userIdx, apiClient)).get(BJNoticeViewModel::class.java)
    }

    /** Paging 새로고침 후 리스트를 맨 위로 스크롤하기 위한 플래그. */
    private var pendingRefresh = false

    /** Load-state listener of the current view, removed in onDestroyView. */
    private var loadStateCallback: ((CombinedLoadStates) -> Unit)? = null

    /**
     * The flag makes the load-state listener scroll to the top again once the new first page
     * arrives, because items shift while the refresh is still loading.
     */
    override fun onRefresh() {
        if (requireBinding().listRefreshLayout.isRefreshing) requireBinding().listRefreshLayout.isRefreshing = false
        pendingRefresh = true
        adapter.refresh()
        scrollToTop()
    }

    /**
     * stopScroll cancels any fling first; otherwise the running fling would carry the list away
     * from position 0.
     */
    override fun scrollToTop() {
        requireBinding().recyclerView.stopScroll()
        layoutManager.scrollToPositionWithOffset(0, 0)
    }

    /**
     * The adapter outlives the view, so a listener left attached would keep touching the old
     * binding.
     */
    override fun onDestroyView() {
        SocketVmHolder.bindableState.removeOnPropertyChangedCallback(propertyCallback)
        loadStateCallback?.let { adapter.removeLoadStateListener(it) }
        loadStateCallback = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A var because the bjInfo callback rebuilds it. The click listeners capture this
        // variable, so they see the fetched id and nick.
        var args = BJNoticeFragmentArgs.fromBundle(
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        )
        userIdx = args.userIdx

        layoutManager = LinearLayoutManager(context)
        requireBinding().recyclerView.layoutManager = layoutManager

        // The header and footer rows both retry the same paging adapter when their retry action
        // runs.
        val pagingAdapter = adapter
        val headerAdapter = LoadStateFooterAdapter {
            pagingAdapter.retry()
        }
        val footerAdapter = LoadStateFooterAdapter {
            pagingAdapter.retry()
        }
        requireBinding().recyclerView.adapter = pagingAdapter.withLoadStateHeaderAndFooter(headerAdapter, footerAdapter)

        requireBinding().recyclerView.addOnScrollListener(scrollListener)

        // The fragment itself is passed to the layout as the object its bindings call.
        requireBinding().setViewModel(this)
        // Stays LOADING until the load-state listener picks another screen.
        requireBinding().loadingType = LoadingType.LOADING

        val pagingData = viewModel2.pagingData
        // Collection is tied to viewLifecycleOwner, so it stops with the view and restarts on
        // recreation.
        FlowObserver(viewLifecycleOwner, pagingData) {
            pagingAdapter.submitData(it)
        }

        // The list loads by userIdx alone. Id and nick are only needed by onLikeClick, so they are
        // fetched here when absent.
        if (args.userId.isNullOrEmpty() || args.userNick.isNullOrEmpty()) {
            showProgressDialog()
            mainViewModel.requestBjInfo(
                this::class.java.name,
                userIdx,
                ""
            ) { result, response ->
                dismissProgressDialog()
                if (result?.result == true && response != null) {
                    // Writing into the arguments bundle keeps the values for a later fromBundle
                    // call, including after view recreation.
                    arguments?.putString("userId", response.bjInfo?.id)
                    arguments?.putString("userNick", response.bjInfo?.nick)
                    args = BJNoticeFragmentArgs.fromBundle(
                        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
                    )
                } else {
                    // Falls back to a fixed message when the result carries none, then leaves the
                    // screen.
                    Utility.showSnackbar(requireBinding().root, result?.message ?: "BJ 정보 실패")
                    navigateUp()
                }
            }
        }

        val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
            val refreshState = loadState.refresh
            when (refreshState) {
                is LoadState.NotLoading -> {
                    // Consumes the flag once: the first NotLoading refresh after onRefresh scrolls
                    // to the top, and later ones do not.
                    if (pendingRefresh) {
                        pendingRefresh = false
                        requireBinding().recyclerView.stopScroll()
                        layoutManager.scrollToPositionWithOffset(0, 0)
                    }
                }

                else -> Unit
            }

            with(requireBinding()) {
                // Once VIEW is reached, this listener never changes it again, so a later refresh
                // error keeps the list. Example: the first refresh fails and ERROR is shown; after
                // retry succeeds with items, refresh becomes NotLoading and the screen switches to
                // VIEW for good.
                if (loadingType != LoadingType.VIEW) {
                    // 데이터 없음 or 리스트 보여줌
                    if (refreshState is LoadState.Error) {
                        loadingType = LoadingType.ERROR
                    } else if (loadState.append.endOfPaginationReached && pagingAdapter.itemCount <= 0) {
                        // An earlier ERROR is not replaced by EMPTY when the end is reached with
                        // zero items; a NotLoading refresh that has items still moves on to VIEW.
                        if (loadingType != LoadingType.ERROR) loadingType = LoadingType.EMPTY
                    } else if (refreshState !is LoadState.Loading) {
                        loadingType = LoadingType.VIEW
                    }
                }

                // Ends the swipe indicator once the refresh is no longer loading, in case it was
                // started by a gesture.
                if (refreshState !is LoadState.Loading && listRefreshLayout.isRefreshing) {
                    listRefreshLayout.isRefreshing = false
                }
            }
        }
        // Kept so onDestroyView can remove this exact lambda instance.
        loadStateCallback = loadStateListener
        pagingAdapter.addLoadStateListener(loadStateListener)

        // Replaced on every onViewCreated, so the shared adapter always calls back into the
        // current view.
        adapter.clickListener = object: BjNoticeAdapter.BjNoticeClickListener {
            override fun onTitleClick(bindable: BJNoticeBindable) {
                val imgSrc = bindable.noticeInfo.imgMainSrc
                val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                val layoutInflater = this@BJNoticeFragment.layoutInflater
                val dialogBinding = ThumbnailBinding.inflate(
                    layoutInflater, requireBinding().root as ViewGroup, false
                ).apply {
                    // The notice's main image source is handed to the thumbnail layout, which the
                    // dialog shows.
                    this.text = imgSrc
                }
                // show returns the dialog, which the icon's listener needs in order to dismiss it.
                val dialog = builder.setView(dialogBinding.root).show()
                dialogBinding.icon.setOnClickListener { dialog.dismiss() }
            }

            override fun onMoreClick(bindable: BJNoticeBindable) {
                // Guests are sent to login instead of voting.
                if (SocketVmHolder.bindableState.isUserMissing) {
                    NavHostFragment.findNavController(this@BJNoticeFragment).navigate(LoginSignUpArgs(ProvisionType.DEFAULT, true))
                    return
                }

                // Non-adults get a confirm/cancel popup and no vote request.
                if (SocketVmHolder.bindableState.isAuthBirthdayAdult.not()) {
                    AlertPopup(requireContext(), requireBinding().root as? ViewGroup).apply {
                        setMessage(R.string.str_adult_fail)
                        setConfirmButton("확인", AdAndPlayerClickListener(this@BJNoticeFragment, 13))
                        setCancelButton("취소", HeartActionClickListener(1))
                    }.show()
                    return
                }

                val tag = this@BJNoticeFragment::class.java.name
                val voteType = VOTETYPE.CHANNEL
                // Only a successful result with a response opens the vote dialog; a failure gives
                // no feedback here.
                mainViewModel.requestVote(
                    tag,
                    voteType,
                    null,
                    "",
                    bindable.noticeInfo.voteIdx
                ) { result, response ->
                    if (result?.result == true && response != null) {
                        NavHostFragment.findNavController(this@BJNoticeFragment).navigate(ActionGlobalVoteDialog(response, voteType))
                    }
                }
            }

            override fun onLikeClick(bindable: BJNoticeBindable) {
                if (SocketVmHolder.bindableState.isUserMissing) {
                    NavHostFragment.findNavController(this@BJNoticeFragment).navigate(LoginSignUpArgs(ProvisionType.DEFAULT, true))
                    return
                }

                val navController = NavHostFragment.findNavController(this@BJNoticeFragment)
                // Relies on id and nick being present in the args, either passed in or filled by
                // the bjInfo request.
                val userId = args.userId!!
                val userNick = args.userNick!!
                val bundle = Bundle().apply {
                    putString("userId", userId)
                    putString("userNick", userNick)
                    putLong("userIdx", args.userIdx)
                    putLong("boardIdx", bindable.noticeInfo.idx)
                }
                // The bundle keys must match the argument names that the destination dialog reads.
                navController.navigate(R.id.action_global_bjNoticeMoreDialog, bundle, null)
            }
        }

        val callback = propertyCallback

        // Paired with the removal in onDestroyView, so each view registers one callback.
        SocketVmHolder.bindableState.addOnPropertyChangedCallback(callback)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The fab is toggled on every scroll event, depending on whether layoutManager.findFirstVisibleItemPosition() is
            // at least 1.
            if (layoutManager.findFirstVisibleItemPosition() >= 1) {
                requireBinding().writeButton.show()
            } else {
                requireBinding().writeButton.hide()
            }
        }
    }

    private val propertyCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Only UserInfoBindable changes matter. Property BR._all or BR.guest reloads the list
            // from the first page.
            if (sender !is UserInfoBindable) return
            when (propertyId) {
                // BR._all: 전체 속성 변경
                BR._all, BR.guest ->  {
                    // Unlike onRefresh, this does not set pendingRefresh, so the scroll position
                    // is not reset.
                    adapter.refresh()
                }
            }
        }
    }
}
