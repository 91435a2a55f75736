/*
 * Requests the member list dialog with a MemberListDialogFragment.ViewType, defaulting to
 * MANAGER_MENU, and an isManager flag, defaulting to false; getArguments writes both under their
 * property names.
 */
package kr.co.dalnoria.player

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kr.co.dalnoria.player.view.fragments.watch.MemberListDialogFragment
import kr.co.dalnoria.player.R

data class MemberListDialogArgs(
  val viewType: MemberListDialogFragment.ViewType = MemberListDialogFragment.ViewType.MANAGER_MENU,
  val isManager: Boolean = false
) : NavDirections {
  override fun getActionId(): Int = R.id.action_global_MemberListDialogFragment

  override fun getArguments(): Bundle {
    val result = Bundle()
    // If ViewType is a Kotlin enum that does not implement Parcelable, it is Serializable through
    // java.lang.Enum and takes the second branch; a class matching neither leaves viewType out.
    if (Parcelable::class.java.isAssignableFrom(MemberListDialogFragment.ViewType::class.java)) {
      result.putParcelable("viewType", this.viewType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MemberListDialogFragment.ViewType::class.java)
        ) {
      result.putSerializable("viewType", this.viewType as Serializable)
    }
    result.putBoolean("isManager", this.isManager)
    return result
  }

  override fun toString(): String =
    "ActionGlobalMemberListDialogFragment(viewType=${this.viewType}, isManager=${this.isManager})"
}
