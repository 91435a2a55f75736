/*
 * Wraps a server MediaInfo model for data binding and exposes display-ready values such as icon
 * resources, formatted counts, elapsed broadcast time and an unbreakable title. Replacing info
 * compares the old and new models. When both have the same code, only the binding properties whose
 * source fields changed are notified; otherwise every binding is refreshed. Selection, list
 * position and a bookmark override are kept beside the model, and all of them are parcelled in a
 * fixed order. Equality uses all of them except position.
 */
package kr.co.dalnoria.player.bindable

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import java.text.DecimalFormat
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.R
import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.format.PeriodFormatterBuilder

open class MediaInfo(
    info: kr.co.dalnoria.player.http.model.base.MediaInfo,
    position: Int = 0,
    selected: Boolean = false
) : BaseObservable(), Parcelable {

    /** The same info, read as a field by the bindings. */
    @JvmField var data: kr.co.dalnoria.player.http.model.base.MediaInfo = info

    var info: kr.co.dalnoria.player.http.model.base.MediaInfo = info
        set(value) {
            val old = field
            field = value
            // data is a second reference to the model and must be reassigned along with info, or
            // bindings that read data would keep the old model.
            data = value
            old.apply {
                if (this != value) {
                    // The same code is treated as an update of the same item, so properties are
                    // notified one by one. A different code goes to notifyChange, which refreshes
                    // every binding.
                    if (this.code == value.code) {
                        if (this.userImg != value.userImg) {
                            notifyPropertyChanged(BR.userImg)
                        }
                        if (this.user != value.user) {
                            notifyPropertyChanged(BR.user)
                        }
                        if (this.isAdult != value.isAdult) {
                            notifyPropertyChanged(BR.adult)
                        }
                        if (this.heart != value.heart) {
                            notifyPropertyChanged(BR.heart)
                        }
                        if (this.fanLevel != value.fanLevel) {
                            notifyPropertyChanged(BR.fanLevel)
                        }
                        if (this.isPw != value.isPw) {
                            notifyPropertyChanged(BR.pw)
                        }
                        if (this.browser != value.browser) {
                            // Some binding ids differ from the field names: browser drives
                            // BR.mobile (isMobileBrowser), startTime drives BR.broadcastTime and
                            // bjAnni drives BR.anniversary.
                            notifyPropertyChanged(BR.mobile)
                        }
                        if (this.title != value.title) {
                            notifyPropertyChanged(BR.title)
                        }
                        if (this.userNick != value.userNick) {
                            notifyPropertyChanged(BR.userNick)
                        }
                        if (this.listUp != value.listUp) {
                            notifyPropertyChanged(BR.listUp)
                        }
                        if (this.playCnt != value.playCnt) {
                            notifyPropertyChanged(BR.playCnt)
                        }
                        if (this.listDeco != value.listDeco) {
                            notifyPropertyChanged(BR.listDeco)
                        }
                        if (this.type != value.type) {
                            notifyPropertyChanged(BR.type)
                        }
                        if (this.liveType != value.liveType) {
                            notifyPropertyChanged(BR.liveType)
                        }
                        if (this.thumbUrl != value.thumbUrl) {
                            notifyPropertyChanged(BR.thumbUrl)
                        }
                        if (this.rank != value.rank) {
                            notifyPropertyChanged(BR.rank)
                        }
                        if (this.isBookmark != value.isBookmark) {
                            bookmarkOverride = null
                            notifyPropertyChanged(BR.bookmark)
                        }
                        if (this.likeCnt != value.likeCnt) {
                            notifyPropertyChanged(BR.likeCnt)
                        }
                        if (this.bjAnni != value.bjAnni) {
                            notifyPropertyChanged(BR.anniversary)
                        }
                        if (this.userIdx != value.userIdx) {
                            notifyPropertyChanged(BR.userIdx)
                        }
                        if (this.code != value.code) {
                            notifyPropertyChanged(BR.code)
                        }
                        if (this.startTime != value.startTime) {
                            notifyPropertyChanged(BR.broadcastTime)
                        }
                        if (this.quality != value.quality) {
                            notifyPropertyChanged(BR.quality)
                        }
                        if (this.newBjYN != value.newBjYN) {
                            notifyPropertyChanged(BR.newBjYN)
                        }
                        if (this.ivsThumbnail != value.ivsThumbnail) {
                            notifyPropertyChanged(BR.ivsThumbnail)
                        }
                    } else notifyChange()
                }
            }
            // Runs after the comparisons on every assignment, so bookmarkOverride always ends up
            // equal to the new model's isBookmark.
            bookmarkOverride = value.isBookmark
        }
    var position: Int = position
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.index)
            }
        }
    var bookmarkOverride: Boolean? = null

    var selected: Boolean = selected
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.blockList)
            }
        }
    var bookmark: Boolean = bookmarkOverride ?: info.isBookmark
        set(value) {
            // As in the first case, null != value makes the first assignment always store the
            // override and notify. Later assignments notify only when the value differs from the
            // override. The getter returns the backing field, which the info setter leaves
            // untouched.
            if ((bookmarkOverride == null && info.isBookmark != value) || (bookmarkOverride != value)) {
                bookmarkOverride = value
                notifyPropertyChanged(BR.bookmark)
            }
            if (bookmarkOverride == null) {
                bookmarkOverride = value
            }
            field = value
        }

    val listUpIcon: Int
        get() = when (info.listUp) {
            "listUpBj" -> R.drawable.live_rank_bj
            "listUp1" -> R.drawable.live_rank_mono
            else -> R.drawable.live_rank_180
        }

    val listDecoIcon: Int?
        get() = when (info.listDeco) {
            1 -> R.drawable.airplane_pink
            2 -> R.drawable.icon_menu_media_box
            3 -> R.drawable.lest_hero_black
            4 -> R.drawable.lest_hero_red
            5 -> R.drawable.lest_hero_blue
            6 -> R.drawable.lest_hero_purple
            7 -> R.drawable.lest_hero_green
            8 -> R.drawable.lest_hero_yellow
            9 -> R.drawable.lest_hero_white
            10 -> R.drawable.airplane_black
            11 -> R.drawable.airplane_blue
            12 -> R.drawable.airplane_red
            13 -> R.drawable.airplane_yellow
            14 -> R.drawable.airplane_purple
            else -> null
        }

    val fanLevelIcon: Int
        get() = when (info.fanLevel) {
            1 -> R.drawable.live_medal_1_s
            2 -> R.drawable.live_medal_2_s
            3 -> R.drawable.live_medal_3_s
            4 -> R.drawable.live_medal_4_s
            else -> R.drawable.live_medal_0_s
        }

    val isMobileBrowser: Boolean
        get() = info.browser == "android" || info.browser == "iphone"

    /**
     * Duration.toPeriod fills only hours and smaller fields, and the formatter prints two-digit
     * hours and minutes with no seconds. So 26 h 3 min 40 s since startTime prints 26:03.
     */
    val elapsedTime: String get() = DURATION_FORMAT.print(Duration(info.startTime, DateTime()).toPeriod())
    val userCountText: String
        get() = if (selected) {
            "00"
        } else if (info.user >= info.userLimit) {
            "FULL"
        } else {
            DecimalFormat("###,###").format(info.user)
        }
    val playCntText: String
        get() = DecimalFormat("###,###").format(info.playCnt)
    val safeTitle: String // 하이픈, 공백, 슬래시를 줄이 나뉘지 않는 문자로 바꾸고 개행을 \r\n 으로 맞춤
        get() = info.title
            .replace("-", "\u2011")
            .replace(" ", "\u00A0")
            .replace("/", "\u2215")
            .replace(Regex("((\r\n){2,}|\r?\n)"), "\r\n")

    val newBj: Boolean
        get() = info.newBjYN == kr.co.dalnoria.player.http.model.base.ENUMYN.Y
    val bjAnniPath: String?
        get() = when (info.bjAnni?.type) {
            "birth" -> "birthday/data.json"
            "signature" -> "signatureDay/data.json"
            "start" -> if (info.bjAnni?.unit == "year") {
                "year/${info.bjAnni?.days ?: null}/data.json"
            } else {
                "day/${info.bjAnni?.days ?: null}day/data.json"
            }
            else -> null
        }


    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses is, so a subclass instance can equal a MediaInfo with the same state; position is
        // not compared.
        if (other !is MediaInfo) return false

        if (info != other.info) return false
        if (selected != other.selected) return false
        if (bookmark != other.bookmark) return false
        if (info.ivsThumbnail != other.info.ivsThumbnail) return false

        return true
    }

    final override fun hashCode(): Int {
        // Combines the same four values that equals checks, with 1231/1237 for true/false, so
        // equal objects hash alike.
        var result = info.hashCode()
        result = 31 * result + if (selected) 1231 else 1237
        result = 31 * result + if (bookmark) 1231 else 1237
        result = 31 * result + (info.ivsThumbnail?.hashCode() ?: 0)
        return result
    }

    final override fun describeContents(): Int {
        return 0
    }

    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order info, bookmarkOverride, position, selected must match createFromParcel.
        // writeValue needs info to be a type that Parcel can write, such as a Parcelable.
        parcel.writeValue(info)
        parcel.writeValue(bookmarkOverride)
        parcel.writeValue(position)
        parcel.writeValue(selected)
    }

    /**
     * The companion itself serves as the Parcelable creator under the name CREATOR, and it also
     * holds the shared duration formatter.
     */
    companion object CREATOR : Parcelable.Creator<MediaInfo> {
        @JvmField
        val DURATION_FORMAT = PeriodFormatterBuilder()
            .printZeroAlways()
            .minimumPrintedDigits(2)
            .appendHours()
            .appendSeparator(":")
            .minimumPrintedDigits(2)
            .appendMinutes()
            .toFormatter()

        override fun createFromParcel(parcel: Parcel): MediaInfo {
            // The constructor defaults are overwritten in write order. The position and selected
            // setters notify only when the read values differ from the defaults 0 and false.
            return MediaInfo(parcel.readValue(kr.co.dalnoria.player.http.model.base.MediaInfo::class.java.classLoader) as kr.co.dalnoria.player.http.model.base.MediaInfo).apply {
                bookmarkOverride = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
                position = parcel.readValue(Int::class.javaPrimitiveType!!.classLoader) as Int
                selected = parcel.readValue(Boolean::class.java.classLoader) as Boolean
            }
        }

        override fun newArray(size: Int): Array<MediaInfo?> {
            return arrayOfNulls(size)
        }
    }
}
