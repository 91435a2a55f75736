package kr.co.dalnoria.player.utility

import kr.co.dalnoria.player.bindable.UserInfoBindable
import kr.co.dalnoria.player.http.model.base.MyUserInfo

/** The signed-in member, read from the app-wide user state. */
object UserSessionHolder {
    val instance: UserSessionHolder get() = this

    /** The app-wide user state, also handed to the web page builders. */
    val current: Lazy<UserInfoBindable> = lazy { SocketVmHolder.bindableState }
    val sessionInfo: UserInfoBindable get() = current.value
    val userSession: UserInfoBindable get() = current.value

    val userInfo: MyUserInfo? get() = current.value.userInfo
    val myUserInfo: MyUserInfo? get() = userInfo
    val userId: String get() = current.value.userId

    fun isLoggedIn(): Boolean = userInfo != null
    fun isLogin(): Boolean = isLoggedIn()

    /** A visitor without a member account is sent to the terms (provision) screen first. */
    fun isProvisionRequired(): Boolean = current.value.isUserMissing

    /** The hearts the member holds: the most that can be sent. */
    fun heartBalance(): Long = current.value.coinHave
    fun getMaxCoin(): Long = heartBalance()
}
