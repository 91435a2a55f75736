/*
 * Handles a profile-update response. A null or failed result shows a snackbar with the server
 * message, or a fixed failure text. In every case it then calls mainViewModel.requestWithRetry,
 * tagged with ProfileFragment's class name, and gives it DismissDialogHandler so that handler
 * closes both dialogs instead of this one.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.app.AlertDialog
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility

class ProfileUpdateResultHandler(fragment: ProfileFragment, dialog: AlertDialog) : (BaseResponse?) -> Unit {
  private val f = fragment
  private val d = dialog

  override fun invoke(it: BaseResponse?) {
    if (it == null || !it.result) {
      Utility.showSnackbar(f.requireBinding().root, it?.message ?: "수정 실패")
    }

    f.mainViewModel.requestWithRetry(ProfileFragment::class.java.name, DismissDialogHandler(f, d))
  }
}
