/*
 * Wraps an optional server AppMainInfo model for data binding and parcelling, and adds a selection
 * flag that notifies observers when it changes. Equality and hashing combine the model, the
 * selection and a bookmark flag that is fixed at construction. The parcel creator restores fields
 * in the same order that writeToParcel writes them.
 */
package kr.co.dalnoria.player.bindable

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import kr.co.dalnoria.player.BR

open class AppMainInfo(
    @JvmField var info: kr.co.dalnoria.player.http.model.base.AppMainInfo?,
    selected: Boolean
) : BaseObservable(), Parcelable {
    var bookmarkOverride: Boolean? = null
    var selected: Boolean = selected
        set(value) {
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.blockList)
            }
        }
    /**
     * Evaluated once during construction, while bookmarkOverride is still null, so it takes info's
     * isBookmark (false when info is null) and does not follow later changes to either.
     */
    val bookmark: Boolean = this.bookmarkOverride ?: this.info?.isBookmark ?: false

    val userIdx: Long
        get() = info?.userIdx ?: -1L

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AppMainInfo

        if (info == other.info) {
            if (selected != other.selected) {
                return false
            }
            if (bookmark != other.bookmark) {
                return false
            }
        } else {
            return false
        }
        return true
    }

    final override fun hashCode(): Int {
        // Mixes the three fields that equals compares, using 1231/1237 for true/false. For
        // example, null info (hash 0) with selected true and bookmark false gives
        // (0*31+1231)*31+1237 = 39398.
        return (info.hashCode() * 31 + (if (selected) 1231 else 1237)) * 31 + (if (bookmark) 1231 else 1237)
    }


    final override fun describeContents(): Int {
        return 0
    }

    /**
     * The order info, bookmarkOverride, selected must match createFromParcel, which reads the
     * values back in sequence.
     */
    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(info)
        parcel.writeValue(bookmarkOverride)
        parcel.writeValue(selected)
    }

    companion object {
        @JvmField
        val CREATOR = AppMainInfoCreator()
    }

    class AppMainInfoCreator : Parcelable.Creator<AppMainInfo> {
        override fun createFromParcel(parcel: Parcel): AppMainInfo {
            return AppMainInfo(
                parcel.readValue(kr.co.dalnoria.player.http.model.base.AppMainInfo::class.java.classLoader) as kr.co.dalnoria.player.http.model.base.AppMainInfo?,
                false
            ).apply {
                // Assigned after construction, so the restored bookmark value still comes from
                // info alone.
                bookmarkOverride = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
                selected = parcel.readValue(Boolean::class.java.classLoader) as Boolean
            }
        }

        override fun newArray(size: Int): Array<AppMainInfo?> {
            return arrayOfNulls(size)
        }
    }
}
