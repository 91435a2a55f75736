/*
 * Callback that ignores the response it receives and closes both the fragment's progress dialog
 * and the given AlertDialog; ProfileUpdateResultHandler hands it on after an update.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.app.AlertDialog
import kr.co.dalnoria.player.http.model.base.BaseResponse

class DismissDialogHandler(fragment: ProfileFragment, dialog: AlertDialog) : (BaseResponse?) -> Unit {
  private val f = fragment
  private val d = dialog

  override fun invoke(response: BaseResponse?) {
    f.dismissProgressDialog()
    d.dismiss()
  }
}
