/*
 * Implements BlockDao on a Room database as suspending operations, each of which wraps its SQL in
 * a Callable and passes it with the caller's Continuation to CoroutinesRoom.execute. Writes run
 * inside a transaction and use either the insertion adapter or the shared delete statement, both
 * created once in the constructor. The lookup builds a fresh bound query on each call and leaves
 * reading and mapping to BlockEntityLoader.
 */
package app.block;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;


import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RoomBlockDao implements BlockDao {
  public final RoomDatabase database;

  /**
   * Binds idx, bj_idx and insert_time in that order. Because the statement is INSERT OR IGNORE, a
   * row that conflicts with an existing key is skipped without an error.
   */
  public final EntityInsertionAdapter<BjBlockEntity> insertAdapter;

  public final BlockDeleteByBjIdxQuery deleteByBjIdxQuery;


  public RoomBlockDao(final RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<BjBlockEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `bj_block_entity` (`idx`,`bj_idx`,`insert_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BjBlockEntity entity) {
        if (entity.getIdx() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getIdx());
        }
        statement.bindLong(2, entity.getBjIdx());
        // The time is stored as epoch milliseconds, and a null time is bound as SQL NULL rather
        // than being converted.
        final Long _tmp = entity.getInsertTime() == null ? null : entity.getInsertTime().getMillis();
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }
    };
    this.deleteByBjIdxQuery = new BlockDeleteByBjIdxQuery(__db);
    new BlockDeleteAllQuery(__db);
  }

  @Override
  public Object insert(final BjBlockEntity entity,
      final Continuation<? super Unit> arg1) {
    // The true flag runs this as a write in a transaction. The success mark comes only after
    // insert returns, so an exception lets endTransaction roll the insert back.
    return CoroutinesRoom.execute(database, true,
        new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            database.beginTransaction();
            try {
              insertAdapter.insert(entity);
              database.setTransactionSuccessful();
              return Unit.INSTANCE;
            } finally {
              database.endTransaction();
            }
          }
        }, arg1);
  }

  @Override
  public Object deleteByBjIdx(final long bjIdx, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(database, true,
        new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            // The shared statement is taken before the transaction opens and handed back in the
            // outer finally, so it returns to its owner even when the delete throws.
            final SupportSQLiteStatement _stmt = deleteByBjIdxQuery.acquire();
            _stmt.bindLong(1, bjIdx);
            try {
              database.beginTransaction();
              try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
              } finally {
                database.endTransaction();
              }
            } finally {
              deleteByBjIdxQuery.release(_stmt);
            }
          }
        }, arg1);
  }

  @Override
  public Object findByBjIdx(final long bjIdx, final Continuation<? super BjBlockEntity> arg1) {
    final String _sql = "SELECT * FROM `bj_block_entity` WHERE `bj_idx` = ?";
    // The query is sized for one argument. BlockEntityLoader releases it after reading, not this
    // method, and the cancellation signal lets the coroutine cancel the read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bjIdx);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new BlockEntityLoader(this, _statement),
  arg1);
  }
}
