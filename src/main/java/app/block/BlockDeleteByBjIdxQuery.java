/*
 * Supplies Room with a reusable delete statement for block rows whose bj_idx matches the single
 * argument bound at index 1.
 */
package app.block;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BlockDeleteByBjIdxQuery extends SharedSQLiteStatement {
  public BlockDeleteByBjIdxQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `bj_block_entity` WHERE `bj_idx` = ?";
  }
}
