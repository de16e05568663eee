/*
 * Implements RemoteKeysDao on a Room database for the IntRemoteKeys table. Rows hold a string
 * instanceKey and nullable integer prevKey and nextKey, and each row is looked up by instanceKey.
 * All three DAO methods suspend: each wraps its work in a Callable and hands it to
 * CoroutinesRoom.execute with the continuation, which resumes the caller with the result. The
 * insert and delete statements are built once in the constructor and reused across calls, while
 * the read acquires a pooled query on each call.
 */
package com.norrino.consumer.pagination;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RemoteKeysDao_Impl implements RemoteKeysDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IntRemoteKeysDbEntity> __insertionAdapterOfIntRemoteKeysDbEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearIntRemoteKeys;

  public RemoteKeysDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIntRemoteKeysDbEntity = new EntityInsertionAdapter<IntRemoteKeysDbEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that breaks a unique constraint replace the existing row
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `IntRemoteKeys` (`instanceKey`,`prevKey`,`nextKey`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IntRemoteKeysDbEntity entity) {
        // Placeholder indexes 1 to 3 follow the column order in the INSERT above. A null field
        // binds SQL NULL explicitly.
        if (entity.getInstanceKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getInstanceKey());
        }
        if (entity.getPrevKey() == null) {
          statement.bindNull(2);
        } else {
          // The Integer is unboxed and widened to long for binding.
          statement.bindLong(2, entity.getPrevKey());
        }
        if (entity.getNextKey() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getNextKey());
        }
      }
    };
    this.__preparedStmtOfClearIntRemoteKeys = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM IntRemoteKeys WHERE instanceKey=?";
        return _query;
      }
    };
  }

  @Override
  public Object insertIntRemoteKeys(final List<IntRemoteKeysDbEntity> remoteKeys,
      final Continuation<? super Unit> arg1) {
    // The whole list is written in one transaction. If any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row in the list.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfIntRemoteKeysDbEntity.insert(remoteKeys);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object clearIntRemoteKeys(final String instanceKey, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired per call and released in finally, after the transaction
        // ends, so the next caller can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearIntRemoteKeys.acquire();
        int _argIndex = 1;
        // A null instanceKey binds NULL, and instanceKey=NULL is never true in SQL, so that call
        // deletes nothing.
        if (instanceKey == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, instanceKey);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearIntRemoteKeys.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public Object intRemoteKeys(final String instanceKey,
      final Continuation<? super IntRemoteKeysDbEntity> arg1) {
    final String _sql = "SELECT * FROM IntRemoteKeys WHERE instanceKey=?";
    // The argument is bound on the calling thread before execute. The 1 is the number of
    // placeholders in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (instanceKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, instanceKey);
    }
    // The signal lets a cancelled coroutine abort the query while it runs. The false passed to
    // execute means this single read runs without a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<IntRemoteKeysDbEntity>() {
      @Override
      public IntRemoteKeysDbEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfInstanceKey = CursorUtil.getColumnIndexOrThrow(_cursor, "instanceKey");
          final int _cursorIndexOfPrevKey = CursorUtil.getColumnIndexOrThrow(_cursor, "prevKey");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final IntRemoteKeysDbEntity _result;
          // Only the first matching row is mapped. With no match, or a null instanceKey, the
          // method resumes with null instead of throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpInstanceKey;
            if (_cursor.isNull(_cursorIndexOfInstanceKey)) {
              _tmpInstanceKey = null;
            } else {
              _tmpInstanceKey = _cursor.getString(_cursorIndexOfInstanceKey);
            }
            final Integer _tmpPrevKey;
            // isNull is checked before getInt so that a NULL column becomes a null Integer rather
            // than a number.
            if (_cursor.isNull(_cursorIndexOfPrevKey)) {
              _tmpPrevKey = null;
            } else {
              _tmpPrevKey = _cursor.getInt(_cursorIndexOfPrevKey);
            }
            final Integer _tmpNextKey;
            if (_cursor.isNull(_cursorIndexOfNextKey)) {
              _tmpNextKey = null;
            } else {
              _tmpNextKey = _cursor.getInt(_cursorIndexOfNextKey);
            }
            _result = new IntRemoteKeysDbEntity(_tmpInstanceKey,_tmpPrevKey,_tmpNextKey);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query in finally returns both even when
          // mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * No type converters are needed, because every column maps straight to a String or an Integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
