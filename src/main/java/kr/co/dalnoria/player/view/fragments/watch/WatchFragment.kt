/*
 * Runs one watch room at a time. startPlay fills SocketVm through applyWatchInfo, which starts the
 * room's jobs, the player and the chat service; resetWatchState tears all of this down again. The
 * room's state travels through the shared SocketVm (room, play list, current quality, watch
 * status) and through observable flags that both MainActivity and the layout watch. Socket events
 * come in through the SocketListener methods and button taps through the WatchFragmentCallbacks
 * methods. startPlayback always calls releasePlayer before building a new player.
 */
package kr.co.dalnoria.player.view.fragments.watch

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.util.SizeF
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.content.getSystemService
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentWatchBinding
import app.heartbeat.MediaApiHelper
import com.amazonaws.ivs.player.Player
import com.amazonaws.ivs.player.PlayerException
import com.amazonaws.ivs.player.PlayerView
import com.amazonaws.ivs.player.Quality
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import gift.GiftCombo
import java.util.LinkedList
import java.util.Queue
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.dalnoria.player.HeartDialogArgs
import kr.co.dalnoria.player.HeartLandDialogArgs
import kr.co.dalnoria.player.MemberListDialogArgs
import kr.co.dalnoria.player.R
import kr.co.dalnoria.player.bindable.ChatMessage
import kr.co.dalnoria.player.bindable.MediaInfo
import kr.co.dalnoria.player.eventbus.BookmarkEvent
import kr.co.dalnoria.player.http.model.FanInfoResponse
import kr.co.dalnoria.player.http.model.UserGetMissionResponse
import kr.co.dalnoria.player.http.model.VoteGetResponse
import kr.co.dalnoria.player.http.model.WatchInfoResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.http.model.base.CONFIGBLOCKTYPE
import kr.co.dalnoria.player.http.model.base.SIGNATURETYPE
import kr.co.dalnoria.player.http.model.base.SPONHEARTTYPE
import kr.co.dalnoria.player.http.model.base.VOTETYPE
import kr.co.dalnoria.player.socket.RemoteIOService
import kr.co.dalnoria.player.socket.model.EventRankResponse
import kr.co.dalnoria.player.socket.model.HeartIconVipResponse
import kr.co.dalnoria.player.socket.model.IntroEffectResponse
import kr.co.dalnoria.player.socket.model.MissionBaseResponse
import kr.co.dalnoria.player.socket.model.NewChatMessage
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.UserSessionHolder
import kr.co.dalnoria.player.utility.Utility
import kr.co.dalnoria.player.view.activity.MainActivity
import kr.co.dalnoria.player.view.adapter.ChatAdapter
import kr.co.dalnoria.player.view.base.BaseFragment
import kr.co.dalnoria.player.view.dialog.AlertPopup
import kr.co.dalnoria.player.view.fragments.heart.base.EnumHeartContinuity
import kr.co.dalnoria.player.view.fragments.main.PreferenceChangeDispatcher
import kr.co.dalnoria.player.view.fragments.message.EditorActionHandler
import kr.co.dalnoria.player.view.fragments.network.NetworkFragment
import kr.co.dalnoria.player.view.fragments.network.ViewType
import kr.co.dalnoria.player.vm.SetMediaDelayCoroutine
import kr.co.dalnoria.player.vm.SocketVm
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * The watch room: the static fragment of MainActivity's layout (R.id.watchFragment). It plays the
 * room's stream (the IVS player for IVS entries, media3 for the others), shows the realtime chat
 * and the room events SocketVm hands it, and sends chat messages and hearts. Its helpers in this
 * package (coroutines, handlers, listeners) are created and run from here.
 */
class WatchFragment : BaseFragment<FragmentWatchBinding>(R.layout.fragment_watch), SocketVm.SocketListener,
    WatchFragmentCallbacks, View.OnCreateContextMenuListener {

    companion object {
        /** The date-time form of the room's times (enter time, chat time). */
        @JvmField
        val DATE_FORMATTER: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")

        /**
         * Kept as a suspend lambda so that onComboHeartGiftNext can call it directly with its own
         * continuation and see whether the call suspended.
         */
        private val DELAY: suspend (Long) -> Unit = { delay(it) }

        /**
         * One step of the running combo heart gift ([startComboHeartGift]): sends a round of hearts,
         * waits its share of the total time, and goes on until every round is sent, the gift is
         * replaced, or a round fails (then a toast tells it); at its end the member's hearts are loaded
         * again, as after a single gift ([requestHeart]). The state between steps is kept in
         * an [OnComboHeartGiftNextContinuation]: stored0 the gift, stored1 the rounds sent.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onComboHeartGiftNext(fragment: WatchFragment, continuation: Continuation<Any?>): Any? {
            // A continuation of this type whose label has the sign bit set is being resumed: the
            // bit is cleared and the stored state carries on. Any other continuation starts fresh
            // at label 0, wrapping the caller's continuation.
            val cont = if (continuation is OnComboHeartGiftNextContinuation && continuation.label and Int.MIN_VALUE != 0) {
                continuation.label -= Int.MIN_VALUE
                continuation
            } else OnComboHeartGiftNextContinuation(fragment, continuation)
            while (true) {
                when (cont.label) {
                    0 -> {
                        // If the gift was cleared before the first step, the run ends at once
                        // without sending anything.
                        val gift = fragment.comboGift ?: return Unit
                        cont.stored0 = gift
                        cont.stored1 = 0L
                        cont.label = 1
                        // The round's response resumes the intercepted continuation, which
                        // re-enters this function at label 1.
                        fragment.sendComboRound(gift, 0L, cont.intercepted() as Continuation<BaseResponse?>)
                        return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        val gift = cont.stored0 as GiftCombo
                        // getOrThrow rethrows a failure delivered to the continuation, so an
                        // exception from the request ends the job instead of counting as a round.
                        val response = (cont.result as Result<Any?>).getOrThrow() as BaseResponse?
                        if (response == null || !response.result) {
                            fragment.comboGift = null
                            fragment.mainViewModel.requestWithRetry(WatchFragment::class.java.name, null)
                            fragment.lifecycleScope.launch(
                                Dispatchers.Main,
                                block = ComboHeartGiftFailToast(fragment, response, null) as suspend CoroutineScope.() -> Unit
                            )
                            return Unit
                        }
                        // Example with rounds = 3: the responses bring sent to 1, 2 and 3, and the
                        // run ends after the third. The round indexes passed to sendComboRound are
                        // 0, 1 and 2.
                        val sent = cont.stored1 as Long + 1
                        cont.stored1 = sent
                        // The checks are by identity. A newer gift from startComboHeartGift
                        // replaces comboGift, which ends this run without clearing the new one;
                        // the run clears only its own gift.
                        if (sent >= gift.rounds || fragment.comboGift !== gift) {
                            if (fragment.comboGift === gift) fragment.comboGift = null
                            fragment.mainViewModel.requestWithRetry(WatchFragment::class.java.name, null)
                            return Unit
                        }
                        cont.label = 2
                        // Each wait is the total time divided by the rounds, using integer
                        // division: for example, 10 000 ms over 4 rounds waits 2 500 ms. If the
                        // delay returns without suspending, the loop goes straight on to label 2.
                        val waited = (DELAY as (Long, Continuation<Unit>) -> Any?)(gift.total.millis / gift.rounds, cont as Continuation<Unit>)
                        if (waited === COROUTINE_SUSPENDED) return waited
                    }
                    2 -> {
                        val gift = cont.stored0 as GiftCombo
                        // A gift replaced during the wait ends this run before it sends another
                        // round.
                        if (fragment.comboGift !== gift) return Unit
                        cont.label = 1
                        fragment.sendComboRound(gift, cont.stored1 as Long, cont.intercepted() as Continuation<BaseResponse?>)
                        return COROUTINE_SUSPENDED
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }

    /** The room's SocketVm; the static fragment's view comes before MainActivity's own check, so the first read makes it. */
    val socketVm: SocketVm
        get() {
            if (!SocketVmHolder.isSocketVmInitialized()) SocketVmHolder.initSocketVm(requireActivity().application, requireActivity())
            return SocketVmHolder.socketVm
        }

    /** The app's stored settings (video quality, chat font size and transparency, links). */
    val userInfo: AppPreferences by lazy { AppPreferences.getInstance(requireContext()) }

    /** A room is open (the player shows). */
    val fanRankVisible = ObservableBoolean(false)

    /** The room is the mini player (MainActivity shrinks the player to a small draggable window); false while it fills the screen. */
    val chatVisible = ObservableBoolean(true)

    /** Landscape (full-screen video). */
    val isFullScreen2 = ObservableBoolean(false)
    val isFullscreen: ObservableBoolean? get() = isFullScreen2
    var isFullScreen: Boolean
        get() = isFullScreen2.get()
        set(value) = isFullScreen2.set(value)

    /** The player is handed to picture-in-picture or the overlay window. */
    val isBuffering = ObservableBoolean(false)
    val bufferingState: ObservableBoolean get() = isBuffering

    /**
     * Set by applyWatchInfo for an adult room the watch info does not mark as already passed.
     */
    val adultPopupVisible = ObservableBoolean(false)

    /** The network notice shown over the player (mobile data, no network), null for none. */
    val viewType = ObservableField<ViewType?>()

    /**
     * These three mirror the stored settings; onViewCreated observes the last two and copies them
     * into the ObservableFloats that ChatAdapter reads.
     */
    val _chatTitle = MutableLiveData<String?>()
    val _chatFontSize = MutableLiveData<Float>()
    val _chatBackgroundTransparency = MutableLiveData<Float>()

    var isAutoQualityPending = false
    var isCountedEnter = false
    var drawerWasOpen = false
    var adultAuthExpiry: DateTime? = null
    /**
     * Holds the live-URL retry started by onPlayError or onCastResume. While it is non-null,
     * onPlayError starts no second retry; resetWatchState cancels it and sets it to null.
     */
    var keepAliveJob: Job? = null
    var heartIconJob: Job? = null
    /**
     * Filled by onHeartIconVip and handed to the single heartIconVipLoop that onHeartIconVip
     * starts when none is active.
     */
    val heartIconVipQueue: Queue<HeartIconVipResponse> = LinkedList()
    var vipCall: okhttp3.Call? = null
    var chatCall: okhttp3.Call? = null
    val eventHttpClient: Lazy<OkHttpClient> = lazy { OkHttpClient() }
    /**
     * The contents of layout chat lines, queued by onChatChanged for the one imagePollingJob it
     * keeps running.
     */
    val pendingMessages2: Queue<ChatMessage.LayoutOpt.Contents> = LinkedList()

    /** The room's dialogs (their class names); MainActivity closes the one that is open when the room shrinks. */
    val pendingMessages: List<String> = listOf("MoreDialog", "DeclarationDialogFragment", "FontSizeDialogFragment",
        "LatestHeartGiftBottomSheetDialog", "ManagerFunctionDialogFragment", "ManagerMenuDialogFragment", "MemberListDialogFragment",
        "QualitySettingDialogFragment", "TransparencyDialogFragment", "UserDeclarationDialogFragment", "WatchSettingDialogFragment")
        .map { WatchFragment::class.java.`package`!!.name + "." + it }
    var layoutChatJob: Job? = null
    var continuousCount = 0
    var continuousGiftJob: Job? = null
    /**
     * A fade from opaque to clear over 500 ms, built on first use.
     */
    val animationLazy: Lazy<Animation> = lazy { AlphaAnimation(1f, 0f).apply { duration = 500L } }
    var chatAdapter: ChatAdapter? = null
    /**
     * Start at 13 and 30 until the observed preference values replace them in onViewCreated.
     */
    private val chatFontSize = ObservableFloat(13f)
    private val chatTransparency = ObservableFloat(30f)
    var touchListener: View.OnTouchListener? = null
    var pipTouchListener: View.OnTouchListener? = null
    val mediaSession: MediaSessionCompat by lazy { MediaSessionCompat(requireContext(), "WatchFragment") }
    val notificationManager: NotificationManager? get() = context?.getSystemService()
    var dialog: android.app.Dialog? = null
    var enterTimestamp = 0L

    /** The IVS player view; null before the view exists. */
    val playerView: PlayerView? get() = if (hasBinding()) binding.playerView else null
    /**
     * Only the media3 player is held here; the IVS player belongs to the binding's PlayerView.
     */
    private var exoPlayer: ExoPlayer? = null
    /**
     * Set by startPlay. updatePlayingState reads it for the notification picture, and
     * reloadWatchInfo needs it to request the room again.
     */
    private var media: MediaInfo? = null
    private var comboGift: GiftCombo? = null
    private var comboJob: Job? = null
    /**
     * Cancelled and emptied both by each applyWatchInfo with a view and by resetWatchState, so
     * timers from an earlier room or load never run twice.
     */
    private val roomJobs = ArrayList<Job>()
    private val preferenceListener = PreferenceChangeDispatcher(this, 1)

    /**
     * Mirrors the IVS player's state into the binding and into SocketVm.isPlaying. On READY, when
     * the renditions are known, it adds them as quality entries.
     */
    private val ivsListener = object : Player.Listener() {
        override fun onStateChanged(state: Player.State) {
            if (!hasBinding()) return
            binding.isLoading = state == Player.State.BUFFERING
            binding.setIsPlaying(state == Player.State.PLAYING)
            socketVm.isPlaying = state == Player.State.PLAYING
            if (state == Player.State.PLAYING) binding.setPlayError(false)
            if (state == Player.State.READY) addIvsQualities(binding.playerView.player)
        }

        override fun onError(exception: PlayerException) = onPlayError()

        override fun onVideoSizeChanged(width: Int, height: Int) {
            // Launched on the fragment's lifecycleScope rather than the view's.
            lifecycleScope.launch { videoSizeUpdate(this@WatchFragment, width, height) }
        }
    }

    /**
     * The media3 counterpart of ivsListener; it reports loading only while the player is
     * buffering.
     */
    private val exoListener = object : androidx.media3.common.Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (hasBinding()) binding.setIsPlaying(isPlaying)
            socketVm.isPlaying = isPlaying
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if (hasBinding()) binding.isLoading = playbackState == androidx.media3.common.Player.STATE_BUFFERING
        }

        override fun onVideoSizeChanged(videoSize: androidx.media3.common.VideoSize) {
            lifecycleScope.launch { videoSizeUpdate(this@WatchFragment, videoSize.width, videoSize.height) }
        }

        override fun onPlayerError(error: androidx.media3.common.PlaybackException) = onPlayError()
    }

    /** The view the player draws in, and its place on the screen for picture-in-picture. */
    inner class PlayerManager {
        val videoView: View get() = binding.playerContainer

        /**
         * Fills a new Rect with the player container's visible area in screen coordinates.
         */
        fun sourceRectHint(): Rect = Rect().also { videoView.getGlobalVisibleRect(it) }
    }

    fun playerManager() = PlayerManager()

    /** Builds the media notification once the BJ's picture is loaded. */
    inner class NotificationBuilder : (Bitmap?) -> Unit {
        override fun invoke(bitmap: Bitmap?) {
            // A picture that failed to load (null) builds no notification.
            bitmap?.let { kr.co.dalnoria.player.view.fragments.watch.NotificationBuilder(requireContext(), this@WatchFragment).invoke(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.callbacks = this
        binding.socketVm = socketVm
        binding.setVisible(fanRankVisible)
        binding.setViewType(viewType)
        // Registered with the view's lifecycle owner and also removed explicitly in onDestroyView.
        socketVm.addListener(viewLifecycleOwner, this)
        binding.backPressDetectorEditText.setOnEditorActionListener(EditorActionHandler(this, 1))
        binding.backPressDetectorEditText.onFocusChangeListener = WatchFocusListener(this)
        binding.chatRecyclerView.setOnTouchListener(ChatTouchListener(this))
        binding.textView20.setOnClickListener(AdultAuthClickListener(this, 0))
        // Touches go to this fallback in full screen, or when the activity has set no mini-player
        // listener.
        val delegating = DelegatingTouchListener(this)
        // The mini player (chatVisible set) is dragged with the activity's listener.
        binding.playerContainer.setOnTouchListener { v, event ->
            pipTouchListener?.takeIf { chatVisible.get() }?.onTouch(v, event) ?: delegating.onTouch(v, event)
        }
        binding.playerContainer.viewTreeObserver.addOnGlobalLayoutListener(LayoutSizeListener(this))
        // Registered here and unregistered in onDestroyView, so the preference listener lives only
        // as long as the view.
        userInfo.registerListener(preferenceListener)
        _chatTitle.value = userInfo.videoQualityByName
        _chatFontSize.value = userInfo.chatFontSize
        _chatBackgroundTransparency.value = userInfo.chatBackgroundTransparency
        // A tap on a chat line goes to openUserInfo. The last lambda bookmarks the room's BJ and
        // reports the result through BookmarkResponseCallback.
        chatAdapter = ChatAdapter(socketVm, chatFontSize, chatTransparency, ::openUserInfo) {
            mainViewModel.addBookmark(WatchFragment::class.java.name, socketVm.bjIdx, BookmarkResponseCallback(this))
        }
        binding.chatRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // A chat that shrinks (the room turned to landscape) shows its newest line again, and so follows new ones.
        binding.chatRecyclerView.addOnLayoutChangeListener { v, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (bottom - top < oldBottom - oldTop) v.post { chatAdapter?.itemCount?.takeIf { it > 0 }?.let { (v as RecyclerView).scrollToPosition(it - 1) } }
        }
        // The casts are needed because FunctionObserver passes each value as an untyped argument.
        _chatFontSize.observe(viewLifecycleOwner, FunctionObserver { chatFontSize.set(it as Float) })
        _chatBackgroundTransparency.observe(viewLifecycleOwner, FunctionObserver { chatTransparency.set(it as Float) })
        socketVm.playerNotification.observe(viewLifecycleOwner, FunctionObserver { onPlayerAction(it as RemoteIOService.PlayerNotificationEventType) })
        // The player's visibility in the layout follows the room-open flag.
        fanRankVisible.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                if (hasBinding()) binding.isPlayerVisible = fanRankVisible.get()
            }
        })
        // The room's controls show while it fills the screen, not in the mini player.
        binding.setActive(!chatVisible.get())
        chatVisible.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                if (hasBinding()) binding.setActive(!chatVisible.get())
            }
        })
        // Picture-in-picture handed back (MainActivity clears isBuffering): the player and its notification follow.
        isBuffering.addOnPropertyChangedCallback(object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                if (!isBuffering.get()) updatePlayingState()
            }
        })
    }

    /** The play, pause and close actions of picture-in-picture and the media notification (RemoteIOService's start intents). */
    private fun onPlayerAction(type: RemoteIOService.PlayerNotificationEventType) {
        // Notification and picture-in-picture actions that arrive while no room is open are
        // ignored.
        if (!fanRankVisible.get()) return
        when (type) {
            RemoteIOService.PlayerNotificationEventType.PLAY -> startPlayback(true)
            // Pause releases the media3 player completely, so a later PLAY builds a new player
            // through startPlayback(true).
            RemoteIOService.PlayerNotificationEventType.PAUSE -> releasePlayer()
            RemoteIOService.PlayerNotificationEventType.CLOSE -> finish()
        }
        (activity as? MainActivity)?.takeIf { it.isInPictureInPictureMode }?.updateMediaAction()
    }

    /** A tap on a viewer's chat line opens their profile sheet. */
    private fun openUserInfo(item: ChatMessage) {
        val sender = item.senderInfo ?: return
        viewLifecycleOwner.lifecycleScope.launch(block = UserInfoDialogCoroutine(this, sender, item))
    }

    override fun onDestroyView() {
        // Detaches the preference and socket listeners and releases the players before the super
        // call.
        userInfo.unregisterListener(preferenceListener)
        socketVm.removeListener(this)
        releasePlayer()
        super.onDestroyView()
    }

    /** Forbidden-word patterns for the chat, loaded once and kept in SocketVmHolder. */
    private fun loadConfigBlock() {
        val cache = SocketVmHolder.configBlockCache
        // isLoading is set before the request goes out, so rooms opened while the request is
        // pending send no second one.
        if (cache.response == null && !cache.isLoading) {
            cache.isLoading = true
            mainViewModel.requestConfigBlock(WatchFragment::class.java.name, CONFIGBLOCKTYPE.ALL, ConfigBlockHandler(this))
        }
    }

    /** Opens the room the watch info (v1/live/play) describes. */
    fun startPlay(media: MediaInfo, password: String?, response: WatchInfoResponse) {
        this.media = media
        media.bookmark = response.isBookmark
        media.info = response.media
        // Only a room with a different code resets the old state and adds the bookmark observer,
        // so opening the same room again keeps its chat and connection.
        if (socketVm.roomId != response.media.code) {
            resetWatchState()
            // The room follows the member's bookmark changes until it is cleared (SocketVm.clearRoom stops it).
            LiveEventBus.get("BOOKMARK", BookmarkEvent::class.java).observeForever(socketVm)
        }
        socketVm.authToken = response.token
        // A new enter time for each open, even when the room is the same.
        enterTimestamp = System.currentTimeMillis()
        isCountedEnter = true
        isFullScreen = false
        // reload = false here; the watch info is requested again through reloadWatchInfo and
        // WatchInfoCallback.
        applyWatchInfo(
            watchInfo = response.media, html5 = response.html5, list = response.playList, eventList = response.eventRank,
            fanList = response.fanList, freezeInfo = response.roomFreezeInfo, blindInfo = response.roomBlindInfo,
            banList = response.banUserList, adultOut = response.adultOut,
            room = SocketVm.RoomInfo(response.roomInfo, response.chatServer.t, response.chatServer.token, password, response.fan),
            bookmark = response.isBookmark, vipDeco = response.vipDeco, sessionToken = response.token,
            enterChat = response.enterChat, reload = false, excelBroadcast = response.excelBroadcast,
            ivsThumbnail = response.media.ivsThumbnail, voteInfo = response.voteInfo, mission = response.mission
        )
    }

    /** Fills SocketVm with the room from the watch info, starts the player and the chat connection. */
    fun applyWatchInfo(
        watchInfo: kr.co.dalnoria.player.http.model.base.MediaInfo,
        html5: String?,
        list: WatchInfoResponse.PlayList?,
        eventList: List<Map<String, Any?>>,
        fanList: List<FanInfoResponse.FanInfo>,
        freezeInfo: Map<String, Any?>?,
        blindInfo: Map<String, Any?>?,
        banList: List<Long>,
        adultOut: Boolean,
        room: SocketVm.RoomInfo,
        bookmark: Boolean,
        vipDeco: Map<String, Any?>? = null,
        sessionToken: String,
        enterChat: List<WatchInfoResponse.EnterChat>? = null,
        reload: Boolean,
        excelBroadcast: WatchInfoResponse.ExcelBroadcast?,
        ivsThumbnail: String? = null,
        voteInfo: VoteGetResponse.Data?,
        mission: List<UserGetMissionResponse.Mission> = emptyList()
    ) {
        socketVm.roomId = watchInfo.code
        socketVm.title = watchInfo.title
        socketVm.hostName = watchInfo.userNick
        socketVm.notice = watchInfo.userId
        socketVm.messageText = watchInfo.userNick
        socketVm.userCountKey = watchInfo.userIdx
        socketVm.isAdultRoom = watchInfo.isAdult
        socketVm.isPwRoom = watchInfo.isPw
        socketVm.likeCount = watchInfo.likeCnt.toLong()
        socketVm.playList = list
        socketVm.roomInfo = room
        socketVm.connectToken = sessionToken
        socketVm.isBookmarked = bookmark
        socketVm.fanInfoList = fanList
        // Any value other than "Y", or a missing map, turns the flag off.
        socketVm.isFreezeOn = freezeInfo?.get("freeze") == "Y"
        socketVm.isBlindOn = blindInfo?.get("blind") == "Y"
        // Each listed user is banned until one year from now.
        banList.forEach { socketVm.bannedUsers[it] = DateTime().plusYears(1) }
        socketVm.excelBjList = excelBroadcast?.bjList
        socketVm.enterChats = enterChat
        socketVm.isMissionOn = mission.isNotEmpty()
        // A reload keeps the session, so SocketVm can tell a first entry from a refresh.
        socketVm.isNewSession = !reload
        // Without a view, only SocketVm is filled; no job, player or connection is started.
        if (!hasBinding()) return
        roomJobs.forEach { it.cancel() }
        roomJobs.clear()
        // The room's state events of a new session's first seconds give no chat line; SetMediaDelayCoroutine ends that.
        if (!reload) roomJobs.add(viewLifecycleOwner.lifecycleScope.launch { SetMediaDelayCoroutine(socketVm).invokeSuspend() })
        eventList.firstOrNull()?.let { event ->
            val end = DateTime((event["endTime"] as? Number)?.toLong() ?: 0L)
            binding.setEventHeartCount((event["count"] as? Number)?.toInt() ?: 0)
            binding.setEventHeartRemainTime(end.millis - DateTime().millis)
            roomJobs.add(viewLifecycleOwner.lifecycleScope.launch { eventHeartTimerJob(end, this@WatchFragment) })
        }
        binding.setTitle(watchInfo.title)
        binding.setHostName(watchInfo.userNick)
        binding.setVoteShown(voteInfo != null)
        binding.setLoadFailed(false)
        (ivsThumbnail ?: watchInfo.thumbUrl).takeIf { it.isNotEmpty() }?.let { Glide.with(this).load(it).into(binding.imageView1) }
        fanRankVisible.set(true)
        // chatVisible false means the room fills the screen, which also turns the controls on
        // through the callback set in onViewCreated.
        chatVisible.set(false)
        if (watchInfo.isAdult && !adultOut) {
            adultPopupVisible.set(true)
            roomJobs.add(viewLifecycleOwner.lifecycleScope.launch { SideMenuDelayedTransition(this@WatchFragment).run() })
        }
        // The chat lines that come with the watch info are fed through the normal chat handling,
        // stamped with the room id.
        enterChat?.forEach { socketVm.handleChatMessage(NewChatMessage(it.type, it.message).apply { roomid = socketVm.roomId }) }
        if (!UserSessionHolder.isLoggedIn()) startRandomViewIdAnimation()
        // A room without a play list opens without playback.
        if (list != null) startPlayback(false)
        startRoomJobs()
        loadConfigBlock()
        // If the service binds but its eventService is not ready yet, onServiceStarted connects
        // later.
        if (!socketVm.bindSocketService()) Utility.showMessage(binding.root, "채팅 서버에 연결하지 못했습니다.")
        else if (socketVm.eventService != null) socketVm.connect()
    }

    /** The room's timed work: network watch, bookmark prompt, BJ info hint and chat list. */
    private fun startRoomJobs() {
        // Every job goes into roomJobs so that the next applyWatchInfo or resetWatchState can
        // cancel it.
        roomJobs.addAll(listOf(
            viewLifecycleOwner.lifecycleScope.launch { repeatingContextCoroutine(this@WatchFragment) },
            viewLifecycleOwner.lifecycleScope.launch { bookmarkChatCoroutine(this@WatchFragment) },
            viewLifecycleOwner.lifecycleScope.launch { bjInfoCoroutine(this@WatchFragment) },
            viewLifecycleOwner.lifecycleScope.launch { PlayMediaChatCoroutine() },
            viewLifecycleOwner.lifecycleScope.launch { PlayMediaCoroutine() },
            viewLifecycleOwner.lifecycleScope.launch { PlaySizeCoroutine() }
        ))
        mainViewModel.requestHeartIndex(WatchFragment::class.java.name, socketVm.heartIndex, HeartResponseHandler(this))
    }

    /**
     * Builds the playable entries from the room's play list and plays the one the stored quality
     * names (the first otherwise): IVS entries on the IVS player, the others as HLS on media3.
     */
    fun startPlayback(recall: Boolean) {
        if (!hasBinding()) return
        // An empty play list returns before the quality list or the player is touched.
        val entries = socketVm.playList?.list.orEmpty()
        if (entries.isEmpty()) return
        socketVm.playInfoList.clear()
        // An entry counts as auto when its name contains the Korean marker shown or equals "auto",
        // ignoring case.
        entries.forEach { socketVm.playInfoList.add(SocketVm.PlaybackInfo(it.name, it.isIvs, it.name.contains("자동") || it.name.equals("auto", true), null, it, null)) }
        val wanted = userInfo.videoQualityByName
        // For example, if the stored name is "720p" and no entry carries it, the first entry
        // plays.
        val current = socketVm.playInfoList.firstOrNull { it.name == wanted } ?: socketVm.playInfoList.first()
        socketVm.currentPlayInfo = current
        mainViewModel.playingQualityName.value = current.name
        // Releases both players before building the new one.
        releasePlayer()
        socketVm.playUrl = current.playInfo.url
        socketVm.watchStatus.set(SocketVm.WatchStatus.PLAYING)
        binding.isPlayerVisible = true
        binding.isLoading = true
        if (current.isIvs) {
            binding.playerView.player.run {
                addListener(ivsListener)
                load(Uri.parse(current.playInfo.url))
                setAutoQualityMode(current.isAuto)
                play()
            }
        } else {
            // The media3 branch loads the URL as HLS and follows redirects between http and https.
            val source = HlsMediaSource.Factory(DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true))
                .createMediaSource(MediaItem.fromUri(current.playInfo.url))
            exoPlayer = ExoPlayer.Builder(requireContext()).build().also {
                binding.media3PlayerView.player = it
                it.addListener(exoListener)
                it.setMediaSource(source)
                it.prepare()
                it.playWhenReady = true
            }
        }
        // Only a non-recall start clears isFirstPlay.
        if (!recall) socketVm.isFirstPlay = false
    }

    /** The IVS stream's renditions as quality entries after the auto entry, widest and fastest first. */
    private fun addIvsQualities(player: Player) {
        // Runs only when the current entry is the IVS auto entry; otherwise the quality list stays
        // as it is.
        val auto = socketVm.currentPlayInfo?.takeIf { it.isIvs && it.isAuto } ?: return
        // The renditions are sorted descending by WidthSelector, then by FramerateSelector.
        val sorted = player.qualities.sortedWith(compareByDescending(WidthSelector).thenByDescending(FramerateSelector))
        // Earlier rendition entries are removed first, so repeated READY states do not add
        // duplicates.
        socketVm.playInfoList.removeAll { it.isIvs && !it.isAuto }
        // Each rendition entry keeps the auto entry's play info, so it plays from the same URL.
        sorted.forEach { socketVm.playInfoList.add(SocketVm.PlaybackInfo(it.name, true, false, it, auto.playInfo, null)) }
    }

    /** A player error: fetches the live URL again and plays it (PlayErrorRetryJob). */
    private fun onPlayError() {
        // Errors are ignored while a retry is already running or no view exists.
        if (!hasBinding() || keepAliveJob != null) return
        val room = socketVm.roomInfo ?: return
        binding.setPlayError(true)
        keepAliveJob = viewLifecycleOwner.lifecycleScope.launch { playErrorRetryJob(this, requireContext(), room) }
    }

    fun releasePlayer() {
        if (!hasBinding()) return
        // The IVS player is only detached and paused, not released, because it belongs to the
        // PlayerView.
        binding.playerView.player.removeListener(ivsListener)
        binding.playerView.player.pause()
        exoPlayer?.let {
            it.removeListener(exoListener)
            it.release()
            binding.media3PlayerView.player = null
        }
        exoPlayer = null
        binding.setIsPlaying(false)
        socketVm.isPlaying = false
    }

    /** Leaves the room: stops the player, the chat connection and the room's jobs. */
    fun resetWatchState() {
        releasePlayer()
        // The room's jobs are cancelled here along with the separate jobs below; comboJob's
        // cancellation ends a running combo gift.
        roomJobs.forEach { it.cancel() }
        roomJobs.clear()
        listOf(keepAliveJob, heartIconJob, layoutChatJob, continuousGiftJob, comboJob).forEach { it?.cancel() }
        keepAliveJob = null
        heartIconJob = null
        comboGift = null
        heartIconVipQueue.clear()
        pendingMessages2.clear()
        vipCall?.cancel()
        chatCall?.cancel()
        // The chat service is unbound and the room cleared; clearRoom also stops the bookmark
        // observer that startPlay added.
        socketVm.unbindAndStop()
        socketVm.clearRoom()
        chatAdapter?.submitList(emptyList())
        fanRankVisible.set(false)
        chatVisible.set(true)
        isBuffering.set(false)
        viewType.set(null)
        // Notification id 2 is the same one updatePlayingState cancels.
        notificationManager?.cancel(2)
        if (hasBinding()) binding.clearAll()
        // Puts the screen back to portrait handling, as a closed room needs.
        restoreRotation()
    }

    /** Stops or starts the player as picture-in-picture or the mini player hands it on, and tells the notification. */
    fun updatePlayingState() {
        if (!hasBinding()) return
        val playing = socketVm.watchStatus.get() == SocketVm.WatchStatus.PLAYING
        binding.setIsPlaying(playing)
        // The player view learns whether it has been handed to picture-in-picture.
        binding.playerView.setPipMode(isBuffering.get())
        if (isBuffering.get()) {
            notificationManager?.createNotificationChannel(MediaApiHelper.createMediaChannel())
            // Building the notification waits for the BJ's picture: BitmapTarget passes the loaded
            // bitmap to NotificationBuilder.
            Glide.with(this).asBitmap().load(media?.info?.userImg).into(BitmapTarget(NotificationBuilder()))
        } else notificationManager?.cancel(2)
    }

    fun restoreRotation() {
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // The orientation is unlocked at once; rotationRestore runs afterwards in the fragment's
        // scope.
        lifecycleScope.launch { rotationRestore(this@WatchFragment) }
    }

    /** Back on the watch screen: plays again if the room is open and the player was stopped, not for want of a network. */
    fun resumeIfReady() {
        // All five conditions must hold; a network notice (viewType set) blocks the restart, since
        // handleNetworkState owns that case.
        if (fanRankVisible.get() && hasBinding() && !binding.getIsPlaying() && socketVm.watchStatus.get() == SocketVm.WatchStatus.PLAYING && viewType.get() == null) {
            startPlayback(true)
        }
    }

    /**
     * Checks the network: on mobile data without the viewer's consent, or with no network, the
     * player stops and the network screen opens (NetworkFragment: its retry, or the consent to
     * mobile data, plays the room again). Returns true when playback can't go on.
     */
    fun handleNetworkState(context: Context, force: Boolean): Boolean {
        val blocked = when (NetworkFragment.NetworkTypeResolver.resolveNetworkType(context)) {
            NetworkFragment.NetworkType.UNCONNECTED -> ViewType.UNCONNECTED
            NetworkFragment.NetworkType.CELLULAR -> if (userInfo.isMobileDataOk) null else ViewType.MOBILEDATABLOCK
            else -> null
        }
        if (blocked == null) {
            // force restarts playback even when no notice was showing.
            if (viewType.get() != null || force) {
                viewType.set(null)
                startPlayback(false)
            }
            return false
        }
        // When the same block is found again, nothing changes, but the method still returns true.
        if (viewType.get() != blocked) {
            viewType.set(blocked)
            releasePlayer()
            // Navigates only when the network screen is not already the current destination, so it
            // is never stacked twice.
            if (findNavController().currentDestination?.id != R.id.networkFragment) {
                findNavController().navigate(R.id.action_global_networkFragment, Bundle().apply { putSerializable("viewType", blocked) })
            }
        }
        return true
    }

    /** Sends hearts to the room's BJ, or to the chosen BJ of a multi-BJ broadcast (v1/live/spon). */
    fun requestHeart(
        coin: Int,
        signature: SIGNATURETYPE? = null,
        itemCode: String? = null,
        userNick: String? = null,
        bjId: String? = null,
        message: String = "",
        heartType: SPONHEARTTYPE = SPONHEARTTYPE.STREAM,
        heartRange: String = "",
        heartCount: Int? = null,
        callback: ((BaseResponse?) -> Unit)? = null
    ) {
        // bjId is used when given, otherwise userNick; an empty token is sent when no room is
        // open.
        mainViewModel.requestLiveSpon(
            WatchFragment::class.java.name, socketVm.roomId, socketVm.userIdx, coin, itemCode, signature,
            bjId ?: userNick, socketVm.excelType, heartType, heartRange, heartCount, message,
            socketVm.roomInfo?.token ?: "", callback ?: { response ->
                // A gift taken reloads the member's hearts, as the gift dialog and mission sheets do.
                if (response?.result == true) mainViewModel.requestWithRetry(WatchFragment::class.java.name, null)
                else if (hasBinding()) Utility.showMessage(binding.root, response?.message ?: getString(R.string.str_heart_gift_fail))
            }
        )
    }

    /** The landscape heart sheet's form of [requestHeart]. */
    fun requestHeart(
        amount: Int,
        itemCode: String? = null,
        promotionCode: String?,
        userId: String?,
        excelSpecialToken: String,
        signatureType: SIGNATURETYPE? = null
    ) = requestHeart(coin = amount, signature = signatureType, itemCode = itemCode, userNick = promotionCode, bjId = userId, message = excelSpecialToken)

    /** Starts a combo heart gift: its rounds ([GiftCombo.hearts] each) spread over `total`. */
    fun startComboHeartGift(gift: GiftCombo) {
        // The old job is cancelled, and the old run also sees comboGift change identity, so it
        // stops either way.
        comboJob?.cancel()
        comboGift = gift
        // Hands the job's continuation to the state machine, which returns COROUTINE_SUSPENDED
        // while rounds are pending.
        comboJob = lifecycleScope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { onComboHeartGiftNext(this@WatchFragment, it) } }
    }

    private fun sendComboRound(gift: GiftCombo, round: Long, cont: Continuation<BaseResponse?>) {
        requestHeart(
            coin = gift.hearts(round).toInt(), userNick = gift.userNick, bjId = gift.bjId, message = gift.message,
            heartType = if (gift.type == EnumHeartContinuity.CONTINUITY_GIFT) SPONHEARTTYPE.STREAM else SPONHEARTTYPE.DOSAN,
            heartRange = gift.desc, heartCount = gift.count.toInt(), callback = ResumeWithResponseCallback(cont)
        )
    }

    /** The like took: a short heart burst over the player. */
    fun showEffectAnimation() {
        if (!hasBinding()) return
        binding.lottieAnimationView2.visibility = View.VISIBLE
        binding.lottieAnimationView2.playAnimation()
    }

    /** Logged-out viewers see a moving watermark over the player. */
    fun startRandomViewIdAnimation() {
        if (!hasBinding()) return
        binding.textView21.visibility = View.VISIBLE
        // Moves the watermark once per call, by random offsets between 0 and 200 px on each axis,
        // over 3 s.
        binding.textView21.animate().translationX((Math.random() * 200).toFloat()).translationY((Math.random() * 200).toFloat()).setDuration(3000L).start()
    }

    /** Puts the chat under the video. */
    fun applyTopMargin(margin: Int) {
        // Layout params that carry no margins leave the chat as it is.
        val params = binding.chatRecyclerView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = margin
        binding.chatRecyclerView.layoutParams = params
    }

    fun sendAnalyticsEvent(eventName: String) {
        Utility.logEvent(analytics.value, eventName, getString(R.string.str_analytics_content_group_watch), eventName)
    }

    /** Opens the app on the watch screen from the media notification. */
    fun createNotificationIntent(): PendingIntent =
        PendingIntent.getActivity(
            requireContext(), 0,
            Intent(requireContext(), MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            PendingIntent.FLAG_IMMUTABLE
        )

    fun finish() = resetWatchState()

    /** Sends the chat input (v1/chat/message); the message comes back through the realtime chat. */
    override fun sendChatMessage() {
        // The input is trimmed; blank input sends nothing.
        val text = binding.backPressDetectorEditText.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) return
        if (socketVm.isChatBlocked()) {
            // A blocked chat is reported through the same error handler the send uses, with no
            // response.
            SocketErrorHandler(this).invoke(null)
            return
        }
        // The text is checked against every forbidden pattern, and one match refuses the send.
        if (SocketVmHolder.pendingList.any { it.containsMatchIn(text) }) {
            Utility.showMessage(binding.root, "금지어가 포함된 메시지는 보낼 수 없습니다.")
            return
        }
        val room = socketVm.roomInfo ?: return
        // The box is cleared only after every check passes, so a refused message stays in it.
        binding.backPressDetectorEditText.setText("")
        mainViewModel.sendChat(
            WatchFragment::class.java.name, text, socketVm.roomId, room.token, room.timestamp,
            room.roomInfo, socketVm.authToken, SocketErrorHandler(this)
        )
    }

    // WatchFragmentCallbacks: the screen's buttons

    override fun openManagerMenu() {
        closeDrawer()
        findNavController().navigate(R.id.managerMenuDialogFragment)
    }

    /** Closes the side menu shortly after a dialog opens from it. */
    private fun closeDrawer() {
        viewLifecycleOwner.lifecycleScope.launch { CloseDrawerCoroutine() }
    }

    override fun onLikeButtonClick() {
        mainViewModel.requestRecommend(WatchFragment::class.java.name, socketVm.roomId, socketVm.bjIdx, RecommendResultHandler(this))
    }

    override fun onShare() {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, socketVm.title)
        startActivity(Intent.createChooser(intent, null))
    }

    override fun onBackPressed() {
        // From landscape, back returns to portrait; otherwise it shrinks the room to the mini
        // player.
        if (isFullScreen) toggleOrientation() else chatVisible.set(true)
    }

    override fun scrollToLatestChat(v: View) {
        chatAdapter?.itemCount?.takeIf { it > 0 }?.let { binding.chatRecyclerView.scrollToPosition(it - 1) }
    }

    override fun showMoreDialog() = findNavController().navigate(R.id.moreDialog)

    override fun onPlayPauseToggled() {
        // Pausing releases the player, so playing again rebuilds it from the current quality.
        if (binding.getIsPlaying()) releasePlayer() else startPlayback(true)
    }

    override fun showKingFanList() {
        closeDrawer()
        findNavController().navigate(MemberListDialogArgs(MemberListDialogFragment.ViewType.KING_FAN_LIST, socketVm.isManager))
    }

    override fun onFavoriteClick() {
        val tag = WatchFragment::class.java.name
        // The bookmark toggles on the cached flag; the result handlers report the outcome.
        if (socketVm.isBookmarked) mainViewModel.deleteBookmarks(tag, longArrayOf(socketVm.bjIdx), BookmarkRemoveResultHandler(this))
        else mainViewModel.addBookmark(tag, socketVm.bjIdx, BookmarkAddResponseHandler(this))
    }

    override fun showProfileInfo() {
        // Records whether the drawer was already open before this call opens it.
        drawerWasOpen = binding.drawerLayout.isDrawerOpen(8388613)
        binding.drawerLayout.openDrawer(8388613)
    }

    override fun openMissionSheet() =
        findNavController().navigate(R.id.action_global_missionBottomSheetDialog, Bundle().apply {
            putLong("bjUserIdx", socketVm.bjIdx)
            putBoolean("isRequestMissionVisible", true)
        })

    override fun toggleOrientation() {
        isFullScreen = !isFullScreen
        activity?.requestedOrientation =
            if (isFullScreen) ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onChatInputClick() {
        if (!UserSessionHolder.isLoggedIn()) (activity as? MainActivity)?.requestLogin()
    }

    override fun onKeyboardDismiss() {
        binding.backPressDetectorEditText.clearFocus()
    }

    override fun openReportDialog() = findNavController().navigate(R.id.action_global_watchSettingDialogFragment)

    override fun onGiftClick() {
        // The landscape sheet opens in full screen, and the portrait dialog otherwise.
        if (isFullScreen) findNavController().navigate(HeartLandDialogArgs())
        else findNavController().navigate(HeartDialogArgs())
    }

    override fun openWatchSettings() = findNavController().navigate(ActionOnlyNavDirections(R.id.action_global_watchSettingDialogFragment))

    override fun onStop2() {
        sendAnalyticsEvent("방송종료")
        resetWatchState()
    }

    override fun requestLiveVote() {
        mainViewModel.requestVote(WatchFragment::class.java.name, VOTETYPE.LIVE, socketVm.bjIdx, socketVm.roomId, null, VoteResultAction(this))
    }

    // SocketVm.SocketListener: the room's realtime events

    override fun onUserInfo(result: Boolean?) {
        // Only a true result asks for the room again; false or null does nothing.
        if (result == true) reloadWatchInfo()
    }

    /** Asks for the room again (token, password or adult state changed) and applies it through WatchInfoCallback. */
    private fun reloadWatchInfo() {
        // Without an opened room or its room info there is nothing to request.
        val media = media ?: return
        val room = socketVm.roomInfo ?: return
        mainViewModel.requestWatchInfo(WatchFragment::class.java.name, "watch", socketVm.roomId, room.password, null, null, null,
            WatchInfoCallback(this, media, room))
    }

    override fun onMissionOn() {
        socketVm.isMissionOn = true
    }

    override fun onMissionOff() {
        socketVm.isMissionOn = false
    }

    override fun onMissionChange(response: MissionBaseResponse, isAddType: Boolean) {}

    override fun onUserAlert(message: String?) {
        if (hasBinding()) Utility.showMessage(binding.root, message)
    }

    override fun onNotice(message: String?) = onUserAlert(message)

    override fun onModifyRoom() {
        if (!hasBinding()) return
        binding.setTitle(socketVm.title)
    }

    override fun onServiceStarted() = socketVm.connect()

    override fun onServiceStopped() {}

    /**
     * Both of these close the room with a popup, differing only in the dismiss listener's second
     * argument.
     */
    override fun onOverlapLogin(message: String?, isBjPage: Boolean?) = closeRoomWith(message, WatchDismissListener4(this, 0))

    override fun onUserStop(message: String?) = closeRoomWith(message, WatchDismissListener4(this, 1))

    override fun onRoomEnd(message: String?) {
        socketVm.watchStatus.set(SocketVm.WatchStatus.ROOMEND)
        // A room end without a message shows a default text.
        closeRoomWith(message ?: "방송이 종료되었습니다.", WatchDismissListener(this, 0))
    }

    private fun closeRoomWith(message: String?, onDismiss: android.content.DialogInterface.OnDismissListener) {
        // The player and the chat service stop before the popup, and the dismiss listener runs
        // however the popup is closed.
        releasePlayer()
        socketVm.unbindAndStop()
        AlertPopup(requireContext(), binding.root as? ViewGroup).apply {
            setMessage(message ?: "")
            setConfirmButton("확인") { }
            builder.setOnDismissListener(onDismiss)
        }.show()
    }

    override fun onCastPause() {
        socketVm.watchStatus.set(SocketVm.WatchStatus.CASTPAUSE)
        releasePlayer()
    }

    override fun onCastResume() {
        socketVm.watchStatus.set(SocketVm.WatchStatus.CASTRESUME)
        // The retry is stored in keepAliveJob, so player errors during it start no second retry.
        val room = socketVm.roomInfo ?: return
        keepAliveJob = viewLifecycleOwner.lifecycleScope.launch {
            mainViewModel.requestLiveUrl(WatchFragment::class.java.name, socketVm.roomId, room.token, room.timestamp, LiveUrlResultHandler(this@WatchFragment, this))
        }
    }

    override fun onRefreshTokenFail() = reloadWatchInfo()

    override fun onVoteStart() {
        if (hasBinding()) binding.setVoteShown(true)
    }

    override fun onVoteEnd() {
        if (hasBinding()) binding.setVoteShown(false)
    }

    override fun onVoteHide() = onVoteEnd()

    override fun onRoomCount() {
        // The coin text shows the room's user count.
        if (hasBinding()) binding.setCoinText(socketVm.userCount.toString())
    }

    override fun onMemberList(list: List<kr.co.dalnoria.player.bindable.RoomUserInfo>) {}

    override fun onChatChanged(list: List<ChatMessage>, isNew: Boolean) {
        // A list read at its end (its last line in sight) stays at its end as lines come in; one scrolled back stays where it is.
        val lastShown = if (hasBinding()) (binding.chatRecyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() else null
        // A null position counts as at the end. With 10 lines and the last visible at 9, the chat
        // follows; at 7, it stays put.
        val atEnd = hasBinding() && (lastShown == null || lastShown >= (chatAdapter?.itemCount ?: 0) - 1)
        // A new copy of the list is submitted, so the adapter compares two separate lists.
        chatAdapter?.submitList(ArrayList(list))
        if (isNew && atEnd && list.isNotEmpty()) binding.chatRecyclerView.scrollToPosition(list.size - 1)
        val last = list.lastOrNull() ?: return
        if (isNew && (last.isSponCoin || last.isItemCoin) && hasBinding()) {
            // Each new coin line raises the count and restarts the job, so a quick run of gifts
            // shows one growing counter.
            continuousCount++
            binding.setContinuousGift(last)
            binding.setContinuousGiftCount(continuousCount)
            continuousGiftJob?.cancel()
            continuousGiftJob = viewLifecycleOwner.lifecycleScope.launch { CoinContinuousGiftJob(this@WatchFragment).run() }
        }
        // Layout chat and animated coin lines queue their contents, and only one polling job plays
        // them.
        last.takeIf { isNew && it.messageType() in listOf("LayoutChat", "EventAnimCoin") }?.parsedLayoutOpt?.contents?.let {
            pendingMessages2.add(it)
            if (layoutChatJob?.isActive != true) {
                layoutChatJob = viewLifecycleOwner.lifecycleScope.launch { imagePollingJob(binding.lottieAnimationView1, this@WatchFragment) }
            }
        }
    }

    override fun onMemberKickOut(kickOutIdx: Long, message: String) {
        // Only a kick aimed at the signed-in member closes the room.
        if (kickOutIdx == SocketVmHolder.bindableState.userIdx) closeRoomWith(message, WatchDismissListener(this, 1))
    }

    override fun onMuteVideo(isMute: Boolean) {
        if (!hasBinding()) return
        binding.setMuted(isMute)
        // Both players are muted, since either one may be playing.
        binding.playerView.player.isMuted = isMute
        exoPlayer?.volume = if (isMute) 0f else 1f
    }

    /** A member's entrance: shown over the player for a few seconds. */
    override fun onIntroEffect(response: IntroEffectResponse?) {
        if (!hasBinding()) return
        binding.setIntroEffect(response)
        viewLifecycleOwner.lifecycleScope.launch {
            delay(3000L)
            // Compared by identity, so a newer entrance is not cleared by an older timer.
            if (binding.introEffect === response) binding.setIntroEffect(null)
        }
    }

    override fun onWebSocketConnected() {
        socketVm.notifyConnected(WatchFragment::class.java.name)
    }

    override fun onEventRank(response: EventRankResponse?) {}

    override fun onHeartIconVip(response: HeartIconVipResponse) {
        heartIconVipQueue.add(response)
        // The queue always grows, but a new loop starts only when none is active.
        if (heartIconJob?.isActive != true && hasBinding()) {
            heartIconJob = viewLifecycleOwner.lifecycleScope.launch { heartIconVipLoop(this@WatchFragment, binding.lottieAnimationView2) }
        }
    }
}
