package app.block

/**
 * The local list of users whose chat is hidden (chat_block_entity); RoomChatBlockDao runs it on Room.
 */
interface ChatBlockDao {
    suspend fun insert(entity: ChatBlockEntity)

    suspend fun deleteByBjIdxAndUserIdx(bjIdx: Long, userIdx: Long)

    suspend fun findByBjIdxAndUserIdx(bjIdx: Long, userIdx: Long): ChatBlockEntity?
}
