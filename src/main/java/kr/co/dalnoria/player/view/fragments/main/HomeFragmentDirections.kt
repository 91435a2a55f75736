package kr.co.dalnoria.player.view.fragments.main

import androidx.navigation.NavDirections
import kr.co.dalnoria.player.LoginSignUpArgs
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType

/** The actions leaving the home screen: a live list in a given order, or the login/provision screen. */
class HomeFragmentDirections private constructor() {
  companion object {
    fun actionHomeFragmentToLiveFragment(viewType: LiveFragment.ViewType = LiveFragment.ViewType.SCORE_LIVE_RECOM_WEEK, isSelected: Boolean = false): NavDirections =
        ActionHomeFragmentToLiveFragment(viewType, isSelected)

    fun actionGlobalProvisionFragment(provisionType: ProvisionType = ProvisionType.DEFAULT, currentLoginView: Boolean = true): NavDirections =
        LoginSignUpArgs(provisionType, currentLoginView)
  }
}
