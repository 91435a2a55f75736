package app.block;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.android.billingclient.api.i0_2;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import common.t_2;

import v3.f_2;

/**
 * Room access to chat_block_entity, keyed by the pair bj_idx and user_idx. Writes are
 * transactional, and a lookup gives the first matching row or null.
 */
public final class RoomChatBlockDao implements ChatBlockDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<ChatBlockEntity> insertAdapter;

  public final ChatBlockDeleteByBjIdxAndUserIdxQuery deleteByBjIdxAndUserIdxQuery;

  public final i0_2 converter = new i0_2();

  public RoomChatBlockDao(final RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<ChatBlockEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a conflicting row, such as a duplicate key, be skipped instead of
        // failing the insert.
        return "INSERT OR IGNORE INTO `chat_block_entity` (`idx`,`bj_idx`,`user_idx`,`insert_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final f_2 statement,
          final ChatBlockEntity entity) {
        // idx may be null, so it has its own branch. bj_idx and user_idx are primitives and are
        // always bound directly.
        if (entity.getIdx() == null) {
          statement.m0(1);
        } else {
          statement.M(1, entity.getIdx());
        }
        statement.M(2, entity.getBjIdx());
        statement.M(3, entity.getUserIdx());
        // insert_time is passed through the converter, and a null result takes the separate
        // branch. The four indices follow the column order in the INSERT.
        final Long _tmp = converter.x(entity.getInsertTime());
        if (_tmp == null) {
          statement.m0(4);
        } else {
          statement.M(4, _tmp);
        }
      }
    };
    new ChatBlockDeleteByIdxQuery(__db);
    this.deleteByBjIdxAndUserIdxQuery = new ChatBlockDeleteByBjIdxAndUserIdxQuery(__db);
    new ChatBlockDeleteAllQuery(__db);
  }

  @Override
  public Object insert(final ChatBlockEntity entity, final Continuation<? super t_2> arg1) {
    return CoroutinesRoom.b(database,
        new Callable<t_2>() {
          @Override
          public t_2 call() throws Exception {
            // Commits only if insert returns. Any exception skips setTransactionSuccessful, so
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

  /**
   * Removes the block for one bjIdx and userIdx pair. Rows matching only one of the keys stay.
   */
  @Override
  public Object deleteByBjIdxAndUserIdx(final long bjIdx, final long userIdx,
      final Continuation<? super t_2> arg2) {
    return CoroutinesRoom.b(database,
        new Callable<t_2>() {
          @Override
          public t_2 call() throws Exception {
            // Both keys are bound before the transaction opens. The outer finally releases the
            // shared statement even when execution throws.
            final f_2 _stmt = deleteByBjIdxAndUserIdxQuery.acquire();
            _stmt.M(1, bjIdx);
            _stmt.M(2, userIdx);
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
              deleteByBjIdxAndUserIdxQuery.release(_stmt);
            }
          }
        }, arg2);
  }

  /**
   * Finds the block for one bjIdx and userIdx pair. The result is null when no row has both
   * values.
   */
  @Override
  public Object findByBjIdxAndUserIdx(final long bjIdx, final long userIdx,
      final Continuation<? super ChatBlockEntity> arg2) {
    // Both keys must match. bjIdx binds to placeholder 1 and userIdx to placeholder 2, in
    // placeholder order.
    final String _sql = "SELECT * FROM `chat_block_entity` WHERE `bj_idx` = ? AND `user_Idx` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.c(2, _sql);
    int _argIndex = 1;
    _statement.M(_argIndex, bjIdx);
    _argIndex = 2;
    _statement.M(_argIndex, userIdx);
    // A new cancellation signal is created for each lookup.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.a(database, _cancellationSignal, new java.util.concurrent.Callable<ChatBlockEntity>() {
      @Override
      public ChatBlockEntity call() throws Exception {
        final RoomDatabase __db = database;
        final Cursor _cursor = t3.b_2.b(__db, _statement);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter.
          final int _cursorIndexOfIdx = t3.a_2.a(_cursor, "idx");
          final int _cursorIndexOfBjIdx = t3.a_2.a(_cursor, "bj_idx");
          final int _cursorIndexOfUserIdx = t3.a_2.a(_cursor, "user_idx");
          final int _cursorIndexOfInsertTime = t3.a_2.a(_cursor, "insert_time");
          final ChatBlockEntity _result;
          // Only the first row is read. An empty result returns null.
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
            if (_tmp != null) {
              try {
                _result_1 = new DateTime(_tmp.longValue(), DateTimeZone.a);
              } catch (Exception e) {
                // a value that cannot be converted is treated as missing
              }
            }
            // insert_time is required. A NULL value, or one that fails conversion, throws
            // IllegalStateException instead of producing an entity.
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
          // Runs on every path, including that throw. Release returns the query to Room, so this
          // callable runs once.
          _cursor.close();
          _statement.release();
        }
      }
    },
  arg2);
  }
}
