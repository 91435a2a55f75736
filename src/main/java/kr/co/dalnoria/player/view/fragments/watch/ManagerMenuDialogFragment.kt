/*
 * Acts as the watch handler of a manager menu bottom sheet and routes its callbacks to other
 * screens. onRoomExit and onRetryClick first pop this menu if it is the current destination and
 * log an analytics event. They then navigate to the recent heart gift sheet or to the member list.
 * onConnectionLost sends a room rank request for the current room, and onBackBtnClick only closes
 * the menu. These callbacks rely on navController, which onViewCreated takes from the activity's
 * nav host, so they must not run before the view exists.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.AbstractWatchBinding
import kr.co.dalnoria.player.MemberListDialogArgs
import kr.co.dalnoria.player.http.RoomRankRequest
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.vm.RequestLiveRoomRankErrorHandler
import kr.co.dalnoria.player.vm.RoomRankResponseHandler
import kr.co.dalnoria.player.R

class ManagerMenuDialogFragment : BaseBottomSheetFragment<AbstractWatchBinding>(R.layout.dialog_manager_menu, R.style.BottomBJInfoSheetDialogTheme), WatchNavigationListener {

    lateinit var navController: NavController
    private val navHostFragmentLazy = lazy { requireActivity().supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as NavHostFragment }

    /**
     * Creates the shared socket view model on first access if the holder has none yet, then
     * returns the holder's instance.
     */
    val socketVmLazy = lazy { if (!SocketVmHolder.isSocketVmInitialized()) SocketVmHolder.initSocketVm(requireActivity().application, requireActivity().applicationContext); SocketVmHolder.getSocketVm() }

    private val contentGroupLazy = lazy { getString(R.string.str_analytics_content_group_watch) }


    override fun onRoomExit() {
        val currentFragment = navController.currentDestination

        //이미 목적지가 도착한 경우 라면 return;
        if (currentFragment != null && currentFragment.id == R.id.latestHeartGiftBottomSheetDialog)
            return

        //매니저메뉴 다이얼로그가 노출되어 있는 상태인경우 노출해제
        if (currentFragment != null && currentFragment.id == R.id.managerMenuDialogFragment)
            navController.popBackStack()

            // This is logged whether or not the menu was popped, since the if above governs only
            // the popBackStack call.
            logAnalyticsEvent("매니저아이콘_최근하트목록")
        // The menu has already been popped at this point, so with an empty gift list the user only
        // sees a message. The message appears on the parent fragment's view or, if there is none,
        // on this binding's root.
        if (socketVmLazy.value.recentChatsFlow.value.isEmpty()) {
            val rootView = parentFragment?.view ?: requireBinding().root
            Utility.showMessage(rootView, "선물한 회원이 없습니다.")
            return
        }

        findNavController().navigate(R.id.action_global_LatestHeartGiftBottomSheetDialog, null)
    }

    override fun onConnectionLost() {
        logAnalyticsEvent("매니저아이콘_하트선물랭킹")
        val viewModel = mainViewModel
        val name = this::class.java.name
        val mediaCode = socketVmLazy.value.roomId
        // One callback object is shared by the response and error handlers, so both outcomes are
        // handled through the same object built around this fragment.
        val callback = ManagerMenuRoomRankCallback(this)
        val responseHandler = RoomRankResponseHandler(callback)
        val errorHandler = RequestLiveRoomRankErrorHandler(viewModel, callback)
        val httpClient = viewModel.httpClient
        RoomRankRequest(name, mediaCode, httpClient, responseHandler, errorHandler).invoke(httpClient.service, httpClient.scope)
    }

    private fun logAnalyticsEvent(event: String){
        val contentId = if(socketVmLazy.value.isAdult == true) getString(R.string.str_analytics_content_id_watch_adult) else getString(R.string.str_analytics_content_id_watch_not_adult)
        Utility.logEvent(analytics, contentId, contentGroupLazy.value, event)
    }

    override fun onRetryClick() {
        val currentFragment = navController.currentDestination

        //이미 목적지가 도착한 경우 라면 return;
        if (currentFragment?.id == R.id.memberListDialogFragment)
            return

        //매니저메뉴 다이얼로그가 노출되어 있는 상태인경우 노출해제
        if (currentFragment?.id == R.id.managerMenuDialogFragment)
            navController.popBackStack()

            logAnalyticsEvent("매니저아이콘_시청자목록")
        findNavController().navigate(
            MemberListDialogArgs(MemberListDialogFragment.ViewType.MANAGER_MENU, true)
        )
    }

    override fun onBackBtnClick(view: View?) {
        val currentFragment = navController.currentDestination

        //매니저메뉴 다이얼로그가 노출되어 있는 상태인경우 노출해제
        if (currentFragment != null && currentFragment.id == R.id.managerMenuDialogFragment)
            // Does nothing when another destination is on top, so a late click cannot pop an
            // unrelated screen.
            navController.popBackStack()
    }

    override fun onStart() {
        super.onStart()

        val bottomSheet = requireView().parent as View
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = navHostFragmentLazy.value.navController
        requireBinding().watchHandler = this
    }
}
