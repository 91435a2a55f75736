/*
 * Bottom sheet of per-broadcast watch settings. It binds stored preference values into the layout
 * and passes itself as the layout's listener. Each click becomes a preference change, a navigation
 * to another settings dialog or a report request. A preference listener is added in onViewCreated
 * and removed in onDestroyView. Most actions pop this sheet before navigating, so the next dialog
 * replaces it.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.WatchInfoBinding
import kr.co.dalnoria.player.http.model.base.POLICETYPE
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.FlowObserver
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType
import kr.co.dalnoria.player.view.fragments.main.PreferenceChangeDispatcher
import kr.co.dalnoria.player.vm.SocketVm
import kr.co.dalnoria.player.R

/**
 * 개별 방송 설정 변경 다이얼로그
 */
class WatchSettingDialogFragment : BaseBottomSheetFragment<WatchInfoBinding>(R.layout.dialog_watch_setting, R.style.BottomWatchSettingDialog), WatchSettingListener {
    /**
     * Created on first use, which must come after attach, since requireContext throws before then.
     */
    val prefs by lazy { AppPreferences.getInstance(requireContext().applicationContext) }
    val socketVm: SocketVm by lazy { SocketVmHolder.socketVm }

    //설정 값 변경 리스너
    private val watchListener = PreferenceChangeDispatcher(this, 2)

    /**
     * Checks the overlay permission. On API 26+ without it, the popup opens the system screen with
     * startActivity, so no result returns here. On API 23–25 the screen opens through
     * activityResultLauncher, whose callback handles the return. With permission, the sheet asks
     * MainActivity to request the overlay, then closes.
     */
    override fun onSettingsChanged() {
        val ctx = requireContext()
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !Utility.canDrawOverlays(ctx)) {
            //android 8.0 이상
            AlertPopup(ctx, null).apply {
                this.setMessage("다른 앱 위에 표시 권한을 허용해주세요!")
                this.setConfirmButton("설정", {
                    startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${ctx.packageName}")))
                })
            }.show()
        } else if(!Utility.canDrawOverlays(ctx) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION_CODES.M <= Build.VERSION.SDK_INT && !Settings.canDrawOverlays(ctx)) {
            //android 6.0 이상
            AlertPopup(ctx, null).apply {
                this.setMessage("다른 앱 위에 표시 권한을 허용해주세요!")
                this.setConfirmButton("설정", {
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${ctx.packageName}"))
                    activityResultLauncher.launch(intent)
                })
            }.show()
        } else {
            // This test fails only below API 23 when Utility reports no overlay permission; in
            // that case the sheet just closes.
            if(Utility.canDrawOverlays(ctx) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(ctx)) {
                //권한 있음
                (activity as? MainActivity)?.requestOverlayPermission()
            }
            this.popBackStack()
        }
    }

    /**
     * Registered at construction, as registerForActivityResult requires. On API 26+ it asks
     * MainActivity for the overlay without rechecking; on API 23–25 only when Settings now allows
     * overlays. The sheet pops either way.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(requireContext())) {
            //권한 설정 후 받아옴
            (activity as? MainActivity)?.requestOverlayPermission()
        }
        this@WatchSettingDialogFragment.popBackStack()
    }

    /**
     * Pops this sheet first, so that the font size dialog replaces it on the back stack.
     */
    override fun onReportClick() {
        logAnalyticsEvent("시청설정아이콘_글자크기")
        this.popBackStack()
        findNavController().navigate(R.id.action_global_fontSizeDialogFragment, null)
    }

    override fun onVoteClick() {
        logAnalyticsEvent("시청설정아이콘_화질설정")
        this.popBackStack()
        findNavController().navigate(R.id.action_global_QualitySettingDialogFragment, null)
    }

    /**
     * Tags the event with an adult or non-adult content id, chosen from socketVm.isAdult, and with
     * the watch content group.
     */
    fun logAnalyticsEvent(eventName: String) {
        Utility.logEvent(analytics, if (socketVm.isAdult) getString(R.string.str_analytics_content_id_watch_adult) else getString(R.string.str_analytics_content_id_watch_not_adult)
            , getString(R.string.str_analytics_content_group_watch), eventName)
    }

    /**
     * Toggles the WatchFragment's video between ORIGINAL_RATIO and FULL_RATIO. When the player is
     * wider than tall, for example 1920×1080, the ratio is kept and a snackbar is shown instead.
     * If no WatchFragment is found, nothing changes; the sheet closes either way.
     */
    override fun onMissionClick() {
        val watchFrg = activity?.supportFragmentManager?.findFragmentById(R.id.watchFragment) as? WatchFragment
        if(watchFrg != null) {
            if(watchFrg.socketVm.playerSize.width > watchFrg.socketVm.playerSize.height) {
                Utility.showSnackbar(watchFrg.requireBinding().root, watchFrg.getString(R.string.can_not_change_view_ratio))
            } else {
                if(watchFrg.socketVm.videoSizeRatio == SocketVm.VideoSizeRatio.ORIGINAL_RATIO) watchFrg.socketVm.videoSizeRatio = SocketVm.VideoSizeRatio.FULL_RATIO
                else watchFrg.socketVm.videoSizeRatio = SocketVm.VideoSizeRatio.ORIGINAL_RATIO
            }
        }
        this.popBackStack()
    }

    override fun onCloseBtnClick(view: View?) {
        dismiss()
    }

    /**
     * Removes the listener added in onViewCreated, so later preference changes no longer reach
     * this fragment.
     */
    override fun onDestroyView() {
        dismissProgressDialog()
        prefs.unregisterListener(watchListener)
        super.onDestroyView()
    }

    /**
     * Sets the sheet state once the view is attached to its container, whose behavior is read
     * here: expanded in portrait or square, half expanded in landscape.
     */
    override fun onStart() {
        super.onStart()
        val dialog = BottomSheetBehavior.from(requireView().parent as View)
        dialog.state = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
            || Configuration.ORIENTATION_SQUARE == resources.configuration.orientation) {
            BottomSheetBehavior.STATE_EXPANDED
        } else {
            BottomSheetBehavior.STATE_HALF_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().setWatchState(this)
        requireBinding().setExpanded(prefs.isSoundEffect)
        requireBinding().setVolume(prefs.chatFontSize)
        requireBinding().setAlpha(prefs.chatBackgroundTransparency)
        requireBinding().setUserName(prefs.videoQualityByName)
        requireBinding().setSubtitle(if(socketVm.videoSizeRatio == SocketVm.VideoSizeRatio.ORIGINAL_RATIO) getString(R.string.str_original_cast) else getString(R.string.str_full_cast))

        prefs.registerListener(watchListener)

        FlowObserver(viewLifecycleOwner, mainViewModel.playingQualityName) {
            // Shows the preferred quality alone when it matches what is playing, else both; for
            // example, preferred AUTO while 720p plays gives AUTO/720p.
            requireBinding().setUserName(if(prefs.videoQualityByName == it) prefs.videoQualityByName else "${prefs.videoQualityByName}/$it")
        }
    }

    /**
     * Sends guests to login. A user whose idx equals socketVm.userIdx gets a snackbar instead.
     * Otherwise it shows a progress dialog and sends a CAST report for the current room, with
     * PoliceReportResultHandler receiving the result.
     */
    override fun onShareClick() {
        logAnalyticsEvent("시청설정아이콘_신고하기")
        if(SocketVmHolder.bindableState.isUserMissing()) {
            val navController = findNavController()
            val type = ProvisionType.DEFAULT
            navController.navigate(kr.co.dalnoria.player.LoginSignUpArgs(type, true))
        }
        else {
            //회원인 상태
            if(SocketVmHolder.bindableState.userIdx == socketVm.userIdx) Utility.showSnackbar(requireBinding().root, getString(R.string.str_police_me_fail))
            else {
                showProgressDialog()
                mainViewModel.reportViolation(WatchFragment::class.java.name, POLICETYPE.CAST, null, socketVm.roomId, PoliceReportResultHandler(this))
            }
        }
    }

    /**
     * Flips the sound effect preference and also writes it under IS_SOUND_EFFECT with a
     * synchronous commit.
     */
    override fun onPolicyClick() {
        val appPreferences = prefs
        val isSoundEffect = !prefs.isSoundEffect
        if (appPreferences.isSoundEffect != isSoundEffect) {
            appPreferences.isSoundEffect = isSoundEffect
            val editor = appPreferences.prefs.edit()
            editor.putBoolean("IS_SOUND_EFFECT", isSoundEffect)
            editor.commit()
        }
    }

    override fun onLeaveClick() {
        this.popBackStack()
        findNavController().navigate(R.id.action_global_transparencyDialogFragment, null)
    }
}
