package kr.co.dalnoria.player.view.setting

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.databinding.SettingItemBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.bindable.YesNoOptions
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.R
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Push options are edited locally and written back only after 120 seconds without another toggle,
 * or sooner when the fragment stops.
 */
class SettingAlarmFragment : BaseFragment<SettingItemBinding>(R.layout.fragment_alarm_setting),
    SettingAlarmListener {

    lateinit var configPushInfo: YesNoOptions

    var delayedTask: Job? = null

    private val userSettings by lazy {
        AppPreferences.getInstance(requireContext().applicationContext)
    }

    private val navArgs by navArgs<SettingAlarmFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.settingItem = this@SettingAlarmFragment
        binding.expanded = userSettings.isPushDataOk
        val configPush = navArgs.info
        // Built from nav args only on the first view creation, so toggles survive a recreated
        // view.
        if (!::configPushInfo.isInitialized) configPushInfo = YesNoOptions().apply {
            option1 = configPush.bjLivePushYN
            option2 = configPush.bjNoticePushYN
            option3 = configPush.postPushYN
            option4 = configPush.giftPushYN
            option5 = configPush.eventPushYN
            option6 = configPush.eventNightlyYN
            option7 = configPush.bjNoticeAlarmYN
            option8 = configPush.eventAlarmYN
            option9 = configPush.bjLiveAlarmYN
            option10 = configPush.giftAlarmYN
            option11 = configPush.postAlarmYN
        }
        binding.bindable = configPushInfo
    }

    override fun onPushSettingsShown() {
        // Every toggle maps Y to N and any other value to Y.
        configPushInfo.option1 = if (configPushInfo.option1 == ENUMYN.Y) ENUMYN.N else ENUMYN.Y
        restartDelayedTask(this)
    }

    // Push Setting
    override fun onNotificationToggled() {
        configPushInfo.option5 = if (configPushInfo.option5 == ENUMYN.Y) ENUMYN.N else ENUMYN.Y
        // The dialog runs after the flip so it reports the new state.
        showNightTimeDialog(
            configPushInfo.option5 == ENUMYN.Y,
            configPushInfo.option6 == ENUMYN.Y
        )
        restartDelayedTask(this)
    }

    // nightly Setting
    override fun onSaveClick() {
        configPushInfo.option6 = if (configPushInfo.option6 == ENUMYN.Y) ENUMYN.N else ENUMYN.Y
        showNightTimeDialog(
            configPushInfo.option5 == ENUMYN.Y,
            configPushInfo.option6 == ENUMYN.Y
        )
        restartDelayedTask(this)
    }

    private fun showNightTimeDialog(eventYN: Boolean, eventNightlyYN: Boolean) {
        val eventString: String =
            if (eventYN) getString(R.string.str_event_agree) else getString(R.string.str_event_refusal)
        val eventNightlyString: String =
            if (eventYN && eventNightlyYN) getString(R.string.str_event_agree) else getString(R.string.str_event_refusal)
        val eventInfo = getString(
            R.string.str_nighttime_dialog_info, dateFormat.print(DateTime()),
            getString(R.string.app_name),
            eventString,
            eventNightlyString,
        )
        val popup = AlertPopup(requireContext(), binding.root as ViewGroup)
        popup.setMessage(eventInfo)
        popup.setConfirmButton(resources.getString(R.string.confirm)) {}
        popup.builder.setCancelable(false)
        popup.show()
    }

    override fun onPermissionResult() {
        configPushInfo.option4 = if (configPushInfo.option4 == ENUMYN.Y) ENUMYN.N else ENUMYN.Y
        restartDelayedTask(this)
    }
    override fun onTimeChanged() {
        configPushInfo.option3 = if (configPushInfo.option3 == ENUMYN.Y) ENUMYN.N else ENUMYN.Y
        restartDelayedTask(this)
    }
    override fun onRetryRequested() {
        configPushInfo.option2 = if (configPushInfo.option2 == ENUMYN.Y) ENUMYN.N else ENUMYN.Y
        restartDelayedTask(this)
    }

    override fun onStop() {
        // A pending update is sent right away instead of waiting for the timer
        if (delayedTask?.isActive == true) {
            // Cancelled first so the scheduled write cannot run as well.
            delayedTask?.cancel(null)
            getMainViewModel().updatePushSettings(MainActivity::class.java.name, configPushInfo, null)
        }
        super.onStop()
    }

    override fun onDestroyView() {
        getMainViewModel().cancelRequests(SettingAlarmFragment::class.java.name)
        super.onDestroyView()
    }

    companion object {
        // Cancels the pending push-setting update and schedules a new one
        fun restartDelayedTask(fragment: SettingAlarmFragment) {
            fragment.run {
                delayedTask?.let {
                    delayedTask = null
                    it.cancel(null)
                }
                // Tied to lifecycleScope, so the timer dies with the fragment; onStop sends what
                // is pending before that.
                delayedTask = lifecycleScope.launch { pushWriteCoroutine(120_000, fragment) }
            }
        }

        /**
         * Prints today's date as a four-digit year, two-digit month and day, dot separated.
         */
        val dateFormat: DateTimeFormatter = DateTimeFormat.forPattern("yyyy.MM.dd")
    }
}
