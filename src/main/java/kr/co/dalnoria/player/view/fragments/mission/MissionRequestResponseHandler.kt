/*
 * Handles the response to a mission request sent from MissionRequestBottomSheetDialog. When the
 * first response reports success, it calls requestWithRetry with MissionBottomSheetDialog's class
 * name as tag, shows the server message through showMessage, and pops the request sheet. Otherwise
 * it shows the message, or "에러" when there is none, in a snackbar anchored on the dialog window or
 * the binding root.
 */
package kr.co.dalnoria.player.view.fragments.mission

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.vm.MainRetrofitVm
import kr.co.dalnoria.player.vm.ShowMessageCoroutine

class MissionRequestResponseHandler(private val fragment: MissionRequestBottomSheetDialog) : (BaseResponse?, BaseResponse?) -> Unit {
    override fun invoke(p1: BaseResponse?, p2: BaseResponse?) {
        if (p1?.result == true) {
            val sponsorTag = MissionBottomSheetDialog::class.java.name

            fragment.getMainViewModel().requestWithRetry(
                tag = sponsorTag,
                triggerResult = null
            )
            val vm = fragment.getMainViewModel()
            val message = p1.message ?: "에러"
            // Launched on the view model's scope, so showing the message is not tied to the sheet
            // popped right after.
            vm.viewModelScope.launch {
                showMessage(savedViewModel = vm,
                    message = message )
            }
            fragment.findNavController().popBackStack(R.id.missionRequestBottomSheetDialog, true)
        }else{
            Utility.showSnackbar(fragment.dialog?.window?.decorView ?: fragment.requireBinding().root,
                p1?.message ?: "에러", 0, 60 , 4)
        }
    }
}

/** Hands [message] to the mission sheet's message flow ([MainRetrofitVm.missionFlow]), which shows it. */
suspend fun showMessage(savedViewModel: MainRetrofitVm, message: String) =
    ShowMessageCoroutine(savedViewModel, message).invokeSuspend()
