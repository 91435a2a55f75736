/*
 * Wraps one ranked media entry for data binding and keeps a local bookmark state that can differ
 * from the entry's own flag. Assigning mediaInfo an entry for the same user signals only the
 * fields that differ. An entry for another user hides the rank and refreshes every binding.
 * setBookmark lets the view change the bookmark before fresh data arrives, and the next mediaInfo
 * assignment resets that state to the new entry's flag.
 */
package kr.co.dalnoria.player.bindable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import java.text.DecimalFormat
import kr.co.dalnoria.player.http.model.CacheListResponse
import kr.co.dalnoria.player.BR

/** 인기BJ 랭크자료 */
class BJRankBindable(info: CacheListResponse.CacheMediaInfo, highlight: Boolean) : BaseObservable() {

    /**
     * Bookmark value recorded by setBookmark, or null while none is recorded. The mediaInfo setter
     * ends by setting it to the new entry's flag.
     */
    private var bookmarkOverride: Boolean? = null

    var mediaInfo: CacheListResponse.CacheMediaInfo = info
        set(value) {
            val old = field
            field = value
            bookmarked = value.isBookmark
            // Matching userId means the same row was updated, so only changed fields are
            // signalled. A different userId means the row now holds another user and everything
            // rebinds.
            if (old != value) {
                if (old.userId == value.userId) {
                    if (old.userIdx != value.userIdx ) {
                        notifyPropertyChanged(BR.userIdx)
                    }
                    if (old.userId != value.userId ) {
                        notifyPropertyChanged(BR.userId)
                    }
                    if (old.userNick != value.userNick ) {
                        notifyPropertyChanged(BR.userNick)
                    }
                    if (old.userImg != value.userImg ) {
                        notifyPropertyChanged(BR.userImg)
                    }
                    if (old.isBookmark != value.isBookmark ) {
                        bookmarkOverride = null
                        notifyPropertyChanged(BR.bookmark)
                    }
                    if (old.rankingNumber != value.rankingNumber ) {
                        notifyPropertyChanged(BR.rankingNumber)
                    }
                    if (old.preRankingNumber != value.preRankingNumber ) {
                        notifyPropertyChanged(BR.preRankingNumber)
                    }
                    if (old.scoreWatch != value.scoreWatch ) {
                        notifyPropertyChanged(BR.scoreWatch)
                    }
                    if (old.scoreLike != value.scoreLike ) {
                        notifyPropertyChanged(BR.scoreLike)
                    }
                    if (old.scoreSpon != value.scoreSpon ) {
                        notifyPropertyChanged(BR.scoreSpon)
                    }
                    if (old.scoreTotal != value.scoreTotal ) {
                        notifyPropertyChanged(BR.scoreTotal)
                    }
                }
                else {
                    // Another user: the rank display is hidden and notifyChange refreshes all
                    // bindings.
                    bookmarkOverride = null
                    rankVisible = false
                    notifyPropertyChanged(BR.open)
                    notifyChange()
                }
            }

            bookmarkOverride = value.isBookmark
        }

    /** 강조재생 */
    @JvmField @Bindable
    var highlighted: Boolean = highlight

    @Bindable
    var bookmarked : Boolean = bookmarkOverride ?: info.isBookmark
        private set

    /**
     * Signals BR.bookmark whenever no override is recorded yet, and otherwise only when isBookmark
     * differs from it. Either way, the override and bookmarked both end up holding isBookmark.
     * Example: with no override, setBookmark(true) signals and stores true, and a second
     * setBookmark(true) signals nothing.
     */
    fun setBookmark(isBookmark: Boolean) {
        if (bookmarkOverride == null && mediaInfo.isBookmark != isBookmark) {
            bookmarkOverride = isBookmark
            notifyPropertyChanged(BR.bookmark)
        }
        else if (bookmarkOverride != isBookmark) {
            bookmarkOverride = isBookmark
            notifyPropertyChanged(BR.bookmark)
        }

        if (bookmarkOverride == null) {
            bookmarkOverride = isBookmark
        }

        bookmarked = isBookmark
    }

    /** 순위표시여부 */
    @get:Bindable
    var rankVisible = false

    companion object {
        /**
         * Thousands-separator format, for example 1234567 becomes 1,234,567.
         */
        val countFormat = DecimalFormat("###,###")
    }

    /**
     * Rows are equal only when the entry, the highlight and the bookmark state all match, so a
     * bookmark toggle alone makes a row compare different.
     */
    override fun equals(other: Any?) : Boolean {
        if (this === other) return true
        if (other?.javaClass != BJRankBindable::class.java) return false

        other as BJRankBindable

        if (mediaInfo != other.mediaInfo) {
            return false
        }
        if (highlighted != other.highlighted) {
            return false
        }
        if (bookmarked != other.bookmarked) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = mediaInfo.hashCode()
        result = 31 * result + highlighted.hashCode()
        result = 31 * result + bookmarked.hashCode()
        return result
    }
}
