/*
 * Room-backed access to the ab_test_decision table, which stores, deletes and reads A/B test
 * decisions by name. Writes use statements owned by this object: an insertion adapter that
 * replaces a conflicting row, and two shared delete statements that are acquired, run inside a
 * transaction and then released. getDecision runs a query for at most one row and maps its columns
 * into an ABTestDecision, or returns null when nothing matches. Each DAO method asserts that it is
 * not running inside a suspending transaction before it touches the database.
 */
package com.norrino.consumer.abtesting.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class ABTestDecisionDAO_Impl extends ABTestDecisionDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ABTestDecision> __insertionAdapterOfABTestDecision;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public ABTestDecisionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfABTestDecision = new EntityInsertionAdapter<ABTestDecision>(__db) {
      @Override
      public String createQuery() {
        // On a unique or primary-key conflict, OR REPLACE deletes the old row and inserts this one
        // instead of failing.
        return "INSERT OR REPLACE INTO `ab_test_decision` (`name`,`decision`,`percentages`,`override`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ABTestDecision value) {
        // Placeholders are 1-based and follow the column list: name is 1, decision is 2,
        // percentages is 3 and override is 4. A null string binds SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        stmt.bindLong(2, value.getDecision());
        if (value.getPercentages() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPercentages());
        }
        final int _tmp;
        // SQLite has no boolean type, so override is stored as 1 for true and 0 for false;
        // getDecision reads any nonzero value back as true.
        _tmp = value.getOverride() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    // Each shared statement is compiled once and reused, so every acquire must be paired with a
    // release before the statement can be handed out again.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ab_test_decision";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ab_test_decision WHERE name = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ABTestDecision abTestDecision) {
    // The insert runs inside a transaction. setTransactionSuccessful commits it at endTransaction,
    // and an exception skips that call, so endTransaction rolls the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfABTestDecision.insert(abTestDecision);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void delete(final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null name binds NULL, and name = NULL is never true in SQL, so delete(null) removes no
    // rows.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public ABTestDecision getDecision(final String name) {
    // LIMIT 1 stops at the first matching row, so the cursor holds zero rows or one.
    final String _sql = "SELECT * FROM ab_test_decision WHERE name = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in delete, a null name matches no row, so getDecision(null) returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    // The call passes no cancellation signal and requests no cursor copy, so this method owns the
    // cursor and closes it in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, and a missing column throws, so the mapping does not depend
      // on the column order of SELECT *.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDecision = CursorUtil.getColumnIndexOrThrow(_cursor, "decision");
      final int _cursorIndexOfPercentages = CursorUtil.getColumnIndexOrThrow(_cursor, "percentages");
      final int _cursorIndexOfOverride = CursorUtil.getColumnIndexOrThrow(_cursor, "override");
      final ABTestDecision _result;
      // When no row matches, moveToFirst returns false and the method returns null instead of
      // throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpDecision;
        _tmpDecision = _cursor.getInt(_cursorIndexOfDecision);
        final String _tmpPercentages;
        if (_cursor.isNull(_cursorIndexOfPercentages)) {
          _tmpPercentages = null;
        } else {
          _tmpPercentages = _cursor.getString(_cursorIndexOfPercentages);
        }
        final boolean _tmpOverride;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOverride);
        // Any nonzero value maps to true: stored 1 gives true, and stored 0 gives false.
        _tmpOverride = _tmp != 0;
        _result = new ABTestDecision(_tmpName,_tmpDecision,_tmpPercentages,_tmpOverride);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor is closed, which returns the pooled query
      // object so RoomSQLiteQuery.acquire can reuse it.
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps directly to a String, an int or a boolean, so
   * no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
