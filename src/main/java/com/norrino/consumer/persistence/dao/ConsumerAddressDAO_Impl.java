/*
 * Implements ConsumerAddressDAO for the consumer_address table: batch insert, delete of every row,
 * a lookup of one address for a consumer, and a consumer's list with the primary address first.
 * Both reads hand their cursor to readRows, which maps it into ConsumerAddress objects. Each write
 * runs in its own transaction, and replaceAddressesInTransaction wraps the base class's own body
 * in one, so everything it does commits or rolls back together.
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

import com.norrino.consumer.entity.ConsumerAddress;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the consumer_address table, keyed by addressID.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConsumerAddressDAO_Impl extends ConsumerAddressDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConsumerAddress> __insertionAdapterOfConsumerAddress;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ConsumerAddressDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConsumerAddress = new EntityInsertionAdapter<ConsumerAddress>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE: an address whose key is already stored replaces that row instead of
        // raising a conflict.
        return "INSERT OR REPLACE INTO `consumer_address` (`addressID`,`consumerID`,`primaryAddress`,`addr1`,`addr2`,`city`,`state`,`zip`,`status`,`processing`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConsumerAddress value) {
        // Indexes 1 to 10 follow the column list above in order; the two ids and the two flags are
        // bound as longs, the rest as strings or NULL.
        stmt.bindLong(1, value.getAddressID());
        stmt.bindLong(2, value.getConsumerID());
        stmt.bindLong(3, value.isPrimaryAddress() ? 1 : 0);
        if (value.getAddr1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddr1());
        }
        if (value.getAddr2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddr2());
        }
        if (value.getCity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getState());
        }
        if (value.getZip() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getZip());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        // processing is stored as 1 or 0.
        stmt.bindLong(10, value.isProcessing() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM consumer_address";
        return _query;
      }
    };
  }

  @Override
  public void insertList(final List<? extends ConsumerAddress> userAddress) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in within one transaction, so a failure part way leaves none of it
      // inserted.
      __insertionAdapterOfConsumerAddress.insert(userAddress);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceAddressesInTransaction(final long entityId,
      final List<? extends ConsumerAddress> consumerAddresses) {
    // If the base body throws, setTransactionSuccessful is skipped and everything it did is rolled
    // back.
    __db.beginTransaction();
    try {
      super.replaceAddressesInTransaction(entityId, consumerAddresses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally, so the shared statement is handed
    // back even when the delete throws.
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
  public ConsumerAddress getFromDB(final long addressID, final long consumerID) {
    final String _sql = "SELECT * FROM consumer_address WHERE addressID = ? AND consumerID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bound in placeholder order: addressID first, consumerID second.
    _statement.bindLong(1, addressID);
    _statement.bindLong(2, consumerID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ConsumerAddress> _rows = readRows(_cursor);
      // With no match this returns null; if several rows match, only the first the cursor yields
      // is returned.
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ConsumerAddress> getFromDBSorted(final long consumerID) {
    // primaryAddress holds 1 or 0, so DESC puts the primary address first; the remaining rows come
    // in no set order.
    final String _sql = "SELECT * FROM consumer_address WHERE consumerID = ? ORDER BY primaryAddress DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, consumerID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readRows(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up each column once by name and throws if one is missing, then reads every row left in
  // the cursor, so callers pass a cursor that hasn't been advanced.
  private static List<ConsumerAddress> readRows(final Cursor _cursor) {
    final int _cursorIndexOfAddressID = CursorUtil.getColumnIndexOrThrow(_cursor, "addressID");
    final int _cursorIndexOfConsumerID = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerID");
    final int _cursorIndexOfPrimaryAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryAddress");
    final int _cursorIndexOfAddr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "addr1");
    final int _cursorIndexOfAddr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "addr2");
    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
    final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
    final int _cursorIndexOfZip = CursorUtil.getColumnIndexOrThrow(_cursor, "zip");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final int _cursorIndexOfProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "processing");
    // An empty result gives an empty list, which getFromDB turns into null.
    final List<ConsumerAddress> _result = new ArrayList<ConsumerAddress>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final ConsumerAddress _item = new ConsumerAddress();
      _item.setAddressID(_cursor.getLong(_cursorIndexOfAddressID));
      _item.setConsumerID(_cursor.getLong(_cursorIndexOfConsumerID));
      // Any non-zero value reads as true.
      _item.setPrimaryAddress(_cursor.getInt(_cursorIndexOfPrimaryAddress) != 0);
      // Nullable text columns are checked with isNull first so an SQL NULL stays null.
      _item.setAddr1(_cursor.isNull(_cursorIndexOfAddr1) ? null : _cursor.getString(_cursorIndexOfAddr1));
      _item.setAddr2(_cursor.isNull(_cursorIndexOfAddr2) ? null : _cursor.getString(_cursorIndexOfAddr2));
      _item.setCity(_cursor.isNull(_cursorIndexOfCity) ? null : _cursor.getString(_cursorIndexOfCity));
      _item.setState(_cursor.isNull(_cursorIndexOfState) ? null : _cursor.getString(_cursorIndexOfState));
      _item.setZip(_cursor.isNull(_cursorIndexOfZip) ? null : _cursor.getString(_cursorIndexOfZip));
      _item.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
      _item.setProcessing(_cursor.getInt(_cursorIndexOfProcessing) != 0);
      _result.add(_item);
    }
    return _result;
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to a long or a string, so no converter class is listed.
    return Collections.emptyList();
  }
}
