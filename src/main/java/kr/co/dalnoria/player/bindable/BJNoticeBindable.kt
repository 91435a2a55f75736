/*
 * Wraps one notice record for data binding and adds view-only selection and expansion flags.
 * Equality and hash look only at the wrapped record, so wrappers of equal records compare equal
 * whatever their flags.
 */
package kr.co.dalnoria.player.bindable

import androidx.databinding.BaseObservable
import kr.co.dalnoria.player.http.model.BJNoticeListResponse
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/** BJ공지 */
class BJNoticeBindable : BaseObservable() {

    /**
     * Must be assigned before getHasMainImage, equals or hashCode runs, because reading an unset
     * lateinit property throws.
     */
    lateinit var noticeInfo: BJNoticeListResponse.BJNoticeInfo

    /** 공지사항이미지 유무 */
    fun getHasMainImage(): Boolean {
        return noticeInfo.imgMainSrc.isNullOrBlank() == false
    }
    /** 선택여부 */
    var checked: Boolean = false
    /** 확장여부 */
    var expanded = false

    companion object DateFormatter {
        val shortDateFormat: DateTimeFormatter = DateTimeFormat.forPattern("yy.MM.dd")
    }

    override fun equals(other: Any?) : Boolean {
        if (this === other) return true
        if (other?.javaClass != BJNoticeBindable::class.java) return false

        other as BJNoticeBindable

        // 방송정보비교
        if (noticeInfo != other.noticeInfo) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = noticeInfo.hashCode()
        return result
    }
}
