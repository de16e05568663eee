/*
 * Keeps per-service-request prompt flags in SQLite through Room and maps rows back to
 * SRInAppPrompts. The constructor compiles four statements once. insert, deleteAll and the two
 * flag setters each run one of them in their own transaction, and both setters share runUpdate.
 * Reads bind a pooled RoomSQLiteQuery and pass it to query, which builds one entity per cursor
 * row. Booleans are stored as 1 or 0 and read back as nonzero, and a null spId stays null in both
 * directions.
 */
package com.norrino.consumer.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrino.consumer.utility.ratingandreviewprompts.data.SRInAppPrompts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the SRInAppPrompts table, one row per service request (srOid).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SRInAppPromptsDAO_Impl extends SRInAppPromptsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SRInAppPrompts> __insertionAdapterOfSRInAppPrompts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfSetIsPromptShown;

  private final SharedSQLiteStatement __preparedStmtOfSetDismissPrompt;

  public SRInAppPromptsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE overwrites a row that clashes on a key, so inserting an srOid that is
    // already stored replaces its spId and both flags instead of failing.
    this.__insertionAdapterOfSRInAppPrompts = new EntityInsertionAdapter<SRInAppPrompts>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `SRInAppPrompts` (`srOid`,`spId`,`isPromptShown`,`dismissPrompt`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SRInAppPrompts value) {
        // Placeholders are 1-based and follow the column order in createQuery. spId is a nullable
        // Long, so an absent value needs bindNull rather than bindLong.
        stmt.bindLong(1, value.getSrOid());
        if (value.getSpId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSpId());
        }
        stmt.bindLong(3, value.isPromptShown() ? 1 : 0);
        stmt.bindLong(4, value.getDismissPrompt() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SRInAppPrompts";
        return _query;
      }
    };
    this.__preparedStmtOfSetIsPromptShown = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SRInAppPrompts SET isPromptShown = ? WHERE srOid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetDismissPrompt = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE SRInAppPrompts SET dismissPrompt = ? WHERE srOid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SRInAppPrompts sRInAppPrompts) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSRInAppPrompts.insert(sRInAppPrompts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The release in the finally block returns it
    // so the next call can reuse it.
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
  public int setIsPromptShown(final long srId, final boolean isPromptShown) {
    return runUpdate(__preparedStmtOfSetIsPromptShown, srId, isPromptShown);
  }

  @Override
  public int setDismissPrompt(final long srId, final boolean dismissPrompt) {
    return runUpdate(__preparedStmtOfSetDismissPrompt, srId, dismissPrompt);
  }

  // Both flag setters use this, and both of their queries take the flag first and srOid second. It
  // returns the count of changed rows. For example, setDismissPrompt(42, true) binds 1 and then
  // 42, and returns 1 if a row for srOid 42 exists and 0 if none does, since UPDATE never adds a
  // row.
  private int runUpdate(final SharedSQLiteStatement statement, final long srId, final boolean flag) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = statement.acquire();
    _stmt.bindLong(1, flag ? 1 : 0);
    _stmt.bindLong(2, srId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public List<SRInAppPrompts> getAll() {
    final String _sql = "SELECT * FROM SRInAppPrompts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return query(_statement);
  }

  @Override
  public SRInAppPrompts get(final long srId) {
    final String _sql = "SELECT * FROM SRInAppPrompts WHERE srOid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, srId);
    final List<SRInAppPrompts> _rows = query(_statement);
    // Only the first matching row is used. No match returns null rather than throwing.
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  // The cursor is closed and the pooled query released even if mapping throws.
  // getColumnIndexOrThrow fails at once if a column is absent from the result, and an empty table
  // gives an empty list.
  private List<SRInAppPrompts> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSrOid = CursorUtil.getColumnIndexOrThrow(_cursor, "srOid");
      final int _cursorIndexOfSpId = CursorUtil.getColumnIndexOrThrow(_cursor, "spId");
      final int _cursorIndexOfIsPromptShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isPromptShown");
      final int _cursorIndexOfDismissPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "dismissPrompt");
      final List<SRInAppPrompts> _result = new ArrayList<SRInAppPrompts>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // isNull is checked first because getLong cannot return null for a missing spId.
        final Long _tmpSpId = _cursor.isNull(_cursorIndexOfSpId) ? null : _cursor.getLong(_cursorIndexOfSpId);
        _result.add(new SRInAppPrompts(_cursor.getLong(_cursorIndexOfSrOid), _tmpSpId,
            _cursor.getInt(_cursorIndexOfIsPromptShown) != 0, _cursor.getInt(_cursorIndexOfDismissPrompt) != 0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // This is empty because each column maps to a long, Long or boolean with no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
