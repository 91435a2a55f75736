/*
 * Holds process-wide shared objects: the SocketVm built by initSocketVm, one UserInfoBindable
 * exposed under several alias names, a status flow, and TimedCache instances that decide when
 * server responses need reloading. initSocketVm must run before getSocketVm or socketVm, or the
 * lateinit read throws; isSocketVmInitialized lets callers check this first.
 */
package kr.co.dalnoria.player.utility

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kr.co.dalnoria.player.bindable.UserInfoBindable
import kr.co.dalnoria.player.http.model.AppMainResponse
import kr.co.dalnoria.player.http.model.ConfigBlockResponse
import kr.co.dalnoria.player.socket.RemoteIOService
import kr.co.dalnoria.player.vm.SocketVm
import org.joda.time.DateTime
import org.joda.time.Duration

@SuppressLint("StaticFieldLeak")
object SocketVmHolder {
    /**
     * Reloads after one hour, compared with the one-minute default that appMainCache uses.
     */
    val configBlockCache = TimedCache<ConfigBlockResponse>(
        reloadTime = Duration.standardHours(1)
    )

    val pendingList: ArrayList<Regex> = arrayListOf()

    private lateinit var _socketVm: SocketVm
    fun getSocketVm() = _socketVm
    fun isSocketVmInitialized() = this::_socketVm.isInitialized
    /**
     * Needs the saved app config to be present, because the !! throws when configApp is null.
     * Calling this again replaces the existing SocketVm.
     */
    fun initSocketVm(application: Application, context: Context) {
        _socketVm = SocketVm(
            application,
            context,

            RemoteIOService.SocketIOServiceInfo(
                listOf(AppPreferences.Holder.getInstance(context).configApp!!.newChat.node),
                DeviceUtils.getUserAgent(context)
            )
        )
    }

    class TimedCache <T>(
        private val reloadTime: Duration = Duration.standardMinutes(1),
        private var cachedDate: DateTime = DateTime(0L)
    ) {
        var value: T? = null
        var loaded: Boolean = false
        /**
         * True when nothing has been loaded or when the load time plus reloadTime has passed. For
         * example, a value loaded at 10:00 with a one-hour reload becomes expired after 11:00.
         */
        val expired: Boolean
            get() = !loaded || cachedDate.plus(reloadTime).isBeforeNow

        /** A load is running (the watch screen's forbidden words), and the loaded value under its callers' name. */
        var isLoading: Boolean = false
        var response: T?
            get() = value
            set(v) { value = v; loaded = v != null; cachedDate = DateTime.now() }
    }

    val bindableState = UserInfoBindable()

    /** The signed-in member's state, under the names the screens read it by. */
    val userInfo: UserInfoBindable get() = bindableState
    val trackBindable: UserInfoBindable get() = bindableState
    val userSession: UserInfoBindable get() = bindableState
    val userInfoBindable: UserInfoBindable get() = bindableState
    val myInfo: UserInfoBindable get() = bindableState
    val userSessionHolder: UserInfoBindable get() = bindableState
    val UserSessionHolder get() = kr.co.dalnoria.player.utility.UserSessionHolder
    val statusFlow: MutableStateFlow<Status?> = MutableStateFlow(null)
    val appMainCache: TimedCache<AppMainResponse> = TimedCache()

    var socketStarted = false

    var socketReady = false

    /** The room's SocketVm, as a property for the Kotlin callers (getSocketVm stays for the others). */
    val socketVm: SocketVm
        /**
         * The JvmName stops this getter from clashing on the JVM with the getSocketVm function,
         * which would otherwise have the same signature.
         */
        @JvmName("socketVm") get() = _socketVm

    /** Whether MainActivity's daily time check runs on resume. */
    var dateCheckEnabled = true
}
