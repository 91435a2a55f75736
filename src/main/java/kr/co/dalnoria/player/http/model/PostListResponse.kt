/*
 * Jackson maps the message list response into PostInfo entries plus paging data. PostInfo keeps
 * the server's flat fields and adds computed getters for the screens. PostUser groups one member's
 * three identity fields. Both types are Serializable.
 */
package kr.co.dalnoria.player.http.model

import com.fasterxml.jackson.annotation.JsonProperty
import kr.co.dalnoria.player.http.model.base.BaseResponse
import org.joda.time.DateTime
import kr.co.dalnoria.player.http.model.base.Page

/** POST v1/post/index: the member's messages (received, sent or kept), a page of them. */
class PostListResponse(
    @JsonProperty("list") val list: List<PostInfo> = emptyList(),
    @JsonProperty("page") val page: Page
) : BaseResponse() {
    /**
     * Each entry holds a sender and a receiver triple beside the plain userIdx/userId/userNick
     * triple. readYN and keepYN stay raw strings, read only through the getters below.
     */
    data class PostInfo(
        @JsonProperty("idx") val idx: Long = 0,
        @JsonProperty("userIdx") val userIdx: Long = 0,
        @JsonProperty("userId") val userId: String = "",
        @JsonProperty("userNick") val userNick: String = "",
        @JsonProperty("message") val message: String = "",
        @JsonProperty("readYN") val readYN: String = "N",
        @JsonProperty("keepYN") val keepYN: String = "N",
        @JsonProperty("insertDateTime") val insertDateTime: DateTime? = null,
        @JsonProperty("sendUserIdx") val sendUserIdx: Long = 0,
        @JsonProperty("sendUserId") val sendUserId: String = "",
        @JsonProperty("sendUserNick") val sendUserNick: String = "",
        @JsonProperty("receiveUserIdx") val receiveUserIdx: Long = 0,
        @JsonProperty("receiveUserId") val receiveUserId: String = "",
        @JsonProperty("receiveUserNick") val receiveUserNick: String = "",
        @JsonProperty("type") val type: String = "",
        @JsonProperty("isBlock") val isBlock: Boolean = false
    ) : java.io.Serializable {
        /** The message's two members and its text and date, as the message screens read them. */
        val sendUser: PostUser get() = PostUser(sendUserIdx, sendUserId, sendUserNick)
        /**
         * This getter builds a new PostUser on each read. It has no backing field, so it is not
         * part of equals, hashCode or the serialized form.
         */
        val receiveUser: PostUser get() = PostUser(receiveUserIdx, receiveUserId, receiveUserNick)
        val contents: String get() = message
        val insertDate: DateTime? get() = insertDateTime
        /**
         * Only exactly "Y" counts as read. "y", "N" and "" all give false.
         */
        val isRead: Boolean get() = readYN == "Y"
        /**
         * isNew is the plain negation of isRead, so the default "N" makes a message new.
         */
        val isNew: Boolean get() = !isRead
        /**
         * This follows the same rule as isRead: only an exact "Y" is true.
         */
        val isKeep: Boolean get() = keepYN == "Y"
    }

    /**
     * This is a plain value whose equality comes from its three fields.
     */
    data class PostUser(val userIdx: Long, val userId: String, val userNick: String) : java.io.Serializable
}
