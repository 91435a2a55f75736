package kr.co.dalnoria.player.socket

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcelable
import android.os.RemoteCallbackList
import io.github.centrifugal.centrifuge.Client
import io.github.centrifugal.centrifuge.ClientState
import io.github.centrifugal.centrifuge.ConnectedEvent
import io.github.centrifugal.centrifuge.DisconnectedEvent
import io.github.centrifugal.centrifuge.EventListener
import io.github.centrifugal.centrifuge.Options
import io.github.centrifugal.centrifuge.ServerPublicationEvent
import kotlinx.parcelize.Parcelize
import kr.co.dalnoria.player.EventResultCallback
import kr.co.dalnoria.player.EventResultMessage
import kr.co.dalnoria.player.http.ApiClient
import kr.co.dalnoria.player.http.ChannelAccessRequest
import kr.co.dalnoria.player.http.ChannelTokenRequest
import kr.co.dalnoria.player.http.ChatChannelUserListRequest
import kr.co.dalnoria.player.http.model.ChatChannelUserListResponse
import kr.co.dalnoria.player.http.model.base.BaseResponse
import kr.co.dalnoria.player.vm.ChatChannelUserListResponseForwarder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the room's realtime connection (a Centrifuge client on the chat node that v1/config/app
 * names) for SocketVm, which starts it with the node list ("newInfo") and binds it. Each
 * publication's JSON is handed to the registered callbacks under its WEBSOCKETEVENT value (taken
 * from its "type", else its "name"); the user count is polled once the room is connected, the user
 * list on request, and the chat token is refreshed through v1/chat/refresh_token. The play, pause
 * and close actions of the media notification and picture-in-picture arrive as start intents and
 * are handed on as PlayerNotificationEventType values.
 */
class RemoteIOService : Service() {

    @Parcelize
    class SocketIOServiceInfo(val nodes: List<String>, val userAgent: String) : Parcelable

    /** The connection's grant: its channel, the user's manager flag and fan standing, and the token it was made with. */
    @Parcelize
    class TokenInfo(
        val channel: String,
        val isManager: Boolean,
        val fanLevel: Int,
        val fanRank: Int,
        val token: String
    ) : Parcelable

    enum class WEBSOCKETEVENT(val value: String) {
        CONNECT("connect"),
        REFRESHTOKEN("RefreshToken"),
        REFRESHTOKENFAIL("RefreshTokenFail"),
        OVERLAPLOGIN("OverlapLogin"),
        UPDATEUSERINFO("UpdateUserInfo"),
        USERSTOP("UserStop"),
        USERALERT("UserAlert"),
        INTROEFFECT("IntroEffect"),
        EVENTRANK("EventRank"),
        MEMBERLIST("MemberList"),
        ROOMCOUNT("RoomCount"),
        MODIFYROOM("ModifyRoom"),
        MEDIAUPDATE("MediaUpdate"),
        CASTPAUSE("CastPause"),
        CASTRESUME("CastResume"),
        ROOMEND("RoomEnd"),
        LIVEROOMRANK("LiveRoomRank"),
        LAYOUTCHAT("LayoutChat"),
        EVENTANIMCOIN("EventAnimCoin"),
        MISSION("Mission"),
        SPONCOIN("SponCoin"),
        ITEMCOIN("ItemCoin"),
        VIEWER("viewer"),
        CHATTER("chatter"),
        MANAGER("manager"),
        BJ("bj"),
        ADMIN("admin"),
        POLICE("police"),
        KINGFANIN("KingFanIn"),
        KINGFANOUT("KingFanOut"),
        FANIN("FanIn"),
        FANOUT("FanOut"),
        VIPIN("VipIn"),
        VIPOUT("VipOut"),
        MANAGERIN("ManagerIn"),
        MANAGEROUT("ManagerOut"),
        MANAGERON("ManagerOn"),
        MANAGEROFF("ManagerOff"),
        FANUP("FanUp"),
        KINGFANUP("KingFanUp"),
        MUTEON("MuteOn"),
        MUTEOFF("MuteOff"),
        BLINDON("BlindOn"),
        BLINDOFF("BlindOff"),
        FREEZEON("FreezeOn"),
        FREEZEOFF("FreezeOff"),
        MEMBERKICKOUT("MemberKickOut"),
        RECOMMEND("Recommend"),
        INFO("Info"),
        CASTGUESTIMGBLINDON("CastGuestImgBlindOn"),
        EXCELBROADCAST("ExcelBroadcast"),
        VOTESTART("VoteStart"),
        VOTEEND("VoteEnd"),
        VOTEHIDE("VoteHide"),
        HEARTICONVIP("HeartIconVip")
    }

    /** The player actions of the media notification and picture-in-picture (the start intents' actions). */
    enum class PlayerNotificationEventType(val value: String) {
        PLAY("ACTION_PLAY"),
        PAUSE("ACTION_PAUSE"),
        CLOSE("ACTION_CLOSE")
    }

    class ChatUserListRequest {
        fun interface ResultCallback {
            operator fun invoke(response: ChatChannelUserListResponse?, error: BaseResponse?)
        }
    }

    companion object {
        const val USER_COUNT_INTERVAL = 10_000L

        @Volatile
        private var running = false

        fun isRunning(context: Context): Boolean = running
    }

    private val main = Handler(Looper.getMainLooper())
    private val callbacks = RemoteCallbackList<EventResultCallback>()
    private val mapper = ApiClient.JsonMapperHolder.get()
    private var nodes: List<String> = emptyList()
    private var userAgent = ""
    private var client: Client? = null
    private var tokenInfo: TokenInfo? = null
    private var token = ""
    private val countTags = LinkedHashSet<String>()

    private val apiClient: ApiClient by lazy {
        if (ApiClient.instance == null) {
            synchronized(ApiClient::class.java) {
                if (ApiClient.instance == null) ApiClient.instance = ApiClient(applicationContext)
            }
        }
        ApiClient.instance!!
    }

    private val userCountPoll = object : Runnable {
        override fun run() {
            requestUserCount()
            requestUserList(countTags.firstOrNull() ?: javaClass.name)
            main.postDelayed(this, USER_COUNT_INTERVAL)
        }
    }

    /** The binder SocketVm holds; it runs in this process, so SocketVm calls it directly. */
    inner class EventBinder : EventResultMessage.EventResultMessageStub() {
        init {
            attachInterface(this, "kr.co.dalnoria.player.IEventResultMessage")
        }

        override fun registerCallback(callback: EventResultCallback?): Boolean = callback != null && callbacks.register(callback)

        override fun unregisterCallback(callback: EventResultCallback?): Boolean = callback != null && callbacks.unregister(callback)

        override fun connect(tempUrl: String) = this@RemoteIOService.connect(tempUrl)

        override fun disconnect() = this@RemoteIOService.disconnect()

        override fun setUrl(tempUrl: String) {
            nodes = listOf(tempUrl)
        }

        override fun isConnected(): Boolean = client?.state == ClientState.CONNECTED

        override fun isConnecting(): Boolean = client?.state == ClientState.CONNECTING

        /** Refreshes the chat token (after a manager change) and connects again with the new one. */
        override fun sendMessage(data: String) = refreshToken(data)

        /** Asks for the room's user count now. */
        override fun sendRequest(data: String) = requestUserCount()

        /** Hands a player action on to the callbacks as if it came from the notification. */
        override fun sendCommand(command: String) = emit(command, "")

        override fun getTokenInfo(): TokenInfo? = this@RemoteIOService.tokenInfo

        /** The room is entered: the user count and list are polled for [tag] until it disconnects. */
        fun notifyConnected(tag: String) {
            main.post {
                countTags.add(tag)
                main.removeCallbacks(userCountPoll)
                main.post(userCountPoll)
            }
        }

        /** Asks for the room's user list; it arrives as MEMBERLIST. */
        fun requestUserList(tag: String) = this@RemoteIOService.requestUserList(tag)

        fun cancelUserList(tag: String) = apiClient.cancel(tag)
    }

    private val binder = EventBinder()

    override fun onCreate() {
        super.onCreate()
        running = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val info = intent?.getParcelableExtra<SocketIOServiceInfo>("newInfo")
        if (info != null) {
            nodes = info.nodes
            userAgent = info.userAgent
        }
        PlayerNotificationEventType.entries.firstOrNull { it.value == intent?.action }?.let { emit(it.value, "") }
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder {
        intent?.getParcelableExtra<SocketIOServiceInfo>("newInfo")?.let {
            nodes = it.nodes
            userAgent = it.userAgent
        }
        return binder
    }

    override fun onDestroy() {
        disconnect()
        callbacks.kill()
        running = false
        super.onDestroy()
    }

    /** Connects to the first chat node with [connectToken]; an earlier connection is closed first. */
    fun connect(connectToken: String) {
        val url = nodes.firstOrNull() ?: return
        val old = client
        client = null
        old?.disconnect()
        token = connectToken
        val options = Options().apply {
            token = connectToken
            name = packageName
            version = try {
                packageManager.getPackageInfo(packageName, 0).versionName ?: Build.VERSION.RELEASE
            } catch (e: Exception) {
                Build.VERSION.RELEASE
            }
            if (userAgent.isNotEmpty()) headers = mapOf("User-Agent" to userAgent)
        }
        val c = Client(url, options, object : EventListener() {
            override fun onConnected(client: Client, event: ConnectedEvent) {
                tokenInfo = try {
                    val data = mapper.readTree(event.data)
                    TokenInfo(
                        data.path("channel").asText(""), data.path("isManager").asBoolean(false),
                        data.path("fanLevel").asInt(0), data.path("fanRank").asInt(-1), token
                    )
                } catch (e: Exception) {
                    null
                }
                emit(WEBSOCKETEVENT.CONNECT.value, "{}")
            }

            override fun onDisconnected(client: Client, event: DisconnectedEvent) {
                // A client replaced by a new connection (token refresh) leaves the polling alone.
                if (this@RemoteIOService.client === client) main.post { stopUserCount() }
            }

            override fun onPublication(client: Client, event: ServerPublicationEvent) {
                publication(String(event.data, Charsets.UTF_8))
            }
        })
        client = c
        c.connect()
    }

    fun disconnect() {
        client?.disconnect()
        client = null
        main.post { stopUserCount() }
    }

    /**
     * Hands a publication on under the event its "type" (else "name") names, that of its first entry
     * for a list (HeartIconVip); unknown ones are dropped.
     */
    private fun publication(json: String) {
        val type = try {
            val node = mapper.readTree(json).let { if (it.isArray) it.path(0) else it }
            node.path("type").asText(null) ?: node.path("name").asText(null)
        } catch (e: Exception) {
            null
        }
        val event = WEBSOCKETEVENT.entries.firstOrNull { it.value == type } ?: return
        emit(event.value, json)
    }

    /** Calls every registered callback with the event on the main thread, as a binder call would arrive in order. */
    private fun emit(type: String, json: String) {
        main.post {
            val n = callbacks.beginBroadcast()
            try {
                for (i in 0 until n) {
                    try {
                        callbacks.getBroadcastItem(i).onEventResult(type, json)
                    } catch (e: Exception) {
                    }
                }
            } finally {
                callbacks.finishBroadcast()
            }
        }
    }

    private fun stopUserCount() {
        main.removeCallbacks(userCountPoll)
        countTags.forEach { apiClient.cancel(it) }
        countTags.clear()
    }

    private fun requestUserCount() {
        val info = tokenInfo ?: return
        ChannelTokenRequest(countTags.firstOrNull() ?: javaClass.name, info.channel, info.token).invoke(apiClient.api)
            .enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    val body = response.body() ?: return
                    val ok = try {
                        mapper.readValue(body, BaseResponse::class.java).result
                    } catch (e: Exception) {
                        false
                    }
                    if (ok) emit(WEBSOCKETEVENT.ROOMCOUNT.value, body)
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                }
            })
    }

    private fun requestUserList(tag: String) {
        val info = tokenInfo ?: return
        val callback = ChatUserListRequest.ResultCallback { response, _ ->
            if (response != null && response.result) {
                emit(WEBSOCKETEVENT.MEMBERLIST.value, mapper.writeValueAsString(response.list))
            }
        }
        ChatChannelUserListRequest(
            tag, info.token, info.channel, { _, _ -> }, ChatChannelUserListResponseForwarder(callback), apiClient
        ).invoke(apiClient.api, apiClient.scope)
    }

    /** v1/chat/refresh_token gives a new token for the channel; the client connects again with it, or REFRESHTOKENFAIL is told. */
    private fun refreshToken(tag: String) {
        val info = tokenInfo
        if (info == null) {
            emit(WEBSOCKETEVENT.REFRESHTOKENFAIL.value, "")
            return
        }
        ChannelAccessRequest(tag, info.channel, info.token).invoke(apiClient.api).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                val newToken = try {
                    val node = mapper.readTree(response.body())
                    if (node.path("result").asBoolean(false)) node.path("token").asText("") else ""
                } catch (e: Exception) {
                    ""
                }
                if (newToken.isEmpty()) {
                    emit(WEBSOCKETEVENT.REFRESHTOKENFAIL.value, "")
                } else {
                    connect(newToken)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                emit(WEBSOCKETEVENT.REFRESHTOKENFAIL.value, "")
            }
        })
    }
}
