/*
 * Holds the two navigation arguments for the login/sign-up screen and rebuilds them from a Bundle.
 * fromBundle reads each key on its own, so a missing key gets the same default as the constructor.
 */
package kr.co.dalnoria.player.view.fragments.loginAndSignUp

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.b_2
import androidx.navigation.NavArgs
import java.io.Serializable

data class LoginSignUpFragmentArgs (
    val provisionType: ProvisionType = ProvisionType.DEFAULT,
    val currentLoginView: Boolean = true
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginSignUpFragmentArgs {
            var provisionType: ProvisionType? = null
            // If the b_2.w check fails, provisionType falls back to DEFAULT.
            if ((b_2.w(bundle, "bundle", LoginSignUpFragmentArgs::class.java, "provisionType"))) {
                if (Parcelable::class.java.isAssignableFrom(ProvisionType::class.java) || Serializable::class.java.isAssignableFrom(ProvisionType::class.java)) {
                    // A key that is present but null is rejected instead of being defaulted.
                    provisionType = bundle.get("provisionType") as ProvisionType?
                    if (provisionType == null) {
                        throw IllegalArgumentException("Argument \"provisionType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(ProvisionType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                provisionType = ProvisionType.DEFAULT
            }

            // If the key is absent, the login view is shown, matching the constructor default.
            val currentLoginView: Boolean = if (bundle.containsKey("currentLoginView")) {
                bundle.getBoolean("currentLoginView")
            } else {
                true
            }
            return LoginSignUpFragmentArgs(provisionType, currentLoginView)
        }
    }
}
