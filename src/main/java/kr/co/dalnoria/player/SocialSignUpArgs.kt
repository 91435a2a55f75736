/*
 * Carries the results of a social sign-in into the social sign-up screen: the token strings, their
 * expiry as a Long, the sns code and the saveId and autoLogin choices. Every property is required,
 * with no defaults; null strings go into the Bundle as null entries, and all keys match the
 * property names.
 */
package kr.co.dalnoria.player

import android.os.Bundle
import androidx.navigation.NavDirections
import kr.co.dalnoria.player.R

data class SocialSignUpArgs(
  val tokenSns: String?,
  val token: String?,
  val tokenType: String?,
  val tokenExpire: Long,
  val snsCode: String?,
  val saveId: Boolean,
  val autoLogin: Boolean
) : NavDirections {
  override fun getActionId(): Int = R.id.action_global_socialSignUpFragment

  override fun getArguments(): Bundle {
    val result = Bundle()
    result.putBoolean("saveId", this.saveId)
    result.putBoolean("autoLogin", this.autoLogin)
    result.putString("tokenSns", this.tokenSns)
    result.putString("token", this.token)
    result.putLong("tokenExpire", this.tokenExpire)
    result.putString("tokenType", this.tokenType)
    result.putString("snsCode", this.snsCode)
    return result
  }

  override fun toString(): String =
    "ActionGlobalSocialSignUpFragment(saveId=${this.saveId}, autoLogin=${this.autoLogin}" +
        ", tokenSns=${this.tokenSns}, token=${this.token}, tokenExpire=${this.tokenExpire}" +
        ", tokenType=${this.tokenType}, snsCode=${this.snsCode})"
}
