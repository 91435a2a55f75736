/*
 * A bottom sheet for a broadcaster notice whose only action is reporting that notice. The binding
 * calls back into this fragment. A report first checks the shared SocketVmHolder.myInfo: a missing
 * user pops this sheet and goes to provision, and a viewer reporting their own notice gets a
 * snackbar. Otherwise it shows a progress dialog and files a BJNOTICE report for the notice's
 * boardIdx, with the outcome delivered to a BJNoticeMoreReportHandler.
 */
package kr.co.dalnoria.player.view.dialog

import android.os.Bundle
import android.view.View
import androidx.activity.b_2
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.DialogBinding2
import kr.co.dalnoria.player.http.model.base.POLICETYPE
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType
import kr.co.dalnoria.player.R

class BJNoticeMoreDialog :
    BaseBottomSheetFragment<DialogBinding2>(
        R.layout.dialog_bj_notice_more_dialog,
        R.style.BottomBJInfoSheetDialogTheme
    ), BJNoticeMoreDialogListener {

    val navArgs: BJNoticeMoreDialogArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding variable named dialogViewModel receives this listener, which the layout uses
        // to call onReportClicked.
        requireBinding().dialogViewModel = this
    }

    override fun onReportClicked() {
        val myInfo = SocketVmHolder.myInfo

        if (myInfo.isUserMissing) {
            // Unlike BJInfoMoreDialog, this sheet pops itself before heading to provision.
            popBackStack()
            // Navigates to the provision screen
            val navController = findNavController()
            val provisionType = ProvisionType.DEFAULT
            b_2.v(provisionType, "provisionType", provisionType, true, navController)
            return
        }

        // A notice owned by the viewer (equal userIdx) cannot be reported.
        if (myInfo.userIdx == navArgs.userIdx) {
            Utility.showSnackbar(
                dialog?.window?.decorView ?: requireBinding().root,
                getString(R.string.str_police_me_fail)
            )
            return
        }

        // The progress dialog is shown before the request is sent.
        showProgressDialog()

        // The board index identifies the notice, and an empty string fills the slot where the info
        // dialog passes a media code.
        mainViewModel.reportViolation(
            BJNoticeMoreDialog::class.java.name,
            POLICETYPE.BJNOTICE,
            navArgs.boardIdx,
            "",
            BJNoticeMoreReportHandler(this),
        )
    }
}
