package kr.co.dalnoria.player.bindable

import androidx.databinding.BaseObservable
import java.io.Serializable
import kr.co.dalnoria.player.http.model.PostListResponse
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/** One private message of the message box (v1/post/index), with its row's read, keep and block state. */
class MessageInfo(var postInfo: PostListResponse.PostInfo) : BaseObservable(), Serializable {
    val message: PostListResponse.PostInfo get() = postInfo
    val data: PostListResponse.PostInfo get() = postInfo

    /** The other member of the message. */
    val userId: String get() = postInfo.userId
    @JvmName("otherUserId") fun userId(): String = postInfo.userId
    fun senderId(): String = postInfo.sendUserId
    /** A message the logged-in member sent: its other member is not its sender. */
    val isSelf: Boolean get() = postInfo.userIdx != postInfo.sendUserIdx

    /** Whether the message is kept: the keep tap removes the keep of a selected message and adds it otherwise. */
    var selected: Boolean = postInfo.keepYN == "Y"
    /** The keep state the last keep tap set; null until then. */
    var blockState: Boolean? = null
    var isRead: Boolean = postInfo.readYN == "Y"
    val read: Boolean get() = isRead
    val pinned: Boolean get() = blockState ?: (postInfo.keepYN == "Y")

    /** A message from the service, with no member behind it: it has no reply and no footer. */
    fun isSystemMessage(): Boolean = postInfo.userIdx == 0L
    fun isAlarm(): Boolean = isSystemMessage()
    val footerHidden: Boolean get() = isSystemMessage()
    fun isBubbleHidden(): Boolean = isRead

    fun getDetail(): String = postInfo.contents
    fun getReceiveText(): String = "${postInfo.sendUserNick}(${postInfo.sendUserId})"
    fun getSendText(): String = "${postInfo.receiveUserNick}(${postInfo.receiveUserId})"
    fun senderLabel(): String = "보낸 사람 : ${postInfo.sendUserNick}"
    fun receiverLabel(): String = "받는 사람 : ${postInfo.receiveUserNick}"

    companion object {
        @JvmField val dateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("yy.MM.dd HH:mm")

        @JvmStatic fun formatDate(date: DateTime?): String = if (date == null) "" else dateFormatter.print(date)
    }
}
