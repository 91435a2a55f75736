/*
 * Click callbacks for eight actions of a watch settings screen; only onCloseBtnClick receives the
 * clicked view.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.view.View

interface WatchSettingListener {
    fun onCloseBtnClick(v: View?)
    fun onReportClick()
    fun onSettingsChanged()
    fun onVoteClick()
    fun onMissionClick()
    fun onShareClick()
    fun onPolicyClick()
    fun onLeaveClick()
}
