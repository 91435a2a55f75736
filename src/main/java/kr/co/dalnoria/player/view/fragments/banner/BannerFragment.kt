/*
 * Shows a dialog of banner images that slides to the next banner every three seconds, with
 * snap-to-page paging and a dot indicator. The constructor's banner list is wrapped and handed to
 * the adapter in onCreate. onViewCreated then wires the list, indicator, touch and scroll
 * listeners and click handling, and starts the first auto-scroll coroutine. scrollJob is the
 * shared handle: a touch cancels and clears it, and an idle scroll relaunches it only while it is
 * null. Destroying the view stores today's date in preferences.
 */
package kr.co.dalnoria.player.view.fragments.banner

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.databinding.BannerListBinding
import indicator.DotsAdapterObserver
import indicator.DotsItemDecoration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.bindable.BannerInfo
import kr.co.dalnoria.player.http.model.ConfigAppResponse
import kr.co.dalnoria.player.http.model.base.BannerImageType
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.view.base.BaseDialogFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.R
import org.joda.time.format.DateTimeFormat

class BannerFragment(private val bannerList: MutableList<ConfigAppResponse.Banner.Android.BannerImage>, private val showHeartBanner: Boolean) : BaseDialogFragment<BannerListBinding>(R.layout.fragment_banner, R.style.BottomSheetDialogTheme), BannerRefreshListener {
	/* data 선언 */
	private val adapter = BannerAdapter()
	private lateinit var layoutManager: LinearLayoutManager
	/**
	 * Null means no auto-scroll loop is held; clearing it on touch is what lets the idle listener
	 * start a new one.
	 */
	private var scrollJob: Job? = null
	/**
	 * Day precision, so every time on the same day prints the same string and the stored value
	 * changes at most once a day.
	 */
	private val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
	private val preferences by lazy { AppPreferences.getInstance(requireContext().applicationContext) }
	private val snapHelper = PagerSnapHelper()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Submitted in onCreate so the list is already in the adapter when onViewCreated reads its
		// item count for the dots.
		val bannerInfoList = bannerList.map { bannerList -> BannerInfo(bannerList) }
		adapter.submitList(bannerInfoList)
	}

	/* The title's close text: the dialog goes, and onDestroyView records today's date. */
	override fun refresh() {
		dismiss()
	}

	/* 오늘 날짜 저장 */
	override fun onDestroyView() {
		// Both the field and the BANNER_DATE key are written, and only when the day differs, so
		// reopening on the same day writes nothing.
		val currentTime = dateFormatter.print(System.currentTimeMillis())

		if (preferences.bannerDate != currentTime) {
			preferences.bannerDate = currentTime
			val editor = preferences.prefs.edit()
			editor.putString("BANNER_DATE", currentTime)
			editor.commit()
		}
		// The heart banner day is recorded only when this dialog was created with showHeartBanner
		// set.
		if (showHeartBanner) {
			if (preferences.heartBanner != currentTime) {
				preferences.heartBanner = currentTime
				val editor = preferences.prefs.edit()
				editor.putString("HEART_BANNER", currentTime)
				editor.commit()
			}
		}
		super.onDestroyView()
	}

	@Suppress("ClickableViewAccessibility")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		requireBinding().setBannerItem(this)

		with(requireBinding().listView) {
			/* 레이아웃 매니저 참조 */
			this@BannerFragment.layoutManager = this.layoutManager as LinearLayoutManager
			/* 어댑터 적용 */
			adapter = this@BannerFragment.adapter
			/* 스냅 헬퍼 연결 */
			this@BannerFragment.snapHelper.attachToRecyclerView(this)
			/* 인디게이터 생성 */
			val dotsView = requireBinding().pageIndicator
			// Dots are set up only for a non-empty list, and the observer starts from the same
			// count.
			val cnt = this.adapter?.itemCount ?: 0
			if (cnt > 0) dotsView.setupDots(this.adapter?.itemCount ?: 0, START_INDEX)
			this.adapter?.registerAdapterDataObserver(DotsAdapterObserver(dotsView, this, cnt))
			this.addItemDecoration(DotsItemDecoration(dotsView))
			/* 터치 시 자동 스크롤 중지 */
			this.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
				// Returning false leaves the gesture to the list for normal swiping; this only
				// stops the loop.
				override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
					scrollJob?.cancel()
					scrollJob = null
					return false
				}
			})
			/* 스크롤이 멈추면 3초 후 자동 스크롤 재개 */
			this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
				override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
					// After a swipe settles, a new loop waits 3 s and then runs without the jump
					// to item 0. The loop's own smooth scrolls also end in IDLE, and the null
					// check stops these from launching a second loop while one is held.
					if (newState == RecyclerView.SCROLL_STATE_IDLE) {
						if (scrollJob == null) {
							scrollJob = this@BannerFragment.lifecycleScope.launch {
								delay(3000L)
								autoScrollBannerList(false)
							}
						}
					}
				}
			})
			/* 어댑터 클릭 이벤트 대응 */
			this@BannerFragment.adapter.listener = object : BannerAdapter.ItemClickListener {
				override fun onItemClick(bannerInfo: BannerInfo) {
					try {
						// NONE ignores the click. MESSAGE shows a snackbar, using str_not_event
						// when the message is empty.
						if (bannerInfo.bannerImage.type == BannerImageType.NONE) return
						if (bannerInfo.bannerImage.type == BannerImageType.MESSAGE) {
							val message = bannerInfo.bannerImage.message.ifEmpty { getString(R.string.str_not_event) }
							Utility.showSnackbar(requireBinding().root, message)
						} else {
							 if (bannerInfo.bannerImage.type == BannerImageType.POPUP) {
								// A POPUP url containing freecoin opens the free cash screen only
								// for a present, adult user. A present non-adult gets an alert
								// whose confirm closes this dialog. A missing user, other urls and
								// other types all go to handleBannerAction.
								if (bannerInfo.bannerImage.url.contains("freecoin")) {
									if (SocketVmHolder.bindableState.isUserMissing.not()) {
										if (SocketVmHolder.bindableState.isAuthBirthdayAdult) {
											/* 무료 코인 화면으로 이동 */
											(requireActivity() as? MainActivity)?.run {
												val bundle = Bundle()
												navController.navigate(R.id.action_global_freeCashFragment, bundle, null)
											}
										} else {
											/* 성인 인증을 받아야 해당 콘텐츠를 사용할 수 있습니다. */
											val alertPopup = AlertPopup(requireContext(), requireBinding().root as? ViewGroup)
											val popupMessage = getString(R.string.adult_need_content, getString(R.string.free_cash_title))
											alertPopup.setMessage(popupMessage)
											alertPopup.setConfirmButton("확인") { dismiss() }
											alertPopup.setCancelButton("취소") { }
											alertPopup.show()
										}
									} else {
										handleBannerAction(bannerInfo)
									}
								} else {
									handleBannerAction(bannerInfo)
								}
							} else {
								handleBannerAction(bannerInfo)
							}
						}
					} catch (e: Exception) {
						// Any error in the click path is logged here instead of leaving the click
						// handler.
						Log.e("BannerFragment", "BannerAdapter onClick Error ${e.message}")
					}
				}
			}

			// The first loop jumps to item 0, waits one interval, then cycles.
			this@BannerFragment.scrollJob = lifecycleScope.launch { autoScrollBannerList(true) }
		}
	}

	private fun handleBannerAction(bannerInfo: BannerInfo) {
		val bannerUrl = bannerInfo.bannerImage.url
		/* 배너 이미지 link url 이 intent 로 시작될 경우 */
		if (bannerUrl.startsWith("intent://")) {
			val intent = Intent.parseUri(bannerUrl, Intent.URI_INTENT_SCHEME)
			/* scheme 이 winktv 또는 winktvg 인 경우 MainActivity 에서 intent 처리 */
			if (intent?.data?.scheme == "winktv" || intent?.data?.scheme == "winktvg") (activity as? MainActivity)?.processIntent(intent) else startActivity(intent)
		} else {
			if (bannerUrl.isNotEmpty()) {
				val configApp = preferences.configApp
				val url = Utility.buildUrl(configApp, bannerUrl, SocketVmHolder.bindableState.userInfo, null)
				startActivity(WebViewActivity.newIntent(url))
			}
		}
	}

	companion object {
		/**
		 * The dot selected whenever the indicator is set up.
		 */
		const val START_INDEX = 0
	}

	/* 배너를 3초 간격으로 자동 슬라이드 처리 */
	suspend fun autoScrollBannerList(isFirst: Boolean) {
		// isFirst resets to item 0 and waits once; the idle-listener restart has already waited,
		// so it passes false.
		if (isFirst) {
			requireBinding().listView.scrollToPosition(0)
			delay(3000L)
		}

		adapter.itemCount.let { totalDotsSize ->
			if (totalDotsSize == 0) return
			requireBinding().pageIndicator.setupDots(totalDotsSize, START_INDEX)

			// Runs until the coroutine is cancelled at a delay, by a touch or when lifecycleScope
			// ends.
			while (true) {
				// Positive direction: the list can still move right; otherwise it jumps back to
				// item 0. With 4 items and item 1 fully visible, the next item is (1+1)%4 = 2. If
				// none is fully visible the position is -1, which gives 0.
				if (requireBinding().listView.canScrollHorizontally(2)) {

					// 첫 번째로 완전히 보이는 아이템의 다음 위치로 이동
					val nextItem = (layoutManager.findFirstCompletelyVisibleItemPosition() + 1) % totalDotsSize
					requireBinding().listView.smoothScrollToPosition(nextItem)

					delay(3000L)
				} else {
					requireBinding().listView.scrollToPosition(0)

					delay(3000L)
				}
			}
		}
	}
}
