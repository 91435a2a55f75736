/*
 * Supplies Room with a reusable statement that removes every row from the block table in one call.
 */
package app.block;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BlockDeleteAllQuery extends SharedSQLiteStatement {
  public BlockDeleteAllQuery(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM bj_block_entity";
  }
}
