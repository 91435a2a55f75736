/*
 * Builds a dimmed overlay over the host view, with a centered panel holding a title bar, a close
 * button, a WebView and a bottom text bar, and decides for each URL whether the WebView or an
 * outside app handles it. Callers use the companion's popup, which inflates the view, attaches it
 * above the given parent, sets the title and then calls load. Every URL, whether from load or from
 * the WebView client, passes through handleUrl first. Store, intent and custom schemes launch an
 * activity and close the overlay, while plain http(s) stays in the WebView. The client's page
 * callbacks share the loading flag and lastLoadTime with load, and removeFromParent is the one
 * exit path that fires the completion listener.
 */
package com.tnkfactory.ad.rwd

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import com.tnkfactory.ad.Logger
import com.tnkfactory.ad.misc.NinePatchHelper

import java.net.URISyntaxException

/**
 * All children are created once by initLayout from the constructor and are later found again
 * through the fixed ids in ViewId, so any code that rebuilds part of the tree must reuse those
 * ids.
 */
@SuppressLint("ViewConstructor")
class AdWebView(
        parentView: ViewGroup,
        progressMode: Boolean,
        id: Int
) : RelativeLayout(parentView.context) {
    /** 화면 가로 사이즈  */
    var viewWidth = 0
    /** 화면 세로 사이즈  */
    var viewHeight = 0
    /**
     * Scale factor read from TnkCore.sessionInfo in initLayout; every scaled size below multiplies
     * by it, and a value of 0 makes createBottomBar return null.
     */
    var screenScale = 0f

    /**
     * Heights are computed in initLayout as rate times screenScale, rounded; at scale 2 the title
     * bar is 80 px and the bottom bar 60 px, and the progress bar is a titleBarHeight square.
     */
    var titleBarHeight = 0
    var bottomBarHeight = 0
    /**
     * Side of the square cancel area; the button inside it is 60% of that side, e.g. an 86 px area
     * holds a 51 px button at scale 2.
     */
    var closeButtonSize = 0
    /**
     * True from onPageStarted until onPageFinished or an error; load reads it together with
     * lastLoadTime to decide whether to reveal the panel.
     */
    var loading = false
    /**
     * Wall-clock millis of the last finished or failed page; it starts at 0, so the first load
     * always passes the 700 ms check.
     */
    var lastLoadTime = 0L
    /**
     * The view passed at construction, used for sizing and for getting focus back on removal;
     * popup may attach this overlay to that view's parent instead.
     */
    var parentView: ViewGroup? = null
    /**
     * When true, load detaches the overlay right after starting the load, under the same
     * conditions that would otherwise show the panel.
     */
    var bannerAd = false
    /**
     * Invoked on every removeFromParent call; nothing stops it from firing again if removal is
     * requested more than once.
     */
    var completeListener: TnkAdOnCompleteListener? = null
    /**
     * When set, it replaces any title passed to setTitle, including page titles from
     * onPageFinished.
     */
    var defaultTitle: String? = null

    /**
     * Looked up by id on each access rather than stored in a field.
     */
    private val webView: WebView?
        get() = findChildView(ViewId.WEB_VIEW) as WebView?

    init {
        this.parentView = parentView
        this.id = id
        // Builds the whole child tree during construction; progressMode hides the panel until
        // showWebView runs.
        initLayout(parentView.context, parentView, progressMode)
    }

    /**
     * Finds a descendant by one of the ViewId values; the casts at the call sites assume each id
     * belongs to exactly one view of the expected type.
     */
    fun findChildView(id: Int): View {
        return findViewById<View>(id)
    }

    fun hideProgress() {
        val progressBar = this.findChildView(ViewId.PROGRESS_BAR) as ProgressBar?
        progressBar?.visibility = GONE
    }

    /**
     * Hides the title, bottom and web areas but leaves the dim background and the progress bar,
     * which is their sibling inside the panel, visible.
     */
    fun hideWebView() {
        this.findChildView(ViewId.TITLE_LAYOUT)?.visibility = INVISIBLE
        this.findChildView(ViewId.BOTTOM_LAYOUT)?.visibility = INVISIBLE
        this.findChildView(ViewId.WEB_LAYOUT)?.visibility = INVISIBLE
    }

    /**
     * handleUrl gets the URL first; if it claims the URL, the overlay is already removed and
     * nothing is loaded.
     */
    fun load(url: String) {
        if (handleUrl(url)) {
            return
        }

        webView?.loadUrl(url)
        // The panel is revealed only if no page is in progress and more than 700 ms have passed
        // since the last page finished or failed. Only onPageStarted sets loading to true.
        if (!loading && System.currentTimeMillis() - lastLoadTime > 700L) {
            if (!bannerAd) {
                showWebView()
            } else {
                // Banner ads detach the overlay here and fire completeListener, after loadUrl has
                // already been issued to the WebView.
                removeFromParent()
            }
        }
    }

    /**
     * The back key consumes its down event: it steps back in WebView history when it can, and
     * otherwise closes the overlay. The WebView and the progress bar forward their keys here
     * through the key listeners set in initLayout.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (webView != null && webView!!.canGoBack()) {
                webView?.goBack()
            } else {
                removeFromParent()
            }
            true
        } else {
            false
        }
    }

    /**
     * Shared close path for the cancel button, the back key, handleUrl, banner loads and
     * removeCurrentAdWebView. Focus returns to parentView first, then the overlay leaves whatever
     * ViewGroup holds it, and the listener runs last even if the view was already detached.
     */
    fun removeFromParent() {
        parentView?.requestFocus()
        if (this.parent != null && this.parent is ViewGroup) {
            val group = this.parent as ViewGroup
            group.removeView(this)
        }
        completeListener?.onComplete()
    }

    /**
     * Changes only the current bottom text view; setTitleBottomLayoutColor replaces that view, so
     * text set earlier is not carried over.
     */
    fun setBottomText(text: String?) {
        val textView = findChildView(ViewId.BOTTOM_TEXT) as TextView?
        textView?.text = text
    }

    /**
     * The layout changes run only if the cancel button exists. The cancel area keeps its
     * closeButtonSize square but moves from the bottom-right corner to the vertical center on the
     * right.
     */
    fun setCloseButtonBackground(drawable: Drawable?) {
        val button = findChildView(ViewId.CANCEL_BUTTON) as Button?
        if (button != null) {
            button.background = drawable
// 취소 버튼을 표시하므로, 타이틀이 중앙정렬될 수 있도록 타이틀과 취소 버튼 위치 수정
            val titleView = findChildView(ViewId.TITLE_TEXT) as TextView?
            if (titleView != null) {
                val titleParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                titleParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                titleView.setLayoutParams(titleParams)
            }
            val cancelLayout = findChildView(ViewId.CANCEL_LAYOUT) as RelativeLayout?
            if (cancelLayout != null) {
                val cancelParams = RelativeLayout.LayoutParams(closeButtonSize, closeButtonSize)
                cancelParams.addRule(RelativeLayout.CENTER_VERTICAL)
                cancelParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                cancelLayout.setLayoutParams(cancelParams)
            }
        }
    }

    /**
     * A defaultTitle that Utils.isNull does not flag wins over the argument, so page titles from
     * onPageFinished never replace it.
     */
    fun setTitle(title: String?) {
        var title = title
        if (!Utils.isNull(defaultTitle)) {
            title = defaultTitle
        }
        val textView = findChildView(ViewId.TITLE_TEXT) as TextView?
        if (textView != null) {
            textView.text = title
        }
    }

    /**
     * title bottom Layout color 변경
     * @param color
     */
    fun setTitleBottomLayoutColor(color: Int) {
// title bottom layout color change
        val titleLayout = findChildView(ViewId.TITLE_LAYOUT) as RelativeLayout?
        val bottomLayout = findChildView(ViewId.BOTTOM_LAYOUT) as RelativeLayout?

        if (titleLayout != null && bottomLayout != null) {
            // The title bar gets a flat color in place of its nine-patch. The bottom bar is
            // replaced by a fresh one from createBottomBar, which has no nine-patch, and is then
            // colored; the !! needs non-zero bottomBarHeight and screenScale.
            titleLayout.setBackgroundColor(color)
            val mainLayout = findChildView(ViewId.MAIN_LAYOUT) as RelativeLayout
            mainLayout.removeView(bottomLayout)
            val newBottomLayout = createBottomBar()
            newBottomLayout!!.setBackgroundColor(color)
            // The new bar reuses BOTTOM_LAYOUT as its id, so the web area's ABOVE rule still
            // resolves to it. It is added last, after the progress bar.
            mainLayout.addView(newBottomLayout)
// web layout white color change
            val webLayout = findChildView(ViewId.WEB_LAYOUT) as RelativeLayout
            webLayout.setBackgroundColor(Color.parseColor("#FFFFFF"))
        }
    }

    /**
     * title bottom text color 변경
     * @param color
     */
    fun setTitleBottomTextColor(color: Int) {
// title bottom text color change
        val titleText = findChildView(ViewId.TITLE_TEXT) as TextView?
        if (titleText != null) {
            titleText.setTextColor(color)
        }
        val bottomText = findChildView(ViewId.BOTTOM_TEXT) as TextView?
        if (bottomText != null) {
            bottomText.setTextColor(color)
        }
    }

    /**
     * Also takes focus, so the progress bar's key listener keeps back-key handling working while a
     * page loads.
     */
    fun showProgress() {
        val progressBar = findChildView(ViewId.PROGRESS_BAR) as ProgressBar?
        if (progressBar != null) {
            progressBar.visibility = VISIBLE
            progressBar.requestFocus()
        }
    }

    /**
     * Reverses hideWebView; load calls it when a page is not already loading.
     */
    fun showWebView() {
        Logger.d("# showWebView...")
        findChildView(ViewId.TITLE_LAYOUT)?.visibility = VISIBLE
        findChildView(ViewId.BOTTOM_LAYOUT)?.visibility = VISIBLE
        findChildView(ViewId.WEB_LAYOUT)?.visibility = VISIBLE
    }

    /**
     * Returns null when bottomBarHeight or screenScale is 0, so it is only useful once initLayout
     * has set them. Otherwise it builds a bar pinned to the parent's bottom, holding one
     * right-aligned single-line text; at scale 2 the side margins are 10 px and the vertical
     * padding 6 px.
     */
    fun createBottomBar(): RelativeLayout? {
        if (bottomBarHeight == 0 || screenScale == 0f) {
            return null
        }
        val layout = LayoutUtils.inflateRelativeLayout(
                context,
                RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, bottomBarHeight
                ).also {
                    it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                },
                ViewId.BOTTOM_LAYOUT
        ).also {
            it.setPadding(0, 0, 0, 0)
        }

        val text = LayoutUtils.inflateTextView(
                context,
                RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                ).also {
                    it.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    it.leftMargin = (5f * screenScale).toInt()
                    it.rightMargin = it.leftMargin
                },
                ViewId.BOTTOM_TEXT
        ).also {
            it.setLines(1)
            it.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10F)
            it.setTextColor(Color.parseColor("#868686"))
            val highlightPadding = (3f * screenScale).toInt()
            // Horizontal padding is a fixed 10 px and is not scaled.
            it.setPadding(10, highlightPadding, 10, highlightPadding)
        }

        layout.addView(text)
        return layout
    }

    /**
     * app 설치팝업창 등, 링크가 바뀔때는 return true, webview가 처리해야 할 경우 return false.
     */
    fun handleUrl(requestUrl: String?): Boolean {
        var requestUrl = requestUrl
        // Null and about:blank go to the WebView unchanged, and the overlay stays open.
        if (requestUrl == null || requestUrl == "about:blank") {
            return false
        }
        requestUrl =
            if (requestUrl.startsWith("http://market.android.com/", false)) {
                requestUrl.replace("http://market.android.com/", "market://")
            } else if (requestUrl.startsWith("https://market.android.com/", false)) {
                requestUrl.replace("https://market.android.com/", "market://")
            } else if (requestUrl.startsWith("http://play.google.com/store/apps/", false)) {
                requestUrl.replace("http://play.google.com/store/apps/", "market://")
            } else if (requestUrl.startsWith("https://play.google.com/store/apps/", false)) {
                requestUrl.replace("https://play.google.com/store/apps/", "market://")
            } else {
                requestUrl
            }
        var intent: Intent? = null
        // Non-store schemes are handled in this branch; the else branch further down handles store
        // schemes.
        if (!requestUrl.startsWith("market://", false)
            && !requestUrl.startsWith("tstore://", false)
            && !requestUrl.startsWith("cstore://", false)
            && !requestUrl.startsWith("ozstore://", false)
            && !requestUrl.startsWith("onestore://", false)
        ) {
            // intent: URIs are parsed with the component and selector cleared and the browsable
            // category added, so no explicit component picks the target. When the intent has no
            // package, the no-market alert is shown instead of a launch.
            if (requestUrl.startsWith("intent:", false)) {
                var appId: String? = null
                try {
                    intent = Intent.parseUri(requestUrl, 0)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.setComponent(null)
                    intent.setSelector(null)
                    // appId is read before startActivity, so the store fallback below still has it
                    // if the launch throws.
                    appId = intent.getPackage()
                    if (appId != null) {
                        Utils.setFlagForMarket(intent, false)
                        context.startActivity(intent)
                    } else {
                        Utils.showAlert(context, Resources.getResources().error_no_market)
                    }
                    removeFromParent()
                    return true
                } catch (e: URISyntaxException) {
                    Utils.showAlert(context, Resources.getResources().error_no_market)
                    removeFromParent()
                    return true
                } catch (e: ActivityNotFoundException) {
                } catch (e: Exception) {
                    // Any other failure retries the same intent with setFlagForMarket(intent,
                    // true); if that also throws, control falls through to the store fallback.
                    try {
                        Utils.setFlagForMarket(intent, true)
                        context.startActivity(intent)
                        removeFromParent()
                        return true
                    } catch (ee: Exception) {
                    }
                }
                // Reached after ActivityNotFoundException or a failed retry. The store is opened
                // for appId, which may be null, and the overlay is then closed below.
                Log.d("TNK_AD", "no activity found for this intent.. try to go to Googleplay...")
                Utils.goAndroidMarket(context, appId, false)
            } else if (requestUrl.startsWith("close://", false)) {
                // the popup is closed below
            } else if (requestUrl.startsWith("http://", false) || requestUrl.startsWith("https://", false)) {
                // Plain web links are the only case after the null check that returns false,
                // leaving the load to the WebView and keeping the overlay open.
                return false
            } else {
                // Other schemes go to the system as ACTION_VIEW; a failed launch is ignored and
                // the overlay still closes.
                try {
                    val newIntent = Intent(Intent.ACTION_VIEW)
                    newIntent.setData(Uri.parse(requestUrl))
                    Utils.setFlagForMarket(newIntent, false)
                    context.startActivity(newIntent)
                } catch (e: Exception) {
                }
            }
        } else { // market
            try {
                val newIntent = Intent(Intent.ACTION_VIEW)
                newIntent.setData(Uri.parse(requestUrl))
                if (requestUrl.startsWith("market://", false)) {
                    newIntent.setPackage("com.android.vending")
                }
                Utils.setFlagForMarket(newIntent, false)
                context.startActivity(newIntent)
            } catch (e: Exception) {
                try {
                    val newIntent = Intent(Intent.ACTION_VIEW)
                    newIntent.setData(Uri.parse(requestUrl))
                    if (requestUrl.startsWith("market://", false)) {
                        newIntent.setPackage("com.android.vending")
                    }
                    Utils.setFlagForMarket(newIntent, true)
                    context.startActivity(newIntent)
                } catch (ee: Exception) {
                    Utils.showAlert(context, Resources.getResources().error_market_not_installed)
                }
            }
        }
        // Every path that reaches this line hands the URL off, so such a URL always closes the
        // overlay and fires the listener.
        removeFromParent()
        return true
    }

    /**
     * Measures the area inside parentView's padding, or the whole screen when no parent is given,
     * and sizes the panel to 94% of it; e.g. a 1000 px tall area gives (0.5 + 940).toInt() = 940
     * px. parentView must already be laid out, since otherwise its width and height read 0 and the
     * panel gets zero size.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initLayout(context: Context, parentView: ViewGroup?, progressMode: Boolean) {
        this.screenScale = TnkCore.sessionInfo.screenScale
        setBackgroundColor(0x30909090)
        if (parentView != null) {
            this.viewWidth = parentView.width - parentView.paddingLeft - parentView.paddingRight
            this.viewHeight = parentView.height - parentView.paddingTop - parentView.paddingBottom
        } else {
            val screen = Utils.getScreenSize(context)
            this.viewWidth = screen[0]
            this.viewHeight = screen[1]
        }

        val dialogRate = 0.94f
        val dialogHeight = (0.5f + dialogRate * viewHeight.toFloat()).toInt()
        val dialogWidth = (0.5f + dialogRate * viewWidth.toFloat()).toInt()
        // With both margins at 0, the panel is exactly the 94% size.
        val margin = 0
        val margin2 = 0
        val titleHeight = margin2 + dialogHeight
        val titleWidth = margin2 + dialogWidth
        // Example at scale 2: 2*2*5 + 33*2 + 0.5 = 86.5, stored as 86.
        this.closeButtonSize = (screenScale * 2.0f * 5.0f + 33.0f * screenScale + 0.5f).toInt()
        this.titleBarHeight = (TITLE_RATE * screenScale + 0.5f).toInt()
        this.bottomBarHeight = (BOTTOM_RATE * screenScale + 0.5f).toInt()

        val background = LayoutUtils.inflateRelativeLayout(
                context,
                RelativeLayout.LayoutParams(
                        MATCH_PARENT, MATCH_PARENT
                ).also {
                    it.addRule(RelativeLayout.CENTER_IN_PARENT)
                },
                -1
        )
        // A full-size layer that fills the overlay and centers the panel.
        background.setBackgroundColor(Color.parseColor("#90000000"))
        val webLayout = LayoutUtils.inflateRelativeLayout(
                context,
                RelativeLayout.LayoutParams(
                        titleWidth, titleHeight
                ).also {
                    it.addRule(RelativeLayout.CENTER_IN_PARENT)
                    it.setMargins(margin, margin, margin, margin)
                },
                ViewId.MAIN_LAYOUT
        ).also {
            it.setPadding(0, 0, 0, 0)
        }

        val bottom = createBottomBar()
        run {
            // If the bitmap is missing, the drawable is null and is passed on as null.
            val bottomDrawable =
                    ImageResources.getBitmap(9)?.let {
                        NinePatchHelper.createNinePathWithCapInsets(
                                context, it,
                                1, 21, 5, 23,
                                Rect(22, 1, 22, 24)
                        )
                    }
            Utils.setBackground(bottom, bottomDrawable)
        }

        // The title bar is pinned to the panel's top at full width.
        val title = LayoutUtils.inflateRelativeLayout(
                context,
                RelativeLayout.LayoutParams(
                        MATCH_PARENT, titleBarHeight
                ).also {
                    it.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                },
                ViewId.TITLE_LAYOUT
        )

        Utils.setBackground(
                title, ImageResources.getBitmap(7)?.let {
            NinePatchHelper.createNinePathWithCapInsets(
                    context, it,
                    23, 21, 25, 23,
                    Rect(21, 14, 21, 1)
            )
        })

        val text = LayoutUtils.inflateTextView(
                context,
                RelativeLayout.LayoutParams(
                        MATCH_PARENT, MATCH_PARENT
                ).also {
                    it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    it.addRule(RelativeLayout.CENTER_HORIZONTAL)
                },
                ViewId.TITLE_TEXT
        ).also {
            it.setLines(1)
            it.gravity = Gravity.CENTER
            it.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16F)
            it.setTextColor(0xFF010101.toInt())
        }
        title.addView(text)

        // The cancel area sits at the bottom-right of the title bar until setCloseButtonBackground
        // moves it to the vertical center.
        val cancelButtonLayout = LayoutUtils.inflateRelativeLayout(
                context,
                RelativeLayout.LayoutParams(
                        closeButtonSize, closeButtonSize
                ).also {
                    it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    it.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                },
                ViewId.CANCEL_LAYOUT
        )
        title.addView(cancelButtonLayout)

        val cancelButton = LayoutUtils.inflateButton(
                context,
                RelativeLayout.LayoutParams(
                        (closeButtonSize * 0.6).toInt(), (closeButtonSize * 0.6).toInt()
                ).also {
                    it.addRule(RelativeLayout.CENTER_IN_PARENT)
                },
                ViewId.CANCEL_BUTTON
        )
        Utils.setBackground(cancelButton, ImageResources.getBackgroundDrawable(context))
        // Closing goes through removeFromParent, so this button fires completeListener like every
        // other exit.
        cancelButton.setOnClickListener {
            removeFromParent()
        }
        cancelButtonLayout.addView(cancelButton)

        // The web area is pinned between the title and bottom bars by id, so both bars must keep
        // TITLE_LAYOUT and BOTTOM_LAYOUT.
        val webLayoutMargin = LayoutUtils.inflateRelativeLayout(
                context,
                RelativeLayout.LayoutParams(
                        MATCH_PARENT, MATCH_PARENT
                ).also {
                    it.addRule(RelativeLayout.BELOW, ViewId.TITLE_LAYOUT)
                    it.addRule(RelativeLayout.ABOVE, ViewId.BOTTOM_LAYOUT)
                },
                ViewId.WEB_LAYOUT
        )

        Utils.setBackground(
                webLayoutMargin, ImageResources.getBitmap(8)?.let {
            NinePatchHelper.createNinePathWithCapInsets(
                    context, it,
                    1, 21, 3, 23,
                    Rect(13, 0, 13, 0)
            )
        })

        val webView = LayoutUtils.inflateWebView(
                context,
                RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                ),
                ViewId.WEB_VIEW
        )
        webView.settings.javaScriptEnabled = true
        webView.settings.defaultTextEncodingName = "utf-8"

        webView.setWebChromeClient(object : WebChromeClient() {
            // Returning true tells the WebView that this code handles the page dialog, so result
            // must be resolved; the dialog's button confirms it.
            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                Utils.showAlert(
                    view.context,
                    null,
                    message,
                    null,
                    DialogInterface.OnClickListener {
                            dialog, which ->
                        result.confirm()
                    },
                    false
                )
                return true
            }

            // The positive button confirms and the negative button cancels, so the page's
            // confirm() gets true or false.
            override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
                Utils.showAlert(
                    view.context,
                    null,
                    message,
                    null,
                    DialogInterface.OnClickListener {
                            dialog, which ->
                        result.confirm()
                    },
                    null,
                    DialogInterface.OnClickListener {
                            dialog, which ->
                        result.cancel()
                    },
                    false
                )
                return true
            }
        })
        webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        webView.webViewClient = AdWebViewClient()
        // Key events from the WebView go to onKeyDown, so back navigation works while the WebView
        // holds focus.
        webView.setOnKeyListener { _, keyCode, event -> onKeyDown(keyCode, event) }

        webLayoutMargin.addView(webView)

        // Add order sets drawing order: the bottom bar, the title, the web area, and then the
        // progress bar, which draws above the web content.
        webLayout.addView(bottom)
        webLayout.addView(title)
        webLayout.addView(webLayoutMargin)
        val progress = LayoutUtils.inflateProgressBar(
                context,
                RelativeLayout.LayoutParams(
                        titleBarHeight, titleBarHeight
                ).also {
                    it.addRule(RelativeLayout.CENTER_IN_PARENT)
                },
                ViewId.PROGRESS_BAR
        )
        progress.setOnKeyListener { _, keyCode, event -> onKeyDown(keyCode, event) }
        webLayout.addView(progress)
        background.addView(webLayout)
        addView(background)

        // progressMode starts with only the dim layer and the progress bar visible; load or
        // showWebView reveals the rest.
        if (progressMode) {
            hideWebView()
        }
    }

    /**
     * Both onReceivedError overloads and onPageFinished clear loading and stamp lastLoadTime,
     * which load checks. Both shouldOverrideUrlLoading overloads defer to handleUrl, whose true
     * result stops the WebView from loading the URL.
     */
    inner class AdWebViewClient : WebViewClient() {
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            loading = false
            lastLoadTime = System.currentTimeMillis()
            hideProgress()
            view.requestFocus()
            Logger.e("# onReceivedError : $failingUrl")
        }


        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            return handleUrl(url)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            loading = false
            lastLoadTime = System.currentTimeMillis()
            hideProgress()
            view.requestFocus()
            Logger.e("# New onReceivedError : ${request.url}")
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            return handleUrl(url)
        }


        /**
         * Marks a page in progress, so a load call made meanwhile does not reveal the panel.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            loading = true
            showProgress()

        }

        override fun onPageFinished(view: WebView?, url: String) {
            loading = false
            lastLoadTime = System.currentTimeMillis()
            val title = view!!.title
            if (!Utils.isNull(title)) {
                if (!title!!.startsWith("http", false) && url.indexOf(title, 0, false) <= 0) {
                    setTitle(view.title)
                }
            }
            hideProgress()
            view.requestFocus()
        }
    }

    /**
     * Fixed ids for findViewById lookups. AD_WEB_VIEW is the id of the overlay itself, which lets
     * getCurrentAdWebView find it from an Activity.
     */
    private object ViewId {
        const val TITLE_TEXT = 1
        const val BOTTOM_TEXT = 2
        const val CANCEL_LAYOUT = 7
        const val CANCEL_BUTTON = 8
        const val PROGRESS_BAR = 9
        const val WEB_VIEW = 10
        const val AD_WEB_VIEW = 95
        const val MAIN_LAYOUT = 1010
        const val BOTTOM_LAYOUT = 1011
        const val TITLE_LAYOUT = 1012
        const val WEB_LAYOUT = 1013
    }

    companion object {
        /**
         * Title and bottom bar heights before they are multiplied by screenScale.
         */
        private const val TITLE_RATE = 40f
        private const val BOTTOM_RATE = 30f

        /**
         * Shorthand with no listener and with progressMode off.
         */
        fun popup(title: String?, url: String, parentView: ViewGroup?, bannerAd: Boolean) {
            popup(title, url, parentView, null, false, bannerAd)
        }

        /**
         * Closes the overlay found in the activity and fires its listener; does nothing when the
         * lookup yields null.
         */
        fun removeCurrentAdWebView(activity: Activity?) {
            val view = getCurrentAdWebView(activity)
            view?.removeFromParent()
        }

        fun getCurrentAdWebView(activity: Activity?): AdWebView? {
            return LayoutUtils.getViewById(activity, ViewId.AD_WEB_VIEW) as AdWebView?
        }

        fun popup(
            title: String?, url: String, parentView: ViewGroup?,
            completeListener: TnkAdOnCompleteListener?, progressMode: Boolean, bannerAd: Boolean
        ) {

            // A null parent makes the call a no-op: no view is built and no listener is called.
            if (parentView == null) {
                return
            }
            val view = inflate(parentView, progressMode = progressMode, isBannerAd = bannerAd)
            // The overlay goes into parentView's parent when that is a ViewGroup, so it covers
            // parentView itself, though its size was measured from parentView.
            var parent = parentView
            if (parent.parent is ViewGroup) {
                parent = parentView.parent as ViewGroup
            }

            parent.addView(view)

            // The view takes focus so the back key reaches onKeyDown.
            view.isFocusableInTouchMode = true
            view.isFocusable = true
            view.requestFocus()
            // The listener is set before load, because load can already remove the overlay, for a
            // handled URL or a banner ad, and call the listener.
            view.completeListener = completeListener
            view.setTitle(title)
            view.load(url)
        }

        fun inflate(parentView: ViewGroup, progressMode: Boolean): AdWebView {
            return inflate(parentView, progressMode, false)
        }

        @SuppressLint("ClickableViewAccessibility")
        fun inflate(
            parentView: ViewGroup, progressMode: Boolean, isBannerAd: Boolean
        ): AdWebView {
            // The constructor builds the tree and measures parentView, and the layout params then
            // reuse those measurements.
            val view: AdWebView = AdWebView(parentView, progressMode, ViewId.AD_WEB_VIEW)
            view.bannerAd = isBannerAd
            view.layoutParams = ViewGroup.LayoutParams(view.viewWidth, view.viewHeight)
            view.setBackgroundColor(0xffffff)
            view.setOnClickListener { } // 클릭이 아래 뷰로 전달되지 않도록 소비
            return view
        }
    }
}
