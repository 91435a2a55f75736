/*
 * Bottom-sheet dialog where the user enters a heart amount to sponsor the mission given by
 * missionIdx in its navigation arguments. onViewCreated binds this object, the input model and the
 * shared SocketVmHolder state into the layout. onSubmit parses the amount, checks adult
 * verification and coin balance, and only then sends a MissionRewardRequest. The request's success
 * and failure callbacks share one response handler. The sheet is set to expanded each time it
 * starts.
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
import app.databinding.MissionFragmentBinding
import kr.co.dalnoria.player.http.MissionRewardRequest
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.ProfileActionClickListener
import kr.co.dalnoria.player.view.activity.TagClickListener
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.vm.MissionFailureCallback
import kr.co.dalnoria.player.vm.MissionResponseCallback
import kr.co.dalnoria.player.R
import app.listener.PlayerAndAdClickListener
import app.listener.ViewClickListener
import app.ui.sponsor.NumericInputViewModel

class MissionAddHeartBottomSheetDialog :
    BaseBottomSheetFragment<MissionFragmentBinding>(
        R.layout.dialog_mission_add_spon,
        R.style.BottomBJInfoSheetDialogTheme
    ),
    MissionBottomSheetContract {

    companion object {
        const val ZERO = 0
    }

    private val navArgs by navArgs<MissionAddHeartBottomSheetDialogArgs>()

    /**
     * This is created on first access to value, which needs an attached context. Its formattedText
     * is the amount the user typed.
     */
    private val heartData: Lazy<NumericInputViewModel> = lazy {
        NumericInputViewModel(requireContext())
    }

    private val heartPreference by lazy { AppPreferences.getInstance(requireContext()) }
    /**
     * MainActivity is notified before the pop. The host activity must be MainActivity, or the cast
     * throws.
     */
    override fun onClose() {
        ( requireActivity() as MainActivity ).onMissionDialogClosed()
        popBackStack()
    }

    override fun onSubmit() {
        // Empty text becomes null and shows the error snackbar; any other text is parsed with
        // toLong.
        val numSpon = heartData.value.formattedText.let {
            if (it.isEmpty()) null else it.toLong()
        }
        if (numSpon == null) {
            // The snackbar goes on the dialog window's decor view, falling back to the binding
            // root when there is no dialog or window.
            val view: View = dialog?.window?.decorView ?: binding.root
            Utility.showSnackBar(
                view,
                getString(R.string.str_add_spon_error2),
                baseLine = 60
            )
            return
        } else if (!checkHeartBalance(numSpon)) {
            return
        }
        // 미션 하트 후원 요청
        val vm = getMainViewModel()
        val clazz = MissionAddHeartBottomSheetDialog::class.java.name
        val missionIdx = navArgs.missionIdx
        // A single handler backs both callbacks, so success and failure reach the same object tied
        // to this dialog.
        val handler = MissionAddHeartResponseHandler(this)
        val onSuccess = MissionResponseCallback(handler)
        val onFailure = MissionFailureCallback(handler)
        val repository = vm.httpClient
        MissionRewardRequest(
            clazz,
            missionIdx,
            numSpon,
            repository,
            onSuccess,
            onFailure
        ).invoke(repository.service, repository.scope)
    }

    /**
     * Returns true only when the user is adult-verified and coinHave is nonzero and at least
     * numSpon. For example, with coinHave 500, an amount of 500 passes and 501 fails. Each failure
     * opens an AlertPopup and returns false.
     */
    private fun checkHeartBalance(numSpon: Long): Boolean {
        ///성인여부 체크
        if (!SocketVmHolder.bindableState.isAuthBirthdayAdult) {
            AlertPopup(requireContext(), (binding.root as? ViewGroup)).apply {
                setMessage(R.string.str_adult_fail)
                setConfirmButton("확인", PlayerAndAdClickListener(this@MissionAddHeartBottomSheetDialog, 14))
                setCancelButton("취소", TagClickListener(7))
                show()
            }
            return false
        } else if (SocketVmHolder.bindableState.coinHave == 0L || numSpon > SocketVmHolder.bindableState.coinHave) {
            AlertPopup(requireContext(), (binding.root as? ViewGroup)).apply {
                setMessage(getString(R.string.heart_need_message))
                setConfirmButton(getString(R.string.confirm), ViewClickListener(this@MissionAddHeartBottomSheetDialog, 19))
                setCancelButton(getString(R.string.str_cancel), ProfileActionClickListener(5))
                show()
            }
            binding.editText.clearFocus()
            return false
        }
        return true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        d.setOnShowListener(MissionAddHeartBottomSheetShowListener(d))
        return d
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The sheet container is the parent of the fragment's root view. Setting STATE_EXPANDED on
        // every start shows the sheet fully.
        BottomSheetBehavior.from(requireView().parent as View).state =
            BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.missionHandler = this
        binding.missionModel = heartData.value
        binding.missionBindable = SocketVmHolder.bindableState
    }

    override fun closeScreen() {
        // The pop is inclusive, removing this dialog's destination and anything above it.
        findNavController().popBackStack(R.id.missionAddHeartBottomSheetDialog, true)
    }

    override fun onFocusRequest() {
        // Checking with amount 0 means a user who is not adult-verified, or whose balance is
        // empty, gets the popup instead of focus on the field.
        if (!checkHeartBalance(ZERO.toLong())) return
        binding.editText.requestFocus()
    }
}
