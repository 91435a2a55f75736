/*
 * Wraps a Profile card for data binding, copying its info and type and deriving whether it belongs
 * to the bookmark adapter. Equality and hash use those three values.
 */
package kr.co.dalnoria.player.bindable

import androidx.databinding.BaseObservable

/** 프로필정보 카드표시 */
class ProfileInfo(profile: Profile) : BaseObservable() {

    @JvmField val info : ProfileMenuInfo = profile.info

    val type : Type = profile.type

    /**
     * Computed once at construction from info.adapterType. equals still compares it, even though
     * it follows from info.
     */
    val bookmarkAdapter : Boolean = info.adapterType == AdapterType.BOOKMARK

    /** A bookmark row shows its menu without the menu's section title. */
    @JvmField val hideTopTitle : Boolean = bookmarkAdapter

    override fun equals(other: Any?) : Boolean {
        if (this === other) return true
        if (other?.javaClass != ProfileInfo::class.java) return false
        other as ProfileInfo

        if (this.info != other.info) {
            return false
        }
        if (this.type != other.type) {
            return false
        }
        if (this.bookmarkAdapter != other.bookmarkAdapter) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = info.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + bookmarkAdapter.hashCode()
        return result
    }
}
