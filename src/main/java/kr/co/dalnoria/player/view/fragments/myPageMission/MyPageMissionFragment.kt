/*
 * Shows the user's mission history as a paged list and opens a detail dialog for a tapped mission.
 * Paging data from the fragment-scoped view model goes to the adapter. A load-state listener turns
 * the adapter's progress into the binding's loading type and stops the refresh spinner.
 * onViewCreated registers the load-state, scroll and user-state callbacks, and onDestroyView
 * removes the load-state and user-state ones, so the two methods must stay paired. A
 * pull-to-refresh or a user-state change reloads the list, and refreshPending makes the next
 * load-state event jump to the top.
 */
package kr.co.dalnoria.player.view.fragments.myPageMission

import adapters.MissionHistoryAdapter
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MissionBinding2
import app.databinding.MyPageMissionBinding
import kr.co.dalnoria.player.bindable.MissionHistoryInfo
import kr.co.dalnoria.player.bindable.UserInfoBindable
import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.MissionInfoRequest
import kr.co.dalnoria.player.http.model.MissionInfoResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.MISSIONSTATTYPE
import kr.co.dalnoria.player.http.vm.MyMissionHistoryViewModel
import kr.co.dalnoria.player.utility.FlowObserver
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.adapter.LoadStateFooterAdapter
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.vm.MissionInfoFailureCallback
import kr.co.dalnoria.player.vm.MissionInfoResponseCallback
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.format.DateTimeFormat

class MyPageMissionFragment : BaseFragment<MyPageMissionBinding>(R.layout.fragment_my_page_mission), MyPageMissionListener{
    /**
     * Screen states held in the binding; the load-state listener moves away from LOADING, and once
     * VIEW is set it no longer changes.
     */
    enum class LoadingType {
        LOADING, EMPTY, ERROR, VIEW
    }
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Created lazily on first access and kept for the fragment's whole life, so it outlives each
     * view.
     */
    val missionList:MissionHistoryAdapter by lazy {MissionHistoryAdapter()}
    /** Load-state listener of the current view, removed in onDestroyView. */
    private var loadStateCallback: ((CombinedLoadStates) -> Unit)? = null
    /**
     * Scoped to this fragment through ViewModelProvider, so the same instance survives view
     * recreation within the fragment.
     */
    private val historyViewModel by lazy {
        val context = requireContext().applicationContext!!
        // Creates the shared ApiClient on first use
        if (ApiClient.instance == null) {
            synchronized(ApiClient::class) {
                ApiClient.instance = ApiClient(context)
            }
        }
        val manager = ApiClient.instance!!
        ViewModelProvider(this, MyMissionHistoryViewModel.Factory(manager)).get(MyMissionHistoryViewModel::class.java)
    }

    /**
     * Set by onRefresh and cleared by the next load-state event, which then scrolls to position 0.
     */
    var refreshPending = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listView = requireBinding().missionList
        layoutManager = listView.layoutManager as LinearLayoutManager
        // Header and footer both retry the adapter's failed load, showing prepend and append state
        // respectively.
        listView.adapter = missionList.withLoadStateHeaderAndFooter(
            header = LoadStateFooterAdapter(retryCallback = { missionList.retry() }),
            footer= LoadStateFooterAdapter(retryCallback = {
                missionList.retry()
            })
        )
        listView.addOnScrollListener(scrollListener)
        requireBinding().let {
            it.loadingType = LoadingType.LOADING
            it.viewModel = this
        }

        // Each paging snapshot from the view model is submitted to the adapter, observed with
        // viewLifecycleOwner.
        FlowObserver(viewLifecycleOwner, historyViewModel.pagingData) {
            missionList.submitData(it)
        }
        val loadStateListener: (CombinedLoadStates) -> Unit = { loadState ->
            if (refreshPending) {
                refreshPending = false
                requireBinding().missionList.stopScroll()
                layoutManager.scrollToPositionWithOffset(0,0)
            }
            val states = loadState.refresh
            val isEmpty = loadState.append.endOfPaginationReached
            if (requireBinding().loadingType != LoadingType.VIEW) {
                // A refresh error wins. EMPTY is chosen when appends have ended with zero items
                // and no error is shown, so a user with no missions gets EMPTY after the first
                // load.
                if (states is LoadState.Error){
                    requireBinding().loadingType = LoadingType.ERROR
                }else if (isEmpty && missionList.itemCount <= 0){
                    if (requireBinding().loadingType != LoadingType.ERROR){
                        requireBinding().loadingType = LoadingType.EMPTY

                    }
                }else if (states !is LoadState.Loading) {
                    requireBinding().loadingType = LoadingType.VIEW
                }
            }
            if (states !is LoadState.Loading && requireBinding().refreshLayout.isRefreshing){
                requireBinding().refreshLayout.isRefreshing = false
            }

        }
        // Kept so onDestroyView can remove exactly this listener, because the adapter outlives the
        // view.
        loadStateCallback = loadStateListener
        missionList.addLoadStateListener(loadStateListener)
        missionList.listener = object : MissionHistoryAdapter.MissionHistoryListener {

            override fun onClick(info: MissionHistoryInfo) {
                val viewModel = getMainViewModel()
                // Shows the requested mission's details in a dialog
                val onResult: (BaseResponse?, MissionInfoResponse?) -> Unit = { http, new ->
                    new?.let { newMission ->
                        if (newMission.result){
                            val mission = newMission.mission
                            val statusColor = when(mission.stat){
                                MISSIONSTATTYPE.PENDING, MISSIONSTATTYPE.WAIT -> R.color.color_mission_wait_title_color
                                MISSIONSTATTYPE.RUNNING -> R.color.color_mission_running_title_color
                                MISSIONSTATTYPE.SUCCESS -> R.color.color_mission_success_title_color
                                MISSIONSTATTYPE.FAIL -> R.color.color_mission_fail_title_color
                                MISSIONSTATTYPE.CANCEL -> R.color.color_mission_cancel_title_color
                            }
                            // Holds the status background color resource, chosen by the same
                            // status mapping as statusColor.
                            val rewardAmount = when(mission.stat){
                                MISSIONSTATTYPE.PENDING, MISSIONSTATTYPE.WAIT -> R.color.color_mission_wait_background_color
                                MISSIONSTATTYPE.RUNNING -> R.color.color_mission_running_background_color
                                MISSIONSTATTYPE.SUCCESS -> R.color.color_mission_success_background_color
                                MISSIONSTATTYPE.FAIL -> R.color.color_mission_fail_background_color
                                MISSIONSTATTYPE.CANCEL -> R.color.color_mission_cancel_background_color
                            }
                            val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                            val dialogBinding = MissionBinding2.inflate(layoutInflater, requireBinding().root as ViewGroup, false)
                            builder.setView(dialogBinding.root)
                            dialogBinding.mission = mission
                            dialogBinding.statusColor = statusColor
                            dialogBinding.rewardAmount = rewardAmount
                            dialogBinding.titleText = when(mission.stat){
                                MISSIONSTATTYPE.RUNNING -> {
                                    // Running missions show the time left until limitDateTime, or
                                    // 00:00:00 once it has passed; for example, 3725 seconds left
                                    // becomes 01:02:05.
                                    if (mission.limitDateTime != null && DateTime().millis > mission.limitDateTime!!.millis){
                                        "00:00:00"
                                    }else{
                                        val duration = Duration(DateTime(), mission.limitDateTime)
                                        formatDuration(duration.millis/1000)
                                    }
                                }
                                // Waiting missions pass limitTime to formatDuration as seconds.
                                MISSIONSTATTYPE.WAIT -> {
                                    val limitTime = mission.limitTime
                                    formatDuration(limitTime)
                                }
                                else -> {
                                    // Other states show a date in the localized pattern, falling
                                    // back from statChangeDateTime to limitDateTime to now.
                                    val formatter = DateTimeFormat.forPattern(requireContext().getString(R.string.str_mission_formatter))
                                    formatter.print(mission.statChangeDateTime ?: mission.limitDateTime ?: DateTime())
                                }
                            }


                            // Tapping either the reward area or the container closes the dialog.
                            val dialog = builder.show()
                            dialogBinding.rewardContainer.setOnClickListener { dialog.dismiss() }
                            dialogBinding.container.setOnClickListener { dialog.dismiss() }

                        }
                    }
                }
                val failureCallback = MissionInfoFailureCallback(onResult)
                val responseCallback = MissionInfoResponseCallback(onResult)
                val apiClient = viewModel.apiClient
                // Fetches the mission by its idx through the main view model's ApiClient, passing
                // this fragment's class name along.
                MissionInfoRequest(info.info.idx, MyPageMissionFragment::class.java.name, failureCallback, responseCallback, apiClient)
                    .invoke(apiClient.service, apiClient.scope)
            }
        }

        // Reloads the list when user state changes; removed again in onDestroyView.
        SocketVmHolder.bindableState.addOnPropertyChangedCallback(statusChangeCallback)
    }
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The floating button appears once the first visible adapter position is 1 or more,
            // meaning the top row has scrolled away.
            if (layoutManager.findFirstVisibleItemPosition() >= 1) {
                requireBinding().floatingButton.show()
            } else {
                requireBinding().floatingButton.hide()
            }
        }
    }

    // Formats seconds as "[days] [hh:]mm:ss"
    private fun formatDuration(seconds: Long): String {
        // Splits seconds into days, hours, minutes and seconds; 90061 gives 1 plus the localized
        // day word, then 01:01:01, and 125 gives 02:05.
        val days = seconds / 86400
        val dayRemainder = seconds % 86400
        val hours = dayRemainder / 3600
        val hourRemainder = dayRemainder % 3600
        val minutes = hourRemainder / 60
        val secs = hourRemainder % 60
        val dayText = if (days > 0L) "$days${requireContext().getString(R.string.str_mission_day)} " else ""
        var hourText = ""
        // Hours are shown whenever there are days, even if zero, so 86405 seconds gives 00:00:05
        // after the day text.
        if (days > 0L || hours > 0L) {
            hourText = hours.toString().padStart(2, '0') + ":"
        }
        val minuteText = minutes.toString().padStart(2, '0')
        // minuteText is always at least two characters, so the colon before the seconds is always
        // added.
        val secondText = if (hourText.isNotEmpty() || minuteText.isNotEmpty()) ":" + secs.toString().padStart(2, '0')
        else secs.toString().padStart(2, '0')
        return dayText + hourText + minuteText + secondText
    }

    /**
     * Stops any fling first so ongoing scrolling does not override the jump to position 0.
     */
    override fun scrollToTop() {
        requireBinding().missionList.stopScroll()
        layoutManager.scrollToPositionWithOffset(0,0)
    }
    /**
     * Clears the loading-screen spinner, marks the refresh so the next load event scrolls to the
     * top, and reloads from the first page.
     */
    override fun onRefresh() {
        if (requireBinding().loadingRefreshLayout.isRefreshing) requireBinding().loadingRefreshLayout.isRefreshing = false
        refreshPending = true
        missionList.refresh()
    }

    /**
     * Unregisters before super so the shared user-state holder and the long-lived adapter keep no
     * callback into the destroyed view.
     */
    override fun onDestroyView() {
        SocketVmHolder.bindableState.removeOnPropertyChangedCallback(statusChangeCallback)
        loadStateCallback?.let { missionList.removeLoadStateListener(it) }
        loadStateCallback = null
        super.onDestroyView()
    }

    /**
     * Created with the fragment, so registration and removal use the same object.
     */
    private val statusChangeCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // BR._all is the id sent when all properties change
            if (sender is UserInfoBindable && (propertyId == BR._all || propertyId == BR.guest)){
                missionList.refresh()
            }
        }

    }
}
