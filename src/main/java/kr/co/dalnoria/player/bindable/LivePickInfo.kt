/*
 * Wraps a LivePickListResponse.LivePickInfo for data binding, tracking a selection flag and a
 * bookmark state that can differ from the model's own isBookmark. Equality and hashing use the
 * model, the selection given at construction and the current bookmark, so later changes to
 * selected leave them unchanged. A parcel holds only the model and initialSelected.
 */
package kr.co.dalnoria.player.bindable

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import java.text.DecimalFormat
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.http.model.LivePickListResponse
import org.joda.time.format.DateTimeFormat

class LivePickInfo(
var info: LivePickListResponse.LivePickInfo,
val initialSelected: Boolean // for compare
) : BaseObservable(), Parcelable {
    /**
     * A plain property with no change notification, which equals and hashCode ignore.
     */
    var selected: Boolean = initialSelected
    var bookmarkOverride: Boolean? = null
    var bookmark: Boolean = bookmarkOverride ?: info.isBookmark
        set(value) {
            // While there is no override, null != value holds, so the first assignment always
            // stores the override and notifies. After that, BR.bookmark fires only when the value
            // differs from the stored override.
            if ((bookmarkOverride == null && info.isBookmark != value) || (bookmarkOverride != value)) {
                bookmarkOverride = value
                notifyPropertyChanged(BR.bookmark)
            }
            if (bookmarkOverride == null) {
                bookmarkOverride = value
            }
            field = value
        }
    val giftHeart: Long = info.giftHeart

    companion object {
        @JvmField
        val CREATOR = LivePickInfoCreator()

        @JvmField
        val COUNT_FORMAT = DecimalFormat("###,###")

        @JvmField
        val DATE_FORMAT = DateTimeFormat.forPattern("yy.MM.dd HH:mm:ss")

    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other?.javaClass != javaClass -> return false
        }

        other as LivePickInfo

        if (info != other.info) return false
        else if (initialSelected != other.initialSelected) return false
        else if (bookmark != other.bookmark) return false

        return true
    }

    override fun hashCode(): Int {
        return (info.hashCode() * 31 + (if (initialSelected) 1231 else 1237)) * 31 + (if (bookmark) 1231 else 1237)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * bookmarkOverride, bookmark and selected are not written. After unparcelling, selected equals
     * initialSelected and bookmark comes from info again.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        info.writeToParcel(out, flags)
        out.writeInt(if (initialSelected) 1 else 0)
    }

    class LivePickInfoCreator : Parcelable.Creator<LivePickInfo> {
        override fun createFromParcel(parcel: Parcel): LivePickInfo {
            // Reads the model first and then the selection int, matching the order of
            // writeToParcel.
            return LivePickInfo(LivePickListResponse.LivePickInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LivePickInfo?> {
            return arrayOfNulls(size)
        }
    }


}
