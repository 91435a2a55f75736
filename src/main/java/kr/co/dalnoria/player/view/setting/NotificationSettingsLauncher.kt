/*
 * Callback that handles notification permission for SettingsFragment: on Android 13 and later it
 * launches the fragment's permission request for requiredPermissions, and on older versions it
 * opens the system notification settings screen for this app.
 */
package kr.co.dalnoria.player.view.setting

import android.content.Intent
import android.os.Build

class NotificationSettingsLauncher(
    private val fragment: SettingsFragment
) : () -> Unit {

    override fun invoke() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            fragment.permissionLauncher.launch(
                fragment.requiredPermissions.toTypedArray()
            )
        } else {
            // The package is put under both the app_package key and the EXTRA_APP_PACKAGE key,
            // alongside the app uid.
            Intent().apply {
                action = "android.settings.APP_NOTIFICATION_SETTINGS"
                putExtra("app_package", fragment.requireContext().packageName)
                putExtra("app_uid", fragment.requireContext().applicationInfo.uid)
                putExtra(
                    "android.provider.extra.APP_PACKAGE",
                    fragment.requireContext().packageName
                )
            }.also {
                fragment.startActivity(it)
            }
        }
    }
}
