/*
 * Holds one user entry that Jackson reads from JSON and that can travel between Android components
 * as a Parcelable. Defaults let isBookmark, pageType and rank be missing from the input. The other
 * five fields are marked required.
 */
package kr.co.dalnoria.player.http.model.base

import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from every constructor property, so rank still survives a
 * trip through a Parcel.
 */
@Parcelize
data class MediaOffInfo(
    @JsonProperty(
        value = "userId",
        required = true
    ) val userId: String,
    @JsonProperty(
        value = "userIdx",
        required = true
    ) val userIdx: Long,
    @JsonProperty(
        value = "userNick",
        required = true
    ) val userNick: String,
    @JsonProperty(
        value = "thumbUrl",
        required = true
    ) val thumbUrl: String,
    @JsonProperty(
        value = "userImg",
        required = true
    ) val userImg: String,
    @JsonInclude(JsonInclude.Include.NON_DEFAULT)
    @JsonProperty(value = "isBookmark") val isBookmark: Boolean = false,
    @JsonProperty(value = "pageType") val pageType: String = "",
    @JsonProperty(value = "rank") val rank: Int? = -1
) : Parcelable {
    // rank is not part of equality or the hash code
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // When other is null its class is null, which differs from this class, so the method
        // returns false.
        if (javaClass != other?.javaClass) return false

        other as MediaOffInfo

        if (userId != other.userId) return false
        if (userIdx != other.userIdx) return false
        if (userNick != other.userNick) return false
        if (thumbUrl != other.thumbUrl) return false
        if (userImg != other.userImg) return false
        if (isBookmark != other.isBookmark) return false
        if (pageType != other.pageType) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same seven fields that equals compares, so equal objects always get equal
        // hashes. Int overflow in the 31 multiplications simply wraps.
        var result = userId.hashCode()
        result = 31 * result + userIdx.hashCode()
        result = 31 * result + userNick.hashCode()
        result = 31 * result + thumbUrl.hashCode()
        result = 31 * result + userImg.hashCode()
        result = 31 * result + isBookmark.hashCode()
        result = 31 * result + pageType.hashCode()
        return result
    }
}
