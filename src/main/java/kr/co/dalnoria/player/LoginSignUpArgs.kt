/*
 * Describes a move to the login/sign-up screen with a ProvisionType, defaulting to DEFAULT, and a
 * currentLoginView flag, defaulting to true, so LoginSignUpArgs() alone gives the default request.
 * Both values go into the Bundle under their property names.
 */
package kr.co.dalnoria.player

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType
import kr.co.dalnoria.player.R

data class LoginSignUpArgs(
  val provisionType: ProvisionType = ProvisionType.DEFAULT,
  val currentLoginView: Boolean = true
) : NavDirections {
  override fun getActionId(): Int = R.id.action_global_loginSignUpFragment

  override fun getArguments(): Bundle {
    val result = Bundle()
    // ProvisionType is tested for Parcelable first, then Serializable; a type matching neither
    // leaves the provisionType key out of the Bundle.
    if (Parcelable::class.java.isAssignableFrom(ProvisionType::class.java)) {
      result.putParcelable("provisionType", this.provisionType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProvisionType::class.java)) {
      result.putSerializable("provisionType", this.provisionType as Serializable)
    }
    result.putBoolean("currentLoginView", this.currentLoginView)
    return result
  }

  override fun toString(): String =
    "ActionGlobalLoginSignUpFragment(provisionType=${this.provisionType}" +
        ", currentLoginView=${this.currentLoginView})"
}
