/*
 * Handles the outcome of the add-heart request. On success it calls requestWithRetry on the main
 * view model with the sheet's class name as tag, shows the server message, and pops the sheet.
 * Otherwise it shows the message in a snackbar over the dialog. A null message falls back to "에러"
 * in both branches.
 */
package kr.co.dalnoria.player.view.fragments.mission

import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.vm.ShowMessageCoroutine

class MissionAddHeartResponseHandler(
    private val fragment: MissionAddHeartBottomSheetDialog
) : (BaseResponse?, BaseResponse?) -> Unit {

    override fun invoke(
        bjCoinRes: BaseResponse?,
        socketEmitRes: BaseResponse?
    ){
        if (bjCoinRes?.result == true) {
            val tag = MissionAddHeartBottomSheetDialog::class.java.name

            fragment.getMainViewModel()
                .requestWithRetry(
                    tag = tag,
                    triggerResult = null
                )

            val vm = fragment.getMainViewModel()
            val message = bjCoinRes.message ?: "에러"
            // Launched on the view model's scope, so showing the message is not tied to the sheet
            // that is popped just below.
            vm.viewModelScope.launch {
                ShowMessageCoroutine(vm, message).invokeSuspend()
            }

            fragment.findNavController().popBackStack(
                R.id.missionAddHeartBottomSheetDialog,
                true
            )
        } else {
            Utility.showSnackbar(fragment.dialog?.window?.decorView ?: fragment.requireBinding().root, bjCoinRes?.message ?: "에러", 0, 60, 4)
        }
    }
}
