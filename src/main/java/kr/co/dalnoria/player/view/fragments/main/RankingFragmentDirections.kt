/*
 * Builds the NavDirections the ranking screen navigates with; both factories only wrap their
 * arguments in the matching action.
 */
package kr.co.dalnoria.player.view.fragments.main

import androidx.navigation.NavDirections
import kr.co.dalnoria.player.LoginSignUpArgs
import kr.co.dalnoria.player.view.dialog.BJInfoFragment
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType

/** The actions leaving the ranking screen: a BJ's info card, or the login/provision screen. */
class RankingFragmentDirections private constructor() {
  companion object {
    /**
     * Carries the BJ together with the analytics content id, group and event name the card is
     * opened with.
     */
    fun actionRankingPagerFragmentToBjInfoFragment(bjInfo: BJInfoFragment.BJInfo, contentId: String, contentGroup: String, eventName: String): NavDirections =
        ActionRankingPagerFragmentToBjInfoFragment(bjInfo, contentId, contentGroup, eventName)

    /**
     * With the defaults, the provision screen opens in its DEFAULT type with currentLoginView
     * true.
     */
    fun actionGlobalProvisionFragment(provisionType: ProvisionType = ProvisionType.DEFAULT, currentLoginView: Boolean = true): NavDirections =
        LoginSignUpArgs(provisionType, currentLoginView)
  }
}
