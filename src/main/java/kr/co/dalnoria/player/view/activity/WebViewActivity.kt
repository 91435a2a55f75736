package kr.co.dalnoria.player.view.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.databinding.PlayerWebViewBinding
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.billing.BillingClientFactory
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.view.dialog.VideoDialogFragment
import kr.co.dalnoria.player.vm.MainRetrofitVm

/**
 * The in-app web pages (shop, events, notices, policies, help, adult verification). The page talks
 * back through [JavascriptBridge]; each of its calls runs one of the helpers of this package.
 */
class WebViewActivity : AppCompatActivity(), BackBtnClickListener {

    companion object {
        /** The one page on screen, closed by MainActivity when it comes back. */
        @JvmField var instance: WebViewActivity? = null

        /**
         * A page in this activity: [url] under [title]; [titleIcon] is the image beside the title,
         * [isPrivacyPolicy] shows the close button instead of the back arrow.
         */
        fun newIntent(context: Context, url: String, title: String?, titleIcon: Int = 0, isPrivacyPolicy: Boolean = false, option: Int = 0): Intent =
            Intent(context, WebViewActivity::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
                .putExtra("titleIcon", titleIcon)
                .putExtra("isPrivacyPolicy", isPrivacyPolicy)
                .putExtra("option", option)

        fun newEventIntent(context: Context, url: String, title: String?) = newIntent(context, url, title)
        fun start(context: Context, url: String, title: String?, icon: Int = 0, backGround: Boolean = false) = newIntent(context, url, title, icon, backGround)
        fun createIntent(context: Context, url: String, title: String?, titleIcon: Int = 0, isPrivacyPolicy: Boolean = false, option: Int = 0) =
            newIntent(context, url, title, titleIcon, isPrivacyPolicy, option)

        /** A link that leaves the app: the browser (or the store) opens [url]. */
        fun createBrowserIntent(url: String?): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url ?: ""))
        fun newIntent(url: String?) = createBrowserIntent(url)
        fun create(url: String?) = createBrowserIntent(url)
        fun intent(url: String?) = createBrowserIntent(url)
        fun viewIntent(url: String?) = createBrowserIntent(url)

        fun showProgress(activity: WebViewActivity) = activity.binding.setRefreshing(true)
        fun hideProgress(activity: WebViewActivity) = activity.binding.setRefreshing(false)

        /** The server took the verification and the member's info is loaded again (it tells whether the member is an adult). */
        fun finishAuth(activity: WebViewActivity) = hideProgress(activity)
    }

    /** The forms of [newIntent] that the screens call by other names. */
    object WebViewIntentFactory {
        operator fun invoke(context: Context, url: String, title: String?, titleIcon: Int = 0, isPrivacyPolicy: Boolean = false) =
            WebViewActivity.newIntent(context, url, title, titleIcon, isPrivacyPolicy)
        fun createIntent(context: Context, url: String, title: String?, iconResId: Int = 0, option: Int = 0, isPrivacyPolicy: Boolean = false) =
            WebViewActivity.newIntent(context, url, title, iconResId, isPrivacyPolicy, option)
        fun newIntent(context: Context, url: String, title: String?, titleIcon: Int = 0) = WebViewActivity.newIntent(context, url, title, titleIcon)
        fun create(context: Context, url: String, titleStr: String?) = WebViewActivity.newIntent(context, url, titleStr)
    }

    object ResponseHandlers {
        /** The answer of v1/member/auth for one verification (see AdultAuthResponseHandler.kt). */
        class AdultAuthResponseHandler(activity: WebViewActivity, bridge: JavascriptBridge, authSession: String?, adId: String?) :
            (BaseResponse?) -> Unit by kr.co.dalnoria.player.view.activity.AdultAuthResponseHandler(activity, bridge, authSession, adId)
    }

    /**
     * What the page calls (as `Android.…` in its script). Each call runs on the main thread, and
     * only while [webView] shows a page of the site that this screen opened.
     */
    class JavascriptBridge(val activity: WebViewActivity, private val webView: WebView) {
        private fun onMain(block: suspend () -> Unit) {
            activity.lifecycleScope.launch { if (activity.isOwnPage(webView.url)) block() }
        }

        @JavascriptInterface fun adultAuth(authSession: String?) = onMain { AdultAuthCoroutine(authSession, activity, this) }
        @JavascriptInterface fun adultPopup() = onMain { AdultPopupShowCoroutine(this) }
        @JavascriptInterface fun videoPopup(url: String, jsonOptions: String?) = onMain { activity.VideoPopupCoroutine(url, jsonOptions) }
        @JavascriptInterface fun googlePayment(itemCode: String, accountId: String) = onMain { GooglePaymentCoroutine(itemCode, accountId, activity) }
        @JavascriptInterface fun paymentReturn(paySuccess: Boolean) = onMain { PaymentReturnCoroutine(paySuccess, activity) }
        @JavascriptInterface fun newWebBrowser(webUrl: String) = onMain { NewWebBrowserCoroutine(activity, webUrl) }
        @JavascriptInterface fun goPolicyPrivacy() = onMain { GoPolicyPrivacyCoroutine(activity) }
        @JavascriptInterface fun loginPopup() = onMain { LoginPopupCoroutine(activity) }
        @JavascriptInterface fun checkLogin() = onMain { activity.mainVm.requestWithRetry(TAG, ResponseErrorHandler(activity)) }
        @JavascriptInterface fun callFinish() = onMain { CallFinishCoroutine(activity) }

        /** Asks the member to verify: a popup first when [isBasicDialog], else the page opens at once. */
        fun showAdultPopup(isBasicDialog: Boolean) = activity.AdultPopupCoroutine(isBasicDialog)

        /** Hands the verification to the server (v1/member/auth); the answer goes to AdultAuthResponseHandler. */
        fun requestAdultAuth(authSession: String, adId: String?, recaptcha: String?) {
            val handler = ResponseHandlers.AdultAuthResponseHandler(activity, this, authSession, adId)
            activity.mainVm.requestAdultAuth(TAG, authSession, adId, recaptcha, handler)
        }

        /** The reCAPTCHA check passed: the verification is sent again with its token. */
        fun authSuccess(authSession: String, adId: String?, recaptcha: String?) = requestAdultAuth(authSession, adId, recaptcha)
    }

    /** Loads the member's info again (v1/member/info) and hands on the answer (an empty one when none came). */
    inner class AuthManager {
        fun requestAuth(tag: String, callback: (BaseResponse) -> Unit) = mainVm.requestWithRetry(tag) { callback(it ?: BaseResponse()) }
    }

    /** Opens the windows a page asks for (target=_blank, window.open) in a dialog above the page. */
    inner class NewWebViewHost : WebChromeClient() {
        val webViews get() = this@WebViewActivity.webViews
        var filePathCallback: ValueCallback<Array<Uri>>? = null

        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
            val newWebView = WebView(this@WebViewActivity)
            WebViewSetupCallback(this@WebViewActivity)(newWebView)
            synchronized(webViews) { webViews.add(newWebView) }
            Dialog(this@WebViewActivity).apply {
                setContentView(newWebView)
                setOnDismissListener(NewWebViewDismissListener(this@NewWebViewHost, newWebView))
                popupDialogs.add(this)
                show()
            }
            (resultMsg.obj as WebView.WebViewTransport).webView = newWebView
            resultMsg.sendToTarget()
            return true
        }
    }

    lateinit var binding: PlayerWebViewBinding
    val mainVm: MainRetrofitVm by viewModels()
    val appPrefs = lazy { AppPreferences.getInstance(applicationContext) }
    val billingClientFactory = lazy { BillingClientFactory.getInstance(applicationContext) }
    val cookieManager = lazy(CookieManagerProvider)
    val authManager = AuthManager()
    val chromeClient = NewWebViewHost()
    val webViews = ArrayList<WebView>()
    private val popupDialogs = ArrayList<Dialog>()
    var videoDialogFragment: VideoDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        binding.setViewModel(this)
        binding.titleTv.text = intent.getStringExtra("title")
        binding.setPosition(intent.getIntExtra("titleIcon", 0))
        binding.setEmpty(intent.getBooleanExtra("isPrivacyPolicy", false))
        binding.setConnected(true)
        WebViewSetupCallback(this)(binding.webView)
        binding.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }

    /** Script, storage, cookies, downloads and links of one web view; the page's calls go to [JavascriptBridge]. */
    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setSupportMultipleWindows(true)
        cookieManager.value.setAcceptThirdPartyCookies(webView, true)
        webView.addJavascriptInterface(JavascriptBridge(this, webView), "Android")
        webView.setDownloadListener(WebViewDownloadListener(this))
        webView.webChromeClient = chromeClient
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // Web links stay in the page; any other scheme (market, intent, tel) goes to the app that takes it.
                if (url.startsWith("http")) UrlLoadingCoroutine(view, url)
                else runCatching { startActivity(createBrowserIntent(url)) }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) = showProgress(this@WebViewActivity)
            override fun onPageFinished(view: WebView?, url: String?) = hideProgress(this@WebViewActivity)
        }
    }

    /** Whether [url] is on the host of the page that this screen was opened with. */
    fun isOwnPage(url: String?) = Uri.parse(url ?: "").host == Uri.parse(intent.getStringExtra("url") ?: "").host

    /** A page that needs a member asks to log in. */
    fun handleNotLoggedIn() = LoginPopupCoroutine(this)

    override fun onBackBtnClick(view: View?) {
        if (binding.webView.canGoBack()) binding.webView.goBack() else finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        if (instance === this) instance = null
        popupDialogs.forEach { it.dismiss() }
        popupDialogs.clear()
        synchronized(webViews) { webViews.forEach { it.destroy() }; webViews.clear() }
        super.onDestroy()
    }
}

private const val TAG = "WebViewActivity"
