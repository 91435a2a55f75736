package gift

import kr.co.dalnoria.player.view.fragments.heart.base.EnumHeartContinuity
import org.joda.time.Duration

/**
 * A combo heart gift for the watch screen to send: its kind, how long it runs, how many rounds of
 * how many hearts, the room, the receiving BJ or user, the message and a "countxrate" description.
 */
data class GiftCombo(
    val type: EnumHeartContinuity,
    val total: Duration,
    val count: Long,
    val rate: Long,
    val roomId: String,
    val bjId: String?,
    val userNick: String?,
    val message: String,
    val desc: String
)
