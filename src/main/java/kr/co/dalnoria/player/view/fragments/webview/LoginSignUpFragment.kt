package kr.co.dalnoria.player.view.fragments.webview

import android.content.Context
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.OAuthProvider
import app.databinding.FragmentLoginSignUpBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.bindable.SignUpFormObservable
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.view.base.BaseDialogFragment
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.LoginSignUpFragmentArgs
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.LoginViewListener
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType
import kr.co.dalnoria.player.vm.MainRetrofitVm
import login.FirebaseAuthManager
import login.GoogleSignInHelper
import login.KakaoLoginHelper
import login.NaverLoginHelper
import recaptcha.RecaptchaVerifier

/**
 * The login and sign-up screen: a login with id and password or with a Kakao, Naver, Google or
 * Apple account, and a sign-up with id, password and nickname. When the server asks for the bot check
 * (error code "recaptcha"), the reCAPTCHA token is fetched and the request sent again with it.
 */
class LoginSignUpFragment(dismissDirectly: Boolean = false) :
    BaseDialogFragment<FragmentLoginSignUpBinding>(R.layout.fragment_login_sign_up, R.style.FragmentDialogTheme, dismissDirectly),
    LoginViewListener {

    enum class RecaptchaType { Login, Join }

    val formObservable: SignUpFormObservable by lazy(BindableFactory(this))
    /** The saved login and the pending social login (provider, token, expiry), in the preferences. */
    val socialLoginState: AppPreferences by lazy(UtilityProviderFactory(this))
    val signUpArgs: AppPreferences get() = socialLoginState
    val naverLoginHelper: NaverLoginHelper by lazy(SingletonProviderFactory(this))
    val kakaoLoginHelper: KakaoLoginHelper by lazy(KakaoLoginClientFactory(this))
    val googleSignInHelper: GoogleSignInHelper by lazy(SecondaryInstanceGetter(this))
    val googleLoginHelper: GoogleSignInHelper get() = googleSignInHelper
    val firebaseAuthManager: FirebaseAuthManager by lazy(ProviderInstanceGetter(this))
    val applicationContext: Context get() = ApplicationContextGetter(this).invoke()
    val navHostFragment: NavHostFragment
        get() = requireActivity().supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as NavHostFragment

    /** Where the login was asked from (the watch screen returns to its room after a join). */
    val provisionType: ProvisionType by lazy { arguments?.let { LoginSignUpFragmentArgs.fromBundle(it).provisionType } ?: ProvisionType.DEFAULT }
    /** Whether the screen opens on its login part (else on its sign-up part). */
    private val currentLoginView: Boolean by lazy { arguments?.let { LoginSignUpFragmentArgs.fromBundle(it).currentLoginView } ?: true }
    var recaptchaType: RecaptchaType = RecaptchaType.Login
    /** A join that waits for the terms agreement; it is sent once the form reports the agreement. */
    var joinRequested = false
    var joinDone = false
    private var agreeSmsYN: ENUMYN = ENUMYN.N
    private var passwordShown = false

    private val googleSignIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GoogleSignInResultHandler(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toggles start as saved: auto-login (on for a new install) and the id kept from the last login.
        formObservable.isEnabled = signUpArgs.isAutoLogin
        formObservable.isEmailFilled = signUpArgs.isIdSave
        requireBinding().setVm(formObservable)
        requireBinding().setListener(this)
        requireBinding().setLoginView(currentLoginView)
        formObservable.addOnPropertyChangedCallback(PropertyChangeHandler(this))
        if (signUpArgs.isIdSave) requireBinding().idText.setText(signUpArgs.savedUserId)
    }

    /** Logs in with the id and password typed, with the reCAPTCHA token when the server asked for it. */
    fun requestLogin(recaptcha: String?) {
        showProgressDialog()
        mainViewModel.requestLogin(TAG, formObservable.email.trim(), formObservable.birthday, recaptcha, LoginResponseHandler(this))
    }

    /** Joins with the sign-up's id, password, confirmation and nickname, and the partner code the install came with. */
    fun requestJoin(agreeSms: ENUMYN, recaptcha: String?) {
        agreeSmsYN = agreeSms
        showProgressDialog()
        mainViewModel.requestSignUp(TAG, formObservable.emailMessage.trim(), formObservable.password, formObservable.passwordCheck,
            formObservable.nickname.trim(), agreeSms, socialLoginState.partnerPair?.first, null, recaptcha) { response ->
            CoroutineScope(Dispatchers.Main).launch { handleJoinResult(response) }
        }
    }

    /** Runs the bot check and sends the login or the join again with its token. */
    fun requestRecaptcha() {
        RecaptchaVerifier(requireContext()).verify(getString(R.string.GOOGLE_CAPTCHA_KEY)) { response ->
            when (recaptchaType) {
                RecaptchaType.Login -> requestLogin(response.token())
                RecaptchaType.Join -> requestJoin(agreeSmsYN, response.token())
            }
        }
    }

    /** Logs in with a provider's token (v1/member/social), under the progress its provider's login showed; with no member yet the sign-up follows. */
    fun requestSocialLogin(sns: String, token: String, tokenExpire: Long, tokenType: String, code: String) {
        CoroutineScope(Dispatchers.Main).launch {
            mainViewModel.requestSnsLogin(TAG, sns, token, tokenExpire, tokenType, code,
                SocialLoginResponseHandler(this@LoginSignUpFragment, sns, token, tokenExpire, tokenType, code))
        }
    }

    fun onPhoneNumberInput(phoneNumber: String) {
        requireBinding().setPhoneValid(phoneNumber.length >= 10)
    }

    override fun onCloseClick() = popBackStack()
    override fun onBackClick() = popBackStack()
    override fun onLoginClick(v: View) = requestLogin(null)
    override fun onSignUpClick(v: View) = requestJoin(if (requireBinding().phoneValid) ENUMYN.Y else ENUMYN.N, null)
    override fun onFindIdClick() {}
    override fun onFindPasswordClick() {}
    override fun onNaverLoginClick() {
        showProgressDialog()
        naverLoginHelper.login(NaverLoginCallback(this))
    }
    override fun onKakaoLoginClick() {
        showProgressDialog()
        kakaoLoginHelper.login(KakaoLoginCallback(this))
    }
    override fun onGoogleLoginClick() {
        googleSignIn.launch(googleSignInHelper.signInIntent)
    }
    /** Apple login through Firebase OAuth; its token then logs in as for the other providers. */
    override fun onAppleLoginClick() {
        showProgressDialog()
        LoginAuthFlowHandler(this)(firebaseAuthManager.auth, OAuthProvider.newBuilder("apple.com").setScopes(listOf("email", "name")))
    }
    override fun onShowPasswordClick(v: View) {
        passwordShown = !passwordShown
        requireBinding().setPasswordVisible(passwordShown)
        requireBinding().passwordText.transformationMethod =
            if (passwordShown) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    }
    override fun onTabLoginClick(v: View) = requireBinding().setLoginView(true)
    override fun onTabSignUpClick(v: View) = requireBinding().setLoginView(false)

    companion object {
        const val TAG = "LoginSignUpFragment"
        const val DEFAULT_VALUE = 0
        const val DEFAULT_STATE = 0
    }

    /** Set when the server asked for the bot check; a failed check shows its popup and clears it. */
    var recaptchaRequired = false
}
