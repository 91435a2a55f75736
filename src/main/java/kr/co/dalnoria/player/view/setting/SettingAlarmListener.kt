/*
 * Callbacks for the alarm settings screen: notification toggle, time change, permission result,
 * save, retry and back.
 */
package kr.co.dalnoria.player.view.setting

import android.view.View

interface SettingAlarmListener {

    fun onNotificationToggled()
    fun onTimeChanged()
    fun onPushSettingsShown()
    fun onPermissionResult()
    fun onSaveClick()
    fun onRetryRequested()
    fun onBackBtnClick(v: View?)

}
