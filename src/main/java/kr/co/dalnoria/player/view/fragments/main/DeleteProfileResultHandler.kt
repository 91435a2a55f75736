/*
 * Callback for a profile-deletion response: it closes the progress dialog, reloads the profile,
 * and shows a snackbar with the server message, or the delete-failure string when the response or
 * its message is null.
 */
package kr.co.dalnoria.player.view.fragments.main

import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.R

class DeleteProfileResultHandler(fragment: ProfileFragment) : (BaseResponse?) -> Unit {
  private val f = fragment

  override fun invoke(it: BaseResponse?) {
    f.dismissProgressDialog()
    f.refreshProfile()
    Utility.showSnackbar(f.requireBinding().root, it?.message ?: f.resources.getString(R.string.str_delete_profile_fail))
  }
}
