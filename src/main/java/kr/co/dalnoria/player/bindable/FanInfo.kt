/*
 * Wraps one fan-ranking entry for data binding. It passes through the profile image and nickname
 * and adds a badge colour picked at random from a four-colour palette. Equality and hash use the
 * wrapped entry and its rank, level, id, index and nickname, never the badge colour.
 */
package kr.co.dalnoria.player.bindable

import androidx.databinding.BaseObservable
import kr.co.dalnoria.player.http.model.FanInfoResponse

/**
 * 팬 랭킹 목록을 위한 바인딩 래퍼.
 * - 서버 응답 데이터와 프로필 기본 색상을 묶어 제공한다.
 */
class FanInfo(var info: FanInfoResponse.FanInfo) : BaseObservable() {
    val profileImgUrl: String get() = info.userProfileImg

    val nickname: String get() = info.userNick
    private var badgeColor: Int? = null

    /**
     * Picks a palette index in 0..3 on first read and caches it. An instance keeps its colour, but
     * a new wrapper for the same fan may get a different one.
     */
    val badgeColor1: Int?
        get() {
            if (badgeColor == null) {
                val index = (0..3).random()
                badgeColor = PALETTE_COLORS[index]
            }
            return badgeColor
        }

    val hasNoProfileImg: Boolean get() = info.userProfileImgHash.isEmpty()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FanInfo

        if (info          != other.info         ) return false
        if (info.rank     != other.info.rank    ) return false
        if (info.fanLevel != other.info.fanLevel) return false
        if (info.userId   != other.info.userId  ) return false
        if (info.userIdx  != other.info.userIdx ) return false
        if (info.userNick != other.info.userNick) return false

        return true
    }

    override fun hashCode(): Int {
        var result = info.hashCode()
        result = 31 * result + info.rank
        result = 31 * result + info.fanLevel
        result = 31 * result + info.userId.hashCode()
        result = 31 * result + info.userIdx.hashCode()
        result = 31 * result + info.userNick.hashCode()
        return result
    }

    companion object {
        /**
         * ARGB values with full alpha; the random index in badgeColor1 assumes exactly four
         * entries.
         */
        val PALETTE_COLORS = arrayOf(
            0xFF139A8E.toInt(), // Green
            0xFFF07F07.toInt(), // Orange
            0xFFE74C3C.toInt(), // Red
            0xFF3595E3.toInt()  // Blue
        ).asList()
    }


}
