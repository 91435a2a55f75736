package kr.co.dalnoria.player.view.setting

/** The cancel button of the notification settings dialog: it only closes the dialog. */
object NotificationSettingsCancelAction : () -> Unit {
    override fun invoke() {}
}
