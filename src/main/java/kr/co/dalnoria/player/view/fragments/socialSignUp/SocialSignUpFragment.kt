/*
 * Runs a full-screen sign-up dialog that finishes registration with an SNS token passed in through
 * the navigation arguments. The bound layout calls the handler methods here. Five binding booleans
 * hold the consent checkboxes, and the BooleanPair in flags holds the captcha state. onCancel
 * submits the form, going either straight to socialJoin or through a captcha verification whose
 * token it passes on. socialJoin sends the request through mainViewModel and, on the main thread,
 * dismisses the progress dialog and updates the captcha flag; when a session exists it also stores
 * the SNS credentials and closes the screen.
 */
package kr.co.dalnoria.player.view.fragments.socialSignUp

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.navArgs
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.FirebaseException
import app.databinding.SocialSignUpBinding
import app.databinding.SummaryBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.bindable.BooleanPair
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.base.BaseDialogFragment
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R

class SocialSignUpFragment :
    BaseDialogFragment<SocialSignUpBinding>(R.layout.fragment_social_sign_up, null),
    SocialSignUpCallbacks {
    companion object {
        const val REQUEST_CODE = 0
    }
    /**
     * Lazy, so requireContext runs only on first use, after the fragment is attached; the
     * application context is passed rather than the activity.
     */
    private val prefs: AppPreferences by lazy { AppPreferences.getInstance(requireContext().applicationContext) }
    private val args: SocialSignUpFragmentArgs by navArgs()
    /**
     * Bound as the layout's viewModel in onViewCreated. flagFirst is raised by socialJoin when the
     * server answers with the "recaptcha" code and lowered after a verification attempt;
     * flagSecond is flipped by onBack.
     */
    val flags: BooleanPair by lazy { BooleanPair() }

    override fun onCancel() {
        Utility.clearInputFocus(this, null)
        when {
            // When a captcha is required but its box is not ticked, an error is shown and nothing
            // is sent, before any progress dialog opens.
            flags.flagFirst && !flags.flagSecond -> {
                Utility.showMessage(requireBinding().root, getString(R.string.str_captcha_error))
                return
            }
            else -> showProgressDialog()
        }
        // The partner is read on the calling thread before the work moves to the IO dispatcher.
        val partner = prefs.partnerPair?.first
        CoroutineScope(Dispatchers.IO).launch {
            when {
                // Listeners are registered with the activity, so the Tasks API drops them when
                // that activity stops. On success the token goes to socialJoin and flagFirst is
                // lowered, so the next submit skips verification unless the server asks for it
                // again.
                flags.flagFirst -> recaptcha.RecaptchaVerifier(requireActivity())
                    .verify()
                    .addOnSuccessListener(requireActivity()) { response ->
                        CoroutineScope(Dispatchers.IO).launch { socialJoin(partner, response.token()) }
                        with(flags) {
                            if (flagFirst) {
                                flagFirst = false
                                // binding property id of flagFirst
                                notifyPropertyChanged(BR.captcha)
                            }
                        }
                    }
                    .addOnFailureListener(requireActivity()) {
                        // The captcha error is shown when the failure is not a FirebaseException,
                        // has no message, or its message lacks "A network error". Only a network
                        // failure lowers flagFirst and retries the sign-up without a partner or
                        // captcha token.
                        when {
                            (it as? FirebaseException)?.message
                                ?.contains("A network error")
                                ?.not()
                                ?: true -> {
                                    dismissProgressDialog()
                                    Utility.showMessage(requireBinding().root, getString(R.string.str_captcha_error))
                                }
                            else -> {
                                flags.flagFirst = false
                                flags.notifyPropertyChanged(BR.captcha)
                                CoroutineScope(Dispatchers.IO).launch { socialJoin(null, null) }
                            }
                        }
                    }
                else -> socialJoin(partner, null)
            }
        }
    }

    override fun onBack() {

        with(flags) {
            // Flips the ticked state that onCancel checks before it verifies.
            flagSecond = flagSecond.not()
            // binding property id of flagSecond
            notifyPropertyChanged(BR.reCaptchaBoxCheck)
        }
    }

    override fun onTermsClick() {
        val alertDialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
        // Inflated without attaching, so the dialog builder owns the view; the root is used only
        // as the parent for layout params.
        val bd = SummaryBinding.inflate(layoutInflater, requireBinding().root as ViewGroup, false)
        bd.selected = false
        alertDialog.setView(bd.root)
        val dialog = alertDialog.show()
        // onConfirmClick picks the link and title by the clicked view's id, so this button falls
        // to the marketing branch unless its id is one of the three policy view ids. The summary
        // dialog stays open afterwards.
        bd.confirmButton.setOnClickListener { onConfirmClick(it) }
        bd.closeButton.setOnClickListener { dialog.dismiss() }
    }

    override fun onSnsLoginClick(v: View?) {
        val vId = v?.id
        when {
            // A row and its text label flip the same binding boolean, for example policyService or
            // policyServiceText toggles isLoading. A null view matches no branch and changes
            // nothing.
            vId == R.id.policyService || vId == R.id.policyServiceText -> requireBinding().isLoading = requireBinding().isLoading.not()
            vId == R.id.policyPrivacy || vId == R.id.policyPrivacyText -> requireBinding().isVisible = requireBinding().isVisible.not()
            vId == R.id.policyPrivacyConsignment || vId == R.id.policyPrivacyConsignmentText -> requireBinding().isEnabled = requireBinding().isEnabled.not()
            vId == R.id.policyAge || vId == R.id.policyAgeText -> requireBinding().isExpanded = requireBinding().isExpanded.not()
            vId == R.id.marketingAlarmText || vId == R.id.marketingAlarm -> requireBinding().isSelected = requireBinding().isSelected.not()
        }
    }

    override fun onConfirmClick(v: View?) {
        val activity = requireActivity()
        // configApp must be loaded here, because the !! throws otherwise. The key chosen by view
        // id selects which entry of link is built into a URL with the current user session.
        val link = prefs.configApp!!.run {
            val x = when (v?.id) {
                R.id.policyServiceView -> "policyService"
                R.id.policyPrivacyView -> "policyCollectPreview"
                R.id.policyPrivacyConsignmentView -> "policyConsignPreview"
                else -> "policyMarketing"
            }
            Utility.buildUrl(prefs.configApp, this.link.getValue(x), SocketVmHolder.UserSessionHolder.userSession, null)
        }

        // The title follows the same id mapping, and isPrivacyPolicy is true only for the two
        // privacy views.
        val x = when (v?.id) {
            R.id.policyServiceView -> getString(R.string.str_policy_2)
            R.id.policyPrivacyView -> getString(R.string.str_policy_privacy_title)
            R.id.policyPrivacyConsignmentView -> getString(R.string.str_policy_privacy_consignment_title)
            else -> getString(R.string.str_policy_3)
        }
        WebViewActivity.WebViewIntentFactory.createIntent(
            activity,
            link,
            x,
            isPrivacyPolicy = v?.id == R.id.policyPrivacyView || v?.id == R.id.policyPrivacyConsignmentView
        ).run { startActivity(this) }
    }

    /**
     * Works as select-all. When all five are true it clears them all; otherwise it sets them all.
     * For example, four ticked and one unticked gives all five ticked.
     */
    override fun onNextClick() {
        when {
            requireBinding().isLoading &&
                    requireBinding().isVisible &&
                    requireBinding().isEnabled &&
                    requireBinding().isExpanded &&
                    requireBinding().isSelected -> {
                requireBinding().isLoading = false
                requireBinding().isVisible = false
                requireBinding().isEnabled = false
                requireBinding().isExpanded = false
                requireBinding().isSelected = false
            }
            else -> {
                requireBinding().isLoading = true
                requireBinding().isVisible = true
                requireBinding().isEnabled = true
                requireBinding().isExpanded = true
                requireBinding().isSelected = true

            }
        }
    }

    override fun onComplete() {
        // The keyboard is hidden only while both the view and the context still exist; the back
        // stack is popped in either case.
        view?.let { root ->
            context?.let { Utility.hideKeyboard(it, root) }
        }
        popBackStack()
    }

    override fun onResume() {
        // Gives the dialog window a transparent background with no dimming and full width and
        // height. This is done before super.onResume.
        dialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            with(attributes) {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
                attributes = this
            }
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both bindings are needed so the layout's clicks reach these methods and its captcha
        // views follow flags.
        requireBinding().setSignUpHandler(this)
        requireBinding().setViewModel(flags)
    }


    /**
     * Called from IO coroutines. agreeSmsYN follows the isSelected checkbox.
     */
    private fun socialJoin(partner: String?, captcha: String?) {
        mainViewModel.requestSnsSignUp(
            mediaCode = SocialSignUpFragment::class.java.name,
            sns = args.tokenSns,
            token = args.token,
            tokenExpire = args.tokenExpire,
            tokenType = args.tokenType,
            code = args.snsCode,
            agreeSmsYN = if (requireBinding().isSelected) ENUMYN.Y else ENUMYN.N,
            partner = partner,
            adid = prefs.configApp
                ?.takeIf { it.isSendAdId }
                ?.let {
                    // Sent only when the config has isSendAdId. The advertising ID lookup blocks,
                    // which is why the callers run on the IO dispatcher; any exception is logged
                    // and null is sent.
                    try {
                        AdvertisingIdClient.getAdvertisingIdInfo(requireContext()).id
                    } catch (e: Exception) {
                        android.util.Log.e("sendAdId", "error: $e")
                        null
                    }
                },
            recaptcha = captcha) {
            // The response callback switches to the main dispatcher before it touches the dialog,
            // the flags or the views.
            CoroutineScope(Dispatchers.Main).launch {
                dismissProgressDialog()
                when {
                    // The server's "recaptcha" code raises flagFirst, so the next onCancel
                    // requires the ticked box and a verification.
                    it?.errorData?.code == "recaptcha" -> if (flags.flagFirst.not()) {
                        flags.flagFirst = true
                        flags.notifyPropertyChanged(BR.captcha)
                    }
                }
                when {
                    // Runs only when a user session exists once the response arrives. The saved
                    // id and password are blanked and the SNS tokens from the arguments are stored
                    // in their place.
                    SocketVmHolder.UserSessionHolder.isLoggedIn() -> {
                        prefs.setIdSave(args.saveId)
                        prefs.setAutoLogin(args.autoLogin)
                        prefs.setSavedUserId("")
                        prefs.setSavedUserPw("")
                        prefs.partnerPair = null
                        prefs.setTokenSns(args.tokenSns)
                        prefs.setToken(args.token)
                        prefs.setTokenExpire(args.tokenExpire)
                        prefs.setTokenType(args.tokenType)
                        prefs.setSnsCode(args.snsCode)
                        // Records a sign-up-complete analytics event with fixed category, action
                        // and label strings.
                        Utility.logEvent(
                            analytics.value,
                            "\ud68c\uc6d0\uac00\uc785",
                            "SNS\ud68c\uc6d0\uac00\uc785",
                            "\ud68c\uc6d0\uac00\uc785\uc644\ub8cc")
                        Utility.clearInputFocus(this@SocialSignUpFragment, null)
                        popBackStack()
                    }
                }
                // Runs after both branches. It shows the server message, or str_login_fail when
                // that message is null or empty.
                Utility.showMessage(requireBinding().root, it?.message.takeUnless { it.isNullOrEmpty() } ?: resources.getString(R.string.str_login_fail))
            }
        }
    }
}
