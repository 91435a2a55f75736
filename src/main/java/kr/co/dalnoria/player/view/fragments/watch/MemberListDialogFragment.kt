/*
 * Shows a bottom sheet that lists either the room's live members or the broadcaster's fans,
 * depending on the viewType navigation argument. In MANAGER_MENU mode it asks the remote service
 * for the user list every 5 seconds. While resumed it registers as a socket listener, so results
 * arrive through onMemberList. On destroy it stops the polling and cancels the user-list request.
 * In any other mode it loads the fan list once through mainViewModel. In both modes, tapping
 * someone other than the current user closes this sheet and opens the user declaration dialog with
 * that person's details.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.MemberListDialogBinding
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.bindable.ChatMessage
import kr.co.dalnoria.player.bindable.FanInfoItem
import kr.co.dalnoria.player.bindable.RoomUserInfo
import kr.co.dalnoria.player.http.model.FanInfoResponse
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.socket.RemoteIOService
import kr.co.dalnoria.player.socket.model.EventRankResponse
import kr.co.dalnoria.player.socket.model.HeartIconVipResponse
import kr.co.dalnoria.player.socket.model.IntroEffectResponse
import kr.co.dalnoria.player.socket.model.MissionBaseResponse
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.adapter.FanListAdapter
import kr.co.dalnoria.player.view.adapter.MemberAdapter
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.vm.SocketVm
import kr.co.dalnoria.player.R

class MemberListDialogFragment :
    BaseBottomSheetFragment<MemberListDialogBinding>(R.layout.dialog_member_list, R.style.BottomBJInfoSheetDialogTheme),
    SocketVm.SocketListener, CloseButtonListener {

    /**
     * Chosen from the navigation arguments; it decides which adapter the list uses and whether
     * polling and socket registration happen at all.
     */
    enum class ViewType {
        MANAGER_MENU,
        KING_FAN_LIST,
    }

    /**
     * The activity-level nav host, whose controller is used only to check the current destination
     * before navigating away.
     */
    private val navHostFragment: NavHostFragment by lazy { requireActivity().supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as NavHostFragment }
    /**
     * Holds the polling coroutine; it is only assigned in MANAGER_MENU mode and is cancelled and
     * cleared in onDestroyView.
     */
    private var collectJob: Job? = null
    /**
     * Receives socketVm.bjIdx once, the first time the adapter is used.
     */
    private val memberAdapter: MemberAdapter by lazy { MemberAdapter(socketVm.bjIdx) }
    private val fanAdapter: FanListAdapter by lazy { FanListAdapter() }
    private val socketVm: SocketVm by lazy { SocketVmHolder.socketVm }

    private val preferences: AppPreferences by lazy { AppPreferences.getInstance(requireContext()) }
    private lateinit var navController: NavController

    /**
     * Every socket callback except onMemberList is a no-op, because this sheet only reacts to
     * member-list updates.
     */
    override fun onUserInfo(value: Boolean?) {}

    override fun onOverlapLogin(userId: String?, flag: Boolean?) {}

    override fun onRefreshTokenFail() {}

    override fun onEventRank(response: EventRankResponse?) {}

    override fun onServiceStarted() {}

    override fun onMissionOn() {}

    override fun onCastPause() {}

    override fun onMissionOff() {}

    override fun onChatChanged(list: List<ChatMessage>, flag: Boolean) {}

    override fun onIntroEffect(response: IntroEffectResponse?) {}

    override fun onMissionChange(response: MissionBaseResponse, flag: Boolean) {}

    override fun onServiceStopped() {}

    override fun onWebSocketConnected() {}

    override fun onModifyRoom() {}

    override fun onRoomCount() {}

    override fun onVoteEnd() {}

    override fun onUserAlert(value: String?) {}

    override fun onRoomEnd(message: String?) {}

    override fun onMemberKickOut(idx: Long, message: String) {}

    override fun onUserStop(userId: String?) {}

    override fun onCastResume() {}

    override fun onVoteHide() {}

    override fun onMuteVideo(muted: Boolean) {}

    override fun onVoteStart() {}
    override fun onHeartIconVip(response: HeartIconVipResponse) {}

    /**
     * Shows at most the first 100 entries. For example, 250 users display indices 0 to 99, 30
     * users display all 30, and an empty list clears the adapter.
     */
    override fun onMemberList(list: List<RoomUserInfo>) {
        memberAdapter.submitList(list.subList(0, min(100, list.size)))
    }

    /**
     * Cancels polling before the view goes away, then cancels the service's user list using the
     * same class-name tag that the polling loop passed to requestUserList; this only happens if
     * the service is running.
     */
    override fun onDestroyView() {
        collectJob?.cancel()
        collectJob = null
        val name = MemberListDialogFragment::class.java.name
        if (RemoteIOService.isRunning(socketVm.context)) {
            socketVm.remoteService?.cancelUserList(name)
        }
        super.onDestroyView()
    }

    override fun onPause() {
        // Unregisters only in MANAGER_MENU mode, mirroring the registration in onResume; fan mode
        // never registers.
        if (binding.viewType == ViewType.MANAGER_MENU) {
            socketVm.removeListener(this)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (binding.viewType == ViewType.MANAGER_MENU) {
            // If the socket is not connected, no member updates can arrive, so the sheet closes
            // itself instead of showing a stale list.
            if (socketVm.isConnected()) {
                socketVm.addListener(viewLifecycleOwner, this)
            } else {
                popBackStack()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The fragment's parent view is the bottom sheet container; forcing STATE_EXPANDED opens
        // the sheet at full height rather than peeking.
        requireView().parent.let { parent -> BottomSheetBehavior.from(parent as View).state = BottomSheetBehavior.STATE_EXPANDED }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Besides viewType, isManager is read here and later forwarded unchanged to the
        // declaration dialog.
        val args = navArgs<MemberListDialogArgs>().value
        binding.viewModel = this
        binding.viewType = args.viewType
        navController = navHostFragment.navController

        when (binding.viewType) {
            ViewType.MANAGER_MENU -> {
                // Asks the service for the room's user list every 5 seconds while this menu is shown
                collectJob = lifecycleScope.launch {
                    // This lifecycleScope belongs to the fragment, not its view, so the loop keeps
                    // running until collectJob is cancelled in onDestroyView.
                    while (true) {
                        val name = MemberListDialogFragment::class.java.name
                        if (RemoteIOService.isRunning(socketVm.context)) {
                            socketVm.remoteService?.requestUserList(name)
                        }
                        delay(5000L)
                    }
                }

                // Seeds the list at once from a shallow copy of the cached room users, so members
                // show before the first poll answer arrives.
                onMemberList(socketVm.roomUserItems.clone() as ArrayList<RoomUserInfo>)
                binding.recyclerView.let { recyclerView ->
                    recyclerView.adapter = memberAdapter
                    memberAdapter.listener = object : MemberAdapter.MemberClickListener {
                        override fun onMemberClick(info: RoomUserInfo) {
                            val userInfo = info.userInfo!!
                            // Entries with idx 0 are ignored, and so is a tap on the current
                            // user's own entry on the next line.
                            if (userInfo.idx == 0L) return
                            if (userInfo.idx != SocketVmHolder.bindableState.userIdx) {
                                val currentDestination = navController.currentDestination
                                // Navigates only while this sheet is still the current
                                // destination, so a second tap after the first pop does nothing.
                                if (currentDestination != null && currentDestination.id == R.id.memberListDialogFragment) {
                                    // Closes this sheet first, so the declaration dialog replaces
                                    // it rather than stacking above it.
                                    popBackStack()

                                    // 멤버 목록에서 유저 제재
                                    findNavController().navigate(
                                        R.id.action_global_userDeclarationDialog,
                                        Bundle().apply {
                                            putString("userId", userInfo.id)
                                            putString("userNick", userInfo.nick)
                                            putLong("userIdx", userInfo.idx)
                                            putBoolean("isManager", args.isManager)
                                            putLong("bjIdx", socketVm.bjIdx)
                                            putBoolean("isPickMenu", false)
                                        },
                                        null
                                    )
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                binding.recyclerView.adapter = fanAdapter
                // The progress dialog stays up until the request callback runs, which dismisses it
                // whether or not a body came back.
                showProgressDialog()
                mainViewModel.requestWithCache(MemberListDialogFragment::class.java.name, socketVm.bjIdx, 50, ENUMYN.N) { body, error ->
                    dismissProgressDialog()
                    // Each response item is wrapped as a FanInfoItem; a null body or list submits
                    // null to the adapter.
                    fanAdapter.submitList((body as FanInfoResponse?)?.list?.map { item -> FanInfoItem(item) })
                }
                fanAdapter.listener = object : FanListAdapter.FanClickListener {
                    override fun onFanClick(item: FanInfoItem) {
                        val info = item.info
                        // Same self-tap and current-destination checks as the member list, but
                        // there is no idx 0 check here.
                        if (info.userIdx != SocketVmHolder.bindableState.userIdx) {
                            val currentDestination = navController.currentDestination
                            if (currentDestination != null && currentDestination.id == R.id.memberListDialogFragment) {
                                popBackStack()

                                findNavController().navigate(
                                    R.id.action_global_userDeclarationDialog,
                                    Bundle().apply {
                                        putString("userId", info.userId)
                                        putString("userNick", info.userNick)
                                        putLong("userIdx", info.userIdx)
                                        putBoolean("isManager", args.isManager)
                                        putLong("bjIdx", socketVm.bjIdx)
                                        putBoolean("isPickMenu", false)
                                    },
                                    null
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
