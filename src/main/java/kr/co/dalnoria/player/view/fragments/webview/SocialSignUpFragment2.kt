/*
 * Shows the social sign-up terms screen as a full-screen dialog whose binding calls back into the
 * SocialSignUpCallbacks methods. Five binding flags (loading, visible, enabled, expanded,
 * selected) each track one policy checkbox, flipped singly by onSnsLoginClick or all together by
 * onNextClick. onCancel submits: it shows progress, then runs either the reCAPTCHA-backed Google
 * login or SocialSignUpRegisterCoroutine with the partner email and any pending action.
 */
package kr.co.dalnoria.player.view.fragments.webview

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.navArgs
import app.balloon.ClickDispatcher
import app.databinding.SocialSignUpBinding
import app.databinding.SummaryBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.SocialSignUpArgs
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.SwitchClickListener
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.base.BaseDialogFragment
import kr.co.dalnoria.player.view.fragments.bjNotice.DialogDismissClickListener
import kr.co.dalnoria.player.view.fragments.socialSignUp.SocialSignUpCallbacks
import kr.co.dalnoria.player.view.fragments.socialSignUp.SocialSignUpFragmentArgs
import kr.co.dalnoria.player.R

/**
 * Dialog fragment for social sign-up. The constructor values are kept in the arguments, as the nav
 * graph's sign-up gets them, so the system can rebuild the dialog (turned screen, restored
 * process), and read as properties.
 */
class SocialSignUpFragment2() :
    BaseDialogFragment<SocialSignUpBinding>(R.layout.fragment_social_sign_up, null, true), SocialSignUpCallbacks {

    /**
     * SocialSignUpArgs writes the Bundle and SocialSignUpFragmentArgs reads it back, so both must
     * use the same keys.
     */
    constructor(sns: String, token: String, tokenType: String, tokenExpire: Long, code: String, primaryOption: Boolean, secondaryOption: Boolean) : this() {
        arguments = SocialSignUpArgs(sns, token, tokenType, tokenExpire, code, primaryOption, secondaryOption).arguments
    }

    /**
     * navArgs parses the arguments on first access and throws if none are set.
     */
    private val args: SocialSignUpFragmentArgs by navArgs()
    /**
     * The getters rename fields: snsType reads tokenSns, code reads snsCode, primaryOption reads
     * saveId, secondaryOption reads autoLogin.
     */
    val snsType get() = args.tokenSns
    val token get() = args.token
    val tokenType get() = args.tokenType
    val tokenExpire get() = args.tokenExpire
    val code get() = args.snsCode
    val primaryOption get() = args.saveId
    val secondaryOption get() = args.autoLogin


    /**
     * Created on first use by ApplicationUtilityProvider; getViewModel returns this same object.
     */
    val userInfo: AppPreferences by lazy(ApplicationUtilityProvider(this))
    var pendingAction: String? = null

    /**
     * When true and no action is pending, onCancel takes the Google login path instead of
     * registering.
     */
    var isTermsRequested = false

    override fun onResume() {
        // Runs on every resume and does nothing if there is no dialog or window yet.
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            val params = window.attributes
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Assigning the attributes back is what applies the changed width and height to the
            // window.
            window.attributes = params
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes this fragment the layout's handler, so click bindings reach the callbacks below.
        requireBinding().setSignUpHandler(this)
    }

    override fun onBack() {

    }

    override fun onSnsLoginClick(view:View?) {
        when (view?.id) {
            // A checkbox and its label share one branch and flip the same flag; other or null
            // views change nothing.
            R.id.policyService, R.id.policyServiceText -> { requireBinding().loading = !requireBinding().loading }
            R.id.policyPrivacy, R.id.policyPrivacyText -> { requireBinding().visible = !requireBinding().visible }
            R.id.policyPrivacyConsignment, R.id.policyPrivacyConsignmentText -> { requireBinding().enabled = !requireBinding().enabled }
            R.id.policyAge, R.id.policyAgeText -> { requireBinding().expanded = !requireBinding().expanded }
            R.id.marketingAlarmText, R.id.marketingAlarm -> { requireBinding().selected = !requireBinding().selected }
        }
    }

    override fun onNextClick() {
        // Example: with only selected false, the condition is true and all five become true; a
        // second tap finds all true and clears all five.
        when(!requireBinding().loading || !requireBinding().visible || !requireBinding().enabled || !requireBinding().expanded ||
                !requireBinding().selected) {
            true -> {
                requireBinding().loading = true
                requireBinding().visible = true
                requireBinding().enabled = true
                requireBinding().expanded = true
                requireBinding().selected = true
            }
            false -> {
                requireBinding().loading = false
                requireBinding().visible = false
                requireBinding().enabled = false
                requireBinding().expanded = false
                requireBinding().selected = false
            }
        }
    }

    override fun onCancel() {
        view?.let {
            context?.let { context ->
                Utility.hideKeyboard(context, it)
            }
        }

        // Progress is shown before either path is chosen.
        showProgressDialog()

        // This is null when there is no partner pair.
        val email = getViewModel().partnerPair?.first

        // Read and cleared together, so a pending action goes out with at most one submission.
        val action = pendingAction
        pendingAction = null

        // Example: terms requested and no action leads to Google login and returns; with an action
        // set, registration runs even when terms were requested.
        if (isTermsRequested && action == null) {
            requestGoogleLogin()
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            // A null email or action is passed on as an empty string.
            SocialSignUpRegisterCoroutine(this@SocialSignUpFragment2, email ?: "", action ?: "")()
        }
    }

    override fun onComplete() {
        view?.let {
            context?.let { context ->
                Utility.hideKeyboard(context, it)
            }
        }

        // The keyboard is hidden first, then this dialog leaves the back stack.
        popBackStack()
    }

    override fun onTermsClick() {
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)

        val bindingDialog = SummaryBinding.inflate(layoutInflater, requireBinding().root as ViewGroup, false)
        // The summary toggle starts off each time the summary is opened.
        bindingDialog.selected = false

        builder.setView(bindingDialog.root)

        // The dialog returned by show is handed to the confirm and close listeners below.
        val dialog = builder.show()

        bindingDialog.alarmToggle.setOnClickListener(SwitchClickListener(5, bindingDialog, this))

        bindingDialog.confirmButton.setOnClickListener(ClickDispatcher(9, this, dialog))

        bindingDialog.closeButton.setOnClickListener(DialogDismissClickListener(dialog, 2))
    }

    override fun onConfirmClick(view: View?) {
        val activity = requireActivity()
        val config = getViewModel().configApp
        // The !! throws when the config is not loaded, and getValue throws if the link map lacks
        // the chosen key.
        val link = getViewModel().configApp!!.link

        // each policy view opens its own link from the app config
        val url = Utility.buildUrl(
            config,
            link.getValue(
                when (view?.id) {
                    // Example: the privacy view picks policyCollectPreview; any other id, or a
                    // null view, falls back to policyMarketing.
                    R.id.policyServiceView -> "policyService"
                    R.id.policyPrivacyView -> "policyCollectPreview"
                    R.id.policyPrivacyConsignmentView -> "policyConsignPreview"
                    else -> "policyMarketing"
                }
            ),
            SocketVmHolder.userInfo,
            null
        )

        // The title uses the same id mapping as the link key, so page and heading match.
        val title = when (view?.id) {
            R.id.policyServiceView -> getString(R.string.str_policy_2)
            R.id.policyPrivacyView -> getString(R.string.str_policy_privacy_title)
            R.id.policyPrivacyConsignmentView -> getString(R.string.str_policy_privacy_consignment_title)
            else -> getString(R.string.str_policy_3)
        }

        // The boolean is true only for the privacy and consignment views.
        startActivity(
            WebViewActivity.createIntent(
                activity,
                url,
                title,
                0,
                view?.id == R.id.policyPrivacyView || view?.id == R.id.policyPrivacyConsignmentView,
                24
            )
        )
    }

    fun requestGoogleLogin() {
        // The listeners are registered with the activity, so they are removed when it stops.
        val signInClient = recaptcha.RecaptchaVerifier(requireActivity()).verify()

        signInClient
            .addOnSuccessListener(requireActivity()) { SocialSignUpResultHandler(this)(it) }
            .addOnFailureListener(requireActivity()) {
                // The bot check failed: the progress closes and the failure is shown.
                dismissProgressDialog()
                Utility.showSnackbar(requireBinding().root, getString(R.string.str_failed_recaptcha))
            }
    }

    fun getViewModel() = userInfo

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
