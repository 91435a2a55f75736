package kr.co.dalnoria.player.view.setting



/**
 * Actions a settings screen handles for dialogs, refresh, close and back.
 */
interface SettingActionListener {

    fun onDismissDialog()

    fun onToggleSmsPrompt()

    fun onToggleOverseaLoginBlock()

    fun onBackPressed()

    fun onResume()
}
