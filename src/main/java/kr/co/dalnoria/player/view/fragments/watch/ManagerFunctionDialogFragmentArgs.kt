/*
 * Reads the dialog's single required argument from a navigation Bundle. If the value is missing or
 * null, it throws IllegalArgumentException.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.os.Bundle
import androidx.navigation.NavArgs
import kr.co.dalnoria.player.bindable.RoomUserInfo

/** The manager-function dialog's argument, read from the key ManagerFunctionArgs writes ("info"). */
data class ManagerFunctionDialogFragmentArgs(
  val member: RoomUserInfo
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ManagerFunctionDialogFragmentArgs {
      // The class loader is set first so that the RoomUserInfo stored in the bundle can be
      // restored.
      bundle.setClassLoader(ManagerFunctionDialogFragmentArgs::class.java.classLoader)
      val member = bundle.get("info") as RoomUserInfo?
          ?: throw IllegalArgumentException("Required argument \"info\" is missing or null.")
      return ManagerFunctionDialogFragmentArgs(member)
    }
  }
}
