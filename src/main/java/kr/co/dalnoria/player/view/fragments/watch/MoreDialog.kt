/*
 * Shows a bottom sheet from the watch screen with two actions: requesting a live vote and opening
 * missions. Both click handlers first remove this sheet from the back stack and then check the
 * shared bindableState. Missing user information sends the user to the watch guide. A user who is
 * not a verified adult gets an alert leading to the provision screen. Otherwise the handler runs
 * the action, and args.isVote and args.isMission set the binding's visible and expanded flags.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.WatchControlBinding
import kr.co.dalnoria.player.http.model.base.VOTETYPE
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType
import kr.co.dalnoria.player.R
import android.view.ViewGroup

class MoreDialog : BaseBottomSheetFragment<WatchControlBinding>(R.layout.dialog_more, R.style.BottomBJInfoSheetDialogTheme),
    WatchNavigationListener2 {

    private val args by navArgs<MoreDialogArgs>()
    private val preferences: AppPreferences by lazy { AppPreferences.getInstance(requireContext().applicationContext) }

    /**
     * Inside apply, the return on the next line exits onWatchClick itself, so the adult check and
     * the vote request are skipped for users with missing information.
     */
    override fun onWatchClick() {
        val navController = findNavController()
        // Passing true also pops moreDialog itself; the controller captured beforehand is reused
        // later by the alert's confirm callback.
        navController.popBackStack(R.id.moreDialog, true)
        SocketVmHolder.bindableState.apply {
            if (isUserMissing) return findNavController().navigate(WatchFragmentDirections.actionMoreDialogToWatchGuideFragment(ProvisionType.WATCH, true))
            if (!isAuthBirthdayAdult) {
                AlertPopup(requireContext(), binding.root as? ViewGroup).apply {
                    setMessage(R.string.str_adult_fail)
                    setConfirmButton("확인") {
                        navController.navigate(WatchFragmentDirections.actionVoteDialogToProvisionFragment(ProvisionType.WATCH))
                    }
                    setCancelButton("취소") { }
                    show()
                }
            } else {
                // Requests a LIVE vote for the current room. The member and the vote are
                // left null; the room's media code identifies the target.
                mainViewModel.requestVote(
                    tag = WatchFragment::class.java.name,
                    type = VOTETYPE.LIVE,
                    userIdx = null,
                    mediaCode = SocketVmHolder.socketVm.roomId,
                    voteIdx = null,
                    listener = MoreDialogVoteResultHandler(this@MoreDialog),
                )
            }
        }
    }

    /**
     * Applies the same three-way check as onWatchClick, written as a when expression with no early
     * return.
     */
    override fun onMissionClick() {
        val navController = findNavController()
        navController.popBackStack(R.id.moreDialog, true)
        SocketVmHolder.bindableState.apply {
            when {
                isUserMissing ->
                    findNavController().navigate(WatchFragmentDirections.actionMoreDialogToWatchGuideFragment(ProvisionType.WATCH, true))
                !isAuthBirthdayAdult ->
                    AlertPopup(requireContext(), binding.root as? ViewGroup).apply {
                        setMessage(R.string.str_adult_fail)
                        setConfirmButton("확인") {
                            navController.navigate(WatchFragmentDirections.actionVoteDialogToProvisionFragment(ProvisionType.WATCH))
                        }
                        setCancelButton("취소") { }
                        show()
                    }
                else -> {
                    // Opens the mission sheet for the current broadcaster with its request option
                    // visible.
                    findNavController().navigate(
                        R.id.action_global_missionBottomSheetDialog,
                        Bundle().apply {
                            putLong("bjUserIdx", SocketVmHolder.socketVm.bjIdx)
                            putBoolean("isRequestMissionVisible", true)
                        },
                        null
                    )
                }
            }
        }
    }

    override fun onBackBtnClick(view: View?) {
        // Closes only this sheet, including moreDialog itself, and leaves the screen beneath it in
        // place.
        findNavController().popBackStack(R.id.moreDialog, true)
    }

    override fun onStart() {
        super.onStart()
        // Forces the sheet fully open instead of peeking, as the member list sheet does.
        BottomSheetBehavior.from(requireView().parent as View).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.watchViewModel = this
        // visible is driven by isVote and expanded by isMission, so the layout shows each section
        // according to how this sheet was opened.
        binding.visible = args.isVote
        binding.expanded = args.isMission
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
