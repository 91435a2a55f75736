/*
 * Supplies Room with a reusable delete for chat block rows that match both bj_idx at argument 1
 * and the user index at argument 2.
 */
package app.block;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ChatBlockDeleteByBjIdxAndUserIdxQuery extends SharedSQLiteStatement {
  public ChatBlockDeleteByBjIdxAndUserIdxQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `chat_block_entity` WHERE `bj_idx` = ? AND `user_Idx` = ?";
  }
}
