package app.block

import org.joda.time.DateTime

/**
 * One row of chat_block_entity: a user whose chat is hidden in one BJ's rooms, and since when. idx
 * is null until the row is stored.
 */
data class ChatBlockEntity(val idx: Long?, val bjIdx: Long, val userIdx: Long, val insertTime: DateTime?)
