/*
 * Handles the push configuration response in SettingsFragment: a successful result with a config
 * navigates to the alarm settings screen carrying that config, and anything else shows the
 * response message.
 */
package kr.co.dalnoria.player.view.setting

import androidx.navigation.fragment.findNavController
import kr.co.dalnoria.player.http.model.ConfigPushResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.Utility

class SettingsConfigPushHandler(
    private val fragment: SettingsFragment
) : ((ConfigPushResponse?, BaseResponse?) -> Unit) {

    override fun invoke(configPush: ConfigPushResponse?, error: BaseResponse?) {

        // let runs even when configPush is null; the checks inside send that case to the message
        // branch with empty text.
        configPush?.config.let { config ->
            if (configPush != null && configPush.result == true && config != null) {
                var action = ActionSettingsFragmentToSettingAlarmFragment(info = config)
                fragment.findNavController().navigate(action)
            } else {
                Utility.showMessage(
                    context = fragment.binding.root,
                    msg = configPush?.message ?: ""
                )
            }

        }

    }

}
