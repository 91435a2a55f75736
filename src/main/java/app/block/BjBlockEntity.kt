package app.block

import org.joda.time.DateTime

/**
 * One row of bj_block_entity: a BJ the user blocked, and when. idx is null until the row is stored.
 */
data class BjBlockEntity(val idx: Long?, val bjIdx: Long, val insertTime: DateTime?)
