/*
 * Robolectric tests that start the app against the local server from withServer, open
 * WebViewActivity pages from the profile tab and then call the page's JavaScript bridge directly,
 * as the page's own script would. openFromProfile captures the intent the main screen started and
 * builds the page from it, keeping its controller in pageController for later recreation. bridge
 * fetches the object registered under "Android", and identitySession fetches the identity page
 * over HTTP with the web view's cookies to obtain a session for that bridge. freshDevice runs
 * before each test, so every test starts without a member or auto-login.
 */
package kr.co.dalnoria.player.web

import android.os.Looper
import android.content.Intent
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import kr.co.dalnoria.player.AppStartTest.Companion.scrollToAndTap
import kr.co.dalnoria.player.AppStartTest.Companion.closeLogin
import kr.co.dalnoria.player.AppStartTest.Companion.closeLoginOnceShown
import kr.co.dalnoria.player.AppStartTest.Companion.endProcess
import kr.co.dalnoria.player.AppStartTest.Companion.find
import kr.co.dalnoria.player.AppStartTest.Companion.fragments
import kr.co.dalnoria.player.AppStartTest.Companion.idle
import kr.co.dalnoria.player.AppStartTest.Companion.idleUntil
import kr.co.dalnoria.player.AppStartTest.Companion.logIn
import kr.co.dalnoria.player.AppStartTest.Companion.noWindowLeft
import kr.co.dalnoria.player.AppStartTest.Companion.runAsMember
import kr.co.dalnoria.player.AppStartTest.Companion.runFromLauncher
import kr.co.dalnoria.player.AppStartTest.Companion.shown
import kr.co.dalnoria.player.AppStartTest.Companion.tap
import kr.co.dalnoria.player.AppStartTest.Companion.shownTexts
import kr.co.dalnoria.player.AppStartTest.Companion.texts
import kr.co.dalnoria.player.AppStartTest.Companion.waitFor
import kr.co.dalnoria.player.AppStartTest.Companion.withServer
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.message.tapText
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.view.fragments.banner.BannerFragment
import kr.co.dalnoria.player.view.fragments.main.ProfileFragment
import kr.co.dalnoria.player.view.fragments.webview.LoginSignUpFragment
import kr.co.dalnoria.player.view.fragments.webview.SocialSignUpFragment2
import kr.co.dalnoria.player.view.setting.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import server.ApiServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate

/** The in-app web pages (J38), adult verification (J39), buying hearts (J40) and the video pop-up (J41). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebPagesTest {
    /**
     * The Robolectric application, used for string resources and for registering lifecycle
     * callbacks in recreate.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set each time openFromProfile builds a page; pages built directly with
     * Robolectric.buildActivity leave it pointing at the earlier page.
     */
    private lateinit var pageController: ActivityController<WebViewActivity>

    @Before
    fun freshDevice() {
        endProcess() // a new process holds no member, a new device no saved login
        // Saved auto-login is switched off so a launcher start runs as a guest unless the test
        // logs in itself.
        AppPreferences.getInstance(app).setAutoLogin(false)
    }

    @Test
    fun theNoticeMenuOpensTheStandInsPageAndItsLoginPopupLeadsToTheLogin() = withServer { server ->
        val page = noticePage()
        assertEquals(app.getString(R.string.str_web_view_notice), page.binding.titleTv.text.toString())
        // Checked with startsWith because the loaded URL may carry a query after the path.
        assertTrue(shadowOf(page.binding.webView).lastLoadedUrl.startsWith(server.baseUrl() + "web/notice"))
        bridge(page).loginPopup()
        // idleUntil keeps running the main looper until the dialog's text appears; the next line
        // taps the dialog's button by its label.
        idleUntil { shownTexts(page).contains(app.getString(R.string.str_need_login_error)) }
        tapText("확인")
        // The login opens as a fragment tagged "WebViewActivity" in the page's own fragment
        // manager; waitFor retries until the cast succeeds.
        val login = waitFor { page.supportFragmentManager.findFragmentByTag("WebViewActivity") as? LoginSignUpFragment }
        // The guest logs in from the popup's login, a wrong password first; logged in, the login closes over the page.
        logIn(login, "moonlight", "wrong")
        waitFor { texts(login.requireView()).contains("The password is wrong.") }
        logIn(login, "moonlight", "bj-pass-1")
        waitFor { !login.isAdded }
        // The login must leave the page open and leave no dialog window behind.
        assertTrue(SocketVmHolder.bindableState.isLoggedIn && !page.isFinishing && noWindowLeft())
        assertEquals(app.getString(R.string.str_web_view_notice), page.binding.titleTv.text.toString())
    }

    /** J11 over a page: a guest's Kakao account with no member signs up from the popup's login, turns the screen, agrees to the terms and is back on the page. */
    @Test
    fun aNewKakaoMemberSignsUpFromThePagesLoginPopup() = withServer {
        var page = noticePage()
        bridge(page).loginPopup()
        idleUntil { shownTexts(page).contains(app.getString(R.string.str_need_login_error)) }
        tapText("확인")
        // Tapping passwordTitleText on the login is what starts the Kakao path here; the sign-up
        // dialog that follows is awaited on the next line.
        tap(waitFor { page.supportFragmentManager.findFragmentByTag("WebViewActivity") as? LoginSignUpFragment }.requireBinding().passwordTitleText)
        waitFor { page.supportFragmentManager.fragments.filterIsInstance<SocialSignUpFragment2>().firstOrNull { it.dialog?.isShowing == true } }
        // Recreating through pageController turns the screen; the old instance is destroyed, so
        // page is reassigned and the sign-up dialog is looked up again in the new instance.
        page = pageController.recreate().get()
        val signUp = waitFor { page.supportFragmentManager.fragments.filterIsInstance<SocialSignUpFragment2>().firstOrNull { it.dialog?.isShowing == true } }
        tap(signUp.requireBinding().emailContainer)
        tap(signUp.requireBinding().submitButton)
        // Logged in, the sign-up fragment removed and no window left; only then is the page
        // checked as still open.
        waitFor { SocketVmHolder.bindableState.isLoggedIn && !signUp.isAdded && noWindowLeft() }
        assertFalse(page.isFinishing)
    }

    @Test
    fun aPagesWebLinkStaysInThePageAndAStoreLinkLeavesForItsApp() = withServer { server ->
        val page = noticePage()
        val web = page.binding.webView
        // A minimal request for the page's WebViewClient: a main-frame GET with a gesture and no
        // headers, where only the URL differs between calls.
        fun link(url: String) = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Calls the client's shouldOverrideUrlLoading directly, as the web view does when a link
        // is followed.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link(server.baseUrl() + "web/event"))
        assertEquals(server.baseUrl() + "web/event", shadowOf(web).lastLoadedUrl)
        // A market: link must start an activity carrying that URL, while the next assertion shows
        // the web view kept its last page instead of loading it.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link("market://details?id=kr.co.dalnoria.player"))
        assertEquals("market://details?id=kr.co.dalnoria.player", shadowOf(page).nextStartedActivity.dataString)
        assertEquals(server.baseUrl() + "web/event", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aMemberPassesTheAdultVerificationOfThePageAndTheRecaptcha() = withServer { server ->
        signUp(server, "newcomer", "pass-5")
        // runAsMember logs in and runs until the predicate holds, so the member's state is loaded
        // before the adult flag is read.
        val main = runAsMember("newcomer", "pass-5") { it is MainActivity && SocketVmHolder.bindableState.isLoggedIn }
        assertFalse(SocketVmHolder.bindableState.isAuthBirthdayAdult)
        // Captured inside the click lambda, because the menu adapter exists only once the profile
        // tab is shown and filled.
        var menu: RecyclerView.Adapter<*>? = null
        val page = openFromProfile(main) {
            menu = waitFor { profile(main).requireBinding().rvMenu.adapter?.takeIf { it.itemCount > 0 } }
            scrollToAndTap(profile(main).requireBinding().adultAuthLayout)
        }
        // View type of the first menu row before verification, kept so the final wait can see it
        // change.
        val notAdult = menu!!.getItemViewType(0)
        assertEquals(app.getString(R.string.str_web_view_adult_title), page.binding.titleTv.text.toString())
        assertTrue(shadowOf(page.binding.webView).lastLoadedUrl.startsWith(server.baseUrl() + "web/adultAuth?userId=newcomer"))
        // identitySession posts an adult birth date to the identity page and returns the session
        // it hands the bridge; !! fails the test when none is found.
        bridge(page).adultAuth(identitySession(page)!!)
        // A valid session alone does not verify: the robot check dialog appears and the adult flag
        // stays false until it is confirmed.
        idleUntil { shownTexts(page).contains("Verify that you are not a robot.") }
        assertFalse(SocketVmHolder.bindableState.isAuthBirthdayAdult)
        tapText("확인")
        // Confirming the dialog finishes the page, and only then is the member marked adult.
        idleUntil { page.isFinishing }
        assertTrue(page.isFinishing)
        assertTrue(SocketVmHolder.bindableState.isAuthBirthdayAdult)
        waitFor { menu!!.getItemViewType(0) != notAdult } // J29: the profile's menu turns to a member's without making the tab again
    }

    @Test
    fun aMadeUpSessionOrASpentTokenLeaveTheMemberUnverified() = withServer { server ->
        signUp(server, "newcomer", "pass-5") // its bot check spent the token t-newcomer
        val main = runAsMember("newcomer", "pass-5") { it is MainActivity && SocketVmHolder.bindableState.isLoggedIn }
        val page = openFromProfile(main) { scrollToAndTap(profile(main).requireBinding().adultAuthLayout) }
        // A session the server never issued.
        bridge(page).adultAuth("made-up-session")
        idleUntil { shownTexts(page).contains("The identity check did not pass.") }
        tapText("확인")
        assertTrue(page.isFinishing)
        // Built straight from the first page's intent, so pageController still refers to the first
        // page.
        val again = Robolectric.buildActivity(WebViewActivity::class.java, page.intent).setup().get() // the page opened again
        // Arguments: a freshly issued session, null, and the token the sign-up already used, which
        // the server refuses.
        bridge(again).authSuccess(identitySession(again)!!, null, "t-newcomer") // the reCAPTCHA's answer, a spent token
        idleUntil { shownTexts(again).contains("Verify that you are not a robot.") }
        assertFalse(SocketVmHolder.bindableState.isAuthBirthdayAdult)
    }

    @Test
    fun theSettingsPolicyRowsOpenTheirPagesUnderTheirOwnTitles() = withServer { server ->
        val main = runFromLauncher { it is MainActivity && texts(it.window.decorView).contains("Evening talk") } as MainActivity
        closeLoginOnceShown(main)
        tap(main.findViewById(R.id.profileFragment))
        idle()
        click(main.window.decorView, app.getString(R.string.str_setting))
        val settings = waitFor { shown<SettingsFragment>(main)?.takeIf { it.view != null } }.requireView()
        // Each pair is a row label and the path its page URL must end with.
        for ((label, link) in listOf(R.string.str_policy_2 to "policyService", R.string.str_policy_1 to "policyPrivacy", R.string.str_policy_4 to "policyYouth")) {
            tap(find(settings) { it is TextView && it.text.toString() == app.getString(label) }!!)
            // nextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the activity its own tap started.
            val next = waitFor { shadowOf(main).nextStartedActivity }
            assertEquals(app.getString(label), next.getStringExtra("title"))
            assertEquals(server.baseUrl() + "web/" + link, next.getStringExtra("url"))
        }
    }

    @Test
    fun aGuestsVerificationIsRefusedAndThePageCloses() = withServer {
        val page = noticePage()
        bridge(page).adultPopup()
        idleUntil { shownTexts(page).contains(app.getString(R.string.str_need_auth_error)) }
        tapText("확인")
        // The popup's confirm starts a second WebViewActivity; it is built from that intent to
        // continue the flow.
        val auth = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // Sent as a guest, so the server answers that the user must log in.
        bridge(auth).adultAuth("identity-check-2")
        idleUntil { shownTexts(auth).contains("Please log in.") }
        tapText("확인")
        assertTrue(auth.isFinishing)
        assertFalse(SocketVmHolder.bindableState.isAuthBirthdayAdult)
    }

    @Test
    fun buyingHeartsFromTheShopEndsUnpaid() = withServer { server ->
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val first = runAsMember("riverside", "bj-pass-2", launcher, keepBanner = true) { it is MainActivity && SocketVmHolder.bindableState.isLoggedIn }
        val hearts = SocketVmHolder.bindableState.heart
        // The member closes the home's pop-up banner with the back key, then the system recreates the main screen.
        val banner = waitFor { fragments(first as MainActivity).filterIsInstance<BannerFragment>().firstOrNull()?.dialog }
        // A down and then an up event, as one press of the back key.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) banner.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        idle()
        // recreate returns the new MainActivity instance, and every later step uses it rather than
        // first.
        val main = recreate(first)
        val page = openFromProfile(main) { click(main.window.decorView, app.getString(R.string.str_store)) }
        assertEquals(app.getString(R.string.str_web_view_shop), page.binding.titleTv.text.toString())
        assertTrue(shadowOf(page.binding.webView).lastLoadedUrl.startsWith(server.baseUrl() + "web/chargeHeart"))
        // Product id and member id passed to the page's purchase call.
        bridge(page).googlePayment("heart100", "riverside")
        idle()
        // The purchase reached the billing client, which found no Play billing service here, not a client already ended.
        assertEquals(BillingClient.ConnectionState.DISCONNECTED, page.billingClientFactory.value.billingClient.connectionState)
        // A payment return ends the page without opening anything else, and the member's heart
        // count is unchanged from before.
        bridge(page).paymentReturn(true)
        idleUntil { page.isFinishing }
        assertEquals(null, shadowOf(page).nextStartedActivity)
        assertEquals(hearts, SocketVmHolder.bindableState.heart)
    }

    @Test
    fun aPagesVideoPlaysInThePopUp() = withServer { server ->
        val page = noticePage()
        // An empty URL with no details must not open the video dialog.
        bridge(page).videoPopup("", null)
        idle()
        assertEquals(null, page.videoDialogFragment)
        val url = server.baseUrl() + "stream/event.m3u8"
        // The details JSON supplies the title the dialog shows.
        bridge(page).videoPopup(url, """{"title":"Opening night","name":"Moonlight","date":"2026-12-01","isAdult":false}""")
        // Waits until the dialog is resumed, so its view and player exist.
        idleUntil { page.videoDialogFragment?.isResumed == true }
        val video = page.videoDialogFragment!!
        assertTrue(texts(video.requireView()).contains("Opening night"))
        assertEquals(url, video.player.currentMediaItem?.localConfiguration?.uri.toString())
    }


    /** Recreates [old] as the system does (its onDestroy, then a new instance's onCreate) and returns the new one. */
    private fun recreate(old: Activity): Activity {
        // The lifecycle callback below records the new instance; the identity check a !== old
        // skips the instance being destroyed.
        var new: Activity? = null
        val watch = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, state: Bundle?) { if (a.javaClass == old.javaClass && a !== old) new = a }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, state: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        }
        // Registered before recreate() so the new instance's onActivityCreated is seen.
        app.registerActivityLifecycleCallbacks(watch)
        old.recreate()
        // The callback is removed once the new instance is found, then the looper is idled so it
        // finishes starting.
        return waitFor { new }.also { app.unregisterActivityLifecycleCallbacks(watch); idle() }
    }

    /**
     * The identity page loaded as the web view loads it, with the login's cookie it shares, its form sent with an adult's
     * birth date (19 today): the session it hands the bridge.
     */
    private fun identitySession(page: WebViewActivity): String? {
        // Sends the cookie CookieManager holds for the URL, so the server sees the same login as
        // the web view.
        fun load(url: String) = (URL(url).openConnection() as HttpURLConnection)
            .apply { setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url)) }.inputStream.reader().readText()
        // Drops the query from the page's last URL and adds birth set to today's date minus 19
        // years, in LocalDate's ISO form.
        val url = shadowOf(page.binding.webView).lastLoadedUrl.substringBefore('?') + "?birth=" + LocalDate.now().minusYears(19)
        // Captures the quoted argument of the first Android.adultAuth('…') call in the returned
        // page, or null when there is none.
        return Regex("Android\\.adultAuth\\('([^']+)'\\)").find(load(url))?.groupValues?.get(1)
    }

    /** A guest starts the app and opens the notice page from the profile tab. */
    private fun noticePage(): WebViewActivity {
        // Waits until the home shows "Evening talk", so the main screen's content has loaded
        // before the tab is opened.
        val main = runFromLauncher { it is MainActivity && texts(it.window.decorView).contains("Evening talk") }
        return openFromProfile(main) { click(main.window.decorView, app.getString(R.string.str_notice)) }
    }

    /** Opens the profile tab, runs [click] there and runs the web page it starts; a guest first closes the login screen that the app opens by itself. */
    private fun openFromProfile(main: Activity, click: () -> Unit): WebViewActivity {
        closeLogin(main as MainActivity)
        // Idles six seconds of looper time after switching tabs so delayed work runs, then closes
        // any login that opened meanwhile.
        tap(main.findViewById(R.id.profileFragment))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        closeLogin(main)
        idle()
        click()
        // peekNextStartedActivity only looks; the next line takes the intent off the queue.
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val next = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component?.className)
        // setup() drives the page through create, start and resume before it is returned.
        return Robolectric.buildActivity(WebViewActivity::class.java, next).setup().also { pageController = it }.get()
    }

    /**
     * The profile fragment is a child of a top-level fragment; first throws when no
     * ProfileFragment is attached.
     */
    private fun profile(main: Activity) = (main as MainActivity).supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.first { it is ProfileFragment } as ProfileFragment

    /**
     * The cast fails if the object registered as "Android" is not the page's JavascriptBridge.
     */
    private fun bridge(page: WebViewActivity) =
        shadowOf(page.binding.webView).getJavascriptInterface("Android") as WebViewActivity.JavascriptBridge

    /** Taps, as a finger does, the control of the row that shows [text]: its nearest ancestor's first view that takes clicks. */
    private fun click(root: View, text: String) {
        // When no shown TextView has the text, the error lists every text under root to help find
        // the cause.
        var view: View? = find(root) { it is TextView && it.isShown && it.text?.toString() == text } ?: throw AssertionError("no view shows $text: ${texts(root)}")
        // Walks up from the text view, searching each ancestor's subtree for a clickable view; it
        // taps at most once and taps nothing if the top is reached without one.
        while (view != null) {
            clickable(view)?.let { scrollToAndTap(it); return }
            view = view.parent as? View
        }
    }

    /**
     * Depth-first: the view itself if it has click listeners, otherwise the first such view among
     * its children in order.
     */
    private fun clickable(view: View): View? =
        if (view.hasOnClickListeners()) view else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

    /** A member who signed up on the stand-in (not verified as an adult, unlike its BJs). */
    private fun signUp(server: ApiServer, id: String, pw: String) {
        // Posts the join form directly to the server, so the member exists before the app starts.
        val join = URL(server.baseUrl() + "v1/member/join").openConnection() as HttpURLConnection
        join.doOutput = true
        // The robot check token is t- followed by the id; once used here it counts as spent, which
        // the spent-token test relies on.
        join.outputStream.use { it.write("id=$id&pw=$pw&pwRe=$pw&nick=$id&recaptcha=t-$id".toByteArray()) }
        // The join must answer with "result":true, or the test stops here.
        assertTrue(join.inputStream.reader().readText().contains("\"result\":true"))
    }
}
