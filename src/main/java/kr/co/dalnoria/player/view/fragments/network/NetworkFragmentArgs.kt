/*
 * Rebuilds the network dialog's navigation argument from a Bundle, using UNCONNECTED when the key
 * is absent; NetworkFragment reads it through navArgs to choose its view.
 */
package kr.co.dalnoria.player.view.fragments.network

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class NetworkFragmentArgs(
    val viewType: ViewType = ViewType.UNCONNECTED
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NetworkFragmentArgs {
            // Sets the loader the Bundle uses to rebuild stored objects before any value is read.
            bundle.classLoader = NetworkFragmentArgs::class.java.classLoader
            val __viewType : ViewType
            if (bundle.containsKey("viewType")) {
                // ViewType is an enum, which is Serializable, so this check passes for it.
                if (Parcelable::class.java.isAssignableFrom(ViewType::class.java) ||
                        Serializable::class.java.isAssignableFrom(ViewType::class.java)) {
                    // A key that is present but holds null throws instead of using the default.
                    __viewType = bundle.get("viewType") as ViewType? ?:
                            throw IllegalArgumentException(
                                    "Argument \"viewType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ViewType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __viewType = ViewType.UNCONNECTED
            }
            return NetworkFragmentArgs(__viewType)
        }
    }
}
