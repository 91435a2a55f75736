/*
 * Runs the app's intro screen: it fetches the remote config, checks for a forced or optional
 * update, asks the user to remove listed conflicting apps, performs the auto login and then starts
 * MainActivity. Start-up begins in onViewCreated, which either opens the network screen or calls
 * startInitData. startInitData runs a 4-second splash timer alongside the config request. The
 * config callback goes on to promptUninstallConflicts, which repeats the system uninstall screen
 * until no conflict remains and then runs the auto login. Both the timer and the login paths call
 * navigateToMainIfReady, and it proceeds only once both flags allow it, so whichever path finishes
 * last performs the switch.
 */
package kr.co.dalnoria.player.view.fragments

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import common.compareWith
import kr.co.dalnoria.player.utility.DeviceUtils
import kr.co.dalnoria.player.utility.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.utility.STATICTYPE
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.fragments.network.NetworkFragment
import kr.co.dalnoria.player.view.fragments.network.ViewType
import kr.co.dalnoria.player.R
import app.databinding.LottieBinding
import app.listeners.UpdateClickListener
import kr.co.dalnoria.player.view.activity.MultiActionClickListener2

class IntroFragment : BaseFragment<LottieBinding>(R.layout.fragment_intro) {
    companion object {
        private const val DEFAULT_FLAG = 0
    }

    /**
     * The activity's launch intent is read lazily; its mainActivityData and mainActivityExtras are
     * forwarded to MainActivity when navigating.
     */
    private val launchIntent by lazy { requireActivity().intent }
    val preferences by lazy { AppPreferences.getInstance(requireContext().applicationContext) }

    var startInitJob: Job? = null
    var webUrl: String? = null
    /**
     * Set by the 4-second timer; reload uses isNetworkCheckDone in its place, so either one opens
     * the first gate in navigateToMainIfReady.
     */
    private var isSplashDelayDone = false
    private var isNetworkCheckDone = false
    /**
     * Set only where the auto-login step finishes or is skipped, and reset when the config request
     * leads to the network screen, so a reload must pass the login step again.
     */
    var isAutoLoginDone = false

    /**
     * Stays false until the user first returns from the system uninstall screen; from then on
     * conflicts skip the explanatory popup.
     */
    var isUninstallDialogShown = false

    /**
     * Registered as a field so registration happens while the fragment is being constructed. The
     * callback runs whatever the uninstall result was and simply re-runs the conflict check: a
     * package still installed reopens the delete screen, and a removed one lets the flow move on.
     */
    private val uninstallLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        isUninstallDialogShown = true
        promptUninstallConflicts()
    }

    private fun promptUninstallConflicts() {
        // (1) UNINSTALL 체크 (런처 기반 삭제 안내)
        val conflict = preferences.configApp!!.update.player.uninstallPackageName.firstOrNull {
            val packageManager = requireContext().packageManager
            val apps = mutableListOf<String>().apply {
                // Gathers package names from launcher activities and from activities matching a
                // browsable ACTION_SEND with the given type, skipping names already added.
                var intent  = Intent(Intent.ACTION_MAIN, null)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                for (app in packageManager.queryIntentActivities(intent, DEFAULT_FLAG)) {
                    val ai = app.activityInfo
                    if (!contains(ai.applicationInfo.packageName)) {
                        val packageName = ai.applicationInfo.packageName
                        add(packageName)
                    }
                }

                intent = Intent(Intent.ACTION_SEND)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.type = "uninstall/uninstall"
                for (app in packageManager.queryIntentActivities(intent, DEFAULT_FLAG)) {
                    val ai = app.activityInfo
                    if (!contains(ai.applicationInfo.packageName)) {
                        val packageName = ai.applicationInfo.packageName
                        add(packageName)
                    }
                }
            }
            // Excluding the app's own package means it is never offered for removal, even if the
            // config lists it.
            apps.contains(it) && requireContext().packageName != it
        }

        if (conflict != null) {
            // 중복 방지: 이미 UNINSTALL 창을 노출했다면 즉시 안드로이드 삭제창 호출
            if (!isUninstallDialogShown) {
                val msg = String.format(getString(R.string.uninstall_app_text), conflict)
                val dialog = AlertPopup(requireContext(), binding.root as? ViewGroup)
                dialog.setMessage(msg)
                dialog.setConfirmButton(getString(R.string.uninstall)) {
                    launchUninstall(conflict)
                }
                dialog.setCancelButton(getString(R.string.close)) { requireActivity().finish() }
                dialog.show()
            } else {
                launchUninstall(conflict)
            }
            // Returning here keeps the auto login from starting until every conflict is gone.
            return
        }

        // 자동 로그인 처리
        if (preferences.isAutoLogin && preferences.savedUserId.isBlank().not() && preferences.savedUserPw.isBlank().not()) {
            mainVm.requestLogin(IntroFragment::class.java.name, preferences.savedUserId, preferences.savedUserPw, null, LoginResponseHandler(this))
        } else if (preferences.isAutoLogin && preferences.token.isBlank().not() &&
            preferences.tokenSns.isBlank().not() &&
            preferences.tokenType.isBlank().not() &&
            preferences.tokenExpire > 0) {
            mainVm.requestSnsLogin(
                IntroFragment::class.java.name,
                preferences.tokenSns, preferences.token, preferences.tokenExpire,
                preferences.tokenType,
                null,
            ) { response ->
                if (response?.result == true) {
                    // On the first successful login, afterLogin is set and the play count is fixed
                    // at 2, which also stops the counting in navigateToMainIfReady.
                    if (preferences.afterLogin.not()) {
                        preferences.setAfterLogin()
                        preferences.setAppPlayCount(2)
                    }

                    if (preferences.isDeviceIdSaved.not()) {
                        preferences.saveDeviceId(DeviceUtils.getDeviceId2(requireContext()))
                    }
                } else {
                    // Only an explicit false result clears the saved auto-login data; a null
                    // response keeps it and shows the default failure text.
                    if (response?.result == false) preferences.clearAutoLogin()
                    Utility.showSnackbar(
                        binding.root,
                        response?.message ?: resources.getString(R.string.str_auto_login_fail)
                    )
                }
                // Set on failure as well, so a failed auto login still continues to the main
                // screen once the splash gate is open.
                isAutoLoginDone = true
                navigateToMainIfReady()
            }
        } else {
            isAutoLoginDone = true
            navigateToMainIfReady()
        }
    }

    private fun startInitData() {
        // Kept in startInitJob so the force-update and error paths can cancel it before it marks
        // the splash as done.
        startInitJob = lifecycleScope.launch {
            delay(4000)
            isSplashDelayDone = true
            navigateToMainIfReady()
        }

        // Retrofit 요청
        mainVm.fetchConfig(IntroFragment::class.java.name) { data, baseResponse ->
            if (baseResponse != null && baseResponse.result) {
                if (data != null) {
                    // Writes the config only when it differs from the cached one; the setter keeps
                    // the stored JSON in sync.
                    if (preferences.configApp != data) {
                        preferences.configApp = data
                    }

                    // (1) 버전 업데이트 확인 & 강제 업데이트 팝업
                    val context = requireContext()
                    // The version name falls back to an empty string when package info is missing
                    // or versionName is null; it then parses to an empty list.
                    val info = try {
                        context.packageManager.getPackageInfo(context.packageName, 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        null
                    }
                    val version = (if (info != null) info.versionName else "") ?: ""
                    val player = preferences.configApp!!.update.player
                    val activity = requireActivity()
                    val dialog: AlertPopup
                    // Dotted version numbers compare part by part; trailing zero parts don't count,
                    // so an empty target never gates.
                    val parts = { v: String -> v.split(".").map { it.trim().toIntOrNull() ?: 0 }.dropLastWhile { it == 0 } }

                    // Versions below isForceVersion get the forced popup. Versions at or above
                    // showUpdatePopupVersion skip straight to the conflict check. Versions in
                    // between see the optional popup; for example, with force 1.0 and popup 1.3,
                    // version 1.2 sees the optional one.
                    if (parts(version).compareWith(parts(player.isForceVersion)) < 0) {
                        // 강제 업데이트 팝업 유지 및 init 체인 중지
                        startInitJob?.cancel()
                        startInitJob = null
                        dialog = AlertPopup(context, binding.root as? ViewGroup)
                        val msg = player.message
                            ?: String.format(
                                getString(R.string.str_force_update_version),
                                getString(R.string.app_name)
                            )
                        dialog.setMessage(msg)
                        dialog.setConfirmButton(getString(R.string.str_update), MultiActionClickListener2(1, this@IntroFragment, player, activity))
                        dialog.setCancelButton(getString(R.string.close)) { activity.finish() }
                        // Any dismissal of the forced popup also finishes the activity, so the
                        // user cannot get past it.
                        dialog.builder.setOnDismissListener {
                            activity.finish()
                        }
                    } else {
                        if (parts(version).compareWith(parts(player.showUpdatePopupVersion)) >= 0) {
                            promptUninstallConflicts()
                            return@fetchConfig
                        }
                        // 업데이트 팝업: "스킵" 선택 시 다음 단계 진행
                        dialog = AlertPopup(context, binding.root as? ViewGroup)
                        val msg = player.message
                            ?: getString(R.string.str_new_update_version)
                        dialog.setMessage(msg)
                        dialog.setConfirmButton(getString(R.string.str_update), UpdateClickListener(this@IntroFragment, player, activity, 1))
                        dialog.setCancelButton(getString(R.string.str_skip)) { promptUninstallConflicts() }
                    }
                    dialog.show()
                    return@fetchConfig
                }

                // 네트워크 오류
                isAutoLoginDone = false
                findNavController()
                    .navigate(
                        R.id.action_introFragment_to_networkFragment,
                        Bundle().apply {
                            // The value is stored as Parcelable or Serializable, whichever
                            // interface ViewType implements; if it implements neither, the bundle
                            // carries no viewType.
                            if (Parcelable::class.java.isAssignableFrom(ViewType::class.java)) {
                                putParcelable("viewType", ViewType.UNCONNECTED as Parcelable)
                            } else if (Serializable::class.java.isAssignableFrom(ViewType::class.java)) {
                                putSerializable("viewType", ViewType.UNCONNECTED as Serializable)
                            }
                        },
                        null
                    )
                return@fetchConfig
            }

            // Reached on a failed or null response.
            // Cancelling the timer leaves closing the app as the only exit.
            startInitJob?.cancel()
            startInitJob = null
            val dialog = AlertPopup(requireContext(), binding.root as ViewGroup)
            dialog.setMessage(baseResponse?.message ?: getString(R.string.error_network))
            dialog.setConfirmButton("\ub2eb\uae30") { requireActivity().finish() }
            dialog.show()
        }
    }

    fun navigateToMainIfReady() {
        // 스플래시 대기(또는 네트워크 확인)와 자동 로그인 처리가 모두 끝나야 진행
        if (!(isSplashDelayDone || isNetworkCheckDone)) return
        if (!isAutoLoginDone) return

        val bundle = launchIntent.extras
        val intent = Intent(requireContext(), MainActivity::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP lets an existing MainActivity in the task be reused
            // instead of stacking a new one.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            data = launchIntent.getParcelableExtra("mainActivityData")
            if ((bundle?.containsKey("mainActivityExtras") == true)) putExtras(launchIntent.getBundleExtra("mainActivityExtras") ?: Bundle())
        }
        preferences.setTabPosition(0)

        // Increments only until first login is done and stops once the count passes 2. A
        // successful auto-login sets afterLogin, which stops it.
        if (preferences.afterLogin.not() && preferences.appPlayCount <= 2) preferences.setAppPlayCount(preferences.appPlayCount + 1)

        startActivity(intent)
        // The intro activity is finished so that Back from the main screen does not return to it.
        requireActivity().finish()
    }

    fun launchUninstall(pkg: String) {
        val intent = Intent(Intent.ACTION_DELETE).apply {
            data = Uri.parse("package:$pkg")
            // EXTRA_RETURN_RESULT asks the system uninstall screen to report its outcome to
            // uninstallLauncher.
            putExtra(Intent.EXTRA_RETURN_RESULT, true)
        }
        uninstallLauncher.launch(intent, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 네트워크 미연결 시 네트워크 안내 화면으로 이동
        if (NetworkFragment.NetworkTypeResolver.resolveNetworkType(view.context) == NetworkFragment.NetworkType.UNCONNECTED) {
            // On a freshly created fragment there is no job yet; this clears and cancels one left
            // over from an earlier view of this fragment.
            startInitJob?.let {
                startInitJob = null
                it.cancel(null)
            }
            findNavController().navigate(
                R.id.action_introFragment_to_networkFragment,
                Bundle().apply {
                    if (Parcelable::class.java.isAssignableFrom(ViewType::class.java)) {
                        putParcelable("viewType", ViewType.UNCONNECTED as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(ViewType::class.java)) {
                        putSerializable("viewType", ViewType.UNCONNECTED as Serializable)
                    }
                },
                null
            )
        } else {
            startInitData()
        }
    }

    fun showError(message: String?, errorData: Any?) {
        // Falls back to the generic network error text when no message is given.
        Utility.showSnackbar(binding.root, message ?: getString(R.string.error_network))
    }

    /** Reports an intro choice (the update prompts) as a selected content. */
    fun logEvent(contentId: String, useSelveDex: Boolean = false, useFirebase: Boolean = false) {
        getAnalytics().logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, Bundle().apply {
            // The contentId is logged under the content-type parameter of the SELECT_CONTENT
            // event.
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentId)
        })
    }

    /** Called once the network is back: the start-up runs again without the splash wait. */
    fun reload() {
        // The splash timer is launched again, but this flag already opens the first gate, so
        // navigation waits only for the login step.
        isNetworkCheckDone = true
        startInitData()
    }

    fun onBackStackCleared() = reload()

    override fun onDestroyView() {
        // Every request in this fragment is tagged with this class name, so pending config and
        // login requests are cancelled before the view goes away.
        mainVm.cancelRequests(IntroFragment::class.java.name)
        super.onDestroyView()
    }
}
