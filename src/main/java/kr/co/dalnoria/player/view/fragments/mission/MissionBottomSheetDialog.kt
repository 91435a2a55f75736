/*
 * Shows a bottom sheet listing missions for the user in navArgs.bjUserIdx, loaded through the main
 * view model's requestMission with the GETMISSIONTYPE filter held in binding.type. The local
 * missions list is the working copy: loadMissions replaces it entirely, onMissionChange patches
 * one entry or prepends one, and every change is handed to the adapter through copyList. Requests
 * are tagged with the class name, and onDestroyView cancels them by that tag. The socket listener
 * is registered in onResume only when the socket is connected, and it is removed in onPause.
 */
package kr.co.dalnoria.player.view.fragments.mission

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import app.databinding.MissionBinding4
import kr.co.dalnoria.player.bindable.ChatMessage
import kr.co.dalnoria.player.bindable.MissionInfo
import kr.co.dalnoria.player.bindable.RoomUserInfo
import kr.co.dalnoria.player.http.model.base.GETMISSIONTYPE
import kr.co.dalnoria.player.http.model.base.MISSIONSTATTYPE
import kr.co.dalnoria.player.socket.model.EventRankResponse
import kr.co.dalnoria.player.socket.model.HeartIconVipResponse
import kr.co.dalnoria.player.socket.model.IntroEffectResponse
import kr.co.dalnoria.player.socket.model.MissionBaseResponse
import kr.co.dalnoria.player.utility.FlowObserver
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.adapter.MissionListAdapter
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.vm.SocketVm
import kr.co.dalnoria.player.R
import util.copyList

/**
 * Bottom sheet fragment that also receives mission-sheet callbacks and socket events; the socket
 * callbacks from onServiceStopped onward all have empty bodies, so none of them changes this
 * screen.
 */
class MissionBottomSheetDialog : BaseBottomSheetFragment<MissionBinding4>(
    R.layout.live_mission_update, R.style.BottomBJInfoSheetDialogTheme
), MissionBottomSheetListener, SocketVm.SocketListener {

    private val navArgs by navArgs<MissionBottomSheetDialogArgs>()

    /**
     * Lazy because requireContext only works once the fragment is attached; the adapter lives as
     * long as the fragment, so it outlives each view that displays it.
     */
    private val adapter by lazy { MissionListAdapter(requireContext()) }

    /**
     * Rebuilt on every full load and mutated in place by onMissionChange, so the indexes found
     * there refer to the most recently loaded list.
     */
    private var missions = mutableListOf<MissionInfo>()

    private val socketVm: SocketVm by lazy {
        SocketVmHolder.getSocketVm()
    }

    /**
     * Popping inclusively removes this sheet's own destination, which closes the dialog rather
     * than only going back inside it.
     */
    override fun onCloseBtnClick(v: View?) {
        findNavController().popBackStack(R.id.missionBottomSheetDialog, true)
    }

    /**
     * The cast relies on the superclass returning a BottomSheetDialog; otherwise a
     * ClassCastException is thrown here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            (dialog as BottomSheetDialog).setOnShowListener(
                MissionBottomSheetShowListener(
                    dialog
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.handler = this

        // The filter resets to ALL each time the view is created, before the first load reads it.
        binding.type = GETMISSIONTYPE.ALL
        binding.loading = navArgs.isRequestMissionVisible

        // Without an item animator, replaced or prepended entries appear at once, with no change
        // animation.
        binding.missionList.itemAnimator = null

        loadMissions()

        adapter.listener = object : MissionListAdapter.OnMissionClickListener {

            override fun onItemClick(mission: MissionInfo) {

                // Only RUNNING and WAIT missions open the add-heart sheet with their idx; taps on
                // missions in any other state do nothing.
                when (mission.stat) {
                    MISSIONSTATTYPE.RUNNING, MISSIONSTATTYPE.WAIT -> {

                        findNavController().navigate(
                            R.id.action_missionBottomSheetDialog_missionAddHeartBottomSheetDialog,
                            bundleOf(
                                "missionIdx" to mission.mission.idx
                            )
                        )
                    }
                    else -> {

                    }
                }
            }
        }

        // Each message from missionFlow is shown over the dialog window's decor view, falling back
        // to the binding root when there is no dialog or window.
        FlowObserver(viewLifecycleOwner, getMainViewModel().missionFlow) { message ->

            Utility.showMessage(dialog?.window?.decorView ?: binding.root, message, 0, 60, 4)
        }
    }

    override fun onStart() {

        super.onStart()

        // The parent of the fragment view is taken to be the sheet container, and it is forced
        // fully expanded every time the fragment starts.
        BottomSheetBehavior.from(requireView().parent as View).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onResume() {
        super.onResume()

        // If the socket is not connected at resume time, no listener is added until the next
        // onResume.
        if (socketVm.isConnected()) {
            socketVm.addListener(viewLifecycleOwner, this)
        }
    }
    override fun onPause() {
        // Removing the listener here pairs with the conditional add in onResume, so no socket
        // callbacks reach the fragment while it is paused.
        socketVm.removeListener(this)
        super.onPause()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached before the RecyclerView is torn down.
        val preRecyclerView = binding.missionList

        preRecyclerView.adapter = null
        // Uses the same tag that loadMissions and onMissionChange pass to requestMission.
        getMainViewModel().cancelRequests(MissionBottomSheetDialog::class.java.name)

        super.onDestroyView()
    }

    private fun loadMissions() {

        // Without a selected type nothing is requested, and the list and flags stay as they were.
        val missionType = binding.type ?: return

        val context = requireContext()

        binding.apply {

            // isEmpty is true only while the request is pending; both outcomes set it back to
            // false.
            isEmpty = true
            binding.missionList.adapter = adapter
        }

        getMainViewModel().requestMission(
            MissionBottomSheetDialog::class.java.name,
            navArgs.bjUserIdx,
            missionType,
            null
        ) { _, response ->

            if (response != null && response.result) {

                binding.isEmpty = false
                // refreshing tracks an empty result: a response with zero missions sets it to
                // true, and three missions set it to false.
                binding.refreshing = response.list.isEmpty()

                missions = response.list.map {

                    MissionInfo(it, context)

                }.toMutableList()

                // The scroll to the top runs in the commit callback, after the adapter has applied
                // the new list.
                adapter.submitList(copyList(missions)) {

                    binding.missionList.scrollToPosition(0)
                }

            } else {

                binding.isEmpty = false

                // A null or unsuccessful response closes the whole sheet rather than showing an
                // empty list.
                findNavController().popBackStack(R.id.missionBottomSheetDialog, true)
            }
        }
    }


    override fun onMissionTypeSelected(type: GETMISSIONTYPE) {

        binding.type = type

        loadMissions()
    }

    /**
     * Refetches a single mission by passing response.missionIdx as the fourth argument, then
     * merges the first returned item into the local list.
     */
    override fun onMissionChange(response: MissionBaseResponse, isAddType: Boolean) {

        val missionType = binding.type ?: return

        getMainViewModel().requestMission(
            MissionBottomSheetDialog::class.java.name,
            navArgs.bjUserIdx,
            missionType,
            response.missionIdx
        ) { _, mResponse ->

            if (mResponse != null && mResponse.result) {

                if (mResponse.list.isNotEmpty()) {

                    val mission = mResponse.list.first()

                    // An update replaces the entry with the same idx and is ignored when none
                    // matches; an add puts the mission first, so [A, B] plus C gives [C, A, B].
                    if (!isAddType) {

                        val missionIndex = missions.indexOfFirst {

                            it.mission.idx == mission.idx
                        }

                        if (missionIndex != -1) {

                            missions[missionIndex] = MissionInfo(mission, requireContext())
                        }

                    } else {

                        missions.add(0, MissionInfo(mission, requireContext()))
                    }

                }

                // refreshing and the adapter are refreshed even when the response list is empty,
                // which leaves missions unchanged.
                binding.refreshing = missions.isEmpty()
                adapter.submitList(copyList(missions))
            }

            // The progress dialog is dismissed whether or not the request succeeded.
            dismissProgressDialog()
        }
    }


    /**
     * Shows a tooltip below the close icon that fades out after 2000 ms and is tied to the view
     * lifecycle; its text depends on isRequestMissionVisible.
     */
    override fun onMissionError() {

        val context = requireContext()

        val balloonBuilder = Balloon.Builder(context)
            .setHeight(BalloonSizeSpec.WRAP)
            .setWidthRatio(1.0f)
            .setMarginLeft(19)
            .setMarginRight(19)
            .setMarginTop(4)
            .setText(
                getString(
                    if (navArgs.isRequestMissionVisible)
                        R.string.str_mission_text
                    else
                        R.string.str_mission_text_2
                )
            )
            .setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
            .setTextSize(14f)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setArrowSize(10)
            .setArrowPosition(0.5f)
            .setPaddingLeft(20)
            .setPaddingRight(29)
            .setPaddingTop(10)
            .setPaddingBottom(10)
            .setCornerRadius(5f)
            .setBackgroundColor(ContextCompat.getColor(context, R.color.colorBalloon))
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setAutoDismissDuration(2000L)
            .setLifecycleOwner(viewLifecycleOwner)

        balloonBuilder.build()

        // showAlignBottom places the balloon under binding.closeIcon, with the arrow aligned to
        // that anchor.
        balloonBuilder.build()
            .showAlignBottom(binding.closeIcon)
    }

    /**
     * Opens the mission request sheet for the same bjUserIdx this sheet was opened with.
     */
    override fun onMissionSubmitted() {

        findNavController().navigate(
            R.id.action_missionBottomSheetDialog_missionRequestBottomSheetDialog, bundleOf(
                "bjUserIdx" to navArgs.bjUserIdx
            )
        )
    }

    // SocketListener

    override fun onServiceStopped() {

    }

    override fun onServiceStarted() {

    }

    override fun onVoteStart() {

    }

    override fun onVoteEnd() {

    }

    override fun onVoteHide() {

    }

    override fun onOverlapLogin(id: String?, fgLogin: Boolean?) {

    }

    override fun onWebSocketConnected() {

    }

    override fun onMuteVideo(fgStop: Boolean) {

    }

    override fun onCastResume() {

    }

    override fun onRoomEnd(message: String?) {

    }

    override fun onUserStop(message: String?) {

    }

    override fun onIntroEffect(response: IntroEffectResponse?) {

    }

    override fun onEventRank(response: EventRankResponse?) {

    }

    override fun onUserInfo(fgStop: Boolean?) {

    }

    override fun onCastPause() {

    }

    override fun onMemberList(list: List<RoomUserInfo>) {

    }

    override fun onChatChanged(
        list: List<ChatMessage>,
        submitScrollIsNeed: Boolean
    ) {

    }

    override fun onUserAlert(message: String?) {

    }

    override fun onNotice(message: String?) {

    }

    override fun onMissionOn() {

    }

    override fun onMissionOff() {

    }

    override fun onRoomCount() {

    }

    override fun onMemberKickOut(idx: Long, message: String) {

    }

    override fun onHeartIconVip(response: HeartIconVipResponse) {

    }

    override fun onModifyRoom() {

    }

    override fun onRefreshTokenFail() {

    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
