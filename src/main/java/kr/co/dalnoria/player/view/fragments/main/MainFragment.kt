/*
 * Actions the main screen offers for the user's profile, account state, heart log and messages.
 */
package kr.co.dalnoria.player.view.fragments.main

interface MainFragment {
  fun verifyAdult()
  fun openEditProfile()
  fun refreshProfile()
  fun changeNickname()
  fun redirectIfGuest()
  fun showHeartLog()
  fun showMessageList()
}
