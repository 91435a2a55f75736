/*
 * Reads the more-dialog's single required bjInfo argument from a Bundle, using the same checks as
 * BJInfoFragmentArgs.
 */
package kr.co.dalnoria.player.view.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class BJInfoMoreDialogArgs(
    val bjInfo: BJInfoFragment.BJInfo
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BJInfoMoreDialogArgs {
            bundle.classLoader = BJInfoMoreDialogArgs::class.java.classLoader
            if (!bundle.containsKey("bjInfo")) {
                throw IllegalArgumentException("Required argument \"bjInfo\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(BJInfoFragment.BJInfo::class.java)
                && !Serializable::class.java.isAssignableFrom(BJInfoFragment.BJInfo::class.java)
            ) {
                throw UnsupportedOperationException("${BJInfoFragment.BJInfo::class.java.name} must implement " +
                        "Parcelable or Serializable or must be an Enum.")
            }
            // The cast accepts null, so a null value reaches the elvis and throws instead of a
            // cast exception.
            val bjInfo = bundle.get("bjInfo") as BJInfoFragment.BJInfo? ?: throw IllegalArgumentException(
                "Argument \"bjInfo\" is marked as non-null but was passed a null value.")
            return BJInfoMoreDialogArgs(bjInfo)
        }
    }
}
