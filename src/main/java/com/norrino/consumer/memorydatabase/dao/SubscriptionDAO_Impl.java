/*
 * Persists and reads MembershipSubscription rows in the membership_subscription table through
 * Room. On writes, RoomConverters turns the SubscriptionDTO into a string column, and on reads it
 * turns the string back into a SubscriptionDTO. Insert and deleteAll each run in their own
 * transaction, so a failure rolls that single write back. get returns every row, newest timestamp
 * first.
 */
package com.norrino.consumer.memorydatabase.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrino.consumer.membership.SubscriptionDTO;
import com.norrino.consumer.memorydatabase.converter.RoomConverters;
import com.norrino.consumer.memorydatabase.entities.MembershipSubscription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubscriptionDAO_Impl extends SubscriptionDAO {
  private final RoomDatabase __db;

  // Binds entityId, the converted subscription and timestamp to the three placeholders in that
  // order; INSERT OR REPLACE overwrites a row that conflicts on a unique key instead of failing.
  private final EntityInsertionAdapter<MembershipSubscription> __insertionAdapterOfMembershipSubscription;

  // One compiled DELETE statement, borrowed with acquire and handed back with release, so repeated
  // deleteAll calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The single converter instance used both when binding inserts and when rebuilding rows in get.
  private final RoomConverters __roomConverters = new RoomConverters();

  public SubscriptionDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMembershipSubscription = new EntityInsertionAdapter<MembershipSubscription>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `membership_subscription` (`entityId`,`subscription`,`timestamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MembershipSubscription value) {
        stmt.bindLong(1, value.getEntityId());
        final String _tmp;
        _tmp = __roomConverters.fromSubscription(value.getSubscription());
        // The converter may yield null, and a null string cannot go through bindString, so the
        // column is bound as SQL NULL instead.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getTimestamp());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM membership_subscription";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MembershipSubscription subscription) {
    // Rejects calls made from inside a suspending (coroutine) transaction, where this blocking
    // path must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMembershipSubscription.insert(subscription);
      // Marking success before endTransaction commits the insert; if insert throws, this is
      // skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired outside the try, but released in the finally, so the statement goes back for reuse
    // even when the delete throws.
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
  public List<MembershipSubscription> get() {
    // Rows come back sorted by timestamp descending; an empty table yields an empty list, never
    // null.
    final String _sql = "select * from membership_subscription ORDER BY timestamp DESC";
    // The query has no placeholders, so zero bind arguments are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop; a missing column throws here rather
      // than on each row.
      final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
      final int _cursorIndexOfSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscription");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final List<MembershipSubscription> _result = new ArrayList<MembershipSubscription>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final long _tmpEntityId;
        _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
        final SubscriptionDTO _tmpSubscription;
        final String _tmp;
        // A NULL column reaches the converter as null instead of failing in getString.
        if (_cursor.isNull(_cursorIndexOfSubscription)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSubscription);
        }
        _tmpSubscription = __roomConverters.toSubscription(_tmp);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final MembershipSubscription _item = new MembershipSubscription(_tmpEntityId,_tmpSubscription,_tmpTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns the pooled statement even if
      // row conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converters that callers must supply, since RoomConverters is created in the field
  // above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
