/*
 * Stores and loads BackstopPro rows in the backstop_pro table of a Room database, looked up by
 * serviceRequestId. Writes go through a reused INSERT statement whose bind method maps the 27
 * entity properties to columns, storing booleans as 1/0 and turning the licenses, insurance and
 * interview objects into strings through RoomConverters. getFromDB reverses that mapping from a
 * cursor. insertList and deleteForServiceRequestId each run in their own transaction.
 * replaceBackstopProsForServiceRequestInTransaction wraps the parent class's replace logic in an
 * outer transaction, so its steps commit or roll back together.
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

import com.norrino.consumer.entity.BackstopPro;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.persistence.converter.RoomConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BackstopProDAO_Impl extends BackstopProDAO {
  /**
   * The database that every statement here runs against and whose transactions they join.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT and binds each entity into it; it is reused across calls instead of
   * recompiling the SQL each time.
   */
  private final EntityInsertionAdapter<BackstopPro> __insertionAdapterOfBackstopPro;

  /**
   * One converter instance is shared by bind and getFromDB, so the strings written for licenses,
   * insurance and interview are read back with the matching to-methods.
   */
  private final RoomConverters __roomConverters = new RoomConverters();

  /**
   * Reusable DELETE by serviceRequestId. Each acquire must be paired with a release so that the
   * shared compiled statement is handed back for the next caller.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteForServiceRequestId;

  /**
   * Only sets up the two statement holders; the SQL returned by each createQuery is compiled when
   * a statement is first acquired, not here.
   */
  public BackstopProDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBackstopPro = new EntityInsertionAdapter<BackstopPro>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes a rowId of 0 as NULL instead of 0. OR ABORT makes a constraint
        // conflict throw, which stops the current statement.
        return "INSERT OR ABORT INTO `backstop_pro` (`rowId`,`serviceRequestId`,`spId`,`companyName`,`phone`,`email`,`ratingCount`,`compositeRating`,`profileUrl`,`businessStreet`,`businessCity`,`businessState`,`businessZip`,`emailContactMethodId`,`activeMatch`,`exactTask`,`exactZip`,`licensed`,`hasUnreadMessages`,`channelSid`,`licenses`,`insurance`,`messagingEnabled`,`introductionMessage`,`interview`,`matchStatus`,`mobilePhone`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BackstopPro value) {
        // Positions 1 to 27 follow the column list in createQuery one to one. Adding or reordering
        // a column means changing the SQL, this bind order and the matching read in getFromDB
        // together.
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getServiceRequestId());
        stmt.bindLong(3, value.getSpId());
        // Nullable strings need an explicit bindNull because bindString rejects null; every text
        // column below follows the same pattern.
        if (value.getCompanyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompanyName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        stmt.bindLong(7, value.getRatingCount());
        // The rating is bound as a double and read back with getDouble, so fractional values keep
        // their precision.
        stmt.bindDouble(8, value.getCompositeRating());
        if (value.getProfileUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProfileUrl());
        }
        if (value.getBusinessStreet() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBusinessStreet());
        }
        if (value.getBusinessCity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBusinessCity());
        }
        if (value.getBusinessState() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBusinessState());
        }
        if (value.getBusinessZip() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBusinessZip());
        }
        stmt.bindLong(14, value.getEmailContactMethodId());
        // Booleans are stored as 1 for true and 0 for false; getFromDB reads any nonzero value
        // back as true.
        final int _tmp = value.isActiveMatch() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        final int _tmp_1 = value.isExactTask() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        final int _tmp_2 = value.isExactZip() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        final int _tmp_3 = value.isLicensed() ? 1 : 0;
        stmt.bindLong(18, _tmp_3);
        final int _tmp_4 = value.hasUnreadMessages() ? 1 : 0;
        stmt.bindLong(19, _tmp_4);
        // The conversation SID property is written to the column named channelSid, so the property
        // name and the column name differ here and in getFromDB.
        if (value.getConversationSid() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getConversationSid());
        }
        // The converter turns the license list into one string. If it yields null, the column gets
        // NULL, which getFromDB later passes back to toListOfLicense.
        final String _tmp_5 = __roomConverters.fromListOfLicense(value.getLicenses());
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_5);
        }
        final String _tmp_6 = __roomConverters.fromListOfInsurance(value.getInsurance());
        if (_tmp_6 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_6);
        }
        final int _tmp_7 = value.isMessagingEnabled() ? 1 : 0;
        stmt.bindLong(23, _tmp_7);
        if (value.getIntroductionMessage() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getIntroductionMessage());
        }
        // The interview object is stored as a converter-produced string, with NULL when the
        // converter returns null.
        final String _tmp_8 = __roomConverters.fromInterview(value.getInterview());
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, _tmp_8);
        }
        if (value.getMatchStatus() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMatchStatus());
        }
        if (value.getMobilePhone() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMobilePhone());
        }
      }
    };
    // The single-parameter delete is shared: it is compiled once and rebound on each call.
    this.__preparedStmtOfDeleteForServiceRequestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from backstop_pro where serviceRequestId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertList(final List<? extends BackstopPro> list) {
    // Throws if the caller is inside a suspending Room transaction, because this method runs
    // blocking work.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If a row conflicts, insert throws before setTransactionSuccessful, and endTransaction then
      // rolls back every row of the list, not just the failing one. An empty list commits an empty
      // transaction.
      __insertionAdapterOfBackstopPro.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceBackstopProsForServiceRequestInTransaction(final ServiceRequest serviceRequest,
      final List<? extends BackstopPro> backstopPros) {
    // Opens the outer transaction before delegating. Any nested transaction the parent opens, as
    // insertList and deleteForServiceRequestId do, becomes part of this one and commits only if
    // the parent returns without throwing.
    __db.beginTransaction();
    try {
      super.replaceBackstopProsForServiceRequestInTransaction(serviceRequest, backstopPros);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteForServiceRequestId(final long serviceRequestId) {
    __db.assertNotSuspendingTransaction();
    // The id is bound before the transaction begins. The statement is released in finally even if
    // the delete throws, so the shared statement is never left checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForServiceRequestId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, serviceRequestId);
    __db.beginTransaction();
    try {
      // The number of deleted rows is discarded; an id with no rows deletes nothing and still
      // commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteForServiceRequestId.release(_stmt);
    }
  }

  @Override
  public List<BackstopPro> getFromDB(final long serviceRequestId) {
    // Reads every column with select *, so column positions are looked up by name below rather
    // than assumed.
    final String _sql = "select * from backstop_pro where serviceRequestId = ?";
    // A pooled query object with room for one argument; it is released in the finally block after
    // the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serviceRequestId);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory and null means there is no cancellation
    // signal, so rows are read directly from the returned cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the result lacks that column, so a schema
      // mismatch fails before any row is built.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfServiceRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceRequestId");
      final int _cursorIndexOfSpId = CursorUtil.getColumnIndexOrThrow(_cursor, "spId");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingCount");
      final int _cursorIndexOfCompositeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "compositeRating");
      final int _cursorIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
      final int _cursorIndexOfBusinessStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "businessStreet");
      final int _cursorIndexOfBusinessCity = CursorUtil.getColumnIndexOrThrow(_cursor, "businessCity");
      final int _cursorIndexOfBusinessState = CursorUtil.getColumnIndexOrThrow(_cursor, "businessState");
      final int _cursorIndexOfBusinessZip = CursorUtil.getColumnIndexOrThrow(_cursor, "businessZip");
      final int _cursorIndexOfEmailContactMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailContactMethodId");
      final int _cursorIndexOfActiveMatch = CursorUtil.getColumnIndexOrThrow(_cursor, "activeMatch");
      final int _cursorIndexOfExactTask = CursorUtil.getColumnIndexOrThrow(_cursor, "exactTask");
      final int _cursorIndexOfExactZip = CursorUtil.getColumnIndexOrThrow(_cursor, "exactZip");
      final int _cursorIndexOfLicensed = CursorUtil.getColumnIndexOrThrow(_cursor, "licensed");
      final int _cursorIndexOfHasUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnreadMessages");
      // The conversation SID property is read from the channelSid column, matching the column name
      // used in bind.
      final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSid");
      final int _cursorIndexOfLicenses = CursorUtil.getColumnIndexOrThrow(_cursor, "licenses");
      final int _cursorIndexOfInsurance = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance");
      final int _cursorIndexOfMessagingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "messagingEnabled");
      final int _cursorIndexOfIntroductionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "introductionMessage");
      final int _cursorIndexOfInterview = CursorUtil.getColumnIndexOrThrow(_cursor, "interview");
      final int _cursorIndexOfMatchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "matchStatus");
      final int _cursorIndexOfMobilePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePhone");
      // The list is sized to the row count. A service request with no rows yields an empty list,
      // never null.
      final List<BackstopPro> _result = new ArrayList<BackstopPro>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // A new BackstopPro is created for each row and filled through setters in the same column
        // order as bind.
        final BackstopPro _item = new BackstopPro();
        final long _tmpRowId;
        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final long _tmpServiceRequestId;
        _tmpServiceRequestId = _cursor.getLong(_cursorIndexOfServiceRequestId);
        _item.setServiceRequestId(_tmpServiceRequestId);
        final long _tmpSpId;
        _tmpSpId = _cursor.getLong(_cursorIndexOfSpId);
        _item.setSpId(_tmpSpId);
        final String _tmpCompanyName;
        // Text columns are checked with isNull first so that an SQL NULL becomes a Java null; the
        // other text columns repeat this check.
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _tmpCompanyName = null;
        } else {
          _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        _item.setCompanyName(_tmpCompanyName);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        _item.setPhone(_tmpPhone);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final int _tmpRatingCount;
        _tmpRatingCount = _cursor.getInt(_cursorIndexOfRatingCount);
        _item.setRatingCount(_tmpRatingCount);
        final double _tmpCompositeRating;
        _tmpCompositeRating = _cursor.getDouble(_cursorIndexOfCompositeRating);
        _item.setCompositeRating(_tmpCompositeRating);
        final String _tmpProfileUrl;
        if (_cursor.isNull(_cursorIndexOfProfileUrl)) {
          _tmpProfileUrl = null;
        } else {
          _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
        }
        _item.setProfileUrl(_tmpProfileUrl);
        final String _tmpBusinessStreet;
        if (_cursor.isNull(_cursorIndexOfBusinessStreet)) {
          _tmpBusinessStreet = null;
        } else {
          _tmpBusinessStreet = _cursor.getString(_cursorIndexOfBusinessStreet);
        }
        _item.setBusinessStreet(_tmpBusinessStreet);
        final String _tmpBusinessCity;
        if (_cursor.isNull(_cursorIndexOfBusinessCity)) {
          _tmpBusinessCity = null;
        } else {
          _tmpBusinessCity = _cursor.getString(_cursorIndexOfBusinessCity);
        }
        _item.setBusinessCity(_tmpBusinessCity);
        final String _tmpBusinessState;
        if (_cursor.isNull(_cursorIndexOfBusinessState)) {
          _tmpBusinessState = null;
        } else {
          _tmpBusinessState = _cursor.getString(_cursorIndexOfBusinessState);
        }
        _item.setBusinessState(_tmpBusinessState);
        final String _tmpBusinessZip;
        if (_cursor.isNull(_cursorIndexOfBusinessZip)) {
          _tmpBusinessZip = null;
        } else {
          _tmpBusinessZip = _cursor.getString(_cursorIndexOfBusinessZip);
        }
        _item.setBusinessZip(_tmpBusinessZip);
        final long _tmpEmailContactMethodId;
        _tmpEmailContactMethodId = _cursor.getLong(_cursorIndexOfEmailContactMethodId);
        _item.setEmailContactMethodId(_tmpEmailContactMethodId);
        final boolean _tmpActiveMatch;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfActiveMatch);
        // Any nonzero stored value reads as true; for example, 1 gives true and 0 gives false.
        _tmpActiveMatch = _tmp != 0;
        _item.setActiveMatch(_tmpActiveMatch);
        final boolean _tmpExactTask;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfExactTask);
        _tmpExactTask = _tmp_1 != 0;
        _item.setExactTask(_tmpExactTask);
        final boolean _tmpExactZip;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfExactZip);
        _tmpExactZip = _tmp_2 != 0;
        _item.setExactZip(_tmpExactZip);
        final boolean _tmpLicensed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfLicensed);
        _tmpLicensed = _tmp_3 != 0;
        _item.setLicensed(_tmpLicensed);
        final boolean _tmpHasUnreadMessages;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasUnreadMessages);
        _tmpHasUnreadMessages = _tmp_4 != 0;
        _item.setHasUnreadMessages(_tmpHasUnreadMessages);
        final String _tmpConversationSid;
        if (_cursor.isNull(_cursorIndexOfConversationSid)) {
          _tmpConversationSid = null;
        } else {
          _tmpConversationSid = _cursor.getString(_cursorIndexOfConversationSid);
        }
        _item.setConversationSid(_tmpConversationSid);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLicenses)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfLicenses);
        }
        // The stored license string, or null, goes back through the same converter instance that
        // produced it in bind.
        _item.setLicenses(__roomConverters.toListOfLicense(_tmp_5));
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfInsurance)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfInsurance);
        }
        // Insurance is restored the same way, with toListOfInsurance receiving null when the
        // column is NULL.
        _item.setInsurance(__roomConverters.toListOfInsurance(_tmp_6));
        final boolean _tmpMessagingEnabled;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfMessagingEnabled);
        _tmpMessagingEnabled = _tmp_7 != 0;
        _item.setMessagingEnabled(_tmpMessagingEnabled);
        final String _tmpIntroductionMessage;
        if (_cursor.isNull(_cursorIndexOfIntroductionMessage)) {
          _tmpIntroductionMessage = null;
        } else {
          _tmpIntroductionMessage = _cursor.getString(_cursorIndexOfIntroductionMessage);
        }
        _item.setIntroductionMessage(_tmpIntroductionMessage);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfInterview)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfInterview);
        }
        // The interview object is rebuilt by toInterview from the stored string, or from null when
        // the column is NULL.
        _item.setInterview(__roomConverters.toInterview(_tmp_8));
        final String _tmpMatchStatus;
        if (_cursor.isNull(_cursorIndexOfMatchStatus)) {
          _tmpMatchStatus = null;
        } else {
          _tmpMatchStatus = _cursor.getString(_cursorIndexOfMatchStatus);
        }
        _item.setMatchStatus(_tmpMatchStatus);
        final String _tmpMobilePhone;
        if (_cursor.isNull(_cursorIndexOfMobilePhone)) {
          _tmpMobilePhone = null;
        } else {
          _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
        }
        _item.setMobilePhone(_tmpMobilePhone);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, on a normal return and on an exception
      // alike.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because the only converter used, RoomConverters, is created directly in
   * this class rather than supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
