/*
 * Stores and loads OpportunityPro rows in the opportunity_pro table of a Room database, with each
 * row tied to a service request through serviceRequestId. Writes go through an insertion adapter
 * that binds 34 columns in a fixed order, and deletes go through one shared prepared statement
 * that is acquired and released on each call. Reads map every column of each matching row back
 * onto a new OpportunityPro. One RoomConverters instance turns the lead status, license list,
 * insurance list and interview values into strings on the way in and back on the way out. Each
 * write runs in its own database transaction, and the replace method wraps the inherited logic in
 * a single transaction.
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

import com.norrino.consumer.entity.OpportunityPro;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.persistence.converter.RoomConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OpportunityProDAO_Impl extends OpportunityProDAO {
  // Database that every statement here runs against and that opens, commits and ends the
  // transactions used by the write methods.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insertList. Because the SQL uses INSERT OR ABORT,
  // a constraint conflict on any row throws, and the surrounding transaction then ends without
  // being marked successful.
  private final EntityInsertionAdapter<OpportunityPro> __insertionAdapterOfOpportunityPro;

  // Shared by bind and getFromDB, so a stored string is always read back through the matching
  // to-converter of the same instance.
  private final RoomConverters __roomConverters = new RoomConverters();

  // Pooled delete statement: every acquire in deleteForServiceRequestId must be paired with a
  // release, or the statement stays checked out.
  private final SharedSQLiteStatement __preparedStmtOfDeleteForServiceRequestId;

  public OpportunityProDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOpportunityPro = new EntityInsertionAdapter<OpportunityPro>(__db) {
      @Override
      public String createQuery() {
        // The 34 placeholders line up one to one with bind indices 1 to 34 in column-list order.
        // nullif(?, 0) on the rowId slot sends 0 as SQL NULL and any other value unchanged, so
        // rowId 0 is stored as NULL and rowId 42 is stored as 42.
        return "INSERT OR ABORT INTO `opportunity_pro` (`potLeadStatusEnum`,`hasConsTakenAction`,`newlyMatchedPro`,`instantBookingAllowed`,`corporateAccount`,`businessPhone`,`smsPhoneNumber`,`rowId`,`serviceRequestId`,`spId`,`companyName`,`phone`,`email`,`ratingCount`,`compositeRating`,`profileUrl`,`businessStreet`,`businessCity`,`businessState`,`businessZip`,`emailContactMethodId`,`activeMatch`,`exactTask`,`exactZip`,`licensed`,`hasUnreadMessages`,`channelSid`,`licenses`,`insurance`,`messagingEnabled`,`introductionMessage`,`interview`,`matchStatus`,`mobilePhone`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OpportunityPro value) {
        // The converter's result decides the binding: a null string binds NULL to column 1, and
        // anything else is bound as text.
        final String _tmp = __roomConverters.fromPotLeadStatusEnum(value.getPotLeadStatusEnum());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // Primitive booleans are stored as integers, so true binds 1 and false binds 0.
        final int _tmp_1 = value.getHasConsTakenAction() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        // newlyMatchedPro is a nullable Boolean with three stored states: null binds NULL, true
        // binds 1 and false binds 0. Reading it back in getFromDB keeps all three states apart.
        final Integer _tmp_2;
        if (value.getNewlyMatchedPro() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getNewlyMatchedPro() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_2);
        }
        final int _tmp_3 = value.getInstantBookingAllowed() ? 1 : 0;
        stmt.bindLong(4, _tmp_3);
        final int _tmp_4 = value.getCorporateAccount() ? 1 : 0;
        stmt.bindLong(5, _tmp_4);
        if (value.getBusinessPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBusinessPhone());
        }
        if (value.getSmsPhoneNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSmsPhoneNumber());
        }
        // Index 8 is the nullif(?, 0) placeholder, so a rowId of 0 reaches the table as NULL.
        stmt.bindLong(8, value.getRowId());
        stmt.bindLong(9, value.getServiceRequestId());
        stmt.bindLong(10, value.getSpId());
        if (value.getCompanyName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCompanyName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEmail());
        }
        stmt.bindLong(14, value.getRatingCount());
        // compositeRating is bound as a double; ratingCount above and the ids are bound as longs
        // and have no null case.
        stmt.bindDouble(15, value.getCompositeRating());
        if (value.getProfileUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getProfileUrl());
        }
        if (value.getBusinessStreet() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBusinessStreet());
        }
        if (value.getBusinessCity() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBusinessCity());
        }
        if (value.getBusinessState() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBusinessState());
        }
        if (value.getBusinessZip() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getBusinessZip());
        }
        stmt.bindLong(21, value.getEmailContactMethodId());
        final int _tmp_5 = value.isActiveMatch() ? 1 : 0;
        stmt.bindLong(22, _tmp_5);
        final int _tmp_6 = value.isExactTask() ? 1 : 0;
        stmt.bindLong(23, _tmp_6);
        final int _tmp_7 = value.isExactZip() ? 1 : 0;
        stmt.bindLong(24, _tmp_7);
        final int _tmp_8 = value.isLicensed() ? 1 : 0;
        stmt.bindLong(25, _tmp_8);
        final int _tmp_9 = value.hasUnreadMessages() ? 1 : 0;
        stmt.bindLong(26, _tmp_9);
        // The conversationSid property is written to the column named channelSid, and getFromDB
        // reads that same column back into conversationSid.
        if (value.getConversationSid() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getConversationSid());
        }
        // The license list is stored as one string produced by the converter; if the converter
        // returns null, column 28 is NULL.
        final String _tmp_10 = __roomConverters.fromListOfLicense(value.getLicenses());
        if (_tmp_10 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_10);
        }
        // Same pattern for insurance in column 29: the converter output is stored as text, or NULL
        // when it returns null.
        final String _tmp_11 = __roomConverters.fromListOfInsurance(value.getInsurance());
        if (_tmp_11 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_11);
        }
        final int _tmp_12 = value.isMessagingEnabled() ? 1 : 0;
        stmt.bindLong(30, _tmp_12);
        if (value.getIntroductionMessage() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getIntroductionMessage());
        }
        // The interview object is also serialized through the converter into column 32.
        final String _tmp_13 = __roomConverters.fromInterview(value.getInterview());
        if (_tmp_13 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_13);
        }
        if (value.getMatchStatus() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getMatchStatus());
        }
        // Index 34 is the last placeholder. Any column added to the INSERT needs a matching index
        // here, in the same position.
        if (value.getMobilePhone() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getMobilePhone());
        }
      }
    };
    // A single parameterized delete keyed on serviceRequestId; the id is bound fresh on each
    // acquire.
    this.__preparedStmtOfDeleteForServiceRequestId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from opportunity_pro where serviceRequestId = ?";
        return _query;
      }
    };
  }

  // Checks that the thread is not inside a suspending transaction, then inserts the whole list in
  // one transaction. If any row throws, finally ends the transaction without success and none of
  // the list is kept. An empty list commits an empty transaction.
  @Override
  public void insertList(final List<OpportunityPro> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOpportunityPro.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the inherited implementation inside one transaction, so if it throws partway,
  // endTransaction in finally rolls back every change it made. Unlike the other methods, this one
  // has no suspending-transaction check.
  @Override
  public void replaceOpportunityProsForServiceRequestInTransaction(final ServiceRequest serviceRequest,
      final List<OpportunityPro> opportunityPros) {
    __db.beginTransaction();
    try {
      super.replaceOpportunityProsForServiceRequestInTransaction(serviceRequest, opportunityPros);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row whose serviceRequestId matches, inside a transaction. If no rows match,
  // nothing is removed and the transaction still commits.
  @Override
  public void deleteForServiceRequestId(final long serviceRequestId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and its argument is bound before the transaction starts. The
    // release at the end of finally returns it to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForServiceRequestId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, serviceRequestId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteForServiceRequestId.release(_stmt);
    }
  }

  // Returns all rows for one service request without opening a transaction. An id with no rows
  // yields an empty list, never null.
  @Override
  public List<OpportunityPro> getFromDB(final long serviceRequestId) {
    final String _sql = "select * from opportunity_pro where serviceRequestId = ?";
    // A pooled query with one argument slot, which is filled by the bindLong below and returned to
    // the pool in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, serviceRequestId);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as it is returned rather than a copy, and null means the query has
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, because select * gives no
      // fixed order. If the table lacks any named column, the lookup throws instead of reading the
      // wrong column.
      final int _cursorIndexOfPotLeadStatusEnum = CursorUtil.getColumnIndexOrThrow(_cursor, "potLeadStatusEnum");
      final int _cursorIndexOfHasConsTakenAction = CursorUtil.getColumnIndexOrThrow(_cursor, "hasConsTakenAction");
      final int _cursorIndexOfNewlyMatchedPro = CursorUtil.getColumnIndexOrThrow(_cursor, "newlyMatchedPro");
      final int _cursorIndexOfInstantBookingAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "instantBookingAllowed");
      final int _cursorIndexOfCorporateAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "corporateAccount");
      final int _cursorIndexOfBusinessPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "businessPhone");
      final int _cursorIndexOfSmsPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "smsPhoneNumber");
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
      // The read side uses the channelSid column for the conversationSid property, mirroring bind.
      final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSid");
      final int _cursorIndexOfLicenses = CursorUtil.getColumnIndexOrThrow(_cursor, "licenses");
      final int _cursorIndexOfInsurance = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance");
      final int _cursorIndexOfMessagingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "messagingEnabled");
      final int _cursorIndexOfIntroductionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "introductionMessage");
      final int _cursorIndexOfInterview = CursorUtil.getColumnIndexOrThrow(_cursor, "interview");
      final int _cursorIndexOfMatchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "matchStatus");
      final int _cursorIndexOfMobilePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePhone");
      // Capacity is set from the row count, so a result of 0 rows gives an empty list with nothing
      // added.
      final List<OpportunityPro> _result = new ArrayList<OpportunityPro>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OpportunityPro _item;
        // Each cursor row gets its own new object, filled only through setters, so rows never
        // share an instance.
        _item = new OpportunityPro();
        final String _tmp;
        // The NULL check comes before getString, so a NULL column hands null to the converter
        // rather than a string.
        if (_cursor.isNull(_cursorIndexOfPotLeadStatusEnum)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPotLeadStatusEnum);
        }
        _item.setPotLeadStatusEnum(__roomConverters.toPotLeadStatusEnum(_tmp));
        final boolean _tmpHasConsTakenAction;
        final int _tmp_1;
        // Stored integers become booleans by testing for nonzero, so 1 gives true, 0 gives false
        // and any other nonzero value also gives true.
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasConsTakenAction);
        _tmpHasConsTakenAction = _tmp_1 != 0;
        _item.setHasConsTakenAction(_tmpHasConsTakenAction);
        final Boolean _tmpNewlyMatchedPro;
        final Integer _tmp_2;
        // Reads NULL as null and otherwise converts the integer, which keeps the three states
        // written by bind: NULL gives null, 0 gives false and 1 gives true.
        if (_cursor.isNull(_cursorIndexOfNewlyMatchedPro)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfNewlyMatchedPro);
        }
        _tmpNewlyMatchedPro = _tmp_2 == null ? null : _tmp_2 != 0;
        _item.setNewlyMatchedPro(_tmpNewlyMatchedPro);
        final boolean _tmpInstantBookingAllowed;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfInstantBookingAllowed);
        _tmpInstantBookingAllowed = _tmp_3 != 0;
        _item.setInstantBookingAllowed(_tmpInstantBookingAllowed);
        final boolean _tmpCorporateAccount;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfCorporateAccount);
        _tmpCorporateAccount = _tmp_4 != 0;
        _item.setCorporateAccount(_tmpCorporateAccount);
        final String _tmpBusinessPhone;
        if (_cursor.isNull(_cursorIndexOfBusinessPhone)) {
          _tmpBusinessPhone = null;
        } else {
          _tmpBusinessPhone = _cursor.getString(_cursorIndexOfBusinessPhone);
        }
        _item.setBusinessPhone(_tmpBusinessPhone);
        final String _tmpSmsPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfSmsPhoneNumber)) {
          _tmpSmsPhoneNumber = null;
        } else {
          _tmpSmsPhoneNumber = _cursor.getString(_cursorIndexOfSmsPhoneNumber);
        }
        _item.setSmsPhoneNumber(_tmpSmsPhoneNumber);
        final long _tmpRowId;
        // rowId, serviceRequestId and spId are read as plain longs and have no null check.
        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final long _tmpServiceRequestId;
        _tmpServiceRequestId = _cursor.getLong(_cursorIndexOfServiceRequestId);
        _item.setServiceRequestId(_tmpServiceRequestId);
        final long _tmpSpId;
        _tmpSpId = _cursor.getLong(_cursorIndexOfSpId);
        _item.setSpId(_tmpSpId);
        final String _tmpCompanyName;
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
        // compositeRating is read back as a double, matching bindDouble on the write side.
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
        // emailContactMethodId is read as a long and set directly, with no null handling.
        _tmpEmailContactMethodId = _cursor.getLong(_cursorIndexOfEmailContactMethodId);
        _item.setEmailContactMethodId(_tmpEmailContactMethodId);
        final boolean _tmpActiveMatch;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfActiveMatch);
        _tmpActiveMatch = _tmp_5 != 0;
        _item.setActiveMatch(_tmpActiveMatch);
        final boolean _tmpExactTask;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfExactTask);
        _tmpExactTask = _tmp_6 != 0;
        _item.setExactTask(_tmpExactTask);
        final boolean _tmpExactZip;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfExactZip);
        _tmpExactZip = _tmp_7 != 0;
        _item.setExactZip(_tmpExactZip);
        final boolean _tmpLicensed;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfLicensed);
        _tmpLicensed = _tmp_8 != 0;
        _item.setLicensed(_tmpLicensed);
        final boolean _tmpHasUnreadMessages;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfHasUnreadMessages);
        _tmpHasUnreadMessages = _tmp_9 != 0;
        _item.setHasUnreadMessages(_tmpHasUnreadMessages);
        final String _tmpConversationSid;
        if (_cursor.isNull(_cursorIndexOfConversationSid)) {
          _tmpConversationSid = null;
        } else {
          _tmpConversationSid = _cursor.getString(_cursorIndexOfConversationSid);
        }
        _item.setConversationSid(_tmpConversationSid);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfLicenses)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfLicenses);
        }
        // The stored string is turned back into the license list by the converter. A NULL column
        // gives the converter null, and its result is set as is.
        _item.setLicenses(__roomConverters.toListOfLicense(_tmp_10));
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfInsurance)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfInsurance);
        }
        // The insurance list is rebuilt in the same way from its column.
        _item.setInsurance(__roomConverters.toListOfInsurance(_tmp_11));
        final boolean _tmpMessagingEnabled;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfMessagingEnabled);
        _tmpMessagingEnabled = _tmp_12 != 0;
        _item.setMessagingEnabled(_tmpMessagingEnabled);
        final String _tmpIntroductionMessage;
        if (_cursor.isNull(_cursorIndexOfIntroductionMessage)) {
          _tmpIntroductionMessage = null;
        } else {
          _tmpIntroductionMessage = _cursor.getString(_cursorIndexOfIntroductionMessage);
        }
        _item.setIntroductionMessage(_tmpIntroductionMessage);
        final String _tmp_13;
        if (_cursor.isNull(_cursorIndexOfInterview)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getString(_cursorIndexOfInterview);
        }
        // The interview value is rebuilt from its serialized string, with null passed through when
        // the column is NULL.
        _item.setInterview(__roomConverters.toInterview(_tmp_13));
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
      // The list keeps cursor order, and the query sets no ORDER BY.
      return _result;
    } finally {
      // The finally block closes the cursor and returns the pooled query even when a column lookup
      // or a converter throws partway through.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so no converter has to be supplied from outside; the RoomConverters
  // instance is created directly in its field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
