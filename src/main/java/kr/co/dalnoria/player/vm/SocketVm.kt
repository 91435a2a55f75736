/*
 * Sits between the player screens and RemoteIOService, which carries the chat websocket.
 * bindSocketService starts and binds the service, and onServiceConnected registers this object as
 * the result callback. After that, every socket event arrives in onEventResult as an event name
 * plus JSON. Jackson parses each event, and the result updates the room state here: data-binding
 * properties reported through callbackRegistry, the chat and member lists, the mute map and the
 * video rect. Each event is then passed on to the registered SocketListeners, each wrapped so the
 * call runs in its owner's lifecycleScope. Removing the last listener unbinds and stops the
 * service, and clearRoom resets all per-room state between rooms.
 */
package kr.co.dalnoria.player.vm

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.RectF
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.util.Rational
import android.util.SizeF
import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.amazonaws.ivs.player.Quality
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.json.JsonMapper
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kr.co.dalnoria.player.EventResultCallback
import kr.co.dalnoria.player.EventResultMessage
import kr.co.dalnoria.player.bindable.ChatMessage
import kr.co.dalnoria.player.eventbus.BookmarkEvent
import kr.co.dalnoria.player.http.ApiClient.JsonMapperHolder
import kr.co.dalnoria.player.http.model.BookmarkAddOrDeleteResponse
import kr.co.dalnoria.player.http.model.ChannelUserCountResponse
import kr.co.dalnoria.player.http.model.FanInfoResponse
import kr.co.dalnoria.player.http.model.WatchInfoResponse
import kr.co.dalnoria.player.http.model.base.FANEXCPTTYPE
import kr.co.dalnoria.player.http.model.base.MANGEREXCPTTYPE
import kr.co.dalnoria.player.http.model.base.ONOFFTYPE
import kr.co.dalnoria.player.socket.RemoteIOService
import kr.co.dalnoria.player.socket.RemoteIOService.WEBSOCKETEVENT
import kr.co.dalnoria.player.socket.model.EventRankResponse
import kr.co.dalnoria.player.socket.model.HeartIconVipResponse
import kr.co.dalnoria.player.socket.model.IntroEffectResponse
import kr.co.dalnoria.player.socket.model.MediaUpdateResponse
import kr.co.dalnoria.player.socket.model.MissionBaseResponse
import kr.co.dalnoria.player.socket.model.NewBaseResponse
import kr.co.dalnoria.player.socket.model.NewChatMessage
import kr.co.dalnoria.player.socket.model.NewIntroEffectResponse
import kr.co.dalnoria.player.socket.model.NewModifyRoomResponse
import kr.co.dalnoria.player.socket.model.OptChatMessage
import kr.co.dalnoria.player.socket.model.WebSocketRefreshTokenResponse
import kr.co.dalnoria.player.socket.model.base.RoomUserInfo
import kr.co.dalnoria.player.socket.model.base.ShortUserInfo
import kr.co.dalnoria.player.utility.AppPreferences
import kr.co.dalnoria.player.utility.SocketVmHolder
import kr.co.dalnoria.player.utility.RoomExitNotifier
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import org.joda.time.DateTime

/**
 * Plays three roles at once. As an EventResultCallbackStub it receives the service's results. As
 * an Observable it lets layouts bind to the properties below. As an Observer of BookmarkEvent it
 * follows the "BOOKMARK" LiveEventBus channel, which clearRoom leaves again.
 */
class SocketVm(
    val application: Application,
    val context: Context,
    val serviceInfo: RemoteIOService.SocketIOServiceInfo
) : EventResultCallback.EventResultCallbackStub(), Observable, Observer<BookmarkEvent> {

    /**
     * 리스너 호출을 lifecycleOwner 의 scope 로 옮겨 전달
     */
    class LifecycleSocketListener(
        val lifecycleOwner: LifecycleOwner,
        val listener: SocketListener
    ) : SocketListener {
        /**
         * Every override below has the same shape: it launches the call in the owner's
         * lifecycleScope instead of calling the listener directly. So the listener runs on the
         * main dispatcher, whatever thread the socket event came in on. Once the owner is
         * destroyed, its scope is cancelled and later events never reach that listener.
         */
        override fun onUserInfo(result: Boolean?) {
            lifecycleOwner.lifecycleScope.launch {
                listener.onUserInfo(result)
            }
        }

        override fun onMissionOn() {
            lifecycleOwner.lifecycleScope.launch {
                listener.onMissionOn()
            }
        }

        override fun onUserAlert(message: String?) {
            lifecycleOwner.lifecycleScope.launch {
                listener.onUserAlert(message)
            }
        }

        override fun onModifyRoom() {
            lifecycleOwner.lifecycleScope.launch {
                listener.onModifyRoom()
            }
        }

        override fun onServiceStarted() {
            lifecycleOwner.lifecycleScope.launch {
                listener.onServiceStarted()
            }
        }

        override fun onOverlapLogin(message: String?, isBjPage: Boolean?) {
            lifecycleOwner.lifecycleScope.launch {
                listener.onOverlapLogin(message, isBjPage)
            }
        }

        override fun onCastResume() {
            lifecycleOwner.lifecycleScope.launch {
                listener.onCastResume()
            }
        }

        override fun onRefreshTokenFail() {
            lifecycleOwner.lifecycleScope.launch {
                listener.onRefreshTokenFail()
            }
        }

        override fun onVoteEnd() {
            lifecycleOwner.lifecycleScope.launch {
                listener.onVoteEnd()
            }
        }

        override fun onRoomEnd(message: String?) {
            lifecycleOwner.lifecycleScope.launch {
                listener.onRoomEnd(message)
            }
        }

        override fun onUserStop(message: String?) {
            lifecycleOwner.lifecycleScope.launch {
                listener.onUserStop(message)
            }
        }

        override fun onRoomCount() {
            lifecycleOwner.lifecycleScope.launch {
                listener.onRoomCount()
            }
        }

        override fun onMemberList(list: List<kr.co.dalnoria.player.bindable.RoomUserInfo>) {
            lifecycleOwner.lifecycleScope.launch {
                listener.onMemberList(list)
            }
        }

        /**
         * The list passed here is the live chatMessages list from notifyChatChanged, not a copy,
         * so its contents may change again before the launched block reads it.
         */
        override fun onChatChanged(list: List<ChatMessage>, isNew: Boolean) {
            lifecycleOwner.lifecycleScope.launch {
                listener.onChatChanged(list, isNew)
            }
        }

        override fun onMissionChange(response: MissionBaseResponse, isAddType: Boolean) {
            lifecycleOwner.lifecycleScope.launch {
                listener.onMissionChange(response, isAddType)
            }
        }

        override fun onServiceStopped() {
            lifecycleOwner.lifecycleScope.launch {
                listener.onServiceStopped()
            }
        }

        override fun onVoteStart() {
            lifecycleOwner.lifecycleScope.launch {
                listener.onVoteStart()
            }
        }

        override fun onVoteHide() {
            lifecycleOwner.lifecycleScope.launch {
                listener.onVoteHide()
            }
        }

        override fun onCastPause() {
            lifecycleOwner.lifecycleScope.launch {
                listener.onCastPause()
            }
        }

        override fun onMissionOff() {
            lifecycleOwner.lifecycleScope.launch {
                listener.onMissionOff()
            }
        }

        override fun onMemberKickOut(kickOutIdx: Long, message: String) {
            lifecycleOwner.lifecycleScope.launch {
                listener.onMemberKickOut(kickOutIdx, message)
            }
        }

        override fun onMuteVideo(isMute: Boolean) {
            lifecycleOwner.lifecycleScope.launch {
                listener.onMuteVideo(isMute)
            }
        }

        override fun onIntroEffect(response: IntroEffectResponse?) {
            lifecycleOwner.lifecycleScope.launch {
                listener.onIntroEffect(response)
            }
        }

        override fun onWebSocketConnected() {
            lifecycleOwner.lifecycleScope.launch {
                listener.onWebSocketConnected()
            }
        }

        override fun onEventRank(response: EventRankResponse?) {
            lifecycleOwner.lifecycleScope.launch {
                listener.onEventRank(response)
            }
        }

        override fun onHeartIconVip(response: HeartIconVipResponse) {
            lifecycleOwner.lifecycleScope.launch {
                listener.onHeartIconVip(response)
            }
        }

        override fun onNotice(message: String?) {
            lifecycleOwner.lifecycleScope.launch {
                listener.onNotice(message)
            }
        }
    }

    /**
     * One playable entry of the room's play list, either on the IVS player (isIvs) or not, at a
     * fixed or automatic quality. It extends BaseObservable so layouts can bind to it.
     */
    class PlaybackInfo(
        val name: String,
        val isIvs: Boolean,
        val isAuto: Boolean,
        val quality: Quality?,
        val playInfo: WatchInfoResponse.PlayList.PlayInfo,
        val autoMaxQuality: Quality?
    ) : BaseObservable() {
        /**
         * A mutable field that equals and hashCode both use. Changing it while the entry sits in a
         * hashed collection would leave the entry under a stale hash.
         */
        var colorResId = R.color.colorBlack

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PlaybackInfo) {
                return false
            }
            // Two entries are equal only when every constructor value and colorResId match, so the
            // same quality shown in another colour counts as a different entry.
            return name == other.name &&
                isIvs == other.isIvs &&
                isAuto == other.isAuto &&
                quality == other.quality &&
                playInfo == other.playInfo &&
                autoMaxQuality == other.autoMaxQuality &&
                colorResId == other.colorResId
        }

        /**
         * Combines the same fields as equals with the usual multiply-by-31 step. A null quality or
         * autoMaxQuality contributes 0, which keeps hashCode consistent with equals.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = result * 31 + isIvs.hashCode()
            result = result * 31 + isAuto.hashCode()
            result = result * 31 + (quality?.hashCode() ?: 0)
            result = result * 31 + playInfo.hashCode()
            result = result * 31 + (autoMaxQuality?.hashCode() ?: 0)
            result = result * 31 + colorResId
            return result
        }

        /**
         * Leaves colorResId out and prints the label "PlayInfo", so two entries that differ only
         * in colour look the same in logs.
         */
        override fun toString(): String {
            return "PlayInfo(name=" + name + ", isIVS=" + isIvs + ", isAuto=" + isAuto + ", quality=" + quality +
                ", playInfo=" + playInfo + ", autoMaxQuality=" + autoMaxQuality + ")"
        }
    }

    /**
     * Entry data for a room. Jackson reads it from JSON, where "roomInfo", "t", "token" and "fan"
     * must be present and "pw" may be missing. It is also Parcelable, so it can travel in Intents
     * and Bundles.
     */
    class RoomInfo(
        @JsonProperty(value = "roomInfo", required = true)
        val roomInfo: String,
        @JsonProperty(value = "t", required = true)
        val timestamp: Long,
        @JsonProperty(value = "token", required = true)
        val token: String,
        @JsonProperty(value = "pw", required = false)
        val password: String?,
        @JsonProperty(value = "fan", required = true)
        val fanInfo: WatchInfoResponse.FanInfo
    ) : Parcelable {

        /**
         * Reads the fields in exactly the order writeToParcel writes them, fan info last. The
         * non-null assertions throw if either required string comes back null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            WatchInfoResponse.FanInfo.CREATOR.createFromParcel(parcel)
        )

        /**
         * The order here is the wire format for the parcel constructor above; reordering either
         * side breaks every parcel already written.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(roomInfo)
            parcel.writeLong(timestamp)
            parcel.writeString(token)
            parcel.writeString(password)
            fanInfo.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion object is named CREATOR because Android's Parcelable machinery looks up a
         * static field of that name.
         */
        companion object CREATOR : Parcelable.Creator<RoomInfo> {
            override fun createFromParcel(parcel: Parcel): RoomInfo {
                return RoomInfo(parcel)
            }

            override fun newArray(size: Int): Array<RoomInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Callbacks the socket events are turned into. onEventResult calls them through
     * LifecycleSocketListener. Only onNotice has a default empty body, so every other method must
     * be implemented.
     */
    interface SocketListener {

        /**
         * 유저 정보 변경
         */
        fun onUserInfo(result: Boolean?)

        fun onMissionOn()

        /**
         * [NOTI]Alert
         */
        fun onUserAlert(message: String?)

        /**
         * 방변경
         */
        fun onModifyRoom()

        /**
         * 서비스 시작됨
         */
        fun onServiceStarted()

        /**
         * 중복로그인 처리
         */
        fun onOverlapLogin(message: String?, isBjPage: Boolean?)

        /**
         * 방송 일시중지 해제
         */
        fun onCastResume()
        fun onRefreshTokenFail()
        fun onVoteEnd()
        fun onRoomEnd(message: String?)
        fun onUserStop(message: String?)
        fun onRoomCount()
        fun onMemberList(list: List<kr.co.dalnoria.player.bindable.RoomUserInfo>)
        fun onChatChanged(list: List<ChatMessage>, isNew: Boolean)
        fun onMissionChange(response: MissionBaseResponse, isAddType: Boolean)
        fun onServiceStopped()

        /**
         * 투표 생성
         */
        fun onVoteStart()

        fun onVoteHide()

        /**
         * 방송 일시중지 처리
         */
        fun onCastPause()

        fun onMissionOff()
        fun onMemberKickOut(kickOutIdx: Long, message: String)

        /**
         * 플레이어 음소거
         */
        fun onMuteVideo(isMute: Boolean)
        fun onIntroEffect(response: IntroEffectResponse?)

        /**
         * 웹소켓 연결요청 성공시
         */
        fun onWebSocketConnected()
        fun onEventRank(response: EventRankResponse?)
        fun onHeartIconVip(response: HeartIconVipResponse)

        /**
         * 공지
         */
        fun onNotice(message: String?) {}
    }

    /**
     * How updateVideoRect fits the video into the view. ORIGINAL_RATIO keeps the whole frame
     * inside the view. FULL_RATIO fills the view and may overflow it.
     */
    enum class VideoSizeRatio {
        ORIGINAL_RATIO,
        FULL_RATIO
    }

    /**
     * Each code string equals its constant's name.
     */
    enum class WatchStatus(val code: String) {
        PLAYING("PLAYING"),
        ROOMEND("ROOMEND"),
        ERROR("ERROR"),
        CASTRESUME("CASTRESUME"),
        CASTPAUSE("CASTPAUSE")
    }

    /**
     * One shared mapper, used by every payload parse in onEventResult.
     */
    val jsonMapper: JsonMapper = JsonMapperHolder.get()

    /**
     * Backs the Observable implementation. The add and remove callback overrides change it, and
     * notifyPropertyChanged broadcasts to it.
     */
    val callbackRegistry = PropertyChangeRegistry()

    val appPreferences: AppPreferences by lazy {
        AppPreferences.getInstance(context.applicationContext)
    }

    /**
     * Created straight through the factory's create, not through a ViewModelStore, so this object
     * owns its own instance. The lazy delegate makes it once per SocketVm, on the first chat-block
     * lookup in processChatMessage.
     */
    val mainRetrofitVm: MainRetrofitVm by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(MainRetrofitVm::class.java)
    }

    /**
     * A CONFLATED channel keeps only the latest signal. Several EXCELBROADCAST events arriving
     * before a collector runs collapse into one, and receiveAsFlow hands each signal to only one
     * collector.
     */
    val eventChannel = Channel<Unit>(Channel.CONFLATED)
    val eventFlow: Flow<Unit> = eventChannel.receiveAsFlow()

    /**
     * Wrapped listeners. addListener adds at most one wrapper per listener, and removeListener
     * drops them. The service-connection callbacks copy this list under its lock before calling
     * out.
     */
    val listeners = ArrayList<LifecycleSocketListener>()
    /**
     * The service's interface: set in onServiceConnected, and cleared on disconnect, unbind, or
     * when the last listener leaves while the service is not running.
     */
    var eventService: EventResultMessage? = null
    /**
     * Holds the unbindAndStop launched by removeListener when the last listener leaves.
     * addListener and bindSocketService cancel it, so a screen that arrives quickly keeps the
     * service, provided the job has not yet run.
     */
    var connectJob: Job? = null

    val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName, service: IBinder?) {
            if (service != null) {
                // When the service runs in this process, the binder returns the local object
                // directly. Otherwise the binder is wrapped in a proxy whose calls go over IPC.
                val local = service.queryLocalInterface("kr.co.dalnoria.player.IEventResultMessage")
                eventService = if (local != null && local is EventResultMessage) {
                    local
                } else {
                    val proxy = EventResultMessage.EventResultMessageStub.EventResultMessageProxy()
                    proxy.remote = service
                    proxy
                }

                try {
                    // Listeners hear onServiceStarted only if registerCallback returns true. The
                    // snapshot is taken under the lock so the callbacks run without holding it.
                    if (eventService?.registerCallback(this@SocketVm) == true) {
                        val snapshot = synchronized(listeners) { listeners.toList() }
                        snapshot.forEach { it.onServiceStarted() }
                    }
                } catch (ignore: RemoteException) {
                }
            }
        }

        // Called when the service's connection is lost. Clearing eventService makes tokenInfo,
        // isConnected and connect treat the service as absent until it is bound again.
        override fun onServiceDisconnected(name: ComponentName) {
            eventService = null
            try {
                val snapshot = synchronized(listeners) { listeners.toList() }
                snapshot.forEach { it.onServiceStopped() }
            } catch (ignore: RemoteException) {
            }
        }
    }

    /**
     * isFirstPlay, playUrl and playToken get their values from playback code elsewhere; clearRoom
     * puts all of them back to these initial values.
     */
    var isFirstPlay = true
    var isPipMode = false
    var playUrl: String? = null
    var playToken: String? = null

    /**
     * Each of the three geometry setters recomputes videoRect only on a real change and only
     * outside PiP mode. In PiP, videoRect keeps its last value.
     */
    var videoSizeRatio = VideoSizeRatio.ORIGINAL_RATIO
        set(value) {
            if (field != value) {
                field = value
                if (!isPipMode) {
                    updateVideoRect()
                }
            }
        }

    /**
     * Stays 0×0 until the video's size is known, and updateVideoRect does nothing until both
     * dimensions are positive.
     */
    var videoSize = SizeF(0f, 0f)
        set(value) {
            if (field != value) {
                field = value
                if (!isPipMode) {
                    updateVideoRect()
                }
            }
        }

    var viewSize = SizeF(0f, 0f)
        set(value) {
            if (field != value) {
                field = value
                if (!isPipMode) {
                    updateVideoRect()
                }
            }
        }

    var playerTag = ""
    /**
     * An ObservableField notifies its own observers, so it needs no notifyPropertyChanged call.
     */
    val watchStatus = ObservableField<WatchStatus>(WatchStatus.PLAYING)
    var videoRect = RectF(0f, 0f, 0f, 0f)

    /**
     * Like the other bound properties below, this setter stores and notifies only when the value
     * actually changes, so setting the same value again triggers no rebinding. It is set from
     * tokenInfo on CONNECT and by ManagerOn or ManagerOff in REFRESHTOKEN, and isFreezeFlag reads
     * it.
     */
    var isManager = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.manager)
            }
        }

    /**
     * Copied from tokenInfo on CONNECT, defaulting to 0. isFreezeFlag compares it with the
     * fan-level exemptions of a freeze.
     */
    var fanLevel = 0
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.fanLevel)
            }
        }

    /**
     * Defaults to -1. isFreezeFlag treats any rank below 0, like one above 10, as outside the
     * exempt fan ranks.
     */
    var fanRank = -1
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.rank)
            }
        }

    /**
     * Every chat line shown in the room, oldest first. notifyChatChanged trims the list to the
     * newest 5000.
     */
    val chatMessages = ArrayList<ChatMessage>()
    /**
     * The raw member list from MEMBERLIST. The next list holds one bindable wrapper per member,
     * and both are replaced together on every MEMBERLIST event.
     */
    val roomUsers = ArrayList<RoomUserInfo>()
    val roomUserItems = ArrayList<kr.co.dalnoria.player.bindable.RoomUserInfo>()

    // 유저 idx 별 채팅금지 종료 시각 (the cleanup loop changes it off the main thread)
    val bannedUsers = java.util.concurrent.ConcurrentHashMap<Long, DateTime>()

    /**
     * The mute-cleanup loop started by banUserInfoJob; unbindAndStop cancels it.
     */
    var jobDeleteBanList: Job? = null
    var isRoomEntered = false

    /**
     * The last gift lines only (item and heart coins), at most 10, oldest first. handleChatMessage
     * fills the list and clearRoom empties it.
     */
    val recentChats = ArrayList<ChatMessage>()
    /**
     * Starts out holding recentChats itself. Each later update publishes a fresh copy, so a
     * collector never holds the list that is being changed.
     */
    val recentChatsState = MutableStateFlow<List<ChatMessage>>(recentChats)
    val recentChatsFlow: StateFlow<List<ChatMessage>> = recentChatsState.asStateFlow()

    /**
     * The current room code, where blank means no room. ROOMEND and clearRoom blank it, which also
     * stops updateVideoRect. roomIdx reads it as a number.
     */
    var roomId: String = ""
    var playList: WatchInfoResponse.PlayList? = null
    /**
     * The playable entries of the current play list. currentPlayInfo is the one playing, and
     * useIvsPlayer reads its isIvs flag.
     */
    val playInfoList = ArrayList<PlaybackInfo>()
    var currentPlayInfo: PlaybackInfo? = null
    var roomInfo: RoomInfo? = null
    var isStarted = false
    var isPaused = false
    var playJob: Job? = null
    var isNewSession = false
    var isControllerVisible = false

    var isLoading = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.playInfoLoaded)
            }
        }

    var isFullScreen = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.firstRendered)
            }
        }

    var isChatInputVisible = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.playerLoading)
            }
        }

    var isLandscape = false

    var isChatEnabled = true
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.bJInfoView)
            }
        }

    var isMiniPlayer = false

    var isBookmarked = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.bookmark)
            }
        }

    var isBlindOn = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.blind)
            }
        }

    var isHeartEnabled = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.castGuestImgBlind)
            }
        }

    var isFreezeOn = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.freeze)
            }
        }

    var title: String = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.title)
            }
        }

    /**
     * The room's key, the BJ index. The bookmark callback, the chat-block lookup, the coinIdx of
     * each chat line and the exit notice in clearRoom all use it. clearRoom sets it back to 0, and
     * 0 skips the exit notice.
     */
    var userCountKey = 0L
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.userIdx)
            }
        }

    var hostName = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.userId)
            }
        }

    var subject = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.userNick)
            }
        }

    var notice = ""
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.userImg)
            }
        }

    var messageText = ""

    var isAdultRoom = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.adult)
            }
        }

    var isPwRoom = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.pw)
            }
        }

    var isMuted = false

    var isChatEnded = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.roomEnd)
            }
        }

    /**
     * Replaced by each ROOMCOUNT event.
     */
    var userCount = 0L
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.playCnt)
            }
        }

    /**
     * Replaced by each MEDIAUPDATE event.
     */
    var likeCount = 0L
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.likeCnt)
            }
        }

    var fanInfoList: List<FanInfoResponse.FanInfo> = emptyList()
    var badgeCode = 0

    var isPlaying = false
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.isVote)
            }
        }

    var startTime: Long? = null
    /**
     * Set only by EXCELBROADCAST: true when its stat is ON. excelBjList and excelMinCoin come from
     * the same event.
     */
    var isMissionOn = false
    var excelBjList: List<WatchInfoResponse.BjListInfo>? = null
    var excelMinCoin = 0L
    /**
     * The token connect passes to the service; authToken reads and writes this same field.
     */
    var connectToken = ""
    var enterChats: List<WatchInfoResponse.EnterChat>? = null

    /**
     * Set by postPlayerNotification through setValue, which LiveData allows only on the main
     * thread.
     */
    val playerNotification = MutableLiveData<RemoteIOService.PlayerNotificationEventType>()

    /**
     * Read from the service on every access, so it is null while unbound. The channel checks below
     * then drop every message that carries a channel.
     */
    val tokenInfo: RemoteIOService.TokenInfo?
        get() = eventService?.tokenInfo

    /**
     * 다른 사이트, 다른 채널의 채팅과 차단된 유저의 채팅은 null 을 반환
     */
    suspend fun processChatMessage(message: NewChatMessage): NewChatMessage? {
        try {
            // A message tagged with any site other than the one literal is dropped; a message with
            // no site tag passes.
            if (message.siteChat != null && "winktv" != message.siteChat) {
                return null
            }
            // Same idea for the channel: an untagged message passes, while a tagged one must match
            // the token's channel.
            if (message.channel != null && message.channel != tokenInfo?.channel) {
                return null
            }
            // A database lookup keyed by this room's BJ key and the sender's idx. A match means
            // the user has blocked this sender, and the message is dropped. Because the lookup
            // suspends, callers run this inside a coroutine.
            val blocked = mainRetrofitVm.settings.chatBlockDao.findByBjIdxAndUserIdx(userCountKey, message.idx)
            if (blocked != null) {
                return null
            }
            // Messages without a type take their name as the type, so handleChatMessage's switch
            // on type still sees a value.
            if (message.type == null) {
                message.type = message.name
            }
            // Gathers the flat sender fields into one RoomUserInfo. The fan name is empty, and
            // level and rank come from the message.
            message.userInfo = RoomUserInfo(
                message.id, message.idx, message.nk,
                sex = message.sex,
                ndc = message.ndc,
                vdc = message.vdc,
                fan = RoomUserInfo.Fan("", message.lev, message.rk)
            )
            return message
        } catch (e: Exception) {
            return null
        }
    }

    override fun onEventResult(eventType: String, resultJson: String) {
        // Maps the event name to an enum constant by its value. An unknown name gives null and
        // falls to the else branch. Each branch catches its own exceptions, so a bad payload drops
        // only that one event.
        when (WEBSOCKETEVENT.entries.firstOrNull { it.value == eventType }) {
            WEBSOCKETEVENT.CONNECT -> {
                try {
                    // Restarts the mute cleanup loop, then copies the manager flag, fan level and
                    // fan rank from the new token. A missing token gives false, 0 and -1.
                    banUserInfoJob()
                    isManager = eventService?.tokenInfo?.isManager ?: false
                    fanLevel = eventService?.tokenInfo?.fanLevel ?: 0
                    fanRank = eventService?.tokenInfo?.fanRank ?: -1
                    // Goes through remoteService, so nothing is sent unless the service is running
                    // and eventService is its binder.
                    notifyConnected(SocketVm::class.java.name)
                    listeners.toList().forEach { it.onWebSocketConnected() }
                } catch (e: Exception) {
                }
            }

            WEBSOCKETEVENT.REFRESHTOKENFAIL -> {
                try {
                    listeners.toList().forEach { it.onRefreshTokenFail() }
                } catch (e: Exception) {
                }
            }

            WEBSOCKETEVENT.OVERLAPLOGIN -> {
                try {
                    val response = jsonMapper.readValue(resultJson, NewBaseResponse::class.java)
                    // The channel check seen throughout this method: a response tagged with
                    // another channel ends onEventResult without telling anyone, while an untagged
                    // one passes.
                    if (response.channel != null && response.channel != tokenInfo?.channel) {
                        return
                    }
                    listeners.toList().forEach { it.onOverlapLogin(response.message, false) }
                } catch (e: Exception) {
                }
            }

            WEBSOCKETEVENT.REFRESHTOKEN -> {
                try {
                    val response = jsonMapper.readValue(resultJson, WebSocketRefreshTokenResponse::class.java)
                    if (response.channel != null && response.channel != tokenInfo?.channel) {
                        return
                    }
                    // Only these two function names change the manager flag; any other value
                    // leaves it as it was.
                    if (response.func == "ManagerOn") {
                        isManager = true
                    } else if (response.func == "ManagerOff") {
                        isManager = false
                    }
                    eventService?.sendMessage(SocketVm::class.java.name)
                } catch (e: Exception) {
                }
            }

            WEBSOCKETEVENT.UPDATEUSERINFO -> {
                try {
                    listeners.toList().forEach { it.onUserInfo(true) }
                } catch (e: Exception) {
                }
            }

            WEBSOCKETEVENT.USERSTOP -> {
                try {
                    val response = jsonMapper.readValue(resultJson, NewBaseResponse::class.java)
                    if (response.channel != null && response.channel != tokenInfo?.channel) {
                        return
                    }
                    listeners.toList().forEach { it.onUserStop(response.message) }
                } catch (e: Exception) {
                }
            }

            WEBSOCKETEVENT.USERALERT -> {
                try {
                    val response = jsonMapper.readValue(resultJson, NewBaseResponse::class.java)
                    if (response.channel != null && response.channel != tokenInfo?.channel) {
                        return
                    }
                    listeners.toList().forEach { it.onUserAlert(response.message) }
                } catch (e: Exception) {
                }
            }

            WEBSOCKETEVENT.INTROEFFECT -> {
                try {
                    // Missing effect ids fall back to 0 before the listeners get the response.
                    val temp = jsonMapper.readValue(resultJson, NewIntroEffectResponse::class.java)
                    val info = IntroEffectResponse(
                        ShortUserInfo(temp.id, temp.idx, temp.nk), temp.ie ?: 0, temp.vie ?: 0,
                        RoomUserInfo.Fan(temp.fanName, temp.lev, temp.rk)
                    )
                    listeners.toList().forEach { it.onIntroEffect(info) }
                } catch (e: Exception) {
                }
            }

            WEBSOCKETEVENT.EVENTRANK -> {
                try {
                    val info = jsonMapper.readValue(resultJson, EventRankResponse::class.java)
                    listeners.toList().forEach { it.onEventRank(info) }
                } catch (e: Exception) {
                }
            }

            WEBSOCKETEVENT.MEMBERLIST -> {
                try {
                    // Replaces both member lists in full rather than merging. The listeners get a
                    // copy, so a later MEMBERLIST does not change a list they already hold.
                    val info = jsonMapper.readValue(resultJson, object : TypeReference<List<RoomUserInfo>>() {})
                    roomUsers.clear()
                    roomUserItems.clear()
                    roomUsers.addAll(info)
                    roomUsers.forEach { roomUserItems.add(kr.co.dalnoria.player.bindable.RoomUserInfo(it)) }
                    val items = ArrayList<kr.co.dalnoria.player.bindable.RoomUserInfo>(roomUserItems)
                    listeners.toList().forEach { it.onMemberList(items) }
                } catch (e: Exception) {
                }
            }

            WEBSOCKETEVENT.ROOMCOUNT -> {
                try {
                    userCount = jsonMapper.readValue(resultJson, ChannelUserCountResponse::class.java).count
                    listeners.toList().forEach { it.onRoomCount() }
                } catch (e: Exception) {
                }
            }

            WEBSOCKETEVENT.MODIFYROOM -> {
                try {
                    // Updates the adult, title and password properties, each of which notifies its
                    // own binding id, and then asks the listeners to refresh the room.
                    val info = jsonMapper.readValue(resultJson, NewModifyRoomResponse::class.java)
                    isAdultRoom = info.isAdult
                    title = info.title
                    isPwRoom = info.isPw
                    listeners.toList().forEach { it.onModifyRoom() }
                } catch (e: Exception) {
                }
            }

            WEBSOCKETEVENT.MEDIAUPDATE -> {
                try {
                    // MEDIAUPDATE uses the same onModifyRoom callback, so listeners refresh the
                    // whole room view after a like-count change.
                    likeCount = jsonMapper.readValue(resultJson, MediaUpdateResponse::class.java).likeCnt
                    listeners.toList().forEach { it.onModifyRoom() }
                } catch (e: Exception) {
                }
            }

            WEBSOCKETEVENT.CASTPAUSE -> {
                try {
                    // Kept in castMessage so the pause message can still be shown after the event
                    // has passed.
                    castMessage = jsonMapper.readValue(resultJson, NewBaseResponse::class.java).message
                    listeners.toList().forEach { it.onCastPause() }
                } catch (e: Exception) {
                }
            }

            WEBSOCKETEVENT.CASTRESUME -> {
                try {
                    listeners.toList().forEach { it.onCastResume() }
                } catch (e: Exception) {
                }
            }

            WEBSOCKETEVENT.ROOMEND -> {
                try {
                    // Clearing roomId also stops updateVideoRect until a new room sets it again.
                    // isChatEnded drives the room-end binding.
                    val info = jsonMapper.readValue(resultJson, NewBaseResponse::class.java)
                    if (info.channel != null && info.channel != tokenInfo?.channel) {
                        return
                    }
                    if (roomId != "") {
                        roomId = ""
                    }
                    isChatEnded = true
                    listeners.toList().forEach { it.onRoomEnd(info.message) }
                } catch (e: Exception) {
                }
            }

            WEBSOCKETEVENT.LIVEROOMRANK, WEBSOCKETEVENT.LAYOUTCHAT, WEBSOCKETEVENT.EVENTANIMCOIN -> {
                try {
                    // Rank, layout and coin-animation events become chat lines typed with the
                    // event name and carrying no sender idx. They go straight to
                    // handleChatMessage, skipping the site, channel and block filters of
                    // processChatMessage.
                    val info = jsonMapper.readValue(resultJson, OptChatMessage::class.java)
                    val roomUserInfo = RoomUserInfo(
                        nick = info.nick,
                        fan = RoomUserInfo.Fan("", info.lev, info.rk)
                    )
                    val chatMessage = NewChatMessage(eventType, info.message, "").apply {
                        roomid = roomId
                        opt = info.opt
                        userInfo = roomUserInfo
                        messageHTML = info.messageHTML
                        ut = info.ut
                    }
                    handleChatMessage(chatMessage)
                } catch (e: Exception) {
                }
            }

            // A mission added, supported or achieved becomes a chat line and tells the listeners
            // (missionSocketEvent); missions shown or hidden only tell them.
            WEBSOCKETEVENT.MISSION -> missionSocketEvent(resultJson, eventType)

            WEBSOCKETEVENT.SPONCOIN, WEBSOCKETEVENT.ITEMCOIN -> {
                // processChatMessage suspends for its database lookup, so each message gets its
                // own coroutine on Main. The coroutine is not tied to any lifecycle.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val chatMessage = jsonMapper.readValue(resultJson, NewChatMessage::class.java)
                        processChatMessage(chatMessage)?.let { handleChatMessage(it) }
                    } catch (e: Exception) {
                    }
                }
            }

            WEBSOCKETEVENT.VIEWER, WEBSOCKETEVENT.CHATTER, WEBSOCKETEVENT.MANAGER, WEBSOCKETEVENT.BJ,
            WEBSOCKETEVENT.ADMIN, WEBSOCKETEVENT.POLICE -> {
                // Ordinary chat from viewers, chatters, managers, the BJ, admins and police goes
                // through the same path as gifts: filter first, then add.
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val chatMessage = jsonMapper.readValue(resultJson, NewChatMessage::class.java)
                        processChatMessage(chatMessage)?.let { handleChatMessage(it) }
                    } catch (e: Exception) {
                    }
                }
            }

            WEBSOCKETEVENT.KINGFANIN, WEBSOCKETEVENT.KINGFANOUT,
            WEBSOCKETEVENT.FANIN, WEBSOCKETEVENT.FANOUT, WEBSOCKETEVENT.VIPIN, WEBSOCKETEVENT.VIPOUT, WEBSOCKETEVENT.MANAGERIN,
            WEBSOCKETEVENT.MANAGEROUT, WEBSOCKETEVENT.MANAGERON, WEBSOCKETEVENT.MANAGEROFF, WEBSOCKETEVENT.FANUP,
            WEBSOCKETEVENT.KINGFANUP, WEBSOCKETEVENT.MUTEON, WEBSOCKETEVENT.MUTEOFF, WEBSOCKETEVENT.BLINDON, WEBSOCKETEVENT.BLINDOFF,
            WEBSOCKETEVENT.FREEZEON, WEBSOCKETEVENT.FREEZEOFF, WEBSOCKETEVENT.MEMBERKICKOUT, WEBSOCKETEVENT.RECOMMEND, WEBSOCKETEVENT.INFO, WEBSOCKETEVENT.CASTGUESTIMGBLINDON -> {
                try {
                    // 설정의 메시지 템플릿에서 #{key} 를 이벤트 값으로 치환
                    val replaceInfo = appPreferences.configApp?.chatMessageReplace?.get("ko")?.get(eventType)
                    // For example, the template "#{nick} joined" with the replace list ["nick"]
                    // and the payload nick=A gives "A joined". A key missing from the payload is
                    // replaced with an empty string.
                    val info = jsonMapper.readValue(resultJson, object : TypeReference<Map<String, String>>() {})
                    // MANAGEROFF clears the manager's mute entry whether or not a template exists.
                    // A non-numeric idx throws, and the catch drops the whole event.
                    if (eventType == WEBSOCKETEVENT.MANAGEROFF.value) {
                        val managerIdx = info["idx"]?.toLong()
                        if (managerIdx != null && bannedUsers.containsKey(managerIdx)) {
                            bannedUsers.remove(managerIdx)
                        }
                    }
                    // With no template configured for the event, no chat line is built. Any mute,
                    // freeze or blind state carried by the event is then not applied either.
                    if (replaceInfo != null) {
                        var sm = replaceInfo.message
                        replaceInfo.replace.forEach {
                            val v = info[it] ?: ""
                            sm = sm.replace("#{$it}", v)
                        }
                        val idx = info["idx"]?.toLong() ?: 0L
                        // A hidden event still reaches handleChatMessage, which applies its state
                        // change and then returns before adding a chat line.
                        val hide = info["hide"]?.toBoolean() ?: false
                        val m = NewChatMessage(eventType, sm, "", idx = idx, hide = hide).apply {
                            roomid = roomId
                            // Epoch milliseconds. A missing value gives the epoch itself, a time
                            // already past, so the mute does not block chat.
                            muteTime = DateTime(info["muteTime"]?.toLong() ?: 0L)
                            freezeManagerExcpt = info["freezeManagerExcpt"] ?: ""
                            freezeFanExcpt = info["freezeFanExcpt"] ?: ""
                        }
                        handleChatMessage(m)
                    }
                } catch (e: Exception) {
                }
            }

            WEBSOCKETEVENT.EXCELBROADCAST -> {
                try {
                    // The multi-BJ broadcast's state. After storing it, an empty signal goes to
                    // eventChannel so a collector can re-read these fields.
                    val info = jsonMapper.readValue(resultJson, WatchInfoResponse.ExcelBroadcast::class.java)
                    isMissionOn = info.stat == ONOFFTYPE.ON
                    excelBjList = info.bjList
                    excelMinCoin = info.minCoin
                    CoroutineScope(Dispatchers.Main).launch {
                        eventChannel.send(Unit)
                    }
                } catch (e: Exception) {
                }
            }

            WEBSOCKETEVENT.VOTESTART -> {
                try {
                    listeners.toList().forEach { it.onVoteStart() }
                } catch (e: Exception) {
                }
            }

            WEBSOCKETEVENT.VOTEEND -> {
                try {
                    listeners.toList().forEach { it.onVoteEnd() }
                } catch (e: Exception) {
                }
            }

            WEBSOCKETEVENT.VOTEHIDE -> {
                try {
                    listeners.toList().forEach { it.onVoteHide() }
                } catch (e: Exception) {
                }
            }

            WEBSOCKETEVENT.HEARTICONVIP -> {
                try {
                    // Only the first entry is passed on. An empty list makes first() throw, the
                    // catch swallows it, and no listener is called.
                    val snapshot = listeners.toList()
                    val list = jsonMapper.readValue(resultJson, object : TypeReference<List<HeartIconVipResponse>>() {})
                    snapshot.forEach { it.onHeartIconVip(list.first()) }
                } catch (e: Exception) {
                }
            }

            else -> {
                try {
                    // Names that match no socket event but do match a player notification type are
                    // posted to playerNotification; any other name is ignored.
                    val type = RemoteIOService.PlayerNotificationEventType.entries.firstOrNull { it.value == eventType }
                    if (type != null) {
                        postPlayerNotification(type)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    fun bindSocketService(): Boolean {
        val intent = Intent(context, RemoteIOService::class.java)
        intent.putExtra("newInfo", serviceInfo)
        // startService can throw, for example when the platform refuses to start a service from
        // the background. The method then returns false without binding.
        if (!RemoteIOService.isRunning(context)) {
            try {
                context.startService(intent)
            } catch (e: Exception) {
                return false
            }
        }
        if (eventService == null) {
            // Cancels a pending unbind first, so a rebind is not undone by the last listener's
            // teardown.
            connectJob?.cancel()
            connectJob = null
            // Flags 0 means no BIND_AUTO_CREATE, so binding only connects to the service started
            // above. The result is bindService's answer, and an existing binding returns true.
            return context.bindService(intent, serviceConnection, 0)
        }
        return true
    }

    fun unbindAndStop() {
        jobDeleteBanList?.cancel()
        jobDeleteBanList = null
        if (RemoteIOService.isRunning(context)) {
            val service = eventService
            if (service != null) {
                // Order matters: the socket is closed and this callback unregistered before
                // unbinding, and only then is the service stopped.
                service.disconnect()
                service.unregisterCallback(this)
                context.unbindService(serviceConnection)
                eventService = null
            }
            context.stopService(Intent(context, RemoteIOService::class.java))
            return
        }
        // If the service is not running there is nothing to unbind, so only the reference is
        // dropped.
        eventService = null
    }

    /**
     * 30초마다 기간이 지난 채팅금지 유저를 정리
     */
    fun banUserInfoJob() {
        // Runs only while the service is running. Any earlier loop is cancelled first, so at most
        // one loop exists.
        if (RemoteIOService.isRunning(context)) {
            val job = jobDeleteBanList
            if (job != null) {
                jobDeleteBanList = null
                if (job.isActive) {
                    job.cancel()
                }
            }
            // The first sweep runs 30 seconds after start, then every 30 seconds until cancelled.
            // Each sweep drops every entry whose mute end is already past.
            jobDeleteBanList = CoroutineScope(Dispatchers.Default).launch {
                delay(30000L)
                while (true) {
                    bannedUsers.values.removeAll { it.isBeforeNow }
                    delay(30000L)
                }
            }
        }
    }

    /**
     * Fits videoSize into viewSize and centres it horizontally. Nothing is computed while roomId
     * is blank. In a landscape view the rect is centred vertically, and in a portrait view it is
     * pinned to the top. For example, a 640×480 video in a 2400×1080 view becomes 1440×1080 at
     * left 480 with ORIGINAL_RATIO. With FULL_RATIO it becomes 2400×1800 at top -360, overflowing
     * the view. Nothing is computed either while the video's size is not known (0×0).
     */
    fun updateVideoRect() {
        if (roomId.isBlank() || videoSize.width <= 0f || videoSize.height <= 0f) {
            return
        }
        val sourceWidth = videoSize.width.toDouble()
        val sourceHeight = videoSize.height.toDouble()
        var videoWidth: Double
        var videoHeight: Double
        // In a wide or square view, the height is fitted first. ORIGINAL_RATIO shrinks to the
        // view's width if the video comes out too wide, and FULL_RATIO grows to the width if it
        // comes out too narrow.
        if (viewSize.width >= viewSize.height) {
            videoHeight = viewSize.height.toDouble()
            videoWidth = videoHeight * sourceWidth / sourceHeight
            if (videoSizeRatio == VideoSizeRatio.ORIGINAL_RATIO && viewSize.width < videoWidth) {
                videoWidth = viewSize.width.toDouble()
                videoHeight = sourceHeight * videoWidth / sourceWidth
            } else if (videoSizeRatio == VideoSizeRatio.FULL_RATIO && viewSize.width > videoWidth) {
                videoWidth = viewSize.width.toDouble()
                videoHeight = sourceHeight * videoWidth / sourceWidth
            }
        } else {
            // In a tall view, the width is fitted first. For example, a 1920×1080 video in a
            // 1080×2400 view gives 1080×607.5 with ORIGINAL_RATIO. With FULL_RATIO it grows to
            // about 4266.7×2400 at left about -1593.3.
            videoWidth = viewSize.width.toDouble()
            videoHeight = videoWidth * sourceHeight / sourceWidth
            if (videoSizeRatio == VideoSizeRatio.ORIGINAL_RATIO && viewSize.height < videoHeight) {
                videoHeight = viewSize.height.toDouble()
                videoWidth = sourceWidth * videoHeight / sourceHeight
            } else if (videoSizeRatio == VideoSizeRatio.FULL_RATIO && viewSize.height > videoHeight) {
                videoHeight = viewSize.height.toDouble()
                videoWidth = sourceWidth * videoHeight / sourceHeight
            }
        }
        val left = ((viewSize.width - videoWidth) / 2.0).toFloat()
        // Only a wide or square view centres the rect vertically; a tall view pins it at top 0.
        val top = if (viewSize.width >= viewSize.height) ((viewSize.height - videoHeight) / 2.0).toFloat() else 0f
        val rect = RectF(left, top, videoWidth.toFloat() + left, videoHeight.toFloat() + top)
        // The binding is notified only when the rect actually changes.
        if (videoRect != rect) {
            videoRect = rect
            notifyPropertyChanged(BR.videoRect)
        }
    }

    fun notifyChatChanged(isNew: Boolean) {
        // 최근 5000개만 유지
        val overflow = chatMessages.size - 5000
        if (overflow > 0) {
            val head = chatMessages.subList(0, overflow)
            head.forEach { chatMessages.remove(it) }
        }
        // Listeners get chatMessages itself, not a copy. isNew tells them whether a line was just
        // added.
        listeners.toList().forEach { it.onChatChanged(chatMessages, isNew) }
    }

    @Throws(InterruptedException::class)
    fun clearRoom() {
        // Stops following bookmark events for the room being left.
        LiveEventBus.get("BOOKMARK", BookmarkEvent::class.java).removeObserver(this)
        val oldRoomId = roomId
        if (roomId != "") {
            roomId = ""
        }
        // The exit notice needs the room key, so it is sent before userCountKey is zeroed below.
        // runBlocking holds the calling thread until the notice finishes.
        if (oldRoomId.isNotEmpty()) {
            val idx = userCountKey
            if (idx != 0L) {
                runBlocking {
                    RoomExitNotifier.exitRoom(idx)
                }
            }
        }
        title = ""
        userCountKey = 0L
        notice = ""
        hostName = ""
        subject = ""
        isAdultRoom = false
        isPwRoom = false
        isChatEnded = false
        isRoomEntered = false
        playList = null
        roomInfo = null
        chatMessages.clear()
        roomUserItems.clear()
        roomUsers.clear()
        playInfoList.clear()
        currentPlayInfo = null
        isLoading = false
        recentChats.clear()
        // Publishes an empty copy so recentChatsFlow collectors see the cleared list.
        recentChatsState.value = recentChats.toMutableList()
        isNewSession = false
        isFirstPlay = true
        isMissionOn = false
        excelBjList = null
        excelMinCoin = 0L
        playUrl = null
        playToken = null
    }

    fun connect() {
        // With the service not running, a service that is already connected is left alone.
        // Otherwise the stored token is sent, and nothing happens while eventService is null.
        if (!RemoteIOService.isRunning(context)) {
            val service = eventService
            if (service != null && service.isConnected) {
                return
            }
        }
        eventService?.connect(connectToken)
    }

    /**
     * 얼림, 채팅금지 상태이거나 하트 메시지 설정이 꺼져 있으면 true
     */
    fun isChatBlocked(): Boolean {
        // A freeze blocks chat outright. For example, with no freeze, a mute ending in the future
        // blocks chat.
        if (isFreezeOn) {
            return true
        }
        val user = SocketVmHolder.bindableState
        val muteTime = bannedUsers[user.userIdx]
        // A missing or expired mute passes on to the next check, which needs the user's createdAt
        // to be absent or past. Only then does an app config with isHeartMessage on allow chat; a
        // missing config blocks it.
        if (muteTime == null || System.currentTimeMillis() - muteTime.millis >= 0L) {
            val banTime = user.createdAt
            if (banTime == null || banTime.millis <= System.currentTimeMillis()) {
                val config = appPreferences.configApp
                if (config != null && config.isHeartMessage) {
                    return false
                }
            }
        }
        return true
    }

    val aspectRatio: Rational get() {
        // Reduces the truncated size by its greatest common divisor. For example, 1920×1080 has
        // gcd 120 and gives 16:9. The video size must be known and non-zero.
        val gcd = BigInteger.valueOf(videoSize.width.toLong())
            .gcd(BigInteger.valueOf(videoSize.height.toLong()))
            .toInt()
        return Rational(videoSize.width.toInt() / gcd, videoSize.height.toInt() / gcd)
    }

    /**
     * badgeCode 에 맞는 drawable 리소스 id
     */
    fun getBadgeResId(): Int? {
        return when (badgeCode) {
            1001 -> 2131231364
            3001 -> 2131231361
            3002 -> 2131231362
            3003 -> 2131231363
            2311101 -> 2131231368
            2311102 -> 2131231369
            2311103 -> 2131231370
            2311104 -> 2131231371
            2311105 -> 2131231372
            2312101 -> 2131231379
            2312102 -> 2131231384
            2312103 -> 2131231380
            2312104 -> 2131231382
            2312105 -> 2131231378
            2312106 -> 2131231383
            2312107 -> 2131231381
            else -> null
        }
    }

    /**
     * Together with the remove method below, this implements Observable by delegating to
     * callbackRegistry.
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbackRegistry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbackRegistry.remove(callback)
    }

    fun disconnect() {
        // Only acts while the service is running. It returns early when the service is missing, or
        // is neither connecting nor connected; otherwise it closes the socket.
        if (RemoteIOService.isRunning(context)) {
            val service = eventService
            if (service == null || !service.isConnecting) {
                val current = eventService
                if (current == null || !current.isConnected) {
                    return
                }
            }
            eventService?.disconnect()
        }
    }

    fun handleChatMessage(chatMessage: NewChatMessage) {
        when (chatMessage.type) {
            "MuteOn" -> {
                // Stores the sender's mute end, or the epoch if the time is missing. isChatBlocked
                // reads this map and the cleanup loop prunes it.
                bannedUsers[chatMessage.idx] = chatMessage.muteTime ?: DateTime(0L)
            }
            "FreezeOn" -> {
                // The freeze applies to this user unless isFreezeFlag finds a manager or fan
                // exemption.
                isFreezeOn = isFreezeFlag(chatMessage.freezeManagerExcpt, chatMessage.freezeFanExcpt)
                // In a new session, these state-changing events update flags but add no chat line.
                // MuteOn, MuteOff, MemberKickOut and CastGuestImgBlindOn still add one.
                if (isNewSession) return
            }
            "MemberKickOut" -> {
                listeners.toList().forEach { it.onMemberKickOut(chatMessage.idx, chatMessage.message ?: "") }
            }
            "MuteOff" -> {
                if (bannedUsers.containsKey(chatMessage.idx)) {
                    bannedUsers.remove(chatMessage.idx)
                }
            }
            "BlindOff" -> {
                isBlindOn = false
                isHeartEnabled = false
                // Lifting the blind unmutes the video. BlindOn and the guest-image blind mute it
                // instead, and only the guest-image blind enables hearts.
                listeners.toList().forEach { it.onMuteVideo(false) }
                if (isNewSession) return
            }
            "CastGuestImgBlindOn" -> {
                isBlindOn = false
                isHeartEnabled = true
                listeners.toList().forEach { it.onMuteVideo(true) }
            }
            "FreezeOff" -> {
                isFreezeOn = false
                if (isNewSession) return
            }
            "BlindOn" -> {
                isBlindOn = true
                isHeartEnabled = false
                listeners.toList().forEach { it.onMuteVideo(true) }
                if (isNewSession) return
            }
        }

        // A hidden message has applied its state change above but is never shown.
        if (chatMessage.hide == true) return

        // Only heart and item gifts go into the recent list, which holds at most 10 and drops the
        // oldest first. Every message goes into chatMessages.
        val chat = ChatMessage(chatMessage)
        // Only gift lines go into the recent list, which drops its oldest entry when it already
        // holds 10.
        if (chat.isItemCoin || chat.isSponCoin) {
            if (recentChats.size >= 10) recentChats.removeAt(0)
            recentChats.add(chat)
            recentChatsState.value = recentChats.toMutableList()
        }
        // Every line is stamped with the current room key before it joins the chat list.
        chat.coinIdx = userCountKey
        chatMessages.add(chat)
        notifyChatChanged(true)
    }

    /**
     * 얼림 대상인지 확인 (매니저 제외, 팬 등급 제외 조건)
     */
    fun isFreezeFlag(s: String?, s2: String?): Boolean {
        // A manager exemption spares this user only when it applies (the Y value) and the user is
        // a manager.
        val isManagerState = !(s == MANGEREXCPTTYPE.Y.value && isManager)
        // For example, an exemption of fan level ONE with fanLevel 2 gives false, so the user is
        // spared. The FAN exemption spares ranks 0 to 10. An unknown value spares nobody.
        val isFanState = when (s2) {
            FANEXCPTTYPE.FAN.value -> fanRank < 0 || fanRank > 10
            FANEXCPTTYPE.ONE.value -> fanLevel < 1
            FANEXCPTTYPE.TWO.value -> fanLevel < 2
            FANEXCPTTYPE.THREE.value -> fanLevel < 3
            FANEXCPTTYPE.FOUR.value -> fanLevel < 4
            FANEXCPTTYPE.FIVE.value -> fanLevel < 5
            else -> true
        }
        return isManagerState && isFanState
    }

    fun isConnected(): Boolean {
        // False while unbound.
        return eventService?.isConnected ?: false
    }

    fun notifyPropertyChanged(fieldId: Int) {
        // Sends the id to every registered callback, with this object as the sender.
        callbackRegistry.notifyCallbacks(this, fieldId, null)
    }

    /**
     * bookmark callback
     *
     * @see BookmarkEvent
     */
    override fun onChanged(value: BookmarkEvent) {
        // The event may list several users. isBookmarked changes only when one of them is this
        // room's key and the action is ADD or DELETE; any other action leaves it.
        for (idx in value.response.userIdx) {
            if (idx.toLong() == userCountKey) {
                if (value.response.action == BookmarkAddOrDeleteResponse.Action.ADD) {
                    isBookmarked = true
                } else if (value.response.action == BookmarkAddOrDeleteResponse.Action.DELETE) {
                    isBookmarked = false
                }
            }
        }
    }

    fun addListener(lifecycleOwner: LifecycleOwner, listener: SocketListener) {
        // Under the lock: first cancels a pending unbind so the service stays up, then adds a
        // wrapper only if this listener has none yet.
        synchronized(listeners) {
            connectJob?.cancel()
            connectJob = null
            if (listeners.none { it.listener == listener }) {
                listeners.add(LifecycleSocketListener(lifecycleOwner, listener))
            }
        }
    }

    fun postPlayerNotification(type: RemoteIOService.PlayerNotificationEventType) {
        // Uses setValue, so callers must be on the main thread.
        playerNotification.value = type
    }

    fun removeListener(listener: SocketListener) {
        synchronized(listeners) {
            // Removes every wrapper of this listener, whichever owner it was registered with.
            val matched = listeners.filter { it.listener == listener }
            matched.forEach { listeners.remove(it) }
            // When no listener is left, a running service is unbound and stopped on a background
            // coroutine kept in connectJob. A service that is not running only has its reference
            // dropped.
            if (listeners.isEmpty()) {
                if (RemoteIOService.isRunning(context)) {
                    connectJob = CoroutineScope(Dispatchers.Default).launch {
                        unbindAndStop()
                    }
                } else {
                    eventService = null
                }
            } else {
                // With listeners still present, any pending teardown is cancelled.
                connectJob?.cancel()
                connectJob = null
            }
        }
    }

    @Throws(RemoteException::class)
    fun notifyConnected(tag: String) {
        // Only while the service runs, and only through remoteService: its as? cast gives null for
        // any eventService that is not an EventBinder, and then nothing is sent.
        if (RemoteIOService.isRunning(context)) {
            remoteService?.notifyConnected(tag)
        }
    }

    /** The bound service's own binder (user list, user count); null while unbound. */
    val remoteService: RemoteIOService.EventBinder?
        get() = eventService as? RemoteIOService.EventBinder

    /** The room's BJ: the key its user count, hearts, missions and reports go to. */
    val bjIdx: Long get() = userCountKey
    /**
     * These read-only aliases return the stored room values under other names and store nothing
     * themselves. Several of them, like the one above, all return userCountKey.
     */
    val userIdx: Long get() = userCountKey
    val heartIndex: Long get() = userCountKey
    /** The room's code as a number, as the more sheet's vote names it (roomIdx = roomId); null where the code is not one. */
    val roomIdx: Long? get() = roomId.toLongOrNull()
    val roomNo: Long get() = userCountKey
    val userNo: Long get() = userCountKey
    val bjNick: String get() = hostName
    val broadcastTitle: String get() = title
    val roomTitle: String get() = title
    val isAdult: Boolean get() = isAdultRoom
    val currentCode: String get() = roomId
    val youthProtectionDateTime: String get() = roomId
    val streamUrl: String? get() = playUrl
    val pendingEvents: List<PlaybackInfo> get() = playInfoList
    val playerSize: SizeF get() = viewSize
    val visible: Boolean get() = isBookmarked
    val configManager: AppPreferences get() = appPreferences

    /**
     * Writes go straight to connectToken, which connect sends to the service.
     */
    var authToken: String
        get() = connectToken
        set(value) { connectToken = value }
    /**
     * Reads and writes go straight to playJob.
     */
    var playbackJob: Job?
        get() = playJob
        set(value) { playJob = value }

    /** The BJs of a multi-BJ broadcast (EXCELBROADCAST), under the names the heart dialogs read. */
    val bjInfoList: List<WatchInfoResponse.BjListInfo>? get() = excelBjList
    val bjInfos: List<WatchInfoResponse.BjListInfo>? get() = excelBjList
    val bjList: List<WatchInfoResponse.BjListInfo>? get() = excelBjList
    val bjListInfos: List<WatchInfoResponse.BjListInfo>? get() = excelBjList
    /**
     * False for a null or empty BJ list, so a multi-BJ broadcast counts only once EXCELBROADCAST
     * has sent at least one BJ.
     */
    val hasBjList: Boolean get() = !excelBjList.isNullOrEmpty()
    val isBjMode: Boolean get() = hasBjList

    /** The heart dialogs' choice: the recipient BJ, the heart kind and the plus/minus target of a multi-BJ broadcast. */
    var bjId: String? = null
    var userNick: String? = null
    var selectedBjNick: String? = null
    var selectedHeartType: String? = null
    var excelType: String? = null
    var excelUserId: String? = null

    var isCasting = false
    var blockMinimize = false
    var watchVisible = true
    var screenRotatable = false

    /**
     * The same rules as isChatBlocked: a freeze, an unexpired mute, a future createdAt, or a
     * missing or disabled heart-message config.
     */
    fun isInputHidden(): Boolean = isChatBlocked()

    fun updatePlayerSize(size: SizeF) {
        // Goes through viewSize's setter, so the video rect is recomputed on a real change outside
        // PiP.
        viewSize = size
    }

    /** The BJ's message with the last pause of the cast (CASTPAUSE), shown in the room while it is paused. */
    @JvmField var castMessage: String? = null

    /** The cast's guest image is up (CastGuestImgBlindOn) or down, as the socket's blind events set it. */
    fun setCastPaused(paused: Boolean) {
        // Only stores the flag through isHeartEnabled's setter, which notifies its binding id;
        // nothing is sent to the socket.
        isHeartEnabled = paused
    }

    fun setRetrying(retrying: Boolean) {
        // Goes through isLoading's setter, so bindings are notified only on a real change.
        isLoading = retrying
    }

    /**
     * The same as clearRoom, so it can block on the exit notice.
     */
    @Throws(InterruptedException::class)
    fun reset() = clearRoom()

    /**
     * Applies the same site, channel and block filters as processChatMessage, and returns null for
     * a dropped message.
     */
    suspend fun fetchUserInfo(message: NewChatMessage): NewChatMessage? = processChatMessage(message)

    /**
     * An extension visible only inside this class; it logs the receiver string at error level
     * under the tag "SocketVm".
     */
    fun String.loge() {
        android.util.Log.e("SocketVm", this)
    }

    /** The current entry plays on the IVS player, else on media3: the player overlay shows that view. */
    val useIvsPlayer: Boolean get() = currentPlayInfo?.isIvs == true
}
