/*
 * Typed navigation arguments for the pick pager, holding one viewType that defaults to FAN.
 * fromBundle rebuilds them from a Bundle. A missing key yields FAN, while a present key must hold
 * a non-null ViewType or parsing throws. equals and hashCode depend on viewType alone.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

class PickPagerFragmentArgs(
    val viewType: PickFragment.ViewType = PickFragment.ViewType.FAN
) : NavArgs {
    @Suppress("DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickPagerFragmentArgs {
            // The class loader is set before any read, so custom types in the bundle can be
            // unmarshalled with this app's classes.
            bundle.classLoader = PickPagerFragmentArgs::class.java.classLoader
            val __viewType : PickFragment.ViewType?
            if (bundle.containsKey("viewType")) {
                // The test is made on the type, not on the stored value. An enum is Serializable,
                // so it passes this check.
                if (Parcelable::class.java.isAssignableFrom(PickFragment.ViewType::class.java) ||
                    Serializable::class.java.isAssignableFrom(PickFragment.ViewType::class.java)) {
                    // bundle.get is the deprecated call covered by the suppression above. A value
                    // of another type under this key fails the cast with ClassCastException.
                    __viewType = bundle.get("viewType") as PickFragment.ViewType?
                } else {
                    throw UnsupportedOperationException(
                        PickFragment.ViewType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but null is rejected, unlike a missing key, which falls
                // back to FAN.
                if (__viewType == null) {
                    throw IllegalArgumentException("Argument \"viewType\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                __viewType = PickFragment.ViewType.FAN
            }
            return PickPagerFragmentArgs(__viewType)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickPagerFragmentArgs) return false
        if (viewType != other.viewType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = viewType.hashCode()
        return result
    }

    override fun toString(): String {
        return "PickPagerFragmentArgs(viewType=$viewType)"
    }
}
