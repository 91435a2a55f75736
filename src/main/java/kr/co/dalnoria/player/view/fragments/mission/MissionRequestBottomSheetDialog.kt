/*
 * Lets a viewer write a mission request with a time and a heart count and send it for the user
 * given by the bjUserIdx argument. Form state lives in a lazily built SponsorFormViewModel, which
 * is bound into the layout alongside the fragment and the shared socket state. onSubmit validates
 * the text and fields, and checkHeartBalance gates on adult verification and balance. Only then
 * does BjCoinRequest run on the main view model's HTTP client, with callbacks wrapping a
 * MissionRequestResponseHandler.
 */
package kr.co.dalnoria.player.view.fragments.mission

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.MissionBinding3
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.http.BjCoinRequest
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.fragments.heart.HeartBottomSheetExpandListener
import kr.co.dalnoria.player.vm.FailureCallback
import kr.co.dalnoria.player.vm.MissionResponseHandler
import app.ui.sponsor.SponsorFormViewModel
import app.util.Helpers

class MissionRequestBottomSheetDialog :
    BaseBottomSheetFragment<MissionBinding3>(R.layout.dialog_mission_request, R.style.BottomBJInfoSheetDialogTheme), MissionRequestContract {
    /**
     * Created lazily because requireContext only works once the fragment is attached; getForm
     * returns this one instance every time.
     */
    private val form: Lazy<SponsorFormViewModel> = lazy {
        SponsorFormViewModel(requireContext())
    }
    private val prefs by lazy { AppPreferences.getInstance(requireContext()) }
    private val navArgs: kr.co.dalnoria.player.view.fragments.mission.MissionRequestBottomSheetDialogArgs by navArgs()

    private val socketVm by lazy {
        SocketVmHolder.getSocketVm()
    }

    /**
     * The host must be MainActivity; it is told the dialog closed before the sheet is popped.
     */
    override fun onClose() {
        (requireActivity() as MainActivity).onMissionDialogClosed()
        popBackStack()
    }

    /**
     * Checks run in this order, and the first failure shows a snackbar and returns: forbidden
     * pattern in the text, empty text, unset time, empty count, then checkHeartBalance.
     */
    override fun onSubmit() {
        val form = getForm()
        for (word in SocketVmHolder.pendingList) {
            // 금지단어 일치하는 문구가 있는지
            if (word.containsMatchIn(form.countInput)) {
                val anchor = dialog?.window?.decorView ?: requireBinding().root
                Utility.showSnackbar(anchor,  getString(R.string.str_add_spon_error3), 0, 60, 4)
                return
            }
        }
        // 입력하지 않을 경우 예외처리
        if (form.countInput.isEmpty()) {
            val anchor = dialog?.window?.decorView ?: requireBinding().root
            Utility.showSnackbar(anchor,  getString(R.string.str_add_spon_error5), 0, 60, 4)
            return
        }
        // Hour counts as unset when empty or "0"; e.g. hour "0" with minute and second empty is
        // rejected.
        if (form.minuteText.isEmpty() && form.secondText.isEmpty() && (form.hourText.isEmpty() || form.hourText == "0")) {
            val anchor = dialog?.window?.decorView ?: requireBinding().root
            Utility.showSnackbar(anchor,  getString(R.string.str_add_spon_error4), 0, 60, 4)
            return
        }
        val heart: Long? = if (form.countText.isEmpty()) null else form.countText.toLong()
        if (heart == null) {
            val anchor = dialog?.window?.decorView ?: requireBinding().root
            Utility.showSnackbar(anchor,  getString(R.string.str_add_spon_error2), 0, 60, 4)
            return
        }

        /** Heart 개수 체크  */
        if (!checkHeartBalance(heart)) return
        // Empty fields count as 0 and the others are multiplied by their factors; e.g. hourText
        // "1", minuteText "2", secondText "3" gives 86400 + 7200 + 180 = 93780.
        val missionSeconds = (if (form.hourText.isEmpty()) 0L else form.hourText.toLong() * 86400) + (if (form.minuteText.isEmpty()) 0L else form.minuteText.toLong() * 3600) + (if (form.secondText.isEmpty()) 0L else form.secondText.toLong() * 60)

        /** 서비스 호출  */
        val vm = getMainViewModel()
        val tag = MissionRequestBottomSheetDialog::class.java.name
        val title = form.countInput
        val bjUserIdx = navArgs.bjUserIdx
        val handler = MissionRequestResponseHandler(this)
        val successCallback = MissionResponseHandler(handler)
        val failureCallback = FailureCallback(handler)
        val repository = vm.httpClient
        BjCoinRequest(tag, title, missionSeconds, heart, bjUserIdx, repository, successCallback, failureCallback)
            .invoke(repository.service, repository.scope)
    }


    /**
     * Returns true only for a user who passed adult verification and holds at least heart hearts;
     * otherwise it shows a popup and returns false. A non-adult's confirm opens a web page built
     * from the config's adultAuth link. For example, coinHave 5 against heart 10 fails, and
     * coinHave 0 fails even against heart 0.
     */
    fun checkHeartBalance(heart: Long): Boolean {
        val heartUse = SocketVmHolder.bindableState
        val adultYn = heartUse.isAuthBirthdayAdult
        if (!adultYn) {
            /** 19금 제한 처리  */
            val context = requireContext()
            val parent = requireBinding().root as? ViewGroup
            val popup = AlertPopup(context, parent)
            popup.setMessage(R.string.str_adult_fail)
            popup.setConfirmButton("확인") {
                val url = Utility.buildUrl(prefs.configApp, Helpers.findLink(prefs.configApp, "adultAuth") as String, SocketVmHolder.userInfo, null)
                startActivity(WebViewActivity.newIntent(requireActivity(), url, getString(R.string.str_web_view_adult_title), 2131231389, false))
            }
            popup.setCancelButton("취소") { }
            popup.show()
            return false
        } else {
            if (heartUse.coinHave == 0L || heartUse.coinHave < heart) {
                val context = requireContext()
                val parent = requireBinding().root as? ViewGroup
                val popup = AlertPopup(context, parent)
                popup.setMessage(getString(R.string.heart_need_message))
                popup.setConfirmButton(
                    getString(R.string.confirm)
                ){
                    (requireActivity() as MainActivity).openHeartShop()
                    findNavController().popBackStack(R.id.missionRequestBottomSheetDialog, true)
                } // 결제 창으로 이동
                popup.setCancelButton(getString(R.string.str_cancel)) { }
                popup.show()
                // Drops focus from the memo input so it is not left focused behind the popup.
                requireBinding().memoInput.clearFocus()
                return false
            }
        }
        return true
    }
    fun getForm() : SponsorFormViewModel {
        return form.value
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheet: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheet.setOnShowListener(HeartBottomSheetExpandListener(bottomSheet, 1))
        return bottomSheet
    }
    override fun onStart() {
        super.onStart()
        val view = requireView()
        // The sheet container is the parent of the fragment's view, so its behavior is forced to
        // expanded on every start.
        val parent = view.parent as View
        BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().setMissionItem(this)
        requireBinding().setStatus(getForm())
        requireBinding().setViewModel(SocketVmHolder.bindableState)
        // A null roomIdx is bound as 0.
        requireBinding().setMissionId(socketVm.roomIdx ?: 0L)
    }
    /**
     * Pops this sheet without telling MainActivity, unlike onClose.
     */
    override fun closeScreen() {
        findNavController().popBackStack(R.id.missionRequestBottomSheetDialog, true)
    }

    override fun onFocusRequest() {
        // With heart 0 the check comes down to adult verification and a non-zero balance; on
        // failure the input gets no focus.
        if (!checkHeartBalance(0)) return
        requireBinding().memoInput.requestFocus()
    }

    companion object {
        const val ID = 0;
    }

}
