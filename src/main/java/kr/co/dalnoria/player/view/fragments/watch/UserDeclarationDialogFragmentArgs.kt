/*
 * Holds six arguments for a navigation destination and rebuilds them from a Bundle. userId,
 * userNick, userIdx and bjIdx are required, and the two strings must also be non-null. isManager
 * and isPickMenu default to false, both in the constructor and when their keys are absent.
 * fromBundle throws IllegalArgumentException at the first check that fails, in read order.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserDeclarationDialogFragmentArgs(
  val userId: String,
  val userNick: String,
  val userIdx: Long,
  val bjIdx: Long,
  val isManager: Boolean = false,
  val isPickMenu: Boolean = false,
  ) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UserDeclarationDialogFragmentArgs {
      bundle.classLoader = UserDeclarationDialogFragmentArgs::class.java.classLoader
      val __userId : String?
      if (bundle.containsKey("userId")) {
        __userId = bundle.getString("userId")
        // A key that is present but mapped to null fails here even though containsKey passed.
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"userId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userId\" is missing and does not have an android:defaultValue")
      }
      val __userNick : String?
      if (bundle.containsKey("userNick")) {
        __userNick = bundle.getString("userNick")
        if (__userNick == null) {
          throw IllegalArgumentException("Argument \"userNick\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userNick\" is missing and does not have an android:defaultValue")
      }
      val __userIdx : Long
      // The Long reads are guarded because getLong gives 0 for a missing key, which cannot be told
      // apart from a real index of 0.
      if (bundle.containsKey("userIdx")) {
        __userIdx = bundle.getLong("userIdx")
      } else {
        throw IllegalArgumentException("Required argument \"userIdx\" is missing and does not have an android:defaultValue")
      }
      // isManager is read before bjIdx but passed after it, because the constructor call at the
      // end follows parameter order.
      val __isManager : Boolean
      if (bundle.containsKey("isManager")) {
        __isManager = bundle.getBoolean("isManager")
      } else {
        __isManager = false
      }
      val __bjIdx : Long
      if (bundle.containsKey("bjIdx")) {
        __bjIdx = bundle.getLong("bjIdx")
      } else {
        throw IllegalArgumentException("Required argument \"bjIdx\" is missing and does not have an android:defaultValue")
      }
      val __isPickMenu : Boolean
      if (bundle.containsKey("isPickMenu")) {
        __isPickMenu = bundle.getBoolean("isPickMenu")
      } else {
        __isPickMenu = false
      }
      // A bundle holding only the four required keys yields isManager = false and isPickMenu =
      // false.
      return UserDeclarationDialogFragmentArgs(__userId, __userNick, __userIdx, __bjIdx, __isManager, __isPickMenu)
    }
  }
}
