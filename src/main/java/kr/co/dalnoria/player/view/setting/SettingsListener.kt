/*
 * Callbacks for the settings screen covering loading, errors, item selection, dialog dismissal,
 * alarm save and back.
 */
package kr.co.dalnoria.player.view.setting

import android.view.View

interface SettingsListener {

    fun showProgress()
    fun onSettingsLoaded()
    fun onSettingsError()
    fun onItemSelected(v: View?)
    fun onDialogDismissed()
    fun onAlarmSettingsSaved()
    fun onBackBtnClick(v: View?)

}
