package gift

import kr.co.dalnoria.player.view.fragments.heart.base.EnumHeartContinuity
import org.joda.time.Duration
import kotlin.math.abs

/**
 * A combo heart gift for the watch screen to send: its kind, how long it runs, its count and rate (the hearts
 * of a round and the rounds, as the sheets label them, or a mountain's two ends), the room, the receiving BJ or user, the message and a "countxrate" description.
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
) {
    /** How many rounds: a mountain gift one for each number from count to rate, the others rate. */
    val rounds: Long get() = if (type == EnumHeartContinuity.CONTINUITY_GIFT) rate else abs(rate - count) + 1

    /** The hearts of round [i] (from 0): a mountain gift climbs from count to rate (or comes down), the others send count. */
    fun hearts(i: Long): Long = when {
        type == EnumHeartContinuity.CONTINUITY_GIFT -> count
        rate >= count -> count + i
        else -> count - i
    }
}
