/*
 * Wraps one question-and-answer board entry for data binding. It shows the entry's insert time as
 * a short date string and its subject as styled text built from HTML. Both getters work the value
 * out from the wrapped info on every call. equals and hashCode check the same fields, including
 * those two derived strings, so two wrappers match only when every listed field and rendered value
 * match.
 */
package kr.co.dalnoria.player.bindable

import android.text.SpannableStringBuilder
import androidx.databinding.BaseObservable
import html.HtmlSpanBuilder
import kr.co.dalnoria.player.http.model.BoardQNAListResponse
import org.joda.time.format.DateTimeFormat

/**
 * 1:1 문의/답변 항목을 화면 바인딩용으로 감싼 뷰 모델.
 * - 날짜 포매팅과 제목 Spannable 변환을 제공한다.
 */
class EnquiryInfo(var info: BoardQNAListResponse.BoardQNAInfo) : BaseObservable() {
    /**
     * Prints the insert time with the shared yy.MM.dd pattern: a two-digit year, month and day
     * joined by dots.
     */
    fun getFormattedInsertDate(): String {
        val insertDateTime = info.insertDateTime
        return dateFormatter.print(insertDateTime)
    }

    /**
     * Builds a new HtmlSpanBuilder on every call, so each call returns a separate builder object;
     * equals and hashCode use its toString text.
     */
    fun getSpannableSubject(): SpannableStringBuilder {
        return HtmlSpanBuilder().build(info.subject)
    }

    /**
     * Joda formatters are immutable, so one instance of each serves every wrapper.
     */
    companion object {
        val dateFormatter = DateTimeFormat.forPattern("yy.MM.dd")
        val timeFormatter = DateTimeFormat.forPattern("MM.dd HH:mm")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EnquiryInfo

        if (info                        != other.info                      ) return false
        if (info.idx                    != other.info.idx                  ) return false
        if (getSpannableSubject().toString() != other.getSpannableSubject().toString()) return false
        if (info.contents               != other.info.contents             ) return false
        if (info.category               != other.info.category             ) return false
        if (info.ans                    != other.info.ans                  ) return false
        if (info.isAnswer               != other.info.isAnswer             ) return false
        if (getFormattedInsertDate()    != other.getFormattedInsertDate()  ) return false
        if (info.imgMainSrc             != other.info.imgMainSrc           ) return false

        return true
    }

    /**
     * Mixes the fields that equals checks, in the same order, with the usual 31 multiplier, so
     * equal wrappers hash alike.
     */
    override fun hashCode(): Int {
        var result = info.hashCode()
        result = 31 * result + info.idx.hashCode()
        result = 31 * result + getSpannableSubject().toString().hashCode()
        result = 31 * result + info.contents.hashCode()
        result = 31 * result + info.category.hashCode()
        result = 31 * result + info.ans.hashCode()
        result = 31 * result + info.isAnswer.hashCode()
        result = 31 * result + getFormattedInsertDate().hashCode()
        result = 31 * result + info.imgMainSrc.hashCode()
        return result
    }
}
