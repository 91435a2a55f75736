/*
 * Runs a prepared Room query on the owning DAO's database and maps the first result row into a
 * BjBlockEntity, returning null when the query yields no rows. RoomBlockDao.findByBjIdx builds and
 * binds the query and hands this callable to CoroutinesRoom. The callable then owns the query and
 * releases it after reading.
 */
package app.block;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public final class BlockEntityLoader implements Callable<BjBlockEntity> {
  public BlockEntityLoader(RoomBlockDao owner,RoomSQLiteQuery query){this.owner = owner;this.query = query;};

  public final RoomBlockDao owner;

  public final RoomSQLiteQuery query;

  @Override
  public BjBlockEntity call() throws Exception {
    final RoomDatabase __db = owner.database;
    final RoomSQLiteQuery _statement = query;
    Cursor _cursor;
    _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name, so a result without any of these three throws before a row
      // is read.
      final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
      final int _cursorIndexOfBjIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "bj_idx");
      final int _cursorIndexOfInsertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "insert_time");
      final BjBlockEntity _result;
      // Only the first row is mapped, and any further matches are ignored.
      if(_cursor.moveToFirst()) {
        final Long _tmpIdx;
        if (_cursor.isNull(_cursorIndexOfIdx)) {
          _tmpIdx = null;
        } else {
          _tmpIdx = _cursor.getLong(_cursorIndexOfIdx);
        }
        final long _tmpBjIdx;
        _tmpBjIdx = _cursor.getLong(_cursorIndexOfBjIdx);
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfInsertTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfInsertTime);
        }
        final DateTime _tmpInsertTime;
        DateTime _result_1 = null;
        // insert_time holds epoch milliseconds and is rebuilt as a UTC DateTime, so 1000 becomes
        // one second after the epoch. A null column or a failed conversion leaves _result_1 null,
        // and the row then throws instead of producing an entity without a time.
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
        _result = new BjBlockEntity(_tmpIdx,_tmpBjIdx,_tmpInsertTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both run whether mapping succeeds or throws, so
      // the query object is returned even on the IllegalStateException path.
      _cursor.close();
      _statement.release();
    }
  }
}
