/*
 * Hosts the whole app shell: a bottom navigation bar whose checked icons are Lottie animations, a
 * navigation graph, and a watch fragment that plays live media on top of the pages. Deep links and
 * notification extras are routed into pages or playback. Every play request passes through
 * network, adult, password and login gates before the watch fragment starts. Billing broadcasts
 * and purchase results lead to purchase queries or server verification. The player is shrunk into
 * a draggable window or moved to picture-in-picture or an overlay service. State is shared through
 * SocketVmHolder's userInfo and statusFlow, AppPreferences and companion fields. Callbacks
 * registered in onCreate are removed in onDestroy, and the home-key receiver is registered in
 * onResume and unregistered in onPause.
 */
package kr.co.dalnoria.player.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.jeremyliao.liveeventbus.LiveEventBus
import app.databinding.ClickOptionsBinding
import app.databinding.FormBinding
import app.databinding.MainBottomBinding
import app.databinding.WatchPlayerBinding
import app.listeners.ViewClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.LoginSignUpArgs
import kr.co.dalnoria.player.billing.BillingClientFactory
import kr.co.dalnoria.player.billing.BillingSetupListener
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.bindable.UserInfoBindable
import kr.co.dalnoria.player.eventbus.BaseEvent
import kr.co.dalnoria.player.http.model.WatchInfoResponse
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.socket.RemoteIOService
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.FlowObserver
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.utility.model.PartnerPair
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType
import kr.co.dalnoria.player.view.fragments.network.NetworkFragment
import kr.co.dalnoria.player.view.fragments.network.ViewType
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.view.service.OverLayViewService
import kr.co.dalnoria.player.vm.MainRetrofitVm
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import org.joda.time.DateTime
import org.joda.time.Duration
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.util.Helpers

/**
 * The activity also receives the cast banner's two button clicks through CastControlListener,
 * handled by onCastBtnClick and onCloseBtnClick.
 */
class MainActivity : AppCompatActivity(), CastControlListener {

    val viewModel: MainRetrofitVm by viewModels()
    val appPrefs by lazy { AppPreferences.getInstance(applicationContext) }

    val analytics by lazy { FirebaseAnalytics.getInstance(this) }
    val billing by lazy { BillingClientFactory.getInstance(applicationContext) }
    var contextId: String = "메인"
    var contextName: String? = "메인"
    var homeTag = "HOME"
    var historyJob: Job? = null
    /**
     * Runs a retry loop that asks billing for the purchase history until PurchaseHistoryCallback
     * reports true, with at most five attempts. Calling it again cancels a running loop first, so
     * only one loop is active at a time. The loop runs on its own IO scope and is not tied to the
     * activity lifecycle.
     */
    fun queryPurchaseHistory() {
        if (historyJob?.isActive == true) {
            historyJob?.cancel()
            historyJob = null
        }
        try {
            historyJob = CoroutineScope(Dispatchers.IO).launch purchaseHistoryLaunch@{
                var delayTime = 0L
                for (i in 0 until 5) {
                    // suspendCoroutine turns the callback-based billing query into a suspend call.
                    // PurchaseHistoryCallback must resume the continuation exactly once: a second
                    // resume throws, and a missing one leaves the loop suspended.
                    val job = suspendCoroutine<Boolean> { suspendCompletion ->
                        billing.queryPurchaseHistory(PurchaseHistoryCallback(this@MainActivity, this@purchaseHistoryLaunch, suspendCompletion))
                    }
                    // A true result ends the loop at once, and so does cancellation of this job
                    // (isActive false).
                    if (job || !isActive) return@purchaseHistoryLaunch
                    // The waits grow by 5000 ms per attempt. A failing first attempt waits 0 ms,
                    // then 5000, 10000, 15000 and 20000 ms, so five failed attempts take about 50
                    // seconds of waiting in total.
                    delay(delayTime)
                    delayTime += 5000L
                }
                // The identity check clears historyJob only if it still points at this loop. A
                // newer loop started in the meantime is left running.
                if (historyJob === this@purchaseHistoryLaunch) {
                    historyJob?.cancel()
                    historyJob = null
                }
            }
        } catch (e: Exception) {
        }
    }
    /**
     * Records the current screen's id and name in two fields. Nothing in the shown code sends them
     * anywhere.
     */
    fun setContext(contextId: String, contextName: String?) {
        this.contextId = contextId
        this.contextName = contextName
    }
    /**
     * These three entry points only store the context through setContext; none of them logs an
     * event itself.
     */
    fun logScreenView(contextId: String, contextName: String?) = setContext(contextId, contextName)
    fun setAnalyticsContent(contextId: String, contextName: String?) = setContext(contextId, contextName)
    fun onPageChanged(contextId: String, contextName: String?) = setContext(contextId, contextName)
    /**
     * Maps each bottom-navigation item id to an animated drawable. The first access, in onCreate,
     * loads all five JSON assets synchronously on the calling thread. onCreate installs each
     * drawable as the icon's checked state.
     */
    val lottieIcons by lazy {
        mapOf(
            R.id.homeFragment to LottieDrawable().apply {
                setComposition(
                    LottieCompositionFactory.fromAssetSync(
                        this@MainActivity,
                        "main/main_home_on.json"
                    ).value
                )
            },
            R.id.pickPagerFragment to LottieDrawable().apply {
                setComposition(
                    LottieCompositionFactory.fromAssetSync(
                        this@MainActivity,
                        "main/main_pick_on.json"
                    ).value
                )
            },
            R.id.rankingPagerFragment to LottieDrawable().apply {
                setComposition(
                    LottieCompositionFactory.fromAssetSync(
                        this@MainActivity,
                        "main/main_ranking_on.json"
                    ).value
                )
            },
            R.id.liveFragment to LottieDrawable().apply {
                setComposition(
                    LottieCompositionFactory.fromAssetSync(
                        this@MainActivity,
                        "main/main_live_on.json"
                    ).value
                )
            },
            R.id.profileFragment to LottieDrawable().apply {
                setComposition(
                    LottieCompositionFactory.fromAssetSync(
                        this@MainActivity,
                        "main/main_my_on.json"
                    ).value
                )
            },
        )
    }
    /**
     * Registered with observeForever on the "ERROR" bus channel, so it is not lifecycle-aware and
     * must be removed in onDestroy. A null message reaches showToast as null, and the empty subMsg
     * is shown instead.
     */
    val errorObserver = Observer<BaseEvent> { event ->
        showToast(event.message, "")
    }

    /**
     * Both lateinit fields are assigned in onCreate only after the IntroActivity redirect. Reading
     * them after that early return throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavHostController
    lateinit var binding: MainBottomBinding

    var bottomNavEnabled = true
    /**
     * Acts only when the requested state differs from bottomNavEnabled. It changes focus, click
     * and long-click handling of each item view but not how the items look. Items whose view
     * cannot be found by id are skipped.
     */
    fun setNavEnabled(b: Boolean) {
        if (b != bottomNavEnabled) {
            bottomNavEnabled = b
            for (idx in 0 until binding.bottomNavigation.menu.size()) {
                val item = binding.bottomNavigation.menu.getItem(idx)
                if (item != null) binding.bottomNavigation.findViewById<View>(item.itemId)
                    ?.let {
                        it.isFocusable = b
                        it.isClickable = b
                        it.isLongClickable = b
                    }
            }
        }
    }

    /**
     * Holds the time of the first back press of an exit pair; 0 means no press is pending.
     */
    var lastBackPressTime: Long = 0

    /**
     * Holds the title of the RemoteAction last applied to picture-in-picture. An empty value means
     * none is applied, so the next updateMediaAction call enters picture-in-picture.
     */
    var pipTitle = ""

    /**
     * Keeps homeKeyReceiver from being registered twice in onResume or unregistered twice in
     * onPause.
     */
    var receiverRegistered = false

    /**
     * Holds the builder used to enter picture-in-picture, so later updateMediaAction calls can
     * swap its actions while the activity is already in that mode.
     */
    private var pipBuilder: PictureInPictureParams.Builder? = null

    val userInfoCallback = object : Observable.OnPropertyChangedCallback() {
        // Runs on every full change of the user info and on changes of its guest property. A
        // logged-in user gets the push setup and possibly the adult prompt; a missing user is
        // logged out.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Reacts only to whole-object notifications (id BR._all) and to property id BR.guest.
            if (sender is UserInfoBindable && (propertyId == BR._all || propertyId == BR.guest)) {
                // Once the server reports an adult-verified birthday, adultAuthed is set in
                // preferences and stays true even if a later user info lacks the flag.
                if (!appPrefs.adultAuthed && SocketVmHolder.userInfo.isAuthBirthdayAdult) {
                    appPrefs.adultAuthed = true
                }
                val userInfo = SocketVmHolder.userInfo
                if (!userInfo.isUserMissing) {
                    appPrefs.isLoggedIn = true
                    // The push token is registered only when the token task succeeds; a failed
                    // task is ignored.
                    FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                        if (task.isSuccessful) viewModel.registerPushToken(MainActivity::class.java.name, task.result)
                    }
                    // Push defaults are written only once per install, guarded by
                    // isPushInitialized.
                    if (!appPrefs.isPushInitialized) {
                        appPrefs.initPushSettings()
                        appPrefs.setPushType(3)
                    }
                    // The adult prompt appears only while adultInduction equals 1. Incrementing it
                    // below moves it past 1, so neither this callback nor watchFullscreenCallback
                    // shows the prompt again.
                    if (appPrefs.adultInduction == 1 && !userInfo.isAuthBirthdayAdult && !appPrefs.adultAuthed) {
                        // Without a watch fragment this is null, and no prompt is shown. With one,
                        // the prompt needs fanRankVisible to be false.
                        val fanRankVisible = (supportFragmentManager.findFragmentById(R.id.watchFragment)
                                as? WatchFragment)?.fanRankVisible
                        if (fanRankVisible != null && !fanRankVisible.get()) {
                            AlertPopup(this@MainActivity, binding.root as? ViewGroup).apply {
                                setMessage(getString(R.string.adult_message))
                                setConfirmButton(getString(R.string.confirm)) {
                                    viewModel.requestAdultAuth(MainActivity::class.java.name)
                                }
                                setCancelButton(getString(R.string.str_cancel)) { }
                                show()
                            }
                            appPrefs.adultInduction = appPrefs.adultInduction + 1
                        }
                    }
                } else {
                    // A missing user resets showAdultNotice for the process, drops the push token
                    // and asks the server to log out.
                    showAdultNotice = true
                    FirebaseMessaging.getInstance().deleteToken()
                    viewModel.requestLogout(MainActivity::class.java.name, null)
                }
            }
        }
    }

    val homeKeyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only ACTION_CLOSE_SYSTEM_DIALOGS is acted on, although the filter also admits
            // screen-off and phone-state actions.
            if (intent != null && intent.action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                // The Home key and the recent-apps key hand the player off through
                // stopWatchService. Any other reason, or none, does nothing.
                when (intent.getStringExtra("reason")) {
                    "homekey", "recentapps" -> stopWatchService()
                }
            }
        }
    }

    val payReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Both actions are app-internal names. The receiver is registered as not exported on
            // API 33 and up.
            if ("kr.co.dalnoria.player.view.activity.MainActivity.PaySuccess" == intent?.action) {
                lifecycleScope.launch {
                    billing.queryPurchases()
                }
            }
            // After an in-app purchase failure, the history is queried once. A response code other
            // than 0 (the billing library's OK code) starts the retrying queryPurchaseHistory
            // loop.
            if ("kr.co.dalnoria.player.view.activity.MainActivity.InAppFail" == intent?.action) {
                billing.queryPurchaseHistory { result, _ ->
                    if (result.responseCode != 0) queryPurchaseHistory()
                }
            }
        }
    }

    // Shrinks the player into a small draggable window while the chat is shown
    val watchSizeCallback = object : Observable.OnPropertyChangedCallback() {
        // Only changes that come from the fragment's chatVisible are handled; notifications from
        // other observables return early.
        @SuppressLint("ClickableViewAccessibility")
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val watchFragment =
                supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment ?: return
            val chatVisible = watchFragment.chatVisible
            if (sender != chatVisible) return
            // The frame that holds the player is resized in place through its ConstraintLayout
            // params, and DraggableTouchListener later moves it through the same object.
            val layoutParams = binding.frameLayout.layoutParams as ConstraintLayout.LayoutParams
            if (chatVisible.get()) {
                // Converts 10 dp to pixels for the window's gap to the screen edges. At a density
                // of 3 this gives 30 px.
                val margin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    resources.displayMetrics
                ).toInt()
                val videoView = watchFragment.playerManager().videoView
                // The longer side of the video is set to 550 px and the other side keeps the
                // ratio. A 1920×1080 video becomes 550×309 (ratio 0.2865); a 1080×1920 one becomes
                // 309×550.
                if (videoView.width > videoView.height) {
                    layoutParams.width = 550
                    val ratio = 550.0f / watchFragment.playerManager().videoView.width
                    layoutParams.height = (watchFragment.playerManager().videoView.height * ratio).toInt()
                } else {
                    val ratio = 550.0f / watchFragment.playerManager().videoView.height
                    layoutParams.width = (watchFragment.playerManager().videoView.width * ratio).toInt()
                    layoutParams.height = 550
                }
                layoutParams.leftMargin = margin
                // Places the window in the bottom-left corner above the navigation bar. With a
                // root of 2000 px, a 309 px window, a 30 px margin and a 150 px bar, topMargin =
                // 2000 − 309 − 30 − 150 = 1511.
                val top = binding.root.measuredHeight - layoutParams.height - margin
                layoutParams.topMargin = top - binding.bottomNavigation.measuredHeight
                watchFragment.pipTouchListener = DraggableTouchListener(layoutParams, margin, this@MainActivity, watchFragment)
            } else {
                // When the chat is hidden, the frame fills the layout again and dragging is turned
                // off by clearing the touch listener.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.leftMargin = 0
                layoutParams.topMargin = 0
                watchFragment.pipTouchListener = null
            }
        }
    }

    /**
     * Shows the adult-verification prompt when the player's fanRankVisible flag changes to false.
     * It does so only for a logged-in, unverified user who has not authenticated and whose
     * adultInduction is still 1, and it then increments adultInduction.
     */
    val watchFullscreenCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val watchFragment =
                supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment ?: return
            val fanRankVisible = watchFragment.fanRankVisible
            if (sender != fanRankVisible) return
            val userInfo = SocketVmHolder.userInfo
            if (!userInfo.isAuthBirthdayAdult && !userInfo.isUserMissing) {
                if (!appPrefs.adultAuthed && !fanRankVisible.get() && appPrefs.adultInduction == 1) {
                    AlertPopup(this@MainActivity, binding.root as? ViewGroup).apply {
                        setMessage(getString(R.string.adult_message))
                        setConfirmButton(getString(R.string.confirm)) {
                            viewModel.requestAdultAuth(MainActivity::class.java.name)
                        }
                        setCancelButton(getString(R.string.str_cancel)) { }
                        show()
                    }
                    appPrefs.adultInduction = appPrefs.adultInduction + 1
                }
            }
        }
    }

    /**
     * Intents delivered to the running instance, for example by IntroActivity's
     * CLEAR_TOP|SINGLE_TOP launch, take the same route as the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(
            newIntent = intent
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A stored youth-protection time of 0 means unset and is skipped. A time less than 15 days
        // old is moved to now, so it keeps sliding forward. A value set 3 days ago becomes now;
        // one set 20 days ago stays.
        appPrefs.youthProtectionDateTime.takeIf { it != 0L }?.let { dateTime0 ->
            if (Duration(dateTime0, DateTime().millis) < Duration.standardDays(15)) {
                appPrefs.youthProtectionDateTime = DateTime().millis
            }
        }
        // The pay receiver is registered before the possible early return below, so onDestroy's
        // unregisterReceiver always has a matching registration.
        val payFilter = IntentFilter().apply {
            addAction("kr.co.dalnoria.player.view.activity.MainActivity.PaySuccess")
            addAction("kr.co.dalnoria.player.view.activity.MainActivity.InAppFail")
        }
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(payReceiver, payFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(payReceiver, payFilter)
        }

        // Each non-null alert list from the socket layer is shown. showAlert sets statusFlow back
        // to null, so the same list is not shown again here or in onResume.
        FlowObserver(this@MainActivity, SocketVmHolder.statusFlow) {
            it?.let {
                it.forEach { alert ->
                    showAlert(alert.message, alert.url)
                }
            }
        }

        // Without an app config, IntroActivity runs first and this instance finishes before
        // binding and navController are set.
        if (appPrefs.configApp == null) {
            startActivity(Intent(this, IntroActivity::class.java).also { intent ->
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
                val bundle = getIntent().extras
                // A bundle that already carries "mainActivityExtras" has come back from the intro
                // and is forwarded unchanged. Otherwise the original extras and data URI are
                // wrapped under those two keys so they can be handed back later.
                if (bundle != null && bundle.containsKey("mainActivityExtras")) {
                    intent.putExtras(bundle)
                } else {
                    intent.putExtra("mainActivityExtras", bundle)
                    intent.putExtra("mainActivityData", getIntent().data)
                }
            })
            finish()
            return
        }
        // The overlay player service is stopped because the activity is in front again.
        stopService(Intent(this, OverLayViewService::class.java))

        // Back presses are handled in a fixed order. First, a shown player with its chat hidden
        // (and not casting) gets the chat shown and portrait orientation. Next, a shown player on
        // the HOME menu is reset. Then the navigation back stack is popped. Finally, the
        // double-press exit applies.
        onBackPressedDispatcher.addCallback(this) {
            val watchFragment = (supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment)

            if (watchFragment != null && watchFragment.fanRankVisible.get()) {
                // While casting, the step that shows the chat is skipped and handling falls
                // through to the HOME check.
                if (!SocketVmHolder.isSocketVmInitialized() || !SocketVmHolder.getSocketVm().isCasting) {
                    if (!watchFragment.chatVisible.get()) {
                        watchFragment.chatVisible.set(true)
                        // Leaving landscape clears the fragment's second full-screen flag and
                        // forces portrait orientation so the small window fits.
                        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            watchFragment.isFullScreen2.set(false)
                            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                        watchFragment.sendAnalyticsEvent("뒤로가기")
                        return@addCallback
                    }
                }

                if (binding.bottomMenu == MainBottomMenu.HOME) {
                    watchFragment.sendAnalyticsEvent("뒤로가기방송종료")
                    watchFragment.resetWatchState()
                    return@addCallback
                }
            }

            // Checking previousBackStackEntry first keeps the start destination from being popped.
            // A successful pop also cancels a pending exit press.
            if (navController.previousBackStackEntry != null && navController.popBackStack()) {
                lastBackPressTime = 0
                return@addCallback
            }
            // Exit only when back is pressed twice within two seconds
            if (System.currentTimeMillis() > lastBackPressTime + 2000L) {
                // The first press at t = 10,000 ms stores that time and shows a hint for 2000 ms.
                // A second press at 11,500 ms falls within the window and exits; a press at 12,500
                // ms starts a new pair.
                lastBackPressTime = System.currentTimeMillis()
                Utility.showMessage(binding.contentLayout, getString(R.string.main_back_pressed), 2000)
            } else {
                if (System.currentTimeMillis() <= lastBackPressTime + 2000L) {
                    // The exit step (exitAfterDelay) is posted rather than run inside the back callback. The overridden
                    // finish also defers by 100 ms.
                    CoroutineScope(Dispatchers.Main).launch {
                        exitAfterDelay()
                    }
                }
                lastBackPressTime = 0
            }
        }

        // Inflates the main layout through data binding. The layout's handler, user model and
        // flags are set right after.
        binding = DataBindingUtil.setContentView(this@MainActivity, R.layout.activity_main)
        binding.let { binding ->
            binding.selected = false
            binding.activityHandler = this
            binding.bindableModel = SocketVmHolder.userInfo
            // enabled starts true only while castDerivationDate lies in the future.
            // onCloseBtnClick sets that date to 23:59:59 of the current day.
            binding.enabled = appPrefs.castDerivationDate.millis > System.currentTimeMillis()
            navController =
                (supportFragmentManager.findFragmentById(R.id.navHostFragmentContainer) as NavHostFragment).navController as NavHostController

            val navView: BottomNavigationView = binding.bottomNavigation
            // setupWithNavController wires the selection state. The listener set next replaces its
            // item-selected handling with a direct onNavDestinationSelected call, whose result
            // tells the bar whether to mark the item as selected.
            NavigationUI.setupWithNavController(navView, navController)
            navView.setOnItemSelectedListener { item ->
                NavigationUI.onNavDestinationSelected(item, navController)
            }

            for (i in 0 until navView.menu.size()) {
                val item = navView.menu.getItem(i)
                // findViewById is not null-checked here, so every menu item needs a matching view
                // in the bar.
                binding.bottomNavigation.findViewById<View>(item.itemId).setOnLongClickListener(ButtonLongClickListener())
            }
            binding.bottomMenu = MainBottomMenu.HOME

            val slide = Slide(Gravity.BOTTOM)
            slide.addTarget(binding.bottomNavigation)
            TransitionManager.beginDelayedTransition(binding.contentLayout, slide)

            // For each animated tab, the item view, its icon and its label group are stretched to
            // fill the cell, and their paddings, margins and label bottom padding are cleared.
            // This lets the animation take the whole item.
            lottieIcons.forEach { (id, lottie) ->
                binding.bottomNavigation.menu.findItem(id)?.let { item ->
                    binding.bottomNavigation.findViewById<View>(item.itemId)?.let { itemView ->
                        itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        itemView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        itemView.setPadding(0, 0, 0, 0)
                        itemView.findViewById<View>(io.selvedex.sdk.R.id.icon)?.let { iconView ->
                            (iconView.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
                                params.topMargin = 0
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            iconView.setPadding(0, 0, 0, 0)
                        }
                        itemView.findViewById<View>(com.tnkfactory.ad.R.id.navigation_bar_item_labels_group)?.let { labelGroup ->
                            labelGroup.setTag(com.tnkfactory.ad.R.id.mtrl_view_tag_bottom_padding, 0)
                            labelGroup.setPadding(0, 0, 0, 0)
                        }
                    }

                    // An icon that is already a StateListDrawable was wrapped before. Wrapping it
                    // again would replace the unchecked state with the wrapper itself.
                    if (item.icon is StateListDrawable) return@let
                    // The animation is drawn when the item is checked, and the original icon when
                    // it is not (the negative attribute means "not checked").
                    StateListDrawable().apply {
                        addState(intArrayOf(android.R.attr.state_checked), lottie)
                        addState(intArrayOf(-android.R.attr.state_checked), item.icon)
                    }.let { item.icon = it }
                } ?: return@forEach
            }

            // Selecting the tab that is already selected does nothing, instead of navigating
            // again.
            navView.setOnItemReselectedListener { }

            navController.addOnDestinationChangedListener(DestinationChangedListener(
                this
            ))
            // Both the user-info callback and the watch callbacks registered below are removed in
            // onDestroy.
            SocketVmHolder.userInfo.addOnPropertyChangedCallback(userInfoCallback)
        }
        // The launch intent goes through the same deep-link and extras routing as later intents.
        handleIntent(intent)

        LiveEventBus.get("ERROR", BaseEvent::class.java).observeForever(errorObserver)
        (supportFragmentManager.findFragmentById(R.id.watchFragment)
            as? WatchFragment)?.also {
            // The player starts in the small-window state, and the layout's loading flag is bound
            // to the fragment's fanRankVisible.
            it.chatVisible.set(true)
            binding.setLoading(it.fanRankVisible)
            it.chatVisible.addOnPropertyChangedCallback(watchSizeCallback)
            it.fanRankVisible.addOnPropertyChangedCallback(watchFullscreenCallback)
        }
        // An ask for the adult verification opens its page.
        FlowObserver(this@MainActivity, viewModel.adultAuthFlow) { ViewClickListener(this@MainActivity, 5).onClick(binding.root) }
        // Every non-null purchase is sent to the server for verification, tagged with
        // WebViewActivity's class name. After the server callback, the local purchase list is
        // queried again.
        FlowObserver(this@MainActivity, billing.purchaseFlow) { purchase ->
            if (purchase != null) {
                viewModel.verifyPurchase(
                    WebViewActivity::class.java.name,
                    purchase.productId,
                    purchase.purchaseToken,
                    purchase.orderId
                ) {
                    billing.queryPurchases()
                }
            }
        }
    }

    /**
     * Shows alerts that arrived while the activity was paused, refreshes purchases and starts the
     * billing connection. Everything after that needs an app config.
     */
    override fun onResume() {
        super.onResume()
        SocketVmHolder.statusFlow.value?.let {
            it.forEach { alert ->
                showAlert(alert.message, alert.url)
            }
        }
        // The purchase query runs on every resume, not only after a payment broadcast.
        billing.queryPurchases()
        billing.billingClient.startConnection(BillingSetupListener(billing, "", "", Activity()))
        // All later steps run only when configApp is present.
        appPrefs.configApp?.let { configApp ->
            if (!receiverRegistered) {
                // The home-key receiver is registered once per resume, and onPause unregisters it.
                val filter = IntentFilter().apply {
                    addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                    addAction(Intent.ACTION_SCREEN_OFF)
                    addAction("android.intent.action.PHONE_STATE")
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    registerReceiver(homeKeyReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
                } else {
                    registerReceiver(homeKeyReceiver, filter)
                }
                receiverRegistered = true
            }
            // With the cast release flag off, both flags are set and the non-local return ends
            // onResume. The package checks, the WebViewActivity cleanup and the date check below
            // are then skipped.
            if (!configApp.update.cast.release) {
                binding.selected = true
                binding.enabled = true
                return
            }
            // Both flags are set when the configured cast package has a launcher activity, or when
            // it handles the SEND intent with the given type below.
            Intent(Intent.ACTION_MAIN, null).let { intent ->
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                if (Build.VERSION.SDK_INT >= 33)
                    packageManager.queryIntentActivities(
                        intent, PackageManager.ResolveInfoFlags.of(
                            0
                        )
                    )
                else
                    packageManager.queryIntentActivities(intent, 0)
            }.forEach { resolveInfo ->
                resolveInfo.activityInfo.let {
                    if (configApp.update.cast.packageName == it.applicationInfo.packageName) {
                        binding.selected = true
                        binding.enabled = true
                    }
                }
            }
            Intent(Intent.ACTION_SEND).let { intent ->
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.type = "uninstall/uninstall"
                if (Build.VERSION.SDK_INT >= 33)
                    packageManager.queryIntentActivities(
                        intent, PackageManager.ResolveInfoFlags.of(
                            0
                        )
                    )
                else
                    packageManager.queryIntentActivities(intent, 0)
            }.forEach { resolveInfo ->
                resolveInfo.activityInfo.let {
                    if (configApp.update.cast.packageName == it.applicationInfo.packageName) {
                        binding.selected = true
                        binding.enabled = true
                    }
                }
            }
            // A WebViewActivity still alive when this screen resumes is closed. If the player is
            // showing, the fragment is told to pick the quality again automatically.
            lifecycleScope.launch {
                try {
                    val watchFragment =
                        supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment
                    WebViewActivity.instance?.let {
                        it.finishAndRemoveTask()
                        WebViewActivity.instance = null
                        if (watchFragment?.fanRankVisible?.get() == true) {
                            watchFragment.isAutoQualityPending = true
                        }
                    }
                } catch (e: Exception) {
                }
            }
            // Formatting and parsing with the day-only pattern drops the time of day, so the
            // comparison below works on calendar days.
            val currentDate = DATE_FORMAT.parse(DATE_FORMAT.format(lastCheckDate)) as Date
            val newDate = DATE_FORMAT.parse(DATE_FORMAT.format(Date())) as Date
            // 둘의 날짜를 비교한다.
            // 비교하는 대상보다 이전이면 음수(-)
            // 비교하는 대상보다 이후면 양수(+)
            // 같은경우는 0
            val compare = currentDate.compareTo(newDate)
            // The server time check runs at most once per calendar day: only when the stored day
            // is earlier than today. lastCheckDate moves forward only in the success callback.
            // Because lastCheckDate starts as the class-load time, no check runs on the day the
            // process starts.
            if (SocketVmHolder.dateCheckEnabled) {
                if (compare < 0) viewModel.checkTime(MainActivity::class.java.name) {
                    lastCheckDate = Date()
                }
            }
        }
    }

    /**
     * A failed unregister (for example, a receiver that is not registered) is swallowed.
     * receiverRegistered then stays true.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (receiverRegistered) {
                unregisterReceiver(
                    homeKeyReceiver
                )
                receiverRegistered = false
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Builds a play or pause action for the current playback state and applies it only when its
     * title differs from pipTitle. Outside picture-in-picture, that call is what enters the mode.
     * Inside it, the stored builder's action is swapped. A second call with the same title does
     * nothing.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun updateMediaAction() {
        val newRemoteAction = if (SocketVmHolder.getSocketVm().isPlaying) {
            Icon.createWithResource(
                this@MainActivity,
                android.R.drawable.ic_media_pause
            ).let { icon ->
                Intent(
                    this@MainActivity,
                    RemoteIOService::class.java
                ).let { intent ->
                    intent.action = "ACTION_PAUSE"
                    // Both actions use request code 0, and their intents differ only by action
                    // string. PendingIntent treats different actions as different intents, so the
                    // two never overwrite each other.
                    RemoteAction(
                        icon,
                        "Pause",
                        "Pause the video",
                        PendingIntent.getService(
                            this@MainActivity,
                            0,
                            intent,
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                }
            }
        } else {
            Icon.createWithResource(
                this@MainActivity,
                android.R.drawable.ic_media_play
            ).let { icon ->
                Intent(
                    this@MainActivity,
                    RemoteIOService::class.java
                ).let { intent ->
                    intent.action = "ACTION_PLAY"
                    PendingIntent.getService(
                        this@MainActivity,
                        0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE
                    ).let {
                        RemoteAction(
                            icon,
                            "Play",
                            "Play the video",
                            it
                        )
                    }
                }
            }
        }
        // pipTitle "" with the video playing gives "Pause", which enters picture-in-picture. A
        // later pause gives "Play", which differs and swaps the action.
        if (newRemoteAction.title != pipTitle) {
            pipTitle = newRemoteAction.title.toString()
            if (isInPictureInPictureMode) {
                pipBuilder?.let {
                    it.setActions(listOf(newRemoteAction))
                    setPictureInPictureParams(it.build())
                }
            } else {
                val wv =
                    supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment
                PictureInPictureParams.Builder().let { builder ->
                    builder.setActions(listOf(newRemoteAction))
                    // Seamless resizing is turned off on Android 12 and up, and the source rect
                    // hint from the player sets where the enter animation starts.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        builder.setSeamlessResizeEnabled(false)
                    }
                    wv?.let { builder.setSourceRectHint(it.playerManager().sourceRectHint()) }
                    enterPictureInPictureMode(builder.build())
                    builder
                }.let { pipBuilder = it }
            }
        }
    }

    /**
     * Runs when picture-in-picture is entered or left. Leaving it clears pipTitle and resets the
     * player's flags. Either way the chat is hidden, and dialogs queued in pendingMessages are
     * closed.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!isInPictureInPictureMode) {
                pipTitle = ""
            }
            (supportFragmentManager.findFragmentById(R.id.watchFragment)
                as? WatchFragment).let { watchFragment ->
                if (watchFragment?.hasBinding() == true) {
                    // On leaving, isBuffering, which stopWatchService set as its hand-off flag, is
                    // cleared so the player can be handed off again.
                    if (!isInPictureInPictureMode) {
                        watchFragment.isBuffering.set(false)
                        watchFragment.adultPopupVisible.set(false)
                    }
                    if (!isInPictureInPictureMode) {
                        (watchFragment.requireBinding() as WatchPlayerBinding).playerView.setPipMode(false)
                    }
                    watchFragment.chatVisible.set(false)
                    // Dialog destinations whose class is listed in pendingMessages are popped
                    // inclusively. When the current destination is not a dialog, the cast throws
                    // ClassCastException and the loop stops.
                    val currentDestination = NavHostFragment.findNavController(watchFragment).currentDestination
                    for (className in watchFragment.pendingMessages) {
                        try {
                            if (className == (currentDestination as DialogFragmentNavigator.Destination).className) {
                                NavHostFragment.findNavController(watchFragment).popBackStack(currentDestination.id, true)
                            }
                        } catch (classCastException: ClassCastException) {
                            break
                        }
                    }
                }
            }
            // super is called only on API 26 and up, inside the version check.
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        }
    }

    // The player hands off to picture-in-picture or the overlay before another page covers it.
    fun minimizeWatch() = stopWatchService()
    /**
     * Each of these names just calls stopWatchService.
     */
    fun hideBroadcast() = stopWatchService()
    fun hideDrawer() = stopWatchService()
    fun closeBottomPanel() = stopWatchService()
    fun requestOverlayPermission() = stopWatchService()
    fun hidePlayerOverlay() = stopWatchService()

    /**
     * Both only switch the bar's input handling through setNavEnabled.
     */
    fun setNavigationVisible(visible: Boolean) = setNavEnabled(visible)
    fun setEditMode(enabled: Boolean) = setNavEnabled(enabled)

    fun processIntent(intent: Intent?) = handleIntent(intent)

    // The heart shop page.
    fun showStoreViewPage() = showBalloon()
    fun moveStore() = showBalloon()
    fun openHeartShop() = showBalloon()

    /**
     * Opens the login page with ProvisionType.DEFAULT and true for the second argument.
     */
    fun requestLogin() = navController.navigate(LoginSignUpArgs(ProvisionType.DEFAULT, true))

    /**
     * Hands the showing player off when another page or the system will cover it. On API 26 and up
     * this enters picture-in-picture; on API 23 to 25 with overlay permission it starts
     * OverLayViewService.
     */
    fun stopWatchService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(
                this@MainActivity
            )
        ) {
            // Nothing happens before the socket view model exists or while casting.
            if (SocketVmHolder.isSocketVmInitialized() && !SocketVmHolder.getSocketVm().isCasting) {
                (supportFragmentManager.findFragmentById(R.id.watchFragment)
                    as? WatchFragment)?.let {
                    // The hand-off needs the player shown (fanRankVisible), its chat hidden, and
                    // isBuffering false. Setting isBuffering below therefore blocks repeated
                    // hand-offs until picture-in-picture is left.
                    if (it.fanRankVisible.get() && !it.chatVisible.get() && !it.isBuffering.get()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            it.isBuffering.set(true)
                            it.updatePlayingState()
                            // updatePlayingState runs first so updateMediaAction sees the current
                            // isPlaying when it picks the action.
                            updateMediaAction()
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(
                                this@MainActivity
                            )
                        ) {
                            Intent(
                                this@MainActivity,
                                OverLayViewService::class.java
                            ).also { intent ->
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    startForegroundService(
                                        intent
                                    )
                                } else
                                    startService(intent)
                            }
                            it.isBuffering.set(true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Tears down everything registered in onCreate and onResume. An analytics event is sent if a
     * player is still showing.
     */
    override fun onDestroy() {
        (supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment).let { watchFragment ->
            watchFragment?.fanRankVisible?.let { fan -> if (fan.get()) watchFragment.sendAnalyticsEvent("어플강제종료") }
            watchFragment?.chatVisible?.removeOnPropertyChangedCallback(watchSizeCallback)
            watchFragment?.fanRankVisible?.removeOnPropertyChangedCallback(watchFullscreenCallback)
        }
        SocketVmHolder.userInfo.removeOnPropertyChangedCallback(userInfoCallback)
        unregisterReceiver(payReceiver)
        // Cancels the view model's requests tagged with this class name.
        viewModel.cancelRequests(MainActivity::class.java.name)
        // Clears pending alerts so a new instance does not show them.
        SocketVmHolder.statusFlow.value = null
        LiveEventBus.get("ERROR", BaseEvent::class.java)
            .removeObserver(errorObserver)
        billing.billingClient.endConnection()
        // If a history loop exists, queryPurchaseHistory cancels an active loop and starts a new
        // one on its own scope, which outlives this activity.
        historyJob?.let {
            queryPurchaseHistory()
        }
        super.onDestroy()
    }

    /**
     * Closes a live WebViewActivity first. The real finish runs 100 ms later on lifecycleScope,
     * and the finally block makes sure it runs even if closing throws.
     */
    override fun finish() {
        lifecycleScope.launch {
            try {
                WebViewActivity.instance?.apply {
                    finishAndRemoveTask()
                    WebViewActivity.instance = null
                }
            } catch (e: Exception) {
            } finally {
                delay(100)
                super.finish()
            }
        }
    }
    /**
     * The single gate before playback. It runs a fixed chain of checks and reports through
     * onSuccess whether playback proceeds. Dialog-driven branches call it again with updated
     * state.
     */
    fun handleAdultAndPw(
        media: MediaInfo,
        isFullScreen: Boolean,
        onSuccess: ((Boolean) -> Unit)? = null,
        password: String? = null,
        action: String = "watch",
        playerCount: Long? = null,
        model: WatchInfoResponse? = null,
        messageKey: String? = null
    ) {
        // The media info is saved to preferences before any check, so it is stored even when
        // playback is then refused.
        appPrefs.mediaInfo = media.info
        val networkType = NetworkFragment.NetworkTypeResolver.resolveNetworkType(this)

        // Cellular use stops when mobile data is not allowed, and no connection always stops; both
        // open the network page with the matching view type. These two returns do not call
        // onSuccess.
        when (networkType) {
            NetworkFragment.NetworkType.CELLULAR -> {
                // 모바일데이터 차단
                if (!appPrefs.isMobileDataOk) {
                    navController.navigate(R.id.action_global_networkFragment, bundleOf("viewType" to ViewType.MOBILEDATABLOCK))
                    return
                }
            }
            NetworkFragment.NetworkType.UNCONNECTED -> {
                navController.navigate(R.id.action_global_networkFragment, bundleOf("viewType" to ViewType.UNCONNECTED))
                return
            }
            else -> { }
        }
        // The socket view model is created on the first play request.
        if (!SocketVmHolder.isSocketVmInitialized())
            SocketVmHolder.initSocketVm(application, this)
        val s = SocketVmHolder.getSocketVm().currentCode
        // Requesting the media already loaded does not start a new request. A non-blank code
        // brings a showing player back to full size and reports true. Both codes being blank
        // reports false.
        if (s == media.info.code) {
            if (s.isNotBlank()) {
                (supportFragmentManager.findFragmentById(R.id.watchFragment)
                    as? WatchFragment)?.apply {
                    if (fanRankVisible.get()) {
                        chatVisible.set(false)
                        isBuffering.set(false)
                    }
                }
                onSuccess?.invoke(true)
                return
            } else {
                onSuccess?.invoke(false)
                return
            }
        }
        // An adult stream for an unverified user stops here. A logged-out user is sent to login; a
        // logged-in one is offered adult verification. Either way false is reported.
        if (!SocketVmHolder.userInfo.isAuthBirthdayAdult && media.info.isAdult) {
            if (SocketVmHolder.userInfo.isUserMissing) {
                Utility.showMessage(binding.root, getString(R.string.errorLogin))
                navController.navigate(LoginSignUpArgs(
                    provisionType = ProvisionType.DEFAULT,
                    currentLoginView = true
                ))
            } else {
                AlertPopup(this, binding.root as? ViewGroup).apply {
                    setMessage(R.string.watch_auth_use)
                    setConfirmButton("확인") {
                        viewModel.requestAdultAuth(MainActivity::class.java.name)
                    }
                    setCancelButton("취소") { }
                    show()
                }
            }
            onSuccess?.invoke(false)
        } else if (media.info.isAdult && showAdultNotice) {
            // The adult notice is shown once per process. Accepting clears showAdultNotice and
            // calls the gate again, which now skips this branch. The repeat call passes neither
            // model nor messageKey, so both take their defaults.
            val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            val dialogBinding = DataBindingUtil.inflate<ClickOptionsBinding>(
                layoutInflater, R.layout.dialog_adult_popup, binding.root as ViewGroup, false
            )
            // Dismissing the dialog by back or outside tap reports false, the same as the right
            // button.
            builder.setOnCancelListener {
                onSuccess?.invoke(false)
            }
            builder.setView(dialogBinding.root)
            val dialog = builder.show()
            dialogBinding.setOnLeftClick {
                dialog.dismiss()
                showAdultNotice = false
                handleAdultAndPw(
                    media = media,
                    isFullScreen = isFullScreen,
                    onSuccess = onSuccess,
                    password = password,
                    action = action,
                    playerCount = playerCount
                )
            }
            dialogBinding.setOnRightClick {
                onSuccess?.invoke(false)
                dialog.dismiss()
            }
        } else if (media.info.isPw && (password.isNullOrBlank())) {
            // A password-protected stream with no password needs a logged-in user. Otherwise a
            // bottom sheet asks for the password.
            if (SocketVmHolder.userInfo.isUserMissing) {
                Utility.showMessage(binding.root, getString(R.string.errorLogin))
                navController.navigate(LoginSignUpArgs(
                    provisionType = ProvisionType.DEFAULT,
                    currentLoginView = true
                ))
            } else {
                BottomSheetDialog(this@MainActivity, R.style.AlertDialogTheme).let { bottomSheetDialog ->
                    DataBindingUtil.inflate<FormBinding>(
                        layoutInflater, R.layout.dialog_pw_input, binding.root as ViewGroup, false
                    ).let { dialogBinding ->
                        dialogBinding.setLabel(if (password == null) "" else password)
                        dialogBinding.fifthLayout.setOnClickListener { view ->
                            view.isSelected = !view.isSelected
                        }
                        bottomSheetDialog.setOnCancelListener {
                            onSuccess?.invoke(false)
                        }
                        bottomSheetDialog.setContentView(dialogBinding.root)
                        bottomSheetDialog.show()
                        // The sheet opens fully expanded rather than at its peek height.
                        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        // Confirming calls the gate again with the typed text. A blank entry
                        // reaches this branch again and shows a new sheet.
                        dialogBinding.setSecondClick {
                            handleAdultAndPw(
                                media = media,
                                isFullScreen = isFullScreen,
                                onSuccess = onSuccess,
                                password = dialogBinding.inputText.text.toString(),
                                action = action,
                                playerCount = playerCount
                            )
                            bottomSheetDialog.dismiss()
                        }
                        dialogBinding.setFirstClick {
                            onSuccess?.invoke(false)
                            bottomSheetDialog.dismiss()
                        }
                    }
                }
            }
        } else if ((media.info.isFan || media.info.isNeedHeart) && SocketVmHolder.userInfo.isUserMissing) {
            // Fan-only or heart-requiring media need a login. This branch does not call onSuccess.
            Utility.showMessage(binding.root, getString(R.string.errorLogin))
            navController.navigate(LoginSignUpArgs(
                ProvisionType.DEFAULT,
                true
            ))
        } else {
            // A given WatchInfoResponse starts playback directly. Otherwise the watch info is
            // requested, and WatchResponseHandler receives the same values to pass on.
            val onWatchInfo: (WatchInfoResponse) -> Unit = { response ->
                (supportFragmentManager.findFragmentById(R.id.watchFragment)
                    as? WatchFragment)?.startPlay(media, password, response)
            }
            if (model != null) {
                onWatchInfo(model)
            } else {
                viewModel.requestWatchInfo(
                    MainActivity::class.java.name, action, media.info.code,
                    password, playerCount, null, messageKey,
                    WatchResponseHandler(onWatchInfo, this, media, media.bookmark, onSuccess ?: {}, password, action, playerCount, messageKey)
                )
            }
            // true is reported as soon as playback starts or the request is sent, before any
            // response arrives.
            onSuccess?.invoke(true)
        }
    }

    /**
     * Entry from the lists, cards and dialogs: keeps the caller's bookmark state on the media,
     * then runs the same checks as handleAdultAndPw.
     */
    fun closeDialogReceiver(
        media: MediaInfo,
        isBookmark: Boolean,
        onSuccess: ((Boolean) -> Unit)? = null,
        password: String? = null,
        action: String = "watch",
        playerCount: Long? = null
    ) {
        // The bookmark flag is written onto the media, so it stays on that object.
        media.bookmark = isBookmark
        handleAdultAndPw(media, false, onSuccess, password, action, playerCount)
    }

    /**
     * Routes an incoming intent. Deep links with the app's two custom schemes open playback or
     * login and can record a partner code. Any other intent with an "action" extra is matched by
     * substring.
     */
    fun handleIntent(newIntent: Intent?) {
        when (newIntent?.data?.scheme) {
            "winktv", "winktvg" -> {
                val data = newIntent?.data ?: return
                data.pathSegments?.let { paths ->
                    if (paths.size == 3) {
                        if (paths[0] == "play") {
                            if (paths[1] == "u") {
                                paths[2].toLongOrNull()?.let { uIdx ->
                                    startWatch(uIdx = uIdx, isPopup = false)
                                }
                            }
                        } else if (paths[0] == "gift") {
                            if (paths[1] == "u") {
                                if (SocketVmHolder.userInfo.isUserMissing) {
                                    val currentDestination = navController.currentDestination
                                    // A gift link from a logged-out user opens login, unless login
                                    // is already the current page.
                                    if (currentDestination != null && currentDestination.id == R.id.loginSignUpFragment) return
                                    navController.navigate(
                                        LoginSignUpArgs(
                                            provisionType = ProvisionType.DEFAULT,
                                            currentLoginView = true
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // Any link with a "marketing" path segment stores its "partner" query value
                // together with the current time. A link without that parameter stores nothing.
                data.pathSegments?.let { paths ->
                    if (paths.any { it == "marketing" }) {
                        data.getQueryParameter("partner")?.let { partnerCode ->
                            appPrefs.partnerPair = PartnerPair(partnerCode, DateTime().millis)
                        }
                    }
                }
            }
            else -> {
                if (newIntent?.extras?.containsKey("action") == true)
                    newIntent.extras?.let { bundle ->
                        val action = bundle.getString("action")
                        // getLong returns 0 when "userIdx" is missing.
                        val uIdx = bundle.getLong("userIdx")
                        val webUrl = bundle.getString("webUrl")
                        val webMobileUrl = bundle.getString("webMobileUrl")
                        // A missing or non-ENUMYN "webViewYN" defaults to N, which opens the
                        // external browser.
                        val webViewYN = (if (Build.VERSION.SDK_INT >= 33)
                            bundle.getSerializable("webViewYN", ENUMYN::class.java)
                        else
                            bundle.getSerializable("webViewYN") as? ENUMYN) ?: ENUMYN.N
                        val webViewTitle = bundle.getString("webViewTitle")
                            ?: getString(R.string.app_service)
                        // The first matching branch wins, checked by substring: an action
                        // "webwatch" starts watching and never reaches the web branch.
                        when {
                            action?.contains("watch") == true -> startWatch(
                                uIdx = uIdx,
                                isPopup = true
                            )
                            action?.contains("post") == true -> {
                                if (!SocketVmHolder.userInfo.isUserMissing)
                                    navController.navigate(R.id.action_global_messagePagerFragment,
                                        bundleOf("viewTypeValue" to "receive"))
                                else navController.navigate(LoginSignUpArgs(
                                    ProvisionType.DEFAULT,
                                    true
                                ))
                            }
                            action?.contains("web") == true && webUrl != null -> {
                                // The mobile URL is preferred over the plain web URL.
                                val targetUrl = webMobileUrl ?: webUrl
                                val targetHost = targetUrl.toUri().host?.lowercase()
                                // Relative paths (one leading slash, not "//") and the service's
                                // own host or its subdomains go through Utility.buildUrl with the
                                // user id. Other URLs pass through unchanged.
                                val builtUrl =
                                    if (targetUrl.startsWith("/") && !targetUrl.startsWith("//") || targetHost == "streaming.example" ||
                                        targetHost?.endsWith(".streaming.example") == true
                                    ) Utility.buildUrl(
                                        appPrefs.configApp,
                                        targetUrl,
                                        SocketVmHolder.userInfo.userId,
                                        null
                                    ) else targetUrl
                                // The result is always sent through the redirect endpoint,
                                // URL-encoded as its "url" query parameter.
                                val encodeUrl =
                                    "https://m.streaming.example/redirect?url=${
                                        URLEncoder.encode(builtUrl, "UTF-8")
                                    }"
                                if (webViewYN == ENUMYN.Y)
                                    startActivity(
                                        WebViewActivity.WebViewIntentFactory.create(
                                            context = this,
                                            url = encodeUrl,
                                            titleStr = webViewTitle,
                                        )
                                    )
                                else
                                    startActivity(
                                        Intent(Intent.ACTION_VIEW, encodeUrl.toUri())
                                            .addCategory(Intent.CATEGORY_BROWSABLE)
                                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    )
                            }
                            action?.contains("bjNotice") == true -> {
                                if (!SocketVmHolder.userInfo.isUserMissing)
                                    navController.navigate(
                                        R.id.action_global_bjNoticeFragment,
                                        bundleOf(
                                            "userIdx" to uIdx,
                                            "userNick" to null,
                                            "userId" to null
                                        )
                                    )
                                else navController.navigate(LoginSignUpArgs(
                                    ProvisionType.DEFAULT,
                                    true
                                ))
                            }
                        }
                    }
            }
        }
    }

    override fun onCastBtnClick(view: View) {
        // The !! throws NullPointerException if configApp is null.
        val link = appPrefs.configApp!!.update.cast.link
        startActivity(
            Intent(Intent.ACTION_VIEW, link.toUri())
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    override fun onCloseBtnClick(view: View) {
        // Sets the banner's cutoff to 23:59:59 of the current day. From then on, onCreate sets
        // enabled to true on each launch until that time passes.
        DateTime().withHourOfDay(23)
            .withMinuteOfHour(59)
            .withSecondOfMinute(59)
            .let { appPrefs.castDerivationDate = it }
        binding.enabled = true
    }

    fun showBalloon() {
        // A logged-out user is sent to login, and the shop is not opened.
        if (SocketVmHolder.userInfo.isUserMissing) return navController.navigate(
            LoginSignUpArgs(
                ProvisionType.DEFAULT,
                true
            )
        )
        (supportFragmentManager.findFragmentById(R.id.watchFragment)
                as? WatchFragment)?.let {
            // The chat is hidden before stopWatchService, because the hand-off only happens while
            // the chat is hidden. A showing player therefore moves to picture-in-picture or the
            // overlay before the shop covers it.
            if (it.fanRankVisible.get()) {
                it.chatVisible.set(false)
                stopWatchService()
            }
        }
        // The shop URL comes from the config's "chargeHeart" link, built with the user id, and
        // opens in WebViewActivity.
        Utility.buildUrl(
            appPrefs.configApp,
            Helpers.findLink(appPrefs.configApp, "chargeHeart"),
            SocketVmHolder.userInfo.userId,
            null
        ).let {
            startActivity(
                WebViewActivity.WebViewIntentFactory.create(
                    context = this,
                    url = it,
                    titleStr = getString(R.string.str_web_view_shop),
                )
            )
        }
    }

    fun showAlert(content: String?, url: String?) {
        // statusFlow is cleared first, so neither the flow observer nor onResume shows the same
        // alerts again.
        SocketVmHolder.statusFlow.value = null
        AlertPopup(this, binding.root as ViewGroup).apply {
            setMessage(content ?: "")
            setConfirmButton(getString(R.string.confirm)) {
                // The confirm button opens the URL in a browser only when one is given; otherwise
                // it just closes the popup.
                if (!url.isNullOrBlank())
                    startActivity(
                        Intent(Intent.ACTION_VIEW, url.toUri())
                            .addCategory(Intent.CATEGORY_BROWSABLE)
                    )
            }
            show()
        }
    }

    fun showResultMessage(text: String?, subMsg: String) = showToast(text, subMsg)

    /**
     * Shows text, or subMsg when text is null, for 2000 ms in the content layout.
     */
    fun showToast(text: String?, subMsg: String) {
        Utility.showMessage(binding.contentLayout, text ?: subMsg, 2000)
    }

    fun startWatch(uIdx: Long, isPopup: Boolean) {
        // The live info is fetched by user index, and the media it returns goes through the full
        // playback gate. isPopup is passed on as isFullScreen.
        viewModel.requestLiveInfo(MainActivity::class.java.name, uIdx) { media: MediaInfo ->
            handleAdultAndPw(media, isPopup)
        }
    }

    /**
     * The values that the layout's bottomMenu can hold. The back handler compares against HOME.
     */
    enum class MainBottomMenu {
        HOME, PICK, LIVE, BJRANK, MY, DIALOG, HIDE
    }

    companion object {
        /**
         * These fields are shared by every instance in the process. showAdultNotice is set back to
         * true when userInfoCallback logs out a missing user.
         */
        @JvmField
        var showAdultNotice = true

        @JvmField
        var lastCheckDate = Date()

        /**
         * Day-only pattern used to cut dates down to calendar days. A SimpleDateFormat keeps
         * internal state, so the shared instance should be used from one thread at a time.
         */
        @JvmField
        val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
    }

    /** Hands the room of a live info answer (v1/live/info) on; an answer without one (the BJ isn't live) is dropped. */
    class LiveInfoCallback(private val onMedia: (MediaInfo) -> Unit) : (kr.co.dalnoria.player.http.model.LiveInfoResponse?, kr.co.dalnoria.player.http.model.base.BaseResponse?) -> Unit {
        override fun invoke(data: kr.co.dalnoria.player.http.model.LiveInfoResponse?, response: kr.co.dalnoria.player.http.model.base.BaseResponse?) {
            // MediaInfo is built from data.media, and onMedia receives it.
            data?.media?.let { onMedia(MediaInfo(it)) }
        }
    }

    /** A mission sheet closed: the keyboard its amount field opened goes with it. */
    fun onMissionDialogClosed() = Utility.hideKeyboard(this)

    /** The heart sheets' chat button: the watch screen's chat input takes focus, with the keyboard. */
    fun openChat() {
        // Does nothing without a watch fragment or before its view binding exists.
        val watchFragment = supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment ?: return
        if (!watchFragment.hasBinding()) return
        watchFragment.chatVisible.set(true)
        // The input takes focus before showSoftInput, because the keyboard only opens for the
        // focused view.
        val input = watchFragment.binding.backPressDetectorEditText
        input.requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager).showSoftInput(input, 0)
    }
}
