/*
 * Shows the home screen's lists of live broadcasts, picks and rankings, loading them with one
 * AppMainCall whose result is kept in SocketVmHolder.appMainCache so a recreated view can redraw
 * at once. requestMainData sends the call, and its onResult stores the response and hands it to
 * applyMainResponse, which marks blocked broadcasters and feeds each adapter. Matching user-info
 * changes, the view model's event flow, refresh, and resume with an expired cache all lead back to
 * requestMainData. onViewCreated also compares the installed version with the configured latest
 * one, decides whether to show a banner dialog, and may prompt sign-in. onDestroyView unregisters
 * the user-info callback and preference listener, detaches the watch hooks and cancels requests
 * tagged with the class name.
 */
package kr.co.dalnoria.player.view.fragments.main

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.BuildConfig
import kr.co.dalnoria.player.bindable.AppMainInfo
import kr.co.dalnoria.player.bindable.BJRankBindable
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.bindable.UserInfoBindable
import kr.co.dalnoria.player.http.AppMainCall
import kr.co.dalnoria.player.http.BannerRequest
import kr.co.dalnoria.player.http.model.AppMainResponse
import kr.co.dalnoria.player.http.model.BannerResponse
import kr.co.dalnoria.player.http.model.ImageResizeRequest
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.DeviceUtils
import kr.co.dalnoria.player.utility.FlowObserver
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.view.fragments.banner.BannerFragment
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.vm.AppMainFailureCallback
import kr.co.dalnoria.player.vm.AppMainResponseCallback
import kr.co.dalnoria.player.vm.BannerFailureCallback
import kr.co.dalnoria.player.vm.BannerResponseCallback
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import app.databinding.MainListBinding2
import adapters.BjRankingAdapter
import adapters.HomePickAdapter
import adapters.HotLiveAdapter
import adapters.LiveListAdapter
import common.compareWith
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import app.util.Helpers

/**
 * Binds the home layout through BaseFragment and implements MainHomeFragment; onViewCreated hands
 * this fragment to the binding through setMainFragment.
 */
class HomeFragment : BaseFragment<MainListBinding2>(R.layout.fragment_home),
  MainHomeFragment {

  /**
   * The three pick adapters differ only in CUSTOMTYPE. Each is lazy because appSettings needs a
   * context, so they are built on first use in onViewCreated. The thumbnail flag is read once from
   * configApp and is false when no config is loaded.
   */
  val giftAdapter: HomePickAdapter by lazy { HomePickAdapter(CUSTOMTYPE.GIFT, appSettings.configApp?.isAndroidThumb() ?: false) }
  val watchAdapter: HomePickAdapter by lazy { HomePickAdapter(CUSTOMTYPE.WATCH, appSettings.configApp?.isAndroidThumb() ?: false) }
  val bookmarkAdapter: HomePickAdapter by lazy { HomePickAdapter(CUSTOMTYPE.BOOKMARK, appSettings.configApp?.isAndroidThumb() ?: false) }

  val newBjAdapter: LiveListAdapter by lazy { LiveListAdapter(appSettings.configApp?.isAndroidThumb() ?: false) }
  val popularAdapter: HotLiveAdapter by lazy { HotLiveAdapter(appSettings.configApp?.isAndroidThumb() ?: false) }
  val bjRankAdapter: BjRankingAdapter by lazy { BjRankingAdapter() }
  val recommendAdapter: LiveListAdapter by lazy { LiveListAdapter(appSettings.configApp?.isAndroidThumb() ?: false) }

  /**
   * Lazy so requireContext is only called once the fragment is attached; it is built from the
   * application context, not the activity.
   */
  val appSettings : AppPreferences by lazy { AppPreferences.getInstance(requireContext().applicationContext) }

  /**
   * The lists last submitted to the pick adapters, replaced on every applyMainResponse. A list
   * with one real item carries an extra placeholder entry.
   */
  private var giftList        : ArrayList<AppMainInfo> = arrayListOf()
  private var watchList       : ArrayList<AppMainInfo> = arrayListOf()
  private var bookmarkList    : ArrayList<AppMainInfo> = arrayListOf()

  /**
   * Formats today as yyyy-MM-dd so it can be compared with the stored bannerDate, which decides
   * whether today's banner was already handled.
   */
  private val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
  /**
   * Holds the label built by the most recent sendAnalyticsEvent call.
   */
  var analyticsLabel = ""

  /**
   * Watches SocketVmHolder.userInfo. On a matching change it syncs the list type with adultShowYn,
   * drops the cached response and requests fresh data. It is registered in onViewCreated and
   * removed in onDestroyView.
   */
  private val settingsCallback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
      // Propertyid BR._all means every property changed. Only that and BR.guest trigger a reload.
      if (sender !is UserInfoBindable || (propertyId != BR._all && propertyId != BR.guest)) return

      if (requireBinding().listType != appSettings.adultShowYn)
        requireBinding().setListType(appSettings.adultShowYn)

      // With the cache value cleared, a view created before the new response arrives starts in the
      // empty placeholder state instead of showing old lists.
      SocketVmHolder.appMainCache.value = null
      DateTime()

      requestMainData()
    }
  }

  /**
   * Fills every list from one response. The refresh indicators stop first; the rest runs in a
   * coroutine on the view's lifecycle scope, launched when started. Each entry is paired with a
   * flag that is true when getBlockedBj returns a record whose bjIdx equals the entry's userIdx.
   */
  fun applyMainResponse(response: AppMainResponse) {
    requireBinding().swipeRefresh.isRefreshing = false
    requireBinding().setRefreshing(false)

    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      // A null userIdx is looked up as 0L. The cast to ArrayList lets the placeholder entry be
      // appended below.
      giftList = response.liveCustomListGift.map {
        val blocked = mainViewModel.getBlockedBj(it.userIdx ?: 0L)
        kr.co.dalnoria.player.bindable.AppMainInfo(
          it,
          blocked != null && it.userIdx == blocked.bjIdx
        )
      } as ArrayList<AppMainInfo>
      // The count is set before padding, so it reports real entries only: one gift entry gives a
      // count of 1 while the adapter receives two items.
      requireBinding().setPageCount(giftList.size)
      // A single entry gets a placeholder page with null data, so the pager always holds at least
      // two pages once it has content.
      if (giftList.size == 1) giftList.add(kr.co.dalnoria.player.bindable.AppMainInfo(null, false))
      // The callback runs after the diff is applied and jumps to the first page without animation,
      // so a refreshed pager does not stay on an old position.
      giftAdapter.submitList(giftList) {
        requireBinding().giftPager.setCurrentItem(0, false)
      }
      watchList = response.liveCustomListWatch.map {
        val blocked = mainViewModel.getBlockedBj(it.userIdx ?: 0L)
        kr.co.dalnoria.player.bindable.AppMainInfo(
          it,
          blocked != null && it.userIdx == blocked.bjIdx)
      } as ArrayList<AppMainInfo>
      // Same steps as for gifts, with the real count going to pageSize.
      requireBinding().setPageSize(watchList.size)
      if (watchList.size == 1) watchList.add(kr.co.dalnoria.player.bindable.AppMainInfo(null, false))
      watchAdapter.submitList(watchList) {
        requireBinding().watchPager.setCurrentItem(0, false)
      }
      bookmarkList = response.liveCustomListBookmark.map {
        val blocked = mainViewModel.getBlockedBj(it.userIdx ?: 0L)
        kr.co.dalnoria.player.bindable.AppMainInfo(
          it,
          blocked != null && it.userIdx == blocked.bjIdx)
      } as ArrayList<AppMainInfo>
      // Same steps again, with the real count going to pageIndex.
      requireBinding().setPageIndex(bookmarkList.size)
      if (bookmarkList.size == 1) bookmarkList.add(kr.co.dalnoria.player.bindable.AppMainInfo(null, false))
      bookmarkAdapter.submitList(bookmarkList) {
        requireBinding().bookmarkPager.setCurrentItem(0, false)
      }
      // New broadcasters are shown only with at least five entries and when showNewBj is not
      // false; a missing config counts as shown. Because the size is then at least five, the slice
      // 0..4 always yields exactly five items, for example the first five of nine.
      if (response.newBjList.size>=5&&appSettings.configApp?.showNewBj!=false) {
        newBjAdapter.submitList(response.newBjList.slice(0..Math.min(response.newBjList.size, 4)).map {
          MediaInfo(
            it, selected = mainViewModel.getBlockedBj(
              it.userIdx
            )?.let { blocked ->
              it.userIdx == blocked.bjIdx
            } == true,
            position = 2
          )
        })
        requireBinding().setEmpty(true)
      }
      else{
        requireBinding().setEmpty(false)
        // Submitting null clears the adapter's list.
        newBjAdapter.submitList(null)
      }
      // An empty list hides the popular section. Otherwise each item gets its 1-based rank from
      // its index: three entries take the slice 0..2 with ranks 1 to 3.
      if (response.popularList.isEmpty()) {
        requireBinding().setVisible(false)
        popularAdapter.submitList(null)
      }
      else {
        // at most five entries, never past the end of the list
        popularAdapter.submitList(response.popularList.slice(0..Math.min(response.popularList.size - 1, 4)).mapIndexed { index, item ->
          MediaInfo(
            item,
            index + 1,
            mainViewModel.getBlockedBj(
              item.userIdx
            )?.let { blocked ->
              item.userIdx == blocked.bjIdx
            } == true
          )
        })
        requireBinding().setVisible(true)
      }
      // Recommendations and rankings are passed in full, without trimming, with the same blocked
      // flag.
      recommendAdapter.submitList(response.recommend.map { MediaInfo(it,selected = mainViewModel.getBlockedBj(
        it.userIdx
      )?.let { blocked ->
        it.userIdx == blocked.bjIdx
      } == true, position = 2) })
      bjRankAdapter.submitList(response.bjRank.map { BJRankBindable(it,mainViewModel.getBlockedBj(
        it.userIdx
      )?.let { blocked ->
        it.userIdx == blocked.bjIdx
      } == true) })
    }
  }

  /**
   * Sends the main-list request and sets loaded to true until a result or failure comes back. Both
   * handlers share onResult, so success and failure take one path. It clears loaded and the swipe
   * spinner, then either caches and applies the response or shows the error message, falling back
   * to a fixed string. The class name tags the request so onDestroyView can cancel it.
   */
  fun requestMainData() {
    SocketVmHolder.appMainCache.loaded = true
    val viewModel = mainViewModel
    val name = HomeFragment::class.java.name
    val adultShowYn = appSettings.adultShowYn
    val onResult: (AppMainResponse?, BaseResponse?) -> Unit = { result, error ->
      val cache = SocketVmHolder.appMainCache
      cache.loaded = false
      requireBinding().swipeRefresh.isRefreshing = false
      if (result != null) {
        cache.value = result
        DateTime()
        applyMainResponse(result)
      } else {
        Utility.showSnackbar(
          requireBinding().root,
          error?.message
            ?: resources.getString(R.string.str_request_main_list_fail)
        )
      }
    }
    // Four resize specs, all 420 by 240 cropped, passed to AppMainCall in this order.
    val imageSize1 = ImageResizeRequest(420,240,"crop")
    val imageSize2 = ImageResizeRequest(420,240,"crop")
    val imageSize3 = ImageResizeRequest(420,240,"crop")
    val imageSize4 = ImageResizeRequest(420,240,"crop")
    val errorHandler = AppMainFailureCallback(viewModel, onResult)
    val resultHandler = AppMainResponseCallback(onResult)
    val repository = viewModel.httpClient
    // Runs on the HTTP client's own service and scope, not on the fragment's lifecycle.
    AppMainCall(
      name,
      imageSize1,
      imageSize2,
      imageSize3,
      imageSize4,
      adultShowYn,
      repository,
      resultHandler,
      errorHandler
    ).invoke(repository.service, repository.scope)
  }

  /**
   * Logs with the last flag set, which selects the live-more label, then opens LiveFragment with
   * the USER_CNT view type.
   */
  override fun onMyContentClick() {
    sendAnalyticsEvent(
      getString(R.string.str_analytics_content_id_my),
      CUSTOMTYPE.NONE,
      isHome = false,
      isSearch = false,
      isAdultMode = false,
      isMyProfile = false,
      isNickClick = false,
      true
    )
    findNavController().navigate(
      HomeFragmentDirections.actionHomeFragmentToLiveFragment(LiveFragment.ViewType.USER_CNT, true)
    )
  }

  /**
   * Logs the same content id with isHome set, so the label becomes the home logo text; there is no
   * navigation.
   */
  override fun onMyContentViewed() {
    sendAnalyticsEvent(
      getString(R.string.str_analytics_content_id_my),
      CUSTOMTYPE.NONE,
      isHome = true,
      isSearch = false,
      isAdultMode = false,
      isMyProfile = false,
      isNickClick = false,
      false
    )
  }

  /**
   * Passes the FAN view type under the key "viewType" in the arguments bundle.
   */
  override fun openMyPickFan() {
    findNavController().navigate(
        R.id.action_homeFragment_to_myPickPagerFragment, bundleOf("viewType" to PickFragment.ViewType.FAN), null
    )
  }

  /**
   * Opens the ranking pager with no arguments.
   */
  override fun openRanking() {
    findNavController().navigate(
      R.id.action_homeFragment_to_rankingPagerFragment, null
    )
  }

  /**
   * Undoes the banner hooks. It stops listening to the watch fragment's fanRankVisible, dismisses
   * the dialog tagged "banner" and removes the attach listener. Exceptions are swallowed, so the
   * call from onDestroyView still goes on to super.onDestroyView.
   */
  private fun detachWatchCallbacks() {
    try {
      val mainFm = requireActivity().supportFragmentManager
      (mainFm.findFragmentById(R.id.watchFragment) as? WatchFragment)?.fanRankVisible?.removeOnPropertyChangedCallback(watchLiveCallback)
      (parentFragmentManager.findFragmentByTag("banner") as? BannerFragment)?.dismissAllowingStateLoss()
      mainFm.removeFragmentOnAttachListener(watchAttachListener)
    } catch (e: Exception) {
    }
  }

  /**
   * Registered with appSettings in onViewCreated and unregistered in onDestroyView.
   */
  val userInfoListener = MainFragmentPrefListener(this, 0)
  /**
   * Added to the activity's fragment manager when no watch fragment exists yet, so the hooks can
   * be set once one attaches. It is removed in detachWatchCallbacks.
   */
  private val watchAttachListener = HomeFragmentLifecycleCallback(this)
  /**
   * Acts only when the sender is the current watch fragment's fanRankVisible. True dismisses the
   * banner and drops the hooks; false runs showBannerIfNeeded again.
   */
  val watchLiveCallback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
          if (sender != null && (requireActivity().supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment)?.fanRankVisible == sender) {
            if ((sender as ObservableBoolean).get()) detachWatchCallbacks()
            else showBannerIfNeeded()
          }
        }
      }
  /**
   * Decides which banner dialog to show. ended is true when no heartBanner date is stored or at
   * least three whole days have passed; integer division drops partial days, so 71 hours gives 2
   * and no server banner. A signed-in user with ended set fetches banners from the server.
   * Otherwise the configured main banners are shown if any exist and bannerDate is not today,
   * after hooking the watch fragment so the dialog is dismissed when fanRankVisible turns true.
   */
  fun showBannerIfNeeded(){
    val mainFm = requireActivity().supportFragmentManager
    val sdf = dateFormatter.print(System.currentTimeMillis())
    val ended = if (appSettings.heartBanner.isNotEmpty()) {
      val currentDate = DateTime().millis
      val savedDate = appSettings.heartBanner
      val givenDate = DateTime.parse(savedDate)
      val milliDiff = currentDate - givenDate.millis
      val dayDiff = milliDiff / (24 * 60 * 60 * 1000)

      dayDiff >= 3
    } else true
    if (!SocketVmHolder.userInfo.isLoginRequired() && ended) {
      val viewModel = mainViewModel
      val name = HomeFragment::class.java.name
      val onBanner: (BannerResponse?, BaseResponse?) -> Unit = { result, _ ->
        if (result != null && result.result) {
          val banners = result.banner.android
          // The main list is used when bannerDate differs from today, and the free coin list
          // otherwise. hasFreeCoin is true when any URL in that same list contains "freecoin".
          val banner  = if (appSettings.bannerDate != sdf) banners.main else banners.freeCoin
          try {
            val hasFreeCoin = if (appSettings.bannerDate != sdf)
              banners.main.any { it.url.contains("freecoin") }
            else banners.freeCoin.any { it.url.contains("freecoin") }
            val bannerFragment = BannerFragment(banner, hasFreeCoin)
            // An empty list shows nothing, and any exception while building or showing the dialog
            // is caught and ignored.
            if (banner.isNotEmpty())
              bannerFragment.show(this@HomeFragment.parentFragmentManager, "banner")
          } catch (e: Exception) {
          }
        }
      }
      val errorHandler = BannerFailureCallback(viewModel, onBanner)
      val resultHandler = BannerResponseCallback(onBanner)
      val repository = viewModel.httpClient
      BannerRequest(name, errorHandler, resultHandler, repository).invoke(repository.service, repository.scope)
    } else if (appSettings.configApp!!.banner.android.main.isNotEmpty() && appSettings.bannerDate != sdf) {
      val watchFragment = mainFm.findFragmentById(R.id.watchFragment) as? WatchFragment
      if (watchFragment == null) {
        mainFm.addFragmentOnAttachListener(watchAttachListener)
      } else watchFragment.fanRankVisible.addOnPropertyChangedCallback(watchLiveCallback)

      try{
        BannerFragment(appSettings.configApp!!.banner.android.main, false).show(this@HomeFragment.parentFragmentManager, "banner")
      }catch (e:java.lang.Exception){

      }
    }

  }

  /**
   * Logs with isSearch set, which selects the search label, then opens the search pager.
   */
  override fun onSearchClick() {
    sendAnalyticsEvent(
      getString(R.string.str_analytics_content_group_main),
      CUSTOMTYPE.NONE,
      isHome = false,
      isSearch = true,
      isAdultMode = false,
      isMyProfile = false,
      isNickClick = false,
      false
    )
    findNavController().navigate(R.id.action_homeFragment_to_searchPagerFragment, null)
  }

  /**
   * Clears the loading mark, removes the user-info callback and preference listener, detaches the
   * watch hooks and cancels requests tagged with the class name, all before super.onDestroyView.
   */
  override fun onDestroyView() {
    SocketVmHolder.appMainCache.loaded = false
    SocketVmHolder.userInfo.removeOnPropertyChangedCallback(settingsCallback)
    appSettings.unregisterListener(userInfoListener)
    detachWatchCallbacks()
    mainViewModel.cancelRequests(HomeFragment::class.java.name)
    super.onDestroyView()
  }

  /**
   * An expired cache triggers a reload after 100 ms on the view lifecycle scope, and any exception
   * in that coroutine is ignored. The screen view event is logged only when
   * FIREBASE_ANALYTICS_ENABLE is set, with a fixed screen name and the class name.
   */
  override fun onResume() {
    super.onResume()
    if (SocketVmHolder.appMainCache.expired) {
      viewLifecycleOwner.lifecycleScope.launch {
        try {
          delay(100)
          requestMainData()
        } catch (e: Exception) {
        }
      }
    }
    val analytics = this.analytics.value
    val bundle = Bundle()
    if (BuildConfig.FIREBASE_ANALYTICS_ENABLE) {
      bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "\uB370\uBAA8\uC571")
      bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "HomeFragment")
      analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }
  }

  /**
   * Builds the label from an optional CUSTOMTYPE prefix plus text chosen by the first true flag,
   * in the order profile, live watching, search, home, nickname click. With none set it falls back
   * to the viewing text with an adult or non-adult suffix. For example, WATCH with isSearch gives
   * "WATCH_" followed by the search text. The label is kept in analyticsLabel and logged under the
   * main content group.
   */
  fun sendAnalyticsEvent(
    analyticsContentId: String,
    customtype: CUSTOMTYPE = CUSTOMTYPE.NONE,
    isHome: Boolean = false,
    isSearch: Boolean = false,
    isAdultMode: Boolean = false,
    isMyProfile: Boolean = false,
    isNickClick: Boolean = false,
    isLiveWatcing: Boolean = false
  ) {
    var customText = when (customtype) {
      CUSTOMTYPE.GIFT      -> "GIFT_"
      CUSTOMTYPE.WATCH  -> "WATCH_"
      CUSTOMTYPE.BOOKMARK -> "BOOKMARK_"
      CUSTOMTYPE.NONE       -> ""
    }
    customText += if (isMyProfile)
      "프로필"
    else if (isLiveWatcing)
      "라이브방송더보기"
    else if (isSearch)
      "검색"
    else if (isHome)
      "상단메인로고"
    else if (isNickClick)
      "닉네임클릭_프로필"
    else "시청화면".plus(
      if (isAdultMode)
        "_성인"
      else "_비성인"
    )
    analyticsLabel = customText
    Utility.logEvent(
      analytics.value,
      analyticsContentId,
      getString(R.string.str_analytics_content_group_main), analyticsLabel
    )
  }

  /**
   * Both the installed and the configured latest version go through the same parsing. Whitespace
   * is removed, the string is split on dots, and leading numeric parts become integers; from the
   * first part containing a non-digit on, the rest is kept as a suffix string. For "1.2.10b.3"
   * that gives [1, 2, 10] and suffix "b.3". Trailing zeros are then dropped, so "2.0" and "2" give
   * the same list.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val currentVersion = DeviceUtils.getAppVersionName(requireContext())
    val majorCurrentVersionNumber = ArrayList<Int>()
    val currentVersionNumber = ArrayList<Int>()
    var subMajorCurrentVersionString = ""
    val trimmedCurrentVersion = currentVersion.trim()
    // A version that is empty or does not start with a digit leaves the number list and suffix
    // empty.
    if (trimmedCurrentVersion.isNotEmpty() && trimmedCurrentVersion[0].isDigit()) {
      val versionNum = currentVersion.replace(
        "\\s".toRegex(),
        ""
      ).split(".").dropLastWhile { it.isEmpty() }
      var alwaysPoint = false
      var stringVersion: StringBuilder? = null
      versionNum.forEach {
        if (!alwaysPoint) {
          // An all-digit part becomes a number. Otherwise the digits before the first non-digit,
          // if any, are kept as a number and the rest starts the suffix. An empty part between two
          // dots matches neither case and is skipped.
          if (it.isNotEmpty() && it.all { ch -> ch.isDigit() }) majorCurrentVersionNumber.add(Integer.parseInt(it))
          else {
            for (i in it.indices) {
              if (!it[i].isDigit()) {
                stringVersion = StringBuilder()
                if (i > 0) {
                  majorCurrentVersionNumber.add(Integer.parseInt(it.substring(0, i)))
                  stringVersion!!.append(it.substring(i))
                } else stringVersion!!.append(it)
                alwaysPoint = true
                break
              }
            }
          }
        } else stringVersion!!.append(".").append(it)
      }
      currentVersionNumber.addAll(majorCurrentVersionNumber)
      // trailing zero parts do not change the version
      while (currentVersionNumber.isNotEmpty() && currentVersionNumber.lastIndexOf(0) == currentVersionNumber.size - 1) currentVersionNumber.removeAt(currentVersionNumber.lastIndexOf(0))
      subMajorCurrentVersionString = stringVersion?.toString() ?: ""
    }
    val majorLatestVersionNumber = ArrayList<Int>()
    val latestVersionNumber = ArrayList<Int>()
    var subMajorLatestVersionString = ""
    // configApp is dereferenced with !!, so a loaded config is required here.
    appSettings.configApp!!.update.player.version.let { latestVersion ->
      val trimmedLatestVersion = latestVersion?.trim()
      if (latestVersion != null && trimmedLatestVersion != null && trimmedLatestVersion.isNotEmpty() && trimmedLatestVersion[0].isDigit()) {
        val versionNum = latestVersion.replace(
          "\\s".toRegex(),
          ""
        ).split(".").dropLastWhile { it.isEmpty() }
        var alwaysPoint = false
        var stringVersion: StringBuilder? = null
        versionNum.forEach {
          if (!alwaysPoint) {
            if (it.isNotEmpty() && it.all { ch -> ch.isDigit() }) majorLatestVersionNumber.add(Integer.parseInt(it))
            else {
              for (i in it.indices) {
                if (!it[i].isDigit()) {
                  stringVersion = StringBuilder()
                  if (i > 0) {
                    majorLatestVersionNumber.add(Integer.parseInt(it.substring(0, i)))
                    stringVersion!!.append(it.substring(i))
                  } else stringVersion!!.append(it)
                  alwaysPoint = true
                  break
                }
              }
            }
          } else stringVersion!!.append(".").append(it)
        }
        latestVersionNumber.addAll(majorLatestVersionNumber)
        while (latestVersionNumber.isNotEmpty() && latestVersionNumber.lastIndexOf(0) == latestVersionNumber.size - 1) latestVersionNumber.removeAt(latestVersionNumber.lastIndexOf(0))
        subMajorLatestVersionString = stringVersion?.toString() ?: ""
      }
    }
    // loading comes from the numeric comparison when it is nonzero, with a negative result giving
    // true. On equal numbers the suffix strings are compared instead, so "" sorts below "b".
    // onUpdateClick reads this flag.
    val versionCompare = currentVersionNumber.compareWith(latestVersionNumber)
    requireBinding().setLoading(
      if (versionCompare != 0)
          versionCompare < 0
      else subMajorCurrentVersionString.compareTo(subMajorLatestVersionString) < 0
    )
    requireBinding().setMainFragment(this)
    requireBinding().setMainBindable(SocketVmHolder.userInfo)
    requireBinding().setLifecycleOwner(this)
    // A cached response is drawn at once. Without one, all counts are zeroed, sections are hidden
    // and the refresh indicator is set.
    SocketVmHolder.appMainCache.value?.let {
      applyMainResponse(it)
    } ?: run {
      requireBinding().setPageCount(0)
      requireBinding().setPageSize(0)
      requireBinding().setPageIndex(0)
      requireBinding().setEmpty(false)
      requireBinding().setVisible(false)
      requireBinding().setRefreshing(true)
    }
    // Adapters are attached here even when a cached response was applied above. That work is
    // launched when started, which comes after this method.
    requireBinding().giftPager.adapter = giftAdapter
    requireBinding().watchPager.adapter = watchAdapter
    requireBinding().bookmarkPager.adapter = bookmarkAdapter
    requireBinding().rvPopular.adapter = popularAdapter
    requireBinding().rvNewBj.adapter = newBjAdapter
    requireBinding().rvBjRank.adapter = bjRankAdapter
    requireBinding().rvRecommend.adapter = recommendAdapter

    // Same three-day check as in showBannerIfNeeded; the second branch here also skips the banner
    // when appPlayCount is exactly 1.
    val curDate = dateFormatter.print(System.currentTimeMillis())
    val ended = if (appSettings.heartBanner.isNotEmpty()) {
      val currentDate = DateTime().millis
      val savedDate = appSettings.heartBanner
      val givenDate = DateTime.parse(savedDate)
      val milliDiff = currentDate - givenDate.millis
      val dayDiff = milliDiff / (24 * 60 * 60 * 1000)

      dayDiff >= 3
    } else true
    if (!SocketVmHolder.userInfo.isLoginRequired() && ended) showBannerIfNeeded()
    else if (appSettings.configApp!!.banner.android.main.isNotEmpty() && appSettings.bannerDate != curDate && appSettings.appPlayCount != 1) showBannerIfNeeded()

    // Prompts sign-in when afterLogin is not set, this is one of the first three plays, login is
    // required and the socket is not ready. After five seconds, if the socket is still not ready,
    // it opens the provision screen and sets socketReady so this path does not open it again. It
    // uses the fragment's lifecycleScope, not the view's.
    if (!appSettings.afterLogin && appSettings.appPlayCount <=3 && SocketVmHolder.userInfo.isLoginRequired() && !SocketVmHolder.socketReady) {
      lifecycleScope.launch {
        delay(5000)
        if (!SocketVmHolder.socketReady) {
          findNavController().navigate(HomeFragmentDirections.actionGlobalProvisionFragment(ProvisionType.DEFAULT, true))
          SocketVmHolder.socketReady = true
        }
      }
    }
    requireBinding().setListType(appSettings.adultShowYn)
    newBjAdapter.listener = HomeNewBjItemListener(this)
    popularAdapter.clickListener = HomeRealPopularItemListener(this)
    recommendAdapter.listener = HomeRecommendLiveItemListener(this)
    bjRankAdapter.clickListener = HomeBlockStateListener(this)
    val clickListener = HomeMyPickItemListener(this)
    giftAdapter.pickListener = clickListener
    watchAdapter.pickListener = clickListener
    bookmarkAdapter.pickListener = clickListener
    // Any event from eventFlow reloads the lists, and sharedEvents values go to blockListUpdate;
    // both observers are tied to the view lifecycle.
    FlowObserver(viewLifecycleOwner, mainViewModel.eventFlow) {
      requestMainData()
    }
    FlowObserver(viewLifecycleOwner, mainViewModel.sharedEvents) { blockListUpdate(it) }
    SocketVmHolder.userInfo.addOnPropertyChangedCallback(settingsCallback)
    appSettings.registerListener(userInfoListener)
    (requireActivity() as? MainActivity)?.logScreenView("메인", "메인")
  }

  /**
   * Reloads the lists; requestMainData stops the spinner when the result arrives.
   */
  override fun onRefresh() {
    requestMainData()
  }

  /**
   * Opens LiveFragment with the START_DATE_TIME view type.
   */
  override fun openLiveStartDateTime() {
    findNavController().navigate(
      HomeFragmentDirections.actionHomeFragmentToLiveFragment(LiveFragment.ViewType.START_DATE_TIME, true)
    )
  }

  /**
   * A user who must log in is sent to the provision screen. A non-adult user has the watch screen
   * minimized if its fan ranking is visible, then goes to the adultAuth page in a web view. Only
   * an adult user toggles adultShowYn between Y and N.
   */
  override fun onProfileClick() {
    val bindable = SocketVmHolder.userInfo
    if (bindable.isLoginRequired()) {
      findNavController().navigate(HomeFragmentDirections.actionGlobalProvisionFragment(ProvisionType.DEFAULT, true))
      return
    }
    if(!bindable.isAdult()){
      val mainActivity = requireActivity()
      (mainActivity.supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment)?.let { watchFragment ->
        if (watchFragment.fanRankVisible.get()) {
          watchFragment.chatVisible.set(false)
          (activity as? MainActivity)?.minimizeWatch()
        }
      }
      val url = Utility.buildUrl(
        appSettings.configApp,
        Helpers.findLink(appSettings.configApp, "adultAuth") as String,
        bindable,
        null
      )
      val intent = WebViewActivity.newIntent(requireActivity(), url, getString(R.string.str_web_view_adult_title), R.drawable.ic_arrow_back_white_24dp, false)
      startActivity(intent)
      return
    }
    appSettings.adultShowYn = if (appSettings.adultShowYn == ENUMYN.Y) ENUMYN.N else ENUMYN.Y
  }

  /**
   * Login required sends the user to the provision screen; otherwise LiveFragment opens with the
   * SCORE_LIVE_RECOM_WEEK view type.
   */
  override fun openScoreLiveRecommWeek() {
    if (SocketVmHolder.userInfo.isLoginRequired()) {
      findNavController().navigate(HomeFragmentDirections.actionGlobalProvisionFragment(ProvisionType.DEFAULT, true))
      return
    }else{
      findNavController().navigate(
        HomeFragmentDirections.actionHomeFragmentToLiveFragment(LiveFragment.ViewType.SCORE_LIVE_RECOM_WEEK, true)
      )
      return
    }
  }

  /**
   * When loading is set, the update link opens in a browser and the activity finishes. Otherwise
   * it runs onProfileClick's login and adult checks but never toggles adultShowYn.
   */
  override fun onUpdateClick() {
    if (requireBinding().loading){
      startActivity(
        WebViewActivity.createBrowserIntent(
          appSettings.configApp!!.update.player.link))
      requireActivity().finish()
      return
    }
    val bindable = SocketVmHolder.userInfo
    if (bindable.isLoginRequired()) {
      findNavController().navigate(HomeFragmentDirections.actionGlobalProvisionFragment(ProvisionType.DEFAULT, true))
      return
    }
    if(!bindable.isAdult()){
      val mainActivity = requireActivity()
      (mainActivity.supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment)?.let { watchFragment ->
        if (watchFragment.fanRankVisible.get()) {
          watchFragment.chatVisible.set(false)
          (activity as? MainActivity)?.minimizeWatch()
        }
      }
      val url = Utility.buildUrl(
        appSettings.configApp,
        Helpers.findLink(appSettings.configApp, "adultAuth") as String,
        bindable,
        null
      )
      val intent = WebViewActivity.newIntent(requireActivity(), url, getString(R.string.str_web_view_adult_title), R.drawable.ic_arrow_back_white_24dp, false)
      startActivity(intent)
    }
  }

  /**
   * Opens LiveFragment with the NEW_BJ view type.
   */
  override fun openNewBj() {
    findNavController().navigate(
      HomeFragmentDirections.actionHomeFragmentToLiveFragment(LiveFragment.ViewType.NEW_BJ, true)
    )
  }

  /**
   * Names the pick list an adapter or analytics event belongs to; NONE adds no prefix to the
   * label.
   */
  enum class CUSTOMTYPE{
    GIFT,
    WATCH,
    BOOKMARK,
    NONE
  }
}
