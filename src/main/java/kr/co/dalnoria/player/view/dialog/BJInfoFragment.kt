/*
 * A bottom sheet shows one streamer's profile, which arrives as a BJInfo in the navigation args,
 * and sends each action callback to another destination: heart gift, message writing, missions,
 * notices, bookmark toggling, a "more" sheet, or the watch screen. The gift, message, mission and
 * bookmark actions check login through SocketVmHolder.bindableState first and open the login flow
 * instead when it is required. onViewCreated binds the same BJInfo object that the sticky BOOKMARK
 * observer and the fresh-stats request later change, calling notifyPropertyChanged so bound views
 * refresh. Requests are tagged with the class name so onDestroyView can cancel them.
 */
package kr.co.dalnoria.player.view.dialog

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jeremyliao.liveeventbus.LiveEventBus
import app.databinding.BjInfoBinding
import java.text.DecimalFormat
import kotlinx.parcelize.Parcelize
import kr.co.dalnoria.player.ActionGlobalBjInfoMoreFragment
import kr.co.dalnoria.player.LoginSignUpArgs
import kr.co.dalnoria.player.eventbus.BookmarkEvent
import kr.co.dalnoria.player.http.AdultAuthApiClient
import kr.co.dalnoria.player.http.model.BJInfoResponse
import kr.co.dalnoria.player.http.model.BookmarkAddOrDeleteResponse
import kr.co.dalnoria.player.http.model.base.MediaInfo
import kr.co.dalnoria.player.http.model.base.POLICETYPE
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.base.BaseBottomSheetFragment
import kr.co.dalnoria.player.view.fragments.loginAndSignUp.ProvisionType
import kr.co.dalnoria.player.view.fragments.watch.WatchFragment
import kr.co.dalnoria.player.view.activity.WebViewActivity
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * The layout receives this fragment as its listener in onViewCreated, so view clicks reach the
 * BJInfoActions callbacks below.
 */
class BJInfoFragment :
    BaseBottomSheetFragment<BjInfoBinding>(R.layout.fragment_bj_info, R.style.BottomBJInfoFragmentSheetDialogTheme),
    BJInfoActions {

    /**
     * Lazy because requireContext throws until the fragment is attached; the first read must
     * happen in a lifecycle method or later.
     */
    val appConfig by lazy {
        AppPreferences.getInstance(requireContext().applicationContext)
    }
    val navArgs by navArgs<BJInfoFragmentArgs>()

    /**
     * Logs a gift event, then opens the heart dialog for the shown user, unless that user is the
     * viewer. For example, if the viewer's userIdx and bjInfo.userIdx are both 42, only a snackbar
     * appears.
     */
    override fun onShow() {
        showTitle("${navArgs.eventName}_선물")
        val viewDataBinding = SocketVmHolder.bindableState
        if (viewDataBinding.isLoginRequired()) {
            findNavController().navigate(LoginSignUpArgs(ProvisionType.DEFAULT, true))
            return
        }
        requireBinding().bjInfo?.also { bjInfo ->
            val curIdx = viewDataBinding.userIdx
            val targetIdx = bjInfo.userIdx
            if (targetIdx == curIdx) {
                // The dialog window's decor view is preferred so the snackbar sits over the
                // sheet's own window; the binding root is the fallback when there is no dialog
                // window.
                val view = dialog?.window?.decorView ?: requireBinding().root
                Utility.showSnackBarUnder(
                    view,
                    getString(R.string.str_heart_me_gift_fail)
                )
                return
            }
            // The destination reads the target under the "userIdx" key, so the key must match that
            // dialog's argument name.
            findNavController().apply {
                val direction =
                    R.id.action_bjInfoFragment_to_basicHeartDialog

                val args = Bundle().apply {
                    putLong("userIdx", targetIdx)
                }
                navigate(direction, args, null)
            }
        }
    }

    /**
     * Pops this sheet first so the "more" sheet replaces it instead of stacking on top, and passes
     * along the same BJInfo instance.
     */
    override fun onHide() {
        popBackStack()
        findNavController().navigate(ActionGlobalBjInfoMoreFragment(navArgs.bjInfo))
    }

    companion object {
        /**
         * Groups digits in threes, so 1234567 formats as "1,234,567".
         */
        @JvmField
        val NUMBER_FORMAT = DecimalFormat("###,###")

        @JvmField
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
    }

    /**
     * Message action. After the login check, an adult check applies only when the app config's
     * adultCheck map enables it for "post". A missing key counts as enabled. configApp must
     * already be loaded, or the !! throws.
     */
    override fun onRefresh() {
        showTitle("${navArgs.eventName}_쪽지")
        val viewDataBinding = SocketVmHolder.bindableState
        if (viewDataBinding.isLoginRequired()) {
            findNavController().navigate(LoginSignUpArgs(ProvisionType.DEFAULT, true))
            return
        }

        val configApp = appConfig.configApp!!
        val isUseAdultCheckAtSendDmMessage = configApp.adultCheck["post"] ?: true

        if (isUseAdultCheckAtSendDmMessage && !viewDataBinding.isAuthBirthdayAdult) {
            val snackBarView = requireBinding().root
            // Confirm opens the adult-verification page in a WebViewActivity. Cancel only closes
            // the popup, and the return below means the message screen is not opened either way.
            AlertPopup(snackBarView.context, snackBarView as? ViewGroup).apply {
                setMessage(resources.getString(R.string.str_adult_fail))
                setConfirmButton("확인") {
                    startActivity(WebViewActivity.newIntent(
                        requireActivity(), "https://auth.example/player.php?returl=${getString(R.string.api_domain2)}&auth_st=True&browser=N",
                        getString(R.string.str_web_view_adult_title)
                    ))
                }
                setCancelButton("취소") { }
                show()
            }
            return
        }

        requireBinding().bjInfo?.also { bjInfo ->
            findNavController().apply {
                val direction =
                    R.id.action_bjInfoFragment_to_messageWriteDialog

                // The message screen gets the streamer's id and nick with isEditId false, so the
                // recipient is fixed.
                val args = Bundle().apply {
                    putString("id", bjInfo.userId)
                    putString("nick", bjInfo.userNick)
                    putBoolean("isBJ", true)
                    putBoolean("isEditId", false)
                }
                navigate(direction, args, null)
            }
        }
    }

    /**
     * Mission action. Unlike the message action, the adult check here runs without consulting app
     * config, and no analytics title is logged.
     */
    override fun onLoad() {
        val viewDataBinding = SocketVmHolder.bindableState
        if (viewDataBinding.isLoginRequired()) {
            findNavController().navigate(LoginSignUpArgs(ProvisionType.DEFAULT, true))
            return
        }

        if (!viewDataBinding.isAuthBirthdayAdult) {
            val snackBarView = requireBinding().root
            AlertPopup(snackBarView.context, snackBarView as? ViewGroup).apply {
                setMessage(resources.getString(R.string.str_adult_fail))
                setConfirmButton("확인") {
                    // 19세 인증 창 이동
                    val webUrl = AdultAuthApiClient.adultCertification("player_mission")
                    startActivity(WebViewActivity.newIntent(
                        requireActivity(), webUrl, getString(R.string.str_web_view_adult_title)
                    ))
                }
                setCancelButton("취소") { }
                show()
            }
            return
        }

        // The mission sheet opens for this streamer with its own mission-request entry hidden.
        requireBinding().bjInfo?.also { bjInfo ->
            findNavController().apply {
                val direction = R.id.action_global_missionBottomSheetDialog

                val args = Bundle().apply {
                    putLong("bjUserIdx", bjInfo.userIdx)
                    putBoolean("isRequestMissionVisible", false)
                }

                navigate(direction, args, null)
            }
        }
    }

    /**
     * Notice action, with no login check. If the watch screen is showing the fan ranking while
     * chat is hidden, chat is turned back on and the rotation restored before the notice screen
     * opens.
     */
    override fun onRetry() {
        showTitle("${navArgs.eventName}_BJ알림")
        requireBinding().bjInfo?.also { bjInfo ->
            val watchFragment =
                requireActivity().supportFragmentManager.findFragmentById(R.id.watchFragment) as? WatchFragment
            watchFragment?.apply {
                if (fanRankVisible.get() && chatVisible.get().not()) {
                    chatVisible.set(true)
                    restoreRotation()
                }
            }

            findNavController().apply {
                val userIdx = bjInfo.userIdx
                val userNick = bjInfo.userNick
                val userId = bjInfo.userId

                val direction = R.id.action_bjInfoFragment_to_bjNoticeFragment
                val args = Bundle().apply {
                    putLong("userIdx", userIdx)
                    putString("userNick", userNick)
                    putString("userId", userId)
                }

                navigate(direction, args, null)
            }
        }
    }

    /**
     * Sends an analytics event tagged with the content id and group from the nav args; the action
     * methods pass the event name plus a suffix as the title.
     */
    fun showTitle(title: String) {
        Utility.logEvent(
            analytics,
            navArgs.contentId,
            navArgs.contentGroup,
            title
        )
    }

    /**
     * Bookmark toggle. It chooses add or delete from the current isBookmark of the nav-arg BJInfo.
     * The flag itself is updated later by the BOOKMARK event observer, not here.
     */
    override fun onDelete() {
        showTitle("${navArgs.eventName}_즐찾")
        if (SocketVmHolder.bindableState.isLoginRequired()) {
            findNavController().navigate(LoginSignUpArgs(ProvisionType.DEFAULT, true))
            return
        }

        with(navArgs.bjInfo) {
            if (!isBookmark) {
                // 북마크 추가
                mainViewModel.addBookmark(BJInfoFragment::class.java.name, userIdx, BookmarkResultHandler(this@BJInfoFragment))
            }
            else {
                // 북마크 삭제
                mainViewModel.deleteBookmarks(BJInfoFragment::class.java.name, longArrayOf(userIdx), BJInfoBookmarkRemoveHandler(this@BJInfoFragment))
            }
        }
    }

    /**
     * Cancels every pending request tagged with this class name before the view goes away, so
     * callbacks that use requireBinding do not run without a view.
     */
    override fun onDestroyView() {
        mainViewModel.cancelRequests(BJInfoFragment::class.java.name)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Assumes the fragment's root sits directly inside the bottom-sheet container, which is
        // what BottomSheetBehavior.from needs. Forcing STATE_EXPANDED skips the half-open peek
        // state.
        val bottomSheet = requireView().parent as View
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().let { binding ->
            binding.bjInfo = navArgs.bjInfo
            binding.listener = this
            // The following flag comes from the app config's isMission and falls back to false
            // when config is not loaded.
            binding.following = appConfig.configApp?.isMission ?: false
            // The verified badge animation runs only when the streamer has live media; the badge
            // background must be an Animatable drawable for the cast.
            if (navArgs.bjInfo.media != null) {
                binding.verifiedImage.background.let {
                    (it as Animatable).start()
                }
            }
        }

        //즐겨찾기 이벤트
        LiveEventBus.get("BOOKMARK", BookmarkEvent::class.java)
            .observeSticky(viewLifecycleOwner) { event ->
                val bjInfo = navArgs.bjInfo
                // A response can cover several users; only a response that includes this streamer
                // changes the flag, which becomes true for ADD and false for any other action.
                if (event.response.userIdx.contains(bjInfo.userIdx)) {
                    bjInfo.isBookmark = event.response.action == BookmarkAddOrDeleteResponse.Action.ADD
                    bjInfo.notifyPropertyChanged(BR.bookmark)
                }
            }

        //BJ정보 가져오기
        mainViewModel.requestBjInfo(BJInfoFragment::class.java.name, navArgs.bjInfo.userIdx, "") { response, bjInfoRes ->
            val bjInfo = bjInfoRes?.bjInfo
            // Each field is copied and notified only when it differs. For example, a fanCnt of 10
            // updated to 12 rebinds only fan-count views.
            if (bjInfo != null && response != null && response.result) {
                navArgs.bjInfo.apply {
                    if (fanCnt != bjInfo.fanCnt) {
                        fanCnt = bjInfo.fanCnt
                        notifyPropertyChanged(BR.fanCnt)
                    }
                    if (bookmarkCnt != bjInfo.scoreBookmark) {
                        bookmarkCnt = bjInfo.scoreBookmark
                        notifyPropertyChanged(BR.bookmarkCnt)
                    }
                    if (likeCnt != bjInfo.scoreLike) {
                        likeCnt = bjInfo.scoreLike
                        notifyPropertyChanged(BR.likeCnt)
                    }
                    if (rank != bjInfo.rank) {
                        rank = bjInfo.rank
                        notifyPropertyChanged(BR.rank)
                    }
                    if (vipDeco != bjInfo.vipDeco) {
                        vipDeco = bjInfo.vipDeco
                        notifyPropertyChanged(BR.vipDeco)
                    }
                    if (blockService != bjInfo.blockService) {
                        blockService = bjInfo.blockService
                        notifyPropertyChanged(BR.blockService)
                    }
                }
            } else {
                // Shows the server message when there is one, and a generic request-error string
                // otherwise, including when the response itself is null.
                Utility.showSnackBarUnder(
                    requireBinding().root,
                    response?.message ?: resources.getString(R.string.str_request_error)
                )
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Clears the container's background so the layout's own shape shows through; this needs
        // the same parent structure as onStart.
        val bottomSheet = requireView().parent as View
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Watch action. When this streamer's media code differs from the current socket room, or the
     * streamer has no media while a room is set, the sheet closes. MainActivity then opens that
     * media along with its bookmark state. If the viewer is already in that room, nothing happens.
     */
    override fun onDismiss() {
        showTitle("${navArgs.eventName}_시청화면")
        requireBinding().bjInfo?.also { bjInfo ->
            if (SocketVmHolder.getSocketVm().roomId != (bjInfo.media?.code ?: "")) {
                popBackStack()
                bjInfo.media?.let { media ->
                    (requireActivity() as? MainActivity)?.closeDialogReceiver(
                        kr.co.dalnoria.player.bindable.MediaInfo(media),
                        bjInfo.isBookmark
                    )
                }
            }
        }
    }

    /**
     * Parcelable so it can travel in navigation args, and BaseObservable so the var fields changed
     * above can notify bound views. rank defaults to -1 and blockService to null until the server
     * response fills them.
     */
    @Parcelize
    data class BJInfo(
        val userIdx: Long,
        val userId: String,
        val userNick: String,
        val userImg: String,
        var fanCnt: Long = 0,
        var bookmarkCnt: Long = 0,
        var likeCnt: Long = 0,
        val media: MediaInfo? = null,
        var isBookmark: Boolean = false,
        val policeType: POLICETYPE = POLICETYPE.USER,
        val mediaCode: String = "",
        var rank: Int = -1,
        var vipDeco: Int = 0,
        var blockService: BJInfoResponse.BJInfo.BlockService? = null
    ) : Parcelable, BaseObservable()
}
