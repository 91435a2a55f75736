/*
 * Supplies Room with a reusable statement that empties the chat block table and takes no bound
 * arguments.
 */
package app.block;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ChatBlockDeleteAllQuery extends SharedSQLiteStatement {
  public ChatBlockDeleteAllQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM chat_block_entity";
  }
}
