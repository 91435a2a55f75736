/*
 * Deletes a chat block row by its primary index, taking the key from a ChatBlockEntity rather than
 * from a raw argument.
 */
package app.block;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChatBlockDeleteByIdxQuery extends EntityDeletionOrUpdateAdapter<ChatBlockEntity> {
  public ChatBlockDeleteByIdxQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `chat_block_entity` WHERE `idx` = ?";
  }

  public void bind(SupportSQLiteStatement statement,
      ChatBlockEntity entity) {
    // A null idx is bound as SQL NULL, and since `idx = NULL` never matches, such an entity
    // deletes nothing.
    if (entity.getIdx() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.getIdx());
    }
  }
}
