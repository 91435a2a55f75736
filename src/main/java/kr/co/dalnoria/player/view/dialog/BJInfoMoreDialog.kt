/*
 * A bottom sheet of extra actions for the broadcaster described by the navigation argument bjInfo,
 * with the layout binding sending close and report clicks back to this fragment as its listener. A
 * close click asks for confirmation and then calls mainViewModel.blockList for that user. A report
 * click first reads the shared SocketVmHolder.myInfo and branches: a missing user goes to
 * provision, reporting oneself shows a snackbar, a CAST policy type files a report directly behind
 * a progress dialog, and any other type pops this sheet and opens the declaration dialog.
 */
package kr.co.dalnoria.player.view.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.b_2
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.DialogBinding
import kr.co.dalnoria.player.DeclarationDialogArgs
import kr.co.dalnoria.player.http.model.base.POLICETYPE
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType
import kr.co.dalnoria.player.R

class BJInfoMoreDialog :
    BaseBottomSheetFragment<DialogBinding>(
        R.layout.dialog_bj_info_more_dialog,
        R.style.BottomBJInfoSheetDialogTheme
    ), BJInfoMoreDialogListener {

    val navArgs: BJInfoMoreDialogArgs by navArgs()

    override fun onDestroyView() {
        // Clears any progress dialog left open by a CAST report before the base class tears the
        // view down.
        dismissProgressDialog()

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // The sheet content's parent carries the BottomSheetBehavior, so forcing STATE_EXPANDED
        // here opens the sheet at full height instead of its peek height; the cast to View throws
        // if the parent is not a View.
        requireView().parent.apply {
            BottomSheetBehavior.from(this as View).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's click bindings call onCloseClicked and onReportClicked through this
        // handler, so it must be set before any tap.
        requireBinding().dialogHandler = this
    }

    override fun onCloseClicked() {
        AlertPopup(requireContext(), requireBinding().root as? ViewGroup).apply {
            setMessage(R.string.block_use)
            // Confirming blocks the user whose index came from the navigation arguments, passing
            // true as the second argument.
            setConfirmButton("확인") { mainViewModel.blockList(navArgs.bjInfo.userIdx, true) }
            setCancelButton("취소") { dismiss() }
            show()
        }
    }

    override fun onReportClicked() {
        val myInfo = SocketVmHolder.myInfo

        if (myInfo.isUserMissing) {
            // Navigates to the provision screen
            val navController = findNavController()
            val provisionType = ProvisionType.DEFAULT
            b_2.v(provisionType, "provisionType", provisionType, true, navController)
            return
        }

        // When the target's userIdx equals the viewer's own, the report is refused.
        if (navArgs.bjInfo.userIdx == myInfo.userIdx) {
            // The snackbar is anchored on the dialog window's decor view while the dialog exists,
            // and falls back to the binding root otherwise.
            Utility.showSnackbar(
                dialog?.window?.decorView ?: requireBinding().root,
                getString(R.string.str_police_me_fail)
            )
            return
        }

        // Policy types are compared by their underlying value, so only the CAST value takes the
        // direct-report path.
        if (navArgs.bjInfo.policeType.value == POLICETYPE.CAST.value) {
            showProgressDialog()

            // Passes this class name, the policy type from the arguments, null in the slot where
            // the notice dialog passes a board index, and the media code; a
            // BJInfoMoreReportHandler wrapping this dialog receives the result.
            mainViewModel.reportViolation(
                BJInfoMoreDialog::class.java.name,
                navArgs.bjInfo.policeType,
                null,
                navArgs.bjInfo.mediaCode,
                BJInfoMoreReportHandler(this),
            )

            return
        }

        // Pops this sheet first so the declaration dialog replaces it rather than stacking above
        // it.
        popBackStack()

        // The target's userId, userNick and userIdx fill several positions, followed by the fixed
        // USER policy, 0L and null.
        findNavController().navigate(
            DeclarationDialogArgs(
                false,
                navArgs.bjInfo.userId,
                navArgs.bjInfo.userNick,
                navArgs.bjInfo.userIdx,
                navArgs.bjInfo.userId,
                navArgs.bjInfo.userNick,
                navArgs.bjInfo.userId,
                navArgs.bjInfo.userIdx,
                POLICETYPE.USER,
                0L,
                null
            )
        )
    }
}
