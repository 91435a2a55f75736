/*
 * Shows the user's one-to-one enquiries as a paged list: the view model's paging flow is fed into
 * the adapter, and the adapter's combined load states are mapped onto a LoadingType that the
 * layout binds to. A refresh can come from a "BOARDQNA" bus event, from onSubmit, or from a guest
 * or full change on the socket-held user state. After onSubmit, the next load-state callback
 * scrolls the list back to the top. Listeners added in onViewCreated are removed in onDestroyView,
 * because the adapter and the shared state outlive each view.
 */
package kr.co.dalnoria.player.view.fragments.enquiry

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EnquiryBinding
import adapters.InquiryAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.Serializable
import kr.co.dalnoria.player.BuildConfig
import kr.co.dalnoria.player.bindable.EnquiryInfo
import kr.co.dalnoria.player.bindable.UserInfoBindable
import kr.co.dalnoria.player.eventbus.IdxEvent
import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.model.BoardQNAListResponse
import kr.co.dalnoria.player.http.vm.EnquiryViewModel
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.FlowObserver
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.adapter.LoadStateFooterAdapter
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

class EnquiryFragment : BaseFragment<EnquiryBinding>(R.layout.fragment_enquiry), WriteEnquiryViewCallbacks {

    val adapter by lazy { InquiryAdapter() }

    private val viewModel by lazy {
        val applicationContext = requireContext().applicationContext
        // Builds the shared client on first use, so the factory below gets a non-null instance.
        if (ApiClient.instance == null) {
            synchronized(ApiClient::class) {
                ApiClient.instance = ApiClient(applicationContext)
            }
        }
        val apiClient = ApiClient.instance!!
        val prefs = AppPreferences.getInstance(applicationContext)
        ViewModelProvider(this, EnquiryViewModel.Factory(prefs, apiClient)).get(EnquiryViewModel::class.java)
    }

    private lateinit var fabOpen: Animation
    private lateinit var fabClose: Animation

    private lateinit var layoutManager: LinearLayoutManager

    private val propertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // property id BR._all means that all properties changed
            if ((sender !is UserInfoBindable) || (propertyId != BR._all && propertyId != BR.guest)) return
            adapter.refresh()
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The button shows once the first visible index is 1 or more and hides at 0. For
            // example, index 3 shows it and index 0 hides it.
            val scrolledPastTop = layoutManager.findFirstVisibleItemPosition() >= 1
            if (scrolledPastTop) {
                binding.fab.show()
            } else {
                binding.fab.hide()
            }
        }
    }

    /**
     * Set by onSubmit and cleared by the next load-state callback, which uses it to scroll to the
     * top once.
     */
    private var refreshRequested = false
    /** Load-state listener of the current view, removed in onDestroyView. */
    private var loadStateCallback: ((CombinedLoadStates) -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.recyclerView
        layoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            LoadStateFooterAdapter { adapter.retry() },
            LoadStateFooterAdapter { adapter.retry() }
        )

        recyclerView.addOnScrollListener(scrollListener)

        // Stays LOADING until the first load-state callback picks another state.
        binding.loadingType = LoadingType.LOADING
        binding.adapterModel = this@EnquiryFragment

        fabOpen = AnimationUtils.loadAnimation(context, R.anim.fab_open)
        fabClose = AnimationUtils.loadAnimation(context, R.anim.fab_close)

        FlowObserver(viewLifecycleOwner, viewModel.pagingData) {
            adapter.submitData(it)
        }

        val loadStateListener: (CombinedLoadStates) -> Unit = {
            if (refreshRequested) {
                // Cleared at once, so later callbacks such as appends don't pull the list back to
                // the top.
                refreshRequested = false
                binding.recyclerView.stopScroll()
                layoutManager.scrollToPositionWithOffset(0, 0)
            }
            if (binding.loadingType != LoadingType.VIEW) {
                val loadState = it.refresh
                when {
                    loadState is LoadState.Error -> {
                        binding.loadingType = LoadingType.ERROR
                    }
                    it.append.endOfPaginationReached && adapter.itemCount <= 0 -> {
                        if (binding.loadingType != LoadingType.ERROR) binding.loadingType = LoadingType.EMPTY
                    }
                    loadState !is LoadState.Loading -> {
                        binding.loadingType = LoadingType.VIEW
                    }
                }
            }

            // The swipe spinner is stopped only once the refresh state is no longer Loading, so it stays
            // visible for as long as that state holds.
            if (it.refresh !is LoadState.Loading && binding.swipeLayout.isRefreshing) {
                binding.swipeLayout.isRefreshing = false
            }
        }
        // Kept so that onDestroyView removes this exact lambda from the adapter.
        loadStateCallback = loadStateListener
        adapter.addLoadStateListener(loadStateListener)
        adapter.clickListener = object : InquiryAdapter.InquiryItemClickListener {
            override fun onItemClick(item: EnquiryInfo) {
                logAnalyticsEvent("상세페이지")
                val toDetail = EnquiryToDetailEnquiryAction(item.info)
                findNavController().navigate(toDetail)
            }
        }
        // Every "BOARDQNA" event runs the same refresh as onSubmit. The observer stops with the
        // view's lifecycle.
        LiveEventBus.get("BOARDQNA", IdxEvent::class.java)
            .observe(viewLifecycleOwner) { onSubmit() }
        SocketVmHolder.bindableState.addOnPropertyChangedCallback(propertyChangedCallback)

        binding.emptyImage.startAnimation(fabOpen)
    }

    override fun onResume() {
        super.onResume()
        val analytics = getAnalytics()
        val bundle = Bundle()
        // The bundle is always built, but the screen view is logged only when the build flag is
        // on.
        if (BuildConfig.FIREBASE_ANALYTICS_ENABLE) {
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "1:1문의")
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "EnquiryFragment")
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }

    override fun onDestroyView() {
        binding.emptyImage.startAnimation(fabClose)
        // The adapter and the socket state outlive this view. Without these removals, their
        // callbacks would keep reaching the old binding.
        SocketVmHolder.bindableState.removeOnPropertyChangedCallback(propertyChangedCallback)
        loadStateCallback?.let { adapter.removeLoadStateListener(it) }
        loadStateCallback = null
        super.onDestroyView()
    }

    override fun onSubmit() {
        // Stops the pull spinner and marks the refresh, so the reloaded list starts at the top.
        if (binding.refreshLayout.isRefreshing) binding.refreshLayout.isRefreshing = false
        refreshRequested = true
        adapter.refresh()
    }

    override fun onCancel() {
        // Returns the list to the top without reloading it.
        binding.recyclerView.stopScroll()
        layoutManager.scrollToPositionWithOffset(0, 0)
    }

    /**
     * Assigned to binding.loadingType, which selects what the layout shows: spinner, empty image,
     * error or list.
     */
    enum class LoadingType {
        LOADING,
        EMPTY,
        ERROR,
        VIEW
    }

    override fun showLoading() {
        logAnalyticsEvent("문의하기")
        val navController = findNavController()
        // no enquiry is passed when writing a new one
        val bundle = Bundle()
        // The key "info" is stored with the method that matches BoardQNAInfo's type, Parcelable
        // first, then Serializable. Its value is always null, so the write screen opens with no
        // enquiry. If the type is neither, an exception is thrown before navigating.
        if (Parcelable::class.java.isAssignableFrom(BoardQNAListResponse.BoardQNAInfo::class.java)) {
            bundle.putParcelable("info", null)
        } else {
            if (!Serializable::class.java.isAssignableFrom(BoardQNAListResponse.BoardQNAInfo::class.java)) {
                throw UnsupportedOperationException(
                    BoardQNAListResponse.BoardQNAInfo::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("info", null)
        }
        navController.navigate(R.id.action_enquiryFragment_to_writeEnquiryFragment, bundle, null)
    }

    /**
     * Logs the given text under the "my" content group and the question content id, both read from
     * string resources.
     */
    fun logAnalyticsEvent(text: String?) {
        Utility.logEvent(
                getAnalytics(),
                getString(R.string.str_analytics_content_group_my),
                getString(R.string.str_analytics_content_id_question),
                text)
    }

}
