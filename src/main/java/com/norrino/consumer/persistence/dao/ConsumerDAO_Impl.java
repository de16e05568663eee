/*
 * Stores and loads Consumer objects in the `consumer` table of a Room database by mapping each
 * object field to one of 19 columns and back. Writes go through two binding adapters
 * (insert-or-replace, and update matched on entityId) and two reusable delete statements. Each
 * write runs inside a transaction that is committed only if the statement finishes without
 * throwing. getFromDB reads the first row matching an entityId into a new Consumer, or returns
 * null. One RoomConverters instance turns entity type, authentication type and authentication date
 * into column values when writing and back into objects when reading, so both directions use the
 * same conversions.
 */
package com.norrino.consumer.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrino.consumer.entity.Consumer;
import com.norrino.consumer.persistence.converter.RoomConverters;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConsumerDAO_Impl extends ConsumerDAO {
  // Shared by both binding adapters and by getFromDB, so a value written through a fromX method is
  // read back through the matching toX method.
  private final RoomConverters __roomConverters = new RoomConverters();

  // Every statement holder is built against this database, and every transaction is opened on it.
  private final RoomDatabase __db;

  // Used only by insert; binds all 19 columns of one Consumer into the INSERT OR REPLACE
  // statement.
  private final EntityInsertionAdapter<Consumer> __insertionAdapterOfConsumer;

  // Used only by update; binds the same 19 values plus the entityId key for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Consumer> __updateAdapterOfConsumer;

  // Reusable statement for delete, acquired and released around each call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable statement for deleteAll; it has no placeholders.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Creates the four statement holders once, each tied to the given database; the adapters supply
  // both their SQL through createQuery and a bind method that fills the placeholders from a
  // Consumer.
  public ConsumerDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConsumer = new EntityInsertionAdapter<Consumer>(__db) {
      @Override
      public String createQuery() {
        // If the new row breaks a uniqueness constraint, SQLite removes the conflicting row and
        // inserts this one instead of failing, so insert also overwrites. The column order here
        // fixes the placeholder numbers that bind uses.
        return "INSERT OR REPLACE INTO `consumer` (`entityId`,`entityHash`,`softEntityHash`,`username`,`firstName`,`lastName`,`primaryStreetAddress`,`primaryState`,`primaryZip`,`primaryCity`,`homePhone`,`businessPhone`,`cellPhone`,`status`,`processing`,`entityType`,`authenticationType`,`authenticationDate`,`userType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Consumer value) {
        // Placeholder indices are 1-based and follow the column list: entityId is 1 and userType
        // is 19. Each String field binds an explicit NULL when the getter returns null, because
        // bindString is never given null.
        stmt.bindLong(1, value.getEntityId());
        if (value.getEntityHash() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEntityHash());
        }
        if (value.getSoftEntityHash() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSoftEntityHash());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsername());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastName());
        }
        if (value.getPrimaryStreetAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrimaryStreetAddress());
        }
        if (value.getPrimaryState() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrimaryState());
        }
        if (value.getPrimaryZip() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrimaryZip());
        }
        if (value.getPrimaryCity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPrimaryCity());
        }
        if (value.getHomePhone() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHomePhone());
        }
        if (value.getBusinessPhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBusinessPhone());
        }
        if (value.getCellPhone() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCellPhone());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0; getFromDB reads any non-zero value back as true.
        _tmp = value.isProcessing() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        // The converter's string is stored; if it returns null, the column gets NULL.
        final String _tmp_1 = __roomConverters.fromEntityType(value.getEntityType());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
        final String _tmp_2 = __roomConverters.fromAuthenticationType(value.getAuthenticationType());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        // The date is stored as the Long the converter returns, and a null result becomes NULL, so
        // an absent date survives the round trip.
        final Long _tmp_3 = __roomConverters.fromDate(value.getAuthenticationDate());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_3);
        }
        // userType is bound with no null check, so its getter must yield a primitive.
        stmt.bindLong(19, value.getUserType());
      }
    };
    this.__updateAdapterOfConsumer = new EntityDeletionOrUpdateAdapter<Consumer>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 19 carry the new values and placeholder 20 carries the key. Under OR
        // ABORT, a constraint violation undoes this statement and throws, which skips
        // setTransactionSuccessful in update and rolls the transaction back.
        return "UPDATE OR ABORT `consumer` SET `entityId` = ?,`entityHash` = ?,`softEntityHash` = ?,`username` = ?,`firstName` = ?,`lastName` = ?,`primaryStreetAddress` = ?,`primaryState` = ?,`primaryZip` = ?,`primaryCity` = ?,`homePhone` = ?,`businessPhone` = ?,`cellPhone` = ?,`status` = ?,`processing` = ?,`entityType` = ?,`authenticationType` = ?,`authenticationDate` = ?,`userType` = ? WHERE `entityId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Consumer value) {
        stmt.bindLong(1, value.getEntityId());
        if (value.getEntityHash() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEntityHash());
        }
        if (value.getSoftEntityHash() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSoftEntityHash());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUsername());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastName());
        }
        if (value.getPrimaryStreetAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPrimaryStreetAddress());
        }
        if (value.getPrimaryState() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrimaryState());
        }
        if (value.getPrimaryZip() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrimaryZip());
        }
        if (value.getPrimaryCity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPrimaryCity());
        }
        if (value.getHomePhone() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHomePhone());
        }
        if (value.getBusinessPhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBusinessPhone());
        }
        if (value.getCellPhone() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCellPhone());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStatus());
        }
        final int _tmp;
        _tmp = value.isProcessing() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        final String _tmp_1 = __roomConverters.fromEntityType(value.getEntityType());
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_1);
        }
        final String _tmp_2 = __roomConverters.fromAuthenticationType(value.getAuthenticationType());
        if (_tmp_2 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_2);
        }
        final Long _tmp_3 = __roomConverters.fromDate(value.getAuthenticationDate());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, _tmp_3);
        }
        stmt.bindLong(19, value.getUserType());
        // The WHERE key uses the same entityId that was bound to placeholder 1, so the row is
        // found by the object's current id. A Consumer whose id matches no row changes nothing and
        // raises no error.
        stmt.bindLong(20, value.getEntityId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose entityId equals the single bound value.
        final String _query = "delete from consumer where entityId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The condition 1=1 is true for every row, so this empties the table.
        final String _query = "delete from consumer where 1=1";
        return _query;
      }
    };
  }

  // Writes one Consumer. If the adapter throws, setTransactionSuccessful is never reached and
  // endTransaction in the finally block rolls the insert back.
  @Override
  public void insert(final Consumer consumer) {
    // Rejects the call if it is made inside a suspending transaction, before a blocking one is
    // opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConsumer.insert(consumer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row matching consumer's entityId. handle returns the number of rows changed, but
  // that count is discarded here.
  @Override
  public void update(final Consumer consumer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the adapter throws, including an OR ABORT failure, the exception leaves before the
      // commit mark, so the finally block rolls the update back.
      __updateAdapterOfConsumer.handle(consumer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row or rows whose entityId equals the argument and reports no count; for example,
  // delete(42) with no row 42 does nothing.
  @Override
  public void delete(final long entityId) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement, or a fresh one if it is already in use. It must be
    // given back through release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction opens; index 1 is the only placeholder in the delete
    // SQL.
    _stmt.bindLong(_argIndex, entityId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in the finally block, so a failing delete still returns the statement for the
      // next call instead of leaving it marked as in use.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // Empties the consumer table in one transaction; a failure rolls back and leaves every row in
  // place.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the shared statement even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Reads the Consumer with the given entityId, or returns null when no row matches. The query
  // object comes from a pool sized for one argument and is returned to the pool in the finally
  // block.
  @Override
  public Consumer getFromDB(final long entityId) {
    final String _sql = "select * from consumer where entityId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, entityId);
    __db.assertNotSuspendingTransaction();
    // Runs the query directly on the database, with no result copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, so the column order of select * does not matter.
      // getColumnIndexOrThrow throws if the table lacks any expected column.
      final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
      final int _cursorIndexOfEntityHash = CursorUtil.getColumnIndexOrThrow(_cursor, "entityHash");
      final int _cursorIndexOfSoftEntityHash = CursorUtil.getColumnIndexOrThrow(_cursor, "softEntityHash");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfPrimaryStreetAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryStreetAddress");
      final int _cursorIndexOfPrimaryState = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryState");
      final int _cursorIndexOfPrimaryZip = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryZip");
      final int _cursorIndexOfPrimaryCity = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryCity");
      final int _cursorIndexOfHomePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "homePhone");
      final int _cursorIndexOfBusinessPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "businessPhone");
      final int _cursorIndexOfCellPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "cellPhone");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProcessing = CursorUtil.getColumnIndexOrThrow(_cursor, "processing");
      final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
      final int _cursorIndexOfAuthenticationType = CursorUtil.getColumnIndexOrThrow(_cursor, "authenticationType");
      final int _cursorIndexOfAuthenticationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "authenticationDate");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final Consumer _result;
      // Only the first row is read; any further matching rows are ignored. An empty result makes
      // moveToFirst false and yields null.
      if(_cursor.moveToFirst()) {
        _result = new Consumer();
        final long _tmpEntityId;
        _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
        _result.setEntityId(_tmpEntityId);
        final String _tmpEntityHash;
        // Each String column goes through isNull, so SQL NULL becomes a Java null rather than
        // whatever getString would return for it.
        if (_cursor.isNull(_cursorIndexOfEntityHash)) {
          _tmpEntityHash = null;
        } else {
          _tmpEntityHash = _cursor.getString(_cursorIndexOfEntityHash);
        }
        _result.setEntityHash(_tmpEntityHash);
        final String _tmpSoftEntityHash;
        if (_cursor.isNull(_cursorIndexOfSoftEntityHash)) {
          _tmpSoftEntityHash = null;
        } else {
          _tmpSoftEntityHash = _cursor.getString(_cursorIndexOfSoftEntityHash);
        }
        _result.setSoftEntityHash(_tmpSoftEntityHash);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        _result.setUsername(_tmpUsername);
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        _result.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _result.setLastName(_tmpLastName);
        final String _tmpPrimaryStreetAddress;
        if (_cursor.isNull(_cursorIndexOfPrimaryStreetAddress)) {
          _tmpPrimaryStreetAddress = null;
        } else {
          _tmpPrimaryStreetAddress = _cursor.getString(_cursorIndexOfPrimaryStreetAddress);
        }
        _result.setPrimaryStreetAddress(_tmpPrimaryStreetAddress);
        final String _tmpPrimaryState;
        if (_cursor.isNull(_cursorIndexOfPrimaryState)) {
          _tmpPrimaryState = null;
        } else {
          _tmpPrimaryState = _cursor.getString(_cursorIndexOfPrimaryState);
        }
        _result.setPrimaryState(_tmpPrimaryState);
        final String _tmpPrimaryZip;
        if (_cursor.isNull(_cursorIndexOfPrimaryZip)) {
          _tmpPrimaryZip = null;
        } else {
          _tmpPrimaryZip = _cursor.getString(_cursorIndexOfPrimaryZip);
        }
        _result.setPrimaryZip(_tmpPrimaryZip);
        final String _tmpPrimaryCity;
        if (_cursor.isNull(_cursorIndexOfPrimaryCity)) {
          _tmpPrimaryCity = null;
        } else {
          _tmpPrimaryCity = _cursor.getString(_cursorIndexOfPrimaryCity);
        }
        _result.setPrimaryCity(_tmpPrimaryCity);
        final String _tmpHomePhone;
        if (_cursor.isNull(_cursorIndexOfHomePhone)) {
          _tmpHomePhone = null;
        } else {
          _tmpHomePhone = _cursor.getString(_cursorIndexOfHomePhone);
        }
        _result.setHomePhone(_tmpHomePhone);
        final String _tmpBusinessPhone;
        if (_cursor.isNull(_cursorIndexOfBusinessPhone)) {
          _tmpBusinessPhone = null;
        } else {
          _tmpBusinessPhone = _cursor.getString(_cursorIndexOfBusinessPhone);
        }
        _result.setBusinessPhone(_tmpBusinessPhone);
        final String _tmpCellPhone;
        if (_cursor.isNull(_cursorIndexOfCellPhone)) {
          _tmpCellPhone = null;
        } else {
          _tmpCellPhone = _cursor.getString(_cursorIndexOfCellPhone);
        }
        _result.setCellPhone(_tmpCellPhone);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final boolean _tmpProcessing;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfProcessing);
        // Only 0 maps to false; 1, or any other non-zero value such as 2, maps to true.
        _tmpProcessing = _tmp != 0;
        _result.setProcessing(_tmpProcessing);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfEntityType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfEntityType);
        }
        // A NULL column is passed to the converter as null, and the converter decides what entity
        // type that becomes.
        _result.setEntityType(__roomConverters.toEntityType(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAuthenticationType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAuthenticationType);
        }
        // The authentication type is restored through the matching converter, with NULL passed
        // through as null.
        _result.setAuthenticationType(__roomConverters.toAuthenticationType(_tmp_2));
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAuthenticationDate)) {
          _tmp_3 = null;
        } else {
          // The date is read as a Long so that NULL can stay null before toDate rebuilds the date.
          _tmp_3 = _cursor.getLong(_cursorIndexOfAuthenticationDate);
        }
        _result.setAuthenticationDate(__roomConverters.toDate(_tmp_3));
        final int _tmpUserType;
        // userType is read with getInt and has no null branch, matching the primitive bound on
        // write.
        _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
        _result.setUserType(_tmpUserType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query is released even if mapping a column throws, so neither
      // stays open after an error.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converter classes that must be supplied from outside; the RoomConverters used here
  // is created directly by the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
