/*
 * Each action wraps its two parameters in LoginSignUpArgs unchanged; called with no arguments, it
 * opens the screen with the DEFAULT provision type on its login part.
 */
package kr.co.dalnoria.player.view.fragments.watch

import androidx.navigation.NavDirections
import kr.co.dalnoria.player.LoginSignUpArgs
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType

/** The actions leaving the watch screen's dialogs: both open the login/provision screen. */
class WatchFragmentDirections private constructor() {
  companion object {
    /**
     * Returns the same arguments as the vote dialog's action would for the same parameters.
     */
    fun actionMoreDialogToWatchGuideFragment(provisionType: ProvisionType = ProvisionType.DEFAULT, currentLoginView: Boolean = true): NavDirections =
        LoginSignUpArgs(provisionType, currentLoginView)

    fun actionVoteDialogToProvisionFragment(provisionType: ProvisionType = ProvisionType.DEFAULT, currentLoginView: Boolean = true): NavDirections =
        LoginSignUpArgs(provisionType, currentLoginView)
  }
}
