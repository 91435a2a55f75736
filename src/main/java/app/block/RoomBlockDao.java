package app.block;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.android.billingclient.api.i0_2;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import common.t_2;

import v3.f_2;

/**
 * Room access to bj_block_entity. Writes run in a transaction, and a lookup gives the first
 * matching row or null.
 */
public final class RoomBlockDao implements BlockDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<BjBlockEntity> insertAdapter;

  public final BlockDeleteByBjIdxQuery deleteByBjIdxQuery;

  public final i0_2 converter = new i0_2();

  public RoomBlockDao(final RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<BjBlockEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a conflicting row, such as a duplicate key, be skipped instead of
        // raising an error.
        return "INSERT OR IGNORE INTO `bj_block_entity` (`idx`,`bj_idx`,`insert_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(final f_2 statement,
          final BjBlockEntity entity) {
        // idx may be null, so it gets its own branch. bj_idx is a primitive and is always bound
        // directly.
        if (entity.getIdx() == null) {
          statement.m0(1);
        } else {
          statement.M(1, entity.getIdx());
        }
        statement.M(2, entity.getBjIdx());
        // insert_time is passed through the converter, and a null result takes the separate
        // branch.
        final Long _tmp = converter.x(entity.getInsertTime());
        if (_tmp == null) {
          statement.m0(3);
        } else {
          statement.M(3, _tmp);
        }
      }
    };
    this.deleteByBjIdxQuery = new BlockDeleteByBjIdxQuery(__db);
    new BlockDeleteAllQuery(__db);
  }

  @Override
  public Object insert(final BjBlockEntity entity,
      final Continuation<? super t_2> arg1) {
    return CoroutinesRoom.b(database,
        new Callable<t_2>() {
          @Override
          public t_2 call() throws Exception {
            // Commits only if insert returns. An exception skips setTransactionSuccessful, so
            // endTransaction rolls the insert back.
            database.beginTransaction();
            try {
              insertAdapter.insert(entity);
              database.setTransactionSuccessful();
              return t_2.a;
            } finally {
              database.endTransaction();
            }
          }
        }, arg1);
  }

  @Override
  public Object deleteByBjIdx(final long bjIdx, final Continuation<? super t_2> arg1) {
    return CoroutinesRoom.b(database,
        new Callable<t_2>() {
          @Override
          public t_2 call() throws Exception {
            // The shared statement is bound before the transaction opens. The outer finally
            // releases it even if execution throws.
            final f_2 _stmt = deleteByBjIdxQuery.acquire();
            _stmt.M(1, bjIdx);
            try {
              database.beginTransaction();
              try {
                _stmt.u();
                database.setTransactionSuccessful();
                return t_2.a;
              } finally {
                database.endTransaction();
              }
            } finally {
              deleteByBjIdxQuery.release(_stmt);
            }
          }
        }, arg1);
  }

  /**
   * Looks up the block row for one bjIdx. The loader returns null when no row matches.
   */
  @Override
  public Object findByBjIdx(final long bjIdx, final vd.c_2 arg1) {
    final String _sql = "SELECT * FROM `bj_block_entity` WHERE `bj_idx` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(1, _sql);
    int _argIndex = 1;
    // Placeholder indices are 1-based, so bjIdx is bound at index 1.
    _statement.M(_argIndex, bjIdx);
    // A new cancellation signal is created for each lookup.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.a(database, _cancellationSignal, new BlockEntityLoader(this, _statement),
  arg1);
  }
}
