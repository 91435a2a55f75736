/*
 * Implements ChatBlockDao on a Room database as suspending calls, each handing a Callable and the
 * caller's Continuation to CoroutinesRoom.execute. Inserts go through an adapter that ignores
 * conflicting rows. Deletes reuse a shared two-argument statement inside a transaction. Lookups
 * build a fresh query per call, map the first matching row and rebuild the stored
 * epoch-millisecond time as a UTC DateTime. The delete and the lookup are both keyed by the pair
 * of bj_idx and user index.
 */
package app.block;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;


import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class RoomChatBlockDao implements ChatBlockDao {
  public final RoomDatabase database;

  /**
   * Writes one ChatBlockEntity per call through an INSERT OR IGNORE statement, so an insert that
   * would break a key constraint is dropped without an error.
   */
  public final EntityInsertionAdapter<ChatBlockEntity> insertAdapter;

  public final ChatBlockDeleteByBjIdxAndUserIdxQuery deleteByBjIdxAndUserIdxQuery;


  public RoomChatBlockDao(final RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<ChatBlockEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `chat_block_entity` (`idx`,`bj_idx`,`user_idx`,`insert_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ChatBlockEntity entity) {
        // The column order is idx, bj_idx, user_idx, insert_time, which matches argument indexes 1
        // to 4. A null idx is bound as NULL.
        if (entity.getIdx() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getIdx());
        }
        statement.bindLong(2, entity.getBjIdx());
        statement.bindLong(3, entity.getUserIdx());
        // The time goes in as epoch milliseconds, so a DateTime one second after the epoch binds
        // 1000. A null time binds NULL.
        final Long _tmp = entity.getInsertTime() == null ? null : entity.getInsertTime().getMillis();
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp);
        }
      }
    };
    new ChatBlockDeleteByIdxQuery(__db);
    this.deleteByBjIdxAndUserIdxQuery = new ChatBlockDeleteByBjIdxAndUserIdxQuery(__db);
    new ChatBlockDeleteAllQuery(__db);
  }

  @Override
  public Object insert(final ChatBlockEntity entity, final Continuation<? super Unit> arg1) {
    // The transaction is marked successful only after the insert returns, so an exception leaves
    // endTransaction to roll it back.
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
  public Object deleteByBjIdxAndUserIdx(final long bjIdx, final long userIdx,
      final Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(database, true,
        new Callable<Unit>() {
          @Override
          public Unit call() throws Exception {
            // Arguments are bound before the transaction opens, with bjIdx at 1 and userIdx at 2.
            // The outer finally returns the shared statement even if the delete throws.
            final SupportSQLiteStatement _stmt = deleteByBjIdxAndUserIdxQuery.acquire();
            _stmt.bindLong(1, bjIdx);
            _stmt.bindLong(2, userIdx);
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
              deleteByBjIdxAndUserIdxQuery.release(_stmt);
            }
          }
        }, arg2);
  }

  @Override
  public Object findByBjIdxAndUserIdx(final long bjIdx, final long userIdx,
      final Continuation<? super ChatBlockEntity> arg2) {
    final String _sql = "SELECT * FROM `chat_block_entity` WHERE `bj_idx` = ? AND `user_Idx` = ?";
    // The query is sized for two arguments and bound in the same order as its placeholders. It is
    // released inside the callable once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bjIdx);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userIdx);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new java.util.concurrent.Callable<ChatBlockEntity>() {
      @Override
      public ChatBlockEntity call() throws Exception {
        final RoomDatabase __db = database;
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name, so a result without any of these four throws before a
          // row is read.
          final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
          final int _cursorIndexOfBjIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "bj_idx");
          final int _cursorIndexOfUserIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "user_idx");
          final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time");
          final ChatBlockEntity _result;
          // Only the first matching row is mapped. When no row matches, the suspending caller
          // receives null.
          if(_cursor.moveToFirst()) {
            final Long _tmpIdx;
            if (_cursor.isNull(_cursorIndexOfIdx)) {
              _tmpIdx = null;
            } else {
              _tmpIdx = _cursor.getLong(_cursorIndexOfIdx);
            }
            final long _tmpBjIdx;
            _tmpBjIdx = _cursor.getLong(_cursorIndexOfBjIdx);
            final long _tmpUserIdx;
            _tmpUserIdx = _cursor.getLong(_cursorIndexOfUserIdx);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfInsertTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfInsertTime);
            }
            final DateTime _tmpInsertTime;
            DateTime _result_1 = null;
            // A null insert_time, or one that the DateTime constructor rejects, leaves _result_1
            // null, and the row then fails with IllegalStateException instead of producing an
            // entity.
            if (_tmp != null) {
              try {
                _result_1 = new DateTime(_tmp.longValue(), DateTimeZone.UTC);
              } catch (Exception e) {
                // a value that cannot be converted is treated as missing
              }
            }
            if (_result_1 == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
            } else {
              _tmpInsertTime = _result_1;
            }
            _result = new ChatBlockEntity(_tmpIdx,_tmpBjIdx,_tmpUserIdx,_tmpInsertTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs on both the success and the exception paths, so neither the cursor nor the pooled
          // query outlives the call.
          _cursor.close();
          _statement.release();
        }
      }
    },
  arg2);
  }
}
