package app.block

/**
 * The local list of blocked BJs (bj_block_entity); RoomBlockDao runs it on Room.
 */
interface BlockDao {
    suspend fun insert(entity: BjBlockEntity)

    suspend fun deleteByBjIdx(bjIdx: Long)

    suspend fun findByBjIdx(bjIdx: Long): BjBlockEntity?
}
