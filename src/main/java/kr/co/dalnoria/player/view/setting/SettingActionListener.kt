package kr.co.dalnoria.player.view.setting

import android.view.View

/**
 * Actions a settings screen handles for dialogs, refresh, close and back.
 */
interface SettingActionListener {

    fun onDismissDialog()

    fun onRefresh()

    fun onCloseBtnClick(view: View)

    fun onBackPressed()

    fun onResume()
}
