/*
 * Holds the member-list dialog's navigation arguments, a view type and a manager flag, with value
 * equality, and builds them from a Bundle, where a missing key falls back to MANAGER_MENU or
 * false.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import kr.co.dalnoria.player.view.fragments.watch.MemberListDialogFragment.ViewType

class MemberListDialogArgs(val viewType: ViewType = ViewType.MANAGER_MENU, val isManager: Boolean = false) : NavArgs {

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is MemberListDialogArgs) {
			return false
		}
		if (viewType != other.viewType) {
			return false
		}
		return (isManager == other.isManager)
	}

	override fun hashCode(): Int {
		var result = viewType.hashCode()
		// Uses the same 1231 and 1237 constants as java.lang.Boolean.hashCode, so for example a
		// true flag gives 31 times the view type's hash plus 1231.
		result = 31 * result + (if (isManager) 1231 else 1237)
		return result
	}

	override fun toString(): String {
		return "MemberListDialogFragmentArgs(viewType=$viewType, isManager=$isManager)"
	}

	companion object {

		@JvmStatic
		fun fromBundle(bundle: Bundle): MemberListDialogArgs {
			// Sets the class loader before reading so that the stored ViewType value can be
			// restored from the bundle.
			bundle.classLoader = MemberListDialogArgs::class.java.classLoader
			val viewType: ViewType
			if (bundle.containsKey("viewType")) {
				// Throws UnsupportedOperationException before any read if ViewType is neither
				// Parcelable nor Serializable.
				if (!Parcelable::class.java.isAssignableFrom(ViewType::class.java) &&
						!Serializable::class.java.isAssignableFrom(ViewType::class.java)) {
					throw UnsupportedOperationException(ViewType::class.java.name +
							" must implement Parcelable or Serializable or must be an Enum.")
				}
				// A key that is present but holds null fails with IllegalArgumentException and
				// does not fall back to the default.
				viewType = requireNotNull(bundle["viewType"] as ViewType?) {
					"Argument \"viewType\" is marked as non-null but was passed a null value."
				}
			} else {
				viewType = ViewType.MANAGER_MENU
			}
			val isManager: Boolean = if (bundle.containsKey("isManager")) {
				bundle.getBoolean("isManager")
			} else {
				false
			}
			return MemberListDialogArgs(viewType, isManager)
		}
	}
}
