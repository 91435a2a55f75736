/*
 * Rebuilds the vote dialog's two required arguments from a navigation Bundle, failing at once
 * instead of building arguments with a value missing.
 */
package kr.co.dalnoria.player.view.dialog

import android.os.Bundle
import androidx.navigation.NavArgs
import kr.co.dalnoria.player.http.model.VoteGetResponse
import kr.co.dalnoria.player.http.model.base.VOTETYPE

/** The vote dialog's arguments, read from the keys ActionGlobalVoteDialog writes ("info", "type"). */
data class VoteDialogArgs(
  val response: VoteGetResponse,
  val type: VOTETYPE
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VoteDialogArgs {
      // Set before any get so the bundle can unpack the app's own VoteGetResponse and VOTETYPE
      // values.
      bundle.setClassLoader(VoteDialogArgs::class.java.classLoader)
      // A missing or null key throws IllegalArgumentException; a value of another type fails the
      // cast instead.
      val response = bundle.get("info") as VoteGetResponse?
          ?: throw IllegalArgumentException("Required argument \"info\" is missing or null.")
      val type = bundle.get("type") as VOTETYPE?
          ?: throw IllegalArgumentException("Required argument \"type\" is missing or null.")
      return VoteDialogArgs(response, type)
    }
  }
}
