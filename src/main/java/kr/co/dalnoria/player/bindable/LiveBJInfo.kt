/*
 * Bindable entry for one live broadcaster in a list. `info` must be assigned before `pending` is
 * set or `equals`/`hashCode` run; otherwise the `lateinit` access throws. `bookmark` holds the
 * local bookmark state and stays null until `pending` is first assigned.
 */
package kr.co.dalnoria.player.bindable

import androidx.databinding.BaseObservable
import kr.co.dalnoria.player.BR
import kr.co.dalnoria.player.http.model.LiveBJListResponse

class LiveBJInfo : BaseObservable() {
    lateinit var info: LiveBJListResponse.LiveBJInfo
    var isEnabled = false
    var bookmark: Boolean? = null

    var pending = false
        set(value) {
            // On the first assignment `bookmark` is null, which differs from any Boolean value. So
            // `bookmark` is set and `BR.bookmark` notified. Later assignments notify only when the
            // value differs from the current `bookmark`.
            if (bookmark == null && info.isBookmark != value || bookmark != value) {
                bookmark = value; notifyPropertyChanged(BR.bookmark)
            }
            if (bookmark == null) {
                bookmark = value
            }
            field = value;
        }

    /**
     * `bookmark` does not take part in equality; `pending` does.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LiveBJInfo

        if (info != other.info) return false
        if (isEnabled != other.isEnabled) return false
        if (pending != other.pending) return false

        return true
    }

    override fun hashCode(): Int {
        var result = info.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + pending.hashCode()
        return result
    }
}
