/*
 * Exposes the signed-in user's record to data binding as null-tolerant properties. Assigning
 * userInfo compares the new record with the old one and signals only the fields that differ.
 * Moving to or from no user clears lastRank and refreshes every binding. Each getter reads
 * straight from the current record and falls back to zero, empty text or false when there is none.
 * The aliases below let layouts read the same values under other names.
 */
package kr.co.dalnoria.player.bindable

import android.graphics.Color
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import java.text.DecimalFormat
import kr.co.dalnoria.player.http.model.base.ENUMYN
import kr.co.dalnoria.player.http.model.base.MyUserInfo
import kr.co.dalnoria.player.BR
import org.joda.time.DateTime

class UserInfoBindable : BaseObservable() {

    @Bindable
    var userInfo: MyUserInfo? = null
        set(value) {
            val old = field
            field = value
            // Equal records send nothing. This check also stops a null-to-null assignment before
            // it reaches the null branch.
            if (old == value) return

            if (old == null || value == null) {
                lastRank = null
                notifyChange()
                return
            }

            // A change of member number signals the guest and paperingBlockTime bindings.
            if (old.idx != value.idx) {
                notifyPropertyChanged(BR.guest)
                notifyPropertyChanged(BR.paperingBlockTime)
            }
            if (old.id != value.id) {
                notifyPropertyChanged(BR.id)
            }
            if (old.nick != value.nick) {
                notifyPropertyChanged(BR.nick)
            }
            if (old.coinHave != value.coinHave) {
                notifyPropertyChanged(BR.coinHave)
            }
            if (old.coinUse != value.coinUse) {
                notifyPropertyChanged(BR.coinUse)
            }
            if (old.authBirthdayAdultYN != value.authBirthdayAdultYN) {
                notifyPropertyChanged(BR.adult)
            }
            if (old.imgProfile != value.imgProfile) {
                notifyPropertyChanged(BR.userProfileImage)
            }
            if (old.introEffect != value.introEffect) {
                notifyPropertyChanged(BR.introEffect)
            }
            if (old.postCountReadN != value.postCountReadN) {
                notifyPropertyChanged(BR.postCountReadN)
            }
            if (old.isBJ != value.isBJ) {
                notifyPropertyChanged(BR.bJ)
            }
            if (old.imgProfileYN != value.imgProfileYN) {
                notifyPropertyChanged(BR.imgProfileYN)
            }
            if (old.gender != value.gender) {
                notifyPropertyChanged(BR.gender)
            }
            if (old.genderHide != value.genderHide) {
                notifyPropertyChanged(BR.genderHide)
            }
        }

    @get:Bindable("coinHave")
    val coinHave: Long
        get() {
            return userInfo?.coinHave ?: 0
        }

    companion object {
        /**
         * Thousands-separator format, for example 1234567 becomes 1,234,567.
         */
        val decimalFormat : DecimalFormat = DecimalFormat("###,###")

        /**
         * Four colours parsed once from six-digit hex strings into ARGB ints with full alpha.
         */
        val lastRanks : List<Int> = listOf(
            Color.parseColor("#139A8E"),
            Color.parseColor("#F07F07"),
            Color.parseColor("#E74C3C"),
            Color.parseColor("#3595E3")
        )
    }

    var lastRank: Int? = null

    /** Read by the layouts under these names: a visitor must log in; the member's adult check and hearts. */
    fun isLoginRequired(): Boolean = isUserMissing
    val isLoggedIn: Boolean get() = !isUserMissing
    /**
     * The JvmName values keep these functions apart from the accessors of userInfo, userIdx,
     * isUserMissing and isAuthBirthdayAdult, which would otherwise share a JVM signature.
     */
    @JvmName("assignUserInfo") fun setUserInfo(value: MyUserInfo?) { userInfo = value }
    @JvmName("readUserIdx") fun getUserIdx(): Long = userIdx
    @JvmName("userMissing") fun isUserMissing(): Boolean = isUserMissing
    @JvmName("authBirthdayAdult") fun isAuthBirthdayAdult(): Boolean = isAuthBirthdayAdult
    /**
     * isAdult and isAuthorized return the adult check, and userCoinHave, heart and heartCount all
     * return coinHave.
     */
    fun isAdult(): Boolean = isAuthBirthdayAdult
    fun isAuthorized(): Boolean = isAuthBirthdayAdult
    val userCoinHave: Long get() = coinHave
    val heart: Long get() = coinHave
    val heartCount: Long get() = coinHave
    val myUserInfo: MyUserInfo? get() = userInfo

    var createdAt: DateTime? = null

    @get:Bindable("coinUse")
    val coinUse: Long
        get() {
            return userInfo?.coinUse ?: 0
        }

    /** 회원번호 */
    @get:Bindable("idx")
    val userIdx: Long
        get() {
            // No user gives 0, so code that tells members apart by idx should check isUserMissing
            // first.
            return userInfo?.idx ?: 0
        }

    @get:Bindable("id")
    val userId : String
        get() {
            return userInfo?.id ?: ""
        }

    @get:Bindable("adult")
    val isAuthBirthdayAdult: Boolean
        get() {
            return (userInfo?.authBirthdayAdultYN ?: ENUMYN.N) == ENUMYN.Y
        }

    /** BJ여부 */
    @get:Bindable("bJ")
    val isBjUser: Boolean
        get() {
            return (userInfo?.isBJ ?: ENUMYN.N) == ENUMYN.Y
        }

    /**
     * True when no record is set. isLoggedIn is its negation.
     */
    @get:Bindable("id")
    val isUserMissing: Boolean
        get() {
            return userInfo == null
        }
}
