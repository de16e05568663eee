/*
 * Maps ServiceRequest objects to and from rows of the service_request table, using Room on top of
 * SQLite. The constructor builds three write statements once: an insert that replaces any
 * conflicting row, an update keyed by serviceOId, and a reusable delete filtered on entityId. The
 * insert and update bind the same forty columns in one fixed order. Each read runs a select for
 * one entityId, looks up every column's cursor index once, and then copies each column into a new
 * ServiceRequest. Lists, the submitted date, the decision object and the time zone pass through a
 * single RoomConverters instance. All methods share one RoomDatabase, and each write runs in its
 * own transaction, which commits only if the statement finishes without throwing.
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

import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.persistence.converter.RoomConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The suppression covers every member of the class, so unchecked or deprecation warnings caused by
 * any later edit here will not be reported either.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceRequestDAO_Impl extends ServiceRequestDAO {
  // Every adapter, shared statement and query in this class is bound to this one database, and the
  // write methods use it to begin and end their transactions.
  private final RoomDatabase __db;

  // An EntityInsertionAdapter keeps its compiled statement and reuses it, so building it once in
  // the constructor lets repeated insert calls skip recompiling the forty-column SQL.
  private final EntityInsertionAdapter<ServiceRequest> __insertionAdapterOfServiceRequest;

  // One converter instance serves both write adapters and all four readers. Any value written
  // through a from... method must be turned back into the same value by the matching to... method
  // on this instance, or stored rows will not round-trip.
  private final RoomConverters __roomConverters = new RoomConverters();

  // Runs the UPDATE OR ABORT statement for one entity at a time and reports how many rows changed.
  // The update method below does not use that count.
  private final EntityDeletionOrUpdateAdapter<ServiceRequest> __updateAdapterOfServiceRequest;

  // One compiled delete, acquired and released around each deleteForConsumerId call. If a second
  // acquire happens while the first is still held, the caller gets a new statement instead of the
  // shared one.
  private final SharedSQLiteStatement __preparedStmtOfDeleteForConsumerId;

  // The SQL of each statement is only compiled when it is first acquired, so building the DAO does
  // not yet touch the database. All three objects keep a reference to the same __db.
  public ServiceRequestDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert path: createQuery supplies the SQL, and bind fills its forty placeholders from one
    // ServiceRequest. The column list and the bind indices must stay in step. A column added in
    // one place but not the other shifts every later value into the wrong column or leaves a
    // placeholder unbound.
    this.__insertionAdapterOfServiceRequest = new EntityInsertionAdapter<ServiceRequest>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, if the new row collides with an existing row on a primary or
        // unique key, SQLite deletes the old row and inserts this one. Insert therefore also
        // serves as an overwrite of a stored request. The statement lists forty columns and forty
        // placeholders.
        return "INSERT OR REPLACE INTO `service_request` (`serviceOId`,`consumerID`,`hasPhotos`,`matchedServiceProviders`,`backstopPros`,`opportunityPros`,`matchTypeId`,`requestStatus`,`requestType`,`taskOId`,`taskDescription`,`taskDescriptionShort`,`taskXMName`,`submittedDateTime`,`matchDate`,`entityId`,`conFirstName`,`conLastName`,`addressId`,`conAddr1`,`conAddr2`,`conCity`,`conState`,`conZip`,`conDayTimePhone`,`conDayTimeExt`,`conEveningPhone`,`exactMatchCategoryId`,`consumerComment`,`acceptedRespondersCount`,`conEmail`,`filtered`,`phoneInvalid`,`initialInstructionalText`,`conTimeZoneLong`,`dupeSr`,`acceptGoal`,`decisionDto`,`needToSyncPros`,`DateTimeZone`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds by position, starting at 1, in exactly the column order of the INSERT. Non-null
      // values such as ids and flags are bound directly. Every object-valued field is checked for
      // null and bound with bindNull, because the statement's bindString does not accept a null
      // argument.
      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceRequest value) {
        // Placeholder 1 is serviceOId, the same value the update statement later matches in its
        // WHERE clause.
        stmt.bindLong(1, value.getServiceOId());
        stmt.bindLong(2, value.getConsumerID());
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0. The readers treat any nonzero
        // stored value as true.
        _tmp = value.isHasPhotos() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final String _tmp_1;
        // The converter turns the matched providers list into text. Whenever the converter returns
        // null, SQL NULL is stored instead of a string.
        _tmp_1 = __roomConverters.fromListOfServiceProvider(value.getMatchedServiceProviders());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __roomConverters.fromListOfBackstopPro(value.getBackstopPros());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        // The backstop and opportunity lists each have their own converter pair. Each reader must
        // call the to... method that matches the from... method used for the same column here.
        _tmp_3 = __roomConverters.fromListOfOpportunityPro(value.getOpportunityPros());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        stmt.bindLong(7, value.getMatchTypeId());
        // Plain string fields all follow this pattern: a null getter result becomes SQL NULL, and
        // any other value is stored as text exactly as returned.
        if (value.getRequestStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRequestStatus());
        }
        if (value.getRequestType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRequestType());
        }
        // Id columns such as taskOId, entityId, addressId and exactMatchCategoryId are bound with
        // bindLong and no null check, so this adapter never writes NULL into them.
        stmt.bindLong(10, value.getTaskOId());
        if (value.getTaskDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTaskDescription());
        }
        if (value.getTaskDescriptionShort() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTaskDescriptionShort());
        }
        if (value.getTaskXMName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTaskXMName());
        }
        // fromDate turns the submitted time into a Long. A null Long binds NULL; otherwise the
        // number is stored as an integer, and getFromDBRoom(long) orders by that integer.
        final Long _tmp_4;
        _tmp_4 = __roomConverters.fromDate(value.getSubmittedDateTime());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_4);
        }
        // Unlike submittedDateTime, matchDate is already a String on the entity and is stored as
        // given. Any SQL comparison on this column is therefore textual, not numeric.
        if (value.getMatchDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMatchDate());
        }
        // entityId is the column that every read query and the delete in this class filter on, so
        // this value decides which lookups can find the row.
        stmt.bindLong(16, value.getEntityId());
        if (value.getConFirstName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getConFirstName());
        }
        if (value.getConLastName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getConLastName());
        }
        stmt.bindLong(19, value.getAddressId());
        if (value.getConAddr1() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getConAddr1());
        }
        if (value.getConAddr2() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getConAddr2());
        }
        if (value.getConCity() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getConCity());
        }
        if (value.getConState() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getConState());
        }
        if (value.getConZip() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getConZip());
        }
        if (value.getConDayTimePhone() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getConDayTimePhone());
        }
        if (value.getConDayTimeExt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getConDayTimeExt());
        }
        if (value.getConEveningPhone() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getConEveningPhone());
        }
        stmt.bindLong(28, value.getExactMatchCategoryId());
        if (value.getConsumerComment() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getConsumerComment());
        }
        stmt.bindLong(30, value.getAcceptedRespondersCount());
        if (value.getConEmail() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getConEmail());
        }
        final int _tmp_5;
        _tmp_5 = value.isFiltered() ? 1 : 0;
        stmt.bindLong(32, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isPhoneInvalid() ? 1 : 0;
        stmt.bindLong(33, _tmp_6);
        if (value.getInitialInstructionalText() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getInitialInstructionalText());
        }
        if (value.getConTimeZoneLong() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getConTimeZoneLong());
        }
        final int _tmp_7;
        _tmp_7 = value.isDupeSr() ? 1 : 0;
        stmt.bindLong(36, _tmp_7);
        stmt.bindLong(37, value.getAcceptGoal());
        final String _tmp_8;
        // The decision object is stored in one text column produced by fromDecisionDto. Reading it
        // back depends on toDecisionDto accepting the same format.
        _tmp_8 = __roomConverters.fromDecisionDto(value.getDecisionDto());
        if (_tmp_8 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_8);
        }
        final int _tmp_9;
        _tmp_9 = value.isNeedToSyncPros() ? 1 : 0;
        stmt.bindLong(39, _tmp_9);
        final String _tmp_10;
        // Column DateTimeZone is filled from getCachedTimeZoneInstance. The column name and the
        // property name differ, so searching for one will not find the other. The readers map the
        // column back through setCachedTimeZoneInstance.
        _tmp_10 = __roomConverters.fromDateTimeZone(value.getCachedTimeZoneInstance());
        if (_tmp_10 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_10);
        }
      }
    };
    // Update path: the same forty bindings as the insert, plus a forty-first that puts serviceOId
    // into the WHERE clause. Only a row whose serviceOId matches is changed. An entity with no
    // stored row changes nothing and raises no error.
    this.__updateAdapterOfServiceRequest = new EntityDeletionOrUpdateAdapter<ServiceRequest>(__db) {
      @Override
      public String createQuery() {
        // With UPDATE OR ABORT, a constraint violation aborts this statement, undoes its partial
        // changes and raises an exception. The transaction in update then ends without being
        // marked successful, so it rolls back.
        return "UPDATE OR ABORT `service_request` SET `serviceOId` = ?,`consumerID` = ?,`hasPhotos` = ?,`matchedServiceProviders` = ?,`backstopPros` = ?,`opportunityPros` = ?,`matchTypeId` = ?,`requestStatus` = ?,`requestType` = ?,`taskOId` = ?,`taskDescription` = ?,`taskDescriptionShort` = ?,`taskXMName` = ?,`submittedDateTime` = ?,`matchDate` = ?,`entityId` = ?,`conFirstName` = ?,`conLastName` = ?,`addressId` = ?,`conAddr1` = ?,`conAddr2` = ?,`conCity` = ?,`conState` = ?,`conZip` = ?,`conDayTimePhone` = ?,`conDayTimeExt` = ?,`conEveningPhone` = ?,`exactMatchCategoryId` = ?,`consumerComment` = ?,`acceptedRespondersCount` = ?,`conEmail` = ?,`filtered` = ?,`phoneInvalid` = ?,`initialInstructionalText` = ?,`conTimeZoneLong` = ?,`dupeSr` = ?,`acceptGoal` = ?,`decisionDto` = ?,`needToSyncPros` = ?,`DateTimeZone` = ? WHERE `serviceOId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceRequest value) {
        // Bindings 1 to 40 must mirror the insert bind exactly. Changing one method without the
        // other makes insert and update write different values into the same columns.
        stmt.bindLong(1, value.getServiceOId());
        stmt.bindLong(2, value.getConsumerID());
        final int _tmp;
        _tmp = value.isHasPhotos() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final String _tmp_1;
        _tmp_1 = __roomConverters.fromListOfServiceProvider(value.getMatchedServiceProviders());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __roomConverters.fromListOfBackstopPro(value.getBackstopPros());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __roomConverters.fromListOfOpportunityPro(value.getOpportunityPros());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        stmt.bindLong(7, value.getMatchTypeId());
        if (value.getRequestStatus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRequestStatus());
        }
        if (value.getRequestType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRequestType());
        }
        stmt.bindLong(10, value.getTaskOId());
        if (value.getTaskDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTaskDescription());
        }
        if (value.getTaskDescriptionShort() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTaskDescriptionShort());
        }
        if (value.getTaskXMName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTaskXMName());
        }
        final Long _tmp_4;
        _tmp_4 = __roomConverters.fromDate(value.getSubmittedDateTime());
        if (_tmp_4 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_4);
        }
        if (value.getMatchDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMatchDate());
        }
        stmt.bindLong(16, value.getEntityId());
        if (value.getConFirstName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getConFirstName());
        }
        if (value.getConLastName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getConLastName());
        }
        stmt.bindLong(19, value.getAddressId());
        if (value.getConAddr1() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getConAddr1());
        }
        if (value.getConAddr2() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getConAddr2());
        }
        if (value.getConCity() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getConCity());
        }
        if (value.getConState() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getConState());
        }
        if (value.getConZip() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getConZip());
        }
        if (value.getConDayTimePhone() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getConDayTimePhone());
        }
        if (value.getConDayTimeExt() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getConDayTimeExt());
        }
        if (value.getConEveningPhone() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getConEveningPhone());
        }
        stmt.bindLong(28, value.getExactMatchCategoryId());
        if (value.getConsumerComment() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getConsumerComment());
        }
        stmt.bindLong(30, value.getAcceptedRespondersCount());
        if (value.getConEmail() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getConEmail());
        }
        final int _tmp_5;
        _tmp_5 = value.isFiltered() ? 1 : 0;
        stmt.bindLong(32, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isPhoneInvalid() ? 1 : 0;
        stmt.bindLong(33, _tmp_6);
        if (value.getInitialInstructionalText() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getInitialInstructionalText());
        }
        if (value.getConTimeZoneLong() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getConTimeZoneLong());
        }
        final int _tmp_7;
        _tmp_7 = value.isDupeSr() ? 1 : 0;
        stmt.bindLong(36, _tmp_7);
        stmt.bindLong(37, value.getAcceptGoal());
        final String _tmp_8;
        _tmp_8 = __roomConverters.fromDecisionDto(value.getDecisionDto());
        if (_tmp_8 == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, _tmp_8);
        }
        final int _tmp_9;
        _tmp_9 = value.isNeedToSyncPros() ? 1 : 0;
        stmt.bindLong(39, _tmp_9);
        final String _tmp_10;
        _tmp_10 = __roomConverters.fromDateTimeZone(value.getCachedTimeZoneInstance());
        if (_tmp_10 == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, _tmp_10);
        }
        // Placeholder 41 is the WHERE key. It comes from the same getter as placeholder 1, so the
        // SET clause always writes back the serviceOId already matched, and update cannot change
        // the key of a stored row.
        stmt.bindLong(41, value.getServiceOId());
      }
    };
    // Removes, in one statement, every row whose entityId matches, whatever its status or
    // serviceOId.
    this.__preparedStmtOfDeleteForConsumerId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder is bound by deleteForConsumerId right before each execution.
        final String _query = "delete from service_request where entityId = ?";
        return _query;
      }
    };
  }

  // Runs the insert in its own transaction. setTransactionSuccessful is reached only if the
  // adapter did not throw. endTransaction in finally then commits, or rolls back when the flag was
  // never set. If the caller already holds a transaction, this one nests inside it and commits
  // only with the outer one.
  @Override
  public void insert(final ServiceRequest serviceRequest) {
    // This Room guard throws IllegalStateException if the thread carries the context of a
    // suspending transaction but is not itself inside that transaction, so a misplaced blocking
    // call fails at once.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its cached statement, binds this entity through bind above, executes
      // it and releases the statement, all inside the transaction opened above.
      __insertionAdapterOfServiceRequest.insert(serviceRequest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction shape as insert. handle returns the number of rows changed, which is 0 when
  // no row has this serviceOId. That value is dropped here, so a call that matched nothing looks
  // the same to the caller as one that updated a row.
  @Override
  public void update(final ServiceRequest serviceRequest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfServiceRequest.handle(serviceRequest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The argument is matched against the entityId column, the same column the read queries filter
  // on. Every row for that id is removed in one transaction.
  @Override
  public void deleteForConsumerId(final long consumerId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a new one if it is already in use. Every
    // acquire must be paired with the release in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForConsumerId.acquire();
    int _argIndex = 1;
    // Binding index 1 replaces whatever value the shared statement held from its previous use, so
    // no earlier argument carries over.
    _stmt.bindLong(_argIndex, consumerId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is ignored here. An entityId
      // with no rows deletes nothing and is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement for the next call. Without this release, the statement stays marked
      // as in use, and every later call would compile a new one.
      __preparedStmtOfDeleteForConsumerId.release(_stmt);
    }
  }

  // Looks up one request by the pair (entityId, serviceOId) and returns it fully populated, or
  // null when no row matches. No transaction is opened, so the select runs directly against the
  // database.
  @Override
  public ServiceRequest getFromDBRoom(final long consumerID, final long serviceRequestId) {
    // Parameters bind by position: consumerID goes to entityId at index 1, and serviceRequestId
    // goes to serviceOId at index 2. For example, arguments 7 and 42 run where entityId = 7 and
    // serviceOId = 42. Swapping them searches for entityId 42 instead.
    final String _sql = "select * from service_request where entityId = ? and serviceOId = ?";
    // Takes a query object from Room's shared pool, sized for two arguments. The finally block
    // must release it so the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, consumerID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, serviceRequestId);
    // The guard runs after binding but before the query, so a misplaced blocking call fails before
    // any database work starts.
    __db.assertNotSuspendingTransaction();
    // Passing false means the result is not first copied into a separate in-memory cursor, and
    // null means the query cannot be cancelled. The returned cursor reads from the database
    // directly and must be closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException when the select * result lacks a name, so a renamed or
      // dropped column fails here instead of filling the wrong field.
      final int _cursorIndexOfServiceOId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceOId");
      final int _cursorIndexOfConsumerID = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerID");
      final int _cursorIndexOfHasPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPhotos");
      final int _cursorIndexOfMatchedServiceProviders = CursorUtil.getColumnIndexOrThrow(_cursor, "matchedServiceProviders");
      final int _cursorIndexOfBackstopPros = CursorUtil.getColumnIndexOrThrow(_cursor, "backstopPros");
      final int _cursorIndexOfOpportunityPros = CursorUtil.getColumnIndexOrThrow(_cursor, "opportunityPros");
      final int _cursorIndexOfMatchTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchTypeId");
      final int _cursorIndexOfRequestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "requestStatus");
      final int _cursorIndexOfRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "requestType");
      final int _cursorIndexOfTaskOId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskOId");
      final int _cursorIndexOfTaskDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDescription");
      final int _cursorIndexOfTaskDescriptionShort = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDescriptionShort");
      final int _cursorIndexOfTaskXMName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskXMName");
      final int _cursorIndexOfSubmittedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedDateTime");
      final int _cursorIndexOfMatchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "matchDate");
      final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
      final int _cursorIndexOfConFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "conFirstName");
      final int _cursorIndexOfConLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "conLastName");
      final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
      final int _cursorIndexOfConAddr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "conAddr1");
      final int _cursorIndexOfConAddr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "conAddr2");
      final int _cursorIndexOfConCity = CursorUtil.getColumnIndexOrThrow(_cursor, "conCity");
      final int _cursorIndexOfConState = CursorUtil.getColumnIndexOrThrow(_cursor, "conState");
      final int _cursorIndexOfConZip = CursorUtil.getColumnIndexOrThrow(_cursor, "conZip");
      final int _cursorIndexOfConDayTimePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "conDayTimePhone");
      final int _cursorIndexOfConDayTimeExt = CursorUtil.getColumnIndexOrThrow(_cursor, "conDayTimeExt");
      final int _cursorIndexOfConEveningPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "conEveningPhone");
      final int _cursorIndexOfExactMatchCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "exactMatchCategoryId");
      final int _cursorIndexOfConsumerComment = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerComment");
      final int _cursorIndexOfAcceptedRespondersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptedRespondersCount");
      final int _cursorIndexOfConEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "conEmail");
      final int _cursorIndexOfFiltered = CursorUtil.getColumnIndexOrThrow(_cursor, "filtered");
      final int _cursorIndexOfPhoneInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneInvalid");
      final int _cursorIndexOfInitialInstructionalText = CursorUtil.getColumnIndexOrThrow(_cursor, "initialInstructionalText");
      final int _cursorIndexOfConTimeZoneLong = CursorUtil.getColumnIndexOrThrow(_cursor, "conTimeZoneLong");
      final int _cursorIndexOfDupesr = CursorUtil.getColumnIndexOrThrow(_cursor, "dupeSr");
      final int _cursorIndexOfAcceptGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptGoal");
      final int _cursorIndexOfDecisionDto = CursorUtil.getColumnIndexOrThrow(_cursor, "decisionDto");
      final int _cursorIndexOfNeedToSyncPros = CursorUtil.getColumnIndexOrThrow(_cursor, "needToSyncPros");
      // The local is named after the entity property, but it looks up the DateTimeZone column, the
      // same name the write adapters use.
      final int _cursorIndexOfCachedTimeZoneInstance = CursorUtil.getColumnIndexOrThrow(_cursor, "DateTimeZone");
      final ServiceRequest _result;
      // moveToFirst returns false on an empty result, and the method then returns null. If several
      // rows matched, only the first is read and the rest are ignored.
      if(_cursor.moveToFirst()) {
        // A new entity is built with the no-argument constructor and filled only through setters,
        // so any default the constructor sets is overwritten for every mapped column.
        _result = new ServiceRequest();
        final long _tmpServiceOId;
        _tmpServiceOId = _cursor.getLong(_cursorIndexOfServiceOId);
        _result.setServiceOId(_tmpServiceOId);
        final long _tmpConsumerID;
        _tmpConsumerID = _cursor.getLong(_cursorIndexOfConsumerID);
        _result.setConsumerID(_tmpConsumerID);
        final boolean _tmpHasPhotos;
        final int _tmp;
        // A boolean comes back as an integer, and any nonzero value means true. For example,
        // stored 1 or 2 both give true, and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfHasPhotos);
        _tmpHasPhotos = _tmp != 0;
        _result.setHasPhotos(_tmpHasPhotos);
        final String _tmp_1;
        // Text columns are checked with isNull first, so SQL NULL becomes Java null. The converter
        // then receives either the stored string or null, and its result is what gets set on the
        // entity.
        if (_cursor.isNull(_cursorIndexOfMatchedServiceProviders)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMatchedServiceProviders);
        }
        // Whether a NULL column produces a null list or an empty one depends on what
        // toListOfServiceProvider returns for null, not on this method.
        _result.setMatchedServiceProviders(__roomConverters.toListOfServiceProvider(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBackstopPros)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBackstopPros);
        }
        _result.setBackstopPros(__roomConverters.toListOfBackstopPro(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOpportunityPros)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOpportunityPros);
        }
        _result.setOpportunityPros(__roomConverters.toListOfOpportunityPro(_tmp_3));
        final int _tmpMatchTypeId;
        _tmpMatchTypeId = _cursor.getInt(_cursorIndexOfMatchTypeId);
        _result.setMatchTypeId(_tmpMatchTypeId);
        final String _tmpRequestStatus;
        // Plain text columns bypass the converter: the cursor's string, or null, is set on the
        // entity unchanged.
        if (_cursor.isNull(_cursorIndexOfRequestStatus)) {
          _tmpRequestStatus = null;
        } else {
          _tmpRequestStatus = _cursor.getString(_cursorIndexOfRequestStatus);
        }
        _result.setRequestStatus(_tmpRequestStatus);
        final String _tmpRequestType;
        if (_cursor.isNull(_cursorIndexOfRequestType)) {
          _tmpRequestType = null;
        } else {
          _tmpRequestType = _cursor.getString(_cursorIndexOfRequestType);
        }
        _result.setRequestType(_tmpRequestType);
        final long _tmpTaskOId;
        _tmpTaskOId = _cursor.getLong(_cursorIndexOfTaskOId);
        _result.setTaskOId(_tmpTaskOId);
        final String _tmpTaskDescription;
        if (_cursor.isNull(_cursorIndexOfTaskDescription)) {
          _tmpTaskDescription = null;
        } else {
          _tmpTaskDescription = _cursor.getString(_cursorIndexOfTaskDescription);
        }
        _result.setTaskDescription(_tmpTaskDescription);
        final String _tmpTaskDescriptionShort;
        if (_cursor.isNull(_cursorIndexOfTaskDescriptionShort)) {
          _tmpTaskDescriptionShort = null;
        } else {
          _tmpTaskDescriptionShort = _cursor.getString(_cursorIndexOfTaskDescriptionShort);
        }
        _result.setTaskDescriptionShort(_tmpTaskDescriptionShort);
        final String _tmpTaskXMName;
        if (_cursor.isNull(_cursorIndexOfTaskXMName)) {
          _tmpTaskXMName = null;
        } else {
          _tmpTaskXMName = _cursor.getString(_cursorIndexOfTaskXMName);
        }
        _result.setTaskXMName(_tmpTaskXMName);
        final Long _tmpSubmittedDateTime;
        // The submitted time is read into a boxed Long, so a NULL column stays null instead of
        // becoming a number. Only then is it handed to toDate, which gets exactly the integer
        // fromDate produced on write.
        if (_cursor.isNull(_cursorIndexOfSubmittedDateTime)) {
          _tmpSubmittedDateTime = null;
        } else {
          _tmpSubmittedDateTime = _cursor.getLong(_cursorIndexOfSubmittedDateTime);
        }
        _result.setSubmittedDateTime(__roomConverters.toDate(_tmpSubmittedDateTime));
        final String _tmpMatchDate;
        if (_cursor.isNull(_cursorIndexOfMatchDate)) {
          _tmpMatchDate = null;
        } else {
          _tmpMatchDate = _cursor.getString(_cursorIndexOfMatchDate);
        }
        _result.setMatchDate(_tmpMatchDate);
        final long _tmpEntityId;
        // entityId is read back from the row, so the returned entity carries the id it was stored
        // under, and for this method that equals the consumerID argument.
        _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
        _result.setEntityId(_tmpEntityId);
        final String _tmpConFirstName;
        if (_cursor.isNull(_cursorIndexOfConFirstName)) {
          _tmpConFirstName = null;
        } else {
          _tmpConFirstName = _cursor.getString(_cursorIndexOfConFirstName);
        }
        _result.setConFirstName(_tmpConFirstName);
        final String _tmpConLastName;
        if (_cursor.isNull(_cursorIndexOfConLastName)) {
          _tmpConLastName = null;
        } else {
          _tmpConLastName = _cursor.getString(_cursorIndexOfConLastName);
        }
        _result.setConLastName(_tmpConLastName);
        final long _tmpAddressId;
        _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressId);
        _result.setAddressId(_tmpAddressId);
        final String _tmpConAddr1;
        if (_cursor.isNull(_cursorIndexOfConAddr1)) {
          _tmpConAddr1 = null;
        } else {
          _tmpConAddr1 = _cursor.getString(_cursorIndexOfConAddr1);
        }
        _result.setConAddr1(_tmpConAddr1);
        final String _tmpConAddr2;
        if (_cursor.isNull(_cursorIndexOfConAddr2)) {
          _tmpConAddr2 = null;
        } else {
          _tmpConAddr2 = _cursor.getString(_cursorIndexOfConAddr2);
        }
        _result.setConAddr2(_tmpConAddr2);
        final String _tmpConCity;
        if (_cursor.isNull(_cursorIndexOfConCity)) {
          _tmpConCity = null;
        } else {
          _tmpConCity = _cursor.getString(_cursorIndexOfConCity);
        }
        _result.setConCity(_tmpConCity);
        final String _tmpConState;
        if (_cursor.isNull(_cursorIndexOfConState)) {
          _tmpConState = null;
        } else {
          _tmpConState = _cursor.getString(_cursorIndexOfConState);
        }
        _result.setConState(_tmpConState);
        final String _tmpConZip;
        if (_cursor.isNull(_cursorIndexOfConZip)) {
          _tmpConZip = null;
        } else {
          _tmpConZip = _cursor.getString(_cursorIndexOfConZip);
        }
        _result.setConZip(_tmpConZip);
        final String _tmpConDayTimePhone;
        if (_cursor.isNull(_cursorIndexOfConDayTimePhone)) {
          _tmpConDayTimePhone = null;
        } else {
          _tmpConDayTimePhone = _cursor.getString(_cursorIndexOfConDayTimePhone);
        }
        _result.setConDayTimePhone(_tmpConDayTimePhone);
        final String _tmpConDayTimeExt;
        if (_cursor.isNull(_cursorIndexOfConDayTimeExt)) {
          _tmpConDayTimeExt = null;
        } else {
          _tmpConDayTimeExt = _cursor.getString(_cursorIndexOfConDayTimeExt);
        }
        _result.setConDayTimeExt(_tmpConDayTimeExt);
        final String _tmpConEveningPhone;
        if (_cursor.isNull(_cursorIndexOfConEveningPhone)) {
          _tmpConEveningPhone = null;
        } else {
          _tmpConEveningPhone = _cursor.getString(_cursorIndexOfConEveningPhone);
        }
        _result.setConEveningPhone(_tmpConEveningPhone);
        final long _tmpExactMatchCategoryId;
        _tmpExactMatchCategoryId = _cursor.getLong(_cursorIndexOfExactMatchCategoryId);
        _result.setExactMatchCategoryId(_tmpExactMatchCategoryId);
        final String _tmpConsumerComment;
        if (_cursor.isNull(_cursorIndexOfConsumerComment)) {
          _tmpConsumerComment = null;
        } else {
          _tmpConsumerComment = _cursor.getString(_cursorIndexOfConsumerComment);
        }
        _result.setConsumerComment(_tmpConsumerComment);
        final int _tmpAcceptedRespondersCount;
        _tmpAcceptedRespondersCount = _cursor.getInt(_cursorIndexOfAcceptedRespondersCount);
        _result.setAcceptedRespondersCount(_tmpAcceptedRespondersCount);
        final String _tmpConEmail;
        if (_cursor.isNull(_cursorIndexOfConEmail)) {
          _tmpConEmail = null;
        } else {
          _tmpConEmail = _cursor.getString(_cursorIndexOfConEmail);
        }
        _result.setConEmail(_tmpConEmail);
        final boolean _tmpFiltered;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFiltered);
        _tmpFiltered = _tmp_4 != 0;
        _result.setFiltered(_tmpFiltered);
        final boolean _tmpPhoneInvalid;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPhoneInvalid);
        _tmpPhoneInvalid = _tmp_5 != 0;
        _result.setPhoneInvalid(_tmpPhoneInvalid);
        final String _tmpInitialInstructionalText;
        if (_cursor.isNull(_cursorIndexOfInitialInstructionalText)) {
          _tmpInitialInstructionalText = null;
        } else {
          _tmpInitialInstructionalText = _cursor.getString(_cursorIndexOfInitialInstructionalText);
        }
        _result.setInitialInstructionalText(_tmpInitialInstructionalText);
        final String _tmpConTimeZoneLong;
        if (_cursor.isNull(_cursorIndexOfConTimeZoneLong)) {
          _tmpConTimeZoneLong = null;
        } else {
          _tmpConTimeZoneLong = _cursor.getString(_cursorIndexOfConTimeZoneLong);
        }
        _result.setConTimeZoneLong(_tmpConTimeZoneLong);
        final boolean _tmpDupeSr;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDupesr);
        _tmpDupeSr = _tmp_6 != 0;
        _result.setDupeSr(_tmpDupeSr);
        final int _tmpAcceptGoal;
        _tmpAcceptGoal = _cursor.getInt(_cursorIndexOfAcceptGoal);
        _result.setAcceptGoal(_tmpAcceptGoal);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDecisionDto)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfDecisionDto);
        }
        // The decision object is rebuilt from its stored text. If toDecisionDto throws, the
        // exception leaves this method only after the finally block has closed the cursor and
        // released the query.
        _result.setDecisionDto(__roomConverters.toDecisionDto(_tmp_7));
        final boolean _tmpNeedToSyncPros;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfNeedToSyncPros);
        _tmpNeedToSyncPros = _tmp_8 != 0;
        _result.setNeedToSyncPros(_tmpNeedToSyncPros);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCachedTimeZoneInstance)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfCachedTimeZoneInstance);
        }
        // The time zone text from DateTimeZone is turned back into the cached instance through
        // toDateTimeZone, the counterpart of fromDateTimeZone in the adapters.
        _result.setCachedTimeZoneInstance(__roomConverters.toDateTimeZone(_tmp_9));
      } else {
        // No matching row: the final local is set to null here, so the caller gets null rather
        // than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen on every exit path,
      // including an exception from a converter, so neither is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every request for one entityId, newest submittedDateTime first. The result is never
  // null; it is empty when nothing matches.
  @Override
  public List<ServiceRequest> getFromDBRoom(final long consumerID) {
    // The sort works on the integer written by fromDate, so ordering is numeric. SQLite treats
    // NULL as smaller than any number, so rows with no submitted time come last. For example,
    // stored values 300, NULL and 500 come back as 500, 300, NULL.
    final String _sql = "select * from service_request where entityId = ? order by submittedDateTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The one placeholder is the entityId to match; the argument is named consumerID but is
    // compared with entityId.
    _statement.bindLong(_argIndex, consumerID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same lookups as the single-row reader. Each index is resolved once here and reused for
      // every row the loop visits.
      final int _cursorIndexOfServiceOId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceOId");
      final int _cursorIndexOfConsumerID = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerID");
      final int _cursorIndexOfHasPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPhotos");
      final int _cursorIndexOfMatchedServiceProviders = CursorUtil.getColumnIndexOrThrow(_cursor, "matchedServiceProviders");
      final int _cursorIndexOfBackstopPros = CursorUtil.getColumnIndexOrThrow(_cursor, "backstopPros");
      final int _cursorIndexOfOpportunityPros = CursorUtil.getColumnIndexOrThrow(_cursor, "opportunityPros");
      final int _cursorIndexOfMatchTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchTypeId");
      final int _cursorIndexOfRequestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "requestStatus");
      final int _cursorIndexOfRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "requestType");
      final int _cursorIndexOfTaskOId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskOId");
      final int _cursorIndexOfTaskDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDescription");
      final int _cursorIndexOfTaskDescriptionShort = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDescriptionShort");
      final int _cursorIndexOfTaskXMName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskXMName");
      final int _cursorIndexOfSubmittedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedDateTime");
      final int _cursorIndexOfMatchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "matchDate");
      final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
      final int _cursorIndexOfConFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "conFirstName");
      final int _cursorIndexOfConLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "conLastName");
      final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
      final int _cursorIndexOfConAddr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "conAddr1");
      final int _cursorIndexOfConAddr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "conAddr2");
      final int _cursorIndexOfConCity = CursorUtil.getColumnIndexOrThrow(_cursor, "conCity");
      final int _cursorIndexOfConState = CursorUtil.getColumnIndexOrThrow(_cursor, "conState");
      final int _cursorIndexOfConZip = CursorUtil.getColumnIndexOrThrow(_cursor, "conZip");
      final int _cursorIndexOfConDayTimePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "conDayTimePhone");
      final int _cursorIndexOfConDayTimeExt = CursorUtil.getColumnIndexOrThrow(_cursor, "conDayTimeExt");
      final int _cursorIndexOfConEveningPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "conEveningPhone");
      final int _cursorIndexOfExactMatchCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "exactMatchCategoryId");
      final int _cursorIndexOfConsumerComment = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerComment");
      final int _cursorIndexOfAcceptedRespondersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptedRespondersCount");
      final int _cursorIndexOfConEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "conEmail");
      final int _cursorIndexOfFiltered = CursorUtil.getColumnIndexOrThrow(_cursor, "filtered");
      final int _cursorIndexOfPhoneInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneInvalid");
      final int _cursorIndexOfInitialInstructionalText = CursorUtil.getColumnIndexOrThrow(_cursor, "initialInstructionalText");
      final int _cursorIndexOfConTimeZoneLong = CursorUtil.getColumnIndexOrThrow(_cursor, "conTimeZoneLong");
      final int _cursorIndexOfDupesr = CursorUtil.getColumnIndexOrThrow(_cursor, "dupeSr");
      final int _cursorIndexOfAcceptGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptGoal");
      final int _cursorIndexOfDecisionDto = CursorUtil.getColumnIndexOrThrow(_cursor, "decisionDto");
      final int _cursorIndexOfNeedToSyncPros = CursorUtil.getColumnIndexOrThrow(_cursor, "needToSyncPros");
      final int _cursorIndexOfCachedTimeZoneInstance = CursorUtil.getColumnIndexOrThrow(_cursor, "DateTimeZone");
      // The list starts with capacity equal to the cursor's row count, so adding every row never
      // forces the list to grow.
      final List<ServiceRequest> _result = new ArrayList<ServiceRequest>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one, and the
      // loop stops after the last row. An empty result skips the body entirely.
      while(_cursor.moveToNext()) {
        final ServiceRequest _item;
        // Each row gets its own new entity, so no object is shared between list entries.
        _item = new ServiceRequest();
        final long _tmpServiceOId;
        _tmpServiceOId = _cursor.getLong(_cursorIndexOfServiceOId);
        _item.setServiceOId(_tmpServiceOId);
        final long _tmpConsumerID;
        _tmpConsumerID = _cursor.getLong(_cursorIndexOfConsumerID);
        _item.setConsumerID(_tmpConsumerID);
        final boolean _tmpHasPhotos;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasPhotos);
        _tmpHasPhotos = _tmp != 0;
        _item.setHasPhotos(_tmpHasPhotos);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMatchedServiceProviders)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMatchedServiceProviders);
        }
        _item.setMatchedServiceProviders(__roomConverters.toListOfServiceProvider(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBackstopPros)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBackstopPros);
        }
        _item.setBackstopPros(__roomConverters.toListOfBackstopPro(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOpportunityPros)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOpportunityPros);
        }
        _item.setOpportunityPros(__roomConverters.toListOfOpportunityPro(_tmp_3));
        final int _tmpMatchTypeId;
        _tmpMatchTypeId = _cursor.getInt(_cursorIndexOfMatchTypeId);
        _item.setMatchTypeId(_tmpMatchTypeId);
        final String _tmpRequestStatus;
        if (_cursor.isNull(_cursorIndexOfRequestStatus)) {
          _tmpRequestStatus = null;
        } else {
          _tmpRequestStatus = _cursor.getString(_cursorIndexOfRequestStatus);
        }
        _item.setRequestStatus(_tmpRequestStatus);
        final String _tmpRequestType;
        if (_cursor.isNull(_cursorIndexOfRequestType)) {
          _tmpRequestType = null;
        } else {
          _tmpRequestType = _cursor.getString(_cursorIndexOfRequestType);
        }
        _item.setRequestType(_tmpRequestType);
        final long _tmpTaskOId;
        _tmpTaskOId = _cursor.getLong(_cursorIndexOfTaskOId);
        _item.setTaskOId(_tmpTaskOId);
        final String _tmpTaskDescription;
        if (_cursor.isNull(_cursorIndexOfTaskDescription)) {
          _tmpTaskDescription = null;
        } else {
          _tmpTaskDescription = _cursor.getString(_cursorIndexOfTaskDescription);
        }
        _item.setTaskDescription(_tmpTaskDescription);
        final String _tmpTaskDescriptionShort;
        if (_cursor.isNull(_cursorIndexOfTaskDescriptionShort)) {
          _tmpTaskDescriptionShort = null;
        } else {
          _tmpTaskDescriptionShort = _cursor.getString(_cursorIndexOfTaskDescriptionShort);
        }
        _item.setTaskDescriptionShort(_tmpTaskDescriptionShort);
        final String _tmpTaskXMName;
        if (_cursor.isNull(_cursorIndexOfTaskXMName)) {
          _tmpTaskXMName = null;
        } else {
          _tmpTaskXMName = _cursor.getString(_cursorIndexOfTaskXMName);
        }
        _item.setTaskXMName(_tmpTaskXMName);
        final Long _tmpSubmittedDateTime;
        if (_cursor.isNull(_cursorIndexOfSubmittedDateTime)) {
          _tmpSubmittedDateTime = null;
        } else {
          _tmpSubmittedDateTime = _cursor.getLong(_cursorIndexOfSubmittedDateTime);
        }
        _item.setSubmittedDateTime(__roomConverters.toDate(_tmpSubmittedDateTime));
        final String _tmpMatchDate;
        if (_cursor.isNull(_cursorIndexOfMatchDate)) {
          _tmpMatchDate = null;
        } else {
          _tmpMatchDate = _cursor.getString(_cursorIndexOfMatchDate);
        }
        _item.setMatchDate(_tmpMatchDate);
        final long _tmpEntityId;
        _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
        _item.setEntityId(_tmpEntityId);
        final String _tmpConFirstName;
        if (_cursor.isNull(_cursorIndexOfConFirstName)) {
          _tmpConFirstName = null;
        } else {
          _tmpConFirstName = _cursor.getString(_cursorIndexOfConFirstName);
        }
        _item.setConFirstName(_tmpConFirstName);
        final String _tmpConLastName;
        if (_cursor.isNull(_cursorIndexOfConLastName)) {
          _tmpConLastName = null;
        } else {
          _tmpConLastName = _cursor.getString(_cursorIndexOfConLastName);
        }
        _item.setConLastName(_tmpConLastName);
        final long _tmpAddressId;
        _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressId);
        _item.setAddressId(_tmpAddressId);
        final String _tmpConAddr1;
        if (_cursor.isNull(_cursorIndexOfConAddr1)) {
          _tmpConAddr1 = null;
        } else {
          _tmpConAddr1 = _cursor.getString(_cursorIndexOfConAddr1);
        }
        _item.setConAddr1(_tmpConAddr1);
        final String _tmpConAddr2;
        if (_cursor.isNull(_cursorIndexOfConAddr2)) {
          _tmpConAddr2 = null;
        } else {
          _tmpConAddr2 = _cursor.getString(_cursorIndexOfConAddr2);
        }
        _item.setConAddr2(_tmpConAddr2);
        final String _tmpConCity;
        if (_cursor.isNull(_cursorIndexOfConCity)) {
          _tmpConCity = null;
        } else {
          _tmpConCity = _cursor.getString(_cursorIndexOfConCity);
        }
        _item.setConCity(_tmpConCity);
        final String _tmpConState;
        if (_cursor.isNull(_cursorIndexOfConState)) {
          _tmpConState = null;
        } else {
          _tmpConState = _cursor.getString(_cursorIndexOfConState);
        }
        _item.setConState(_tmpConState);
        final String _tmpConZip;
        if (_cursor.isNull(_cursorIndexOfConZip)) {
          _tmpConZip = null;
        } else {
          _tmpConZip = _cursor.getString(_cursorIndexOfConZip);
        }
        _item.setConZip(_tmpConZip);
        final String _tmpConDayTimePhone;
        if (_cursor.isNull(_cursorIndexOfConDayTimePhone)) {
          _tmpConDayTimePhone = null;
        } else {
          _tmpConDayTimePhone = _cursor.getString(_cursorIndexOfConDayTimePhone);
        }
        _item.setConDayTimePhone(_tmpConDayTimePhone);
        final String _tmpConDayTimeExt;
        if (_cursor.isNull(_cursorIndexOfConDayTimeExt)) {
          _tmpConDayTimeExt = null;
        } else {
          _tmpConDayTimeExt = _cursor.getString(_cursorIndexOfConDayTimeExt);
        }
        _item.setConDayTimeExt(_tmpConDayTimeExt);
        final String _tmpConEveningPhone;
        if (_cursor.isNull(_cursorIndexOfConEveningPhone)) {
          _tmpConEveningPhone = null;
        } else {
          _tmpConEveningPhone = _cursor.getString(_cursorIndexOfConEveningPhone);
        }
        _item.setConEveningPhone(_tmpConEveningPhone);
        final long _tmpExactMatchCategoryId;
        _tmpExactMatchCategoryId = _cursor.getLong(_cursorIndexOfExactMatchCategoryId);
        _item.setExactMatchCategoryId(_tmpExactMatchCategoryId);
        final String _tmpConsumerComment;
        if (_cursor.isNull(_cursorIndexOfConsumerComment)) {
          _tmpConsumerComment = null;
        } else {
          _tmpConsumerComment = _cursor.getString(_cursorIndexOfConsumerComment);
        }
        _item.setConsumerComment(_tmpConsumerComment);
        final int _tmpAcceptedRespondersCount;
        _tmpAcceptedRespondersCount = _cursor.getInt(_cursorIndexOfAcceptedRespondersCount);
        _item.setAcceptedRespondersCount(_tmpAcceptedRespondersCount);
        final String _tmpConEmail;
        if (_cursor.isNull(_cursorIndexOfConEmail)) {
          _tmpConEmail = null;
        } else {
          _tmpConEmail = _cursor.getString(_cursorIndexOfConEmail);
        }
        _item.setConEmail(_tmpConEmail);
        final boolean _tmpFiltered;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFiltered);
        _tmpFiltered = _tmp_4 != 0;
        _item.setFiltered(_tmpFiltered);
        final boolean _tmpPhoneInvalid;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPhoneInvalid);
        _tmpPhoneInvalid = _tmp_5 != 0;
        _item.setPhoneInvalid(_tmpPhoneInvalid);
        final String _tmpInitialInstructionalText;
        if (_cursor.isNull(_cursorIndexOfInitialInstructionalText)) {
          _tmpInitialInstructionalText = null;
        } else {
          _tmpInitialInstructionalText = _cursor.getString(_cursorIndexOfInitialInstructionalText);
        }
        _item.setInitialInstructionalText(_tmpInitialInstructionalText);
        final String _tmpConTimeZoneLong;
        if (_cursor.isNull(_cursorIndexOfConTimeZoneLong)) {
          _tmpConTimeZoneLong = null;
        } else {
          _tmpConTimeZoneLong = _cursor.getString(_cursorIndexOfConTimeZoneLong);
        }
        _item.setConTimeZoneLong(_tmpConTimeZoneLong);
        final boolean _tmpDupeSr;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDupesr);
        _tmpDupeSr = _tmp_6 != 0;
        _item.setDupeSr(_tmpDupeSr);
        final int _tmpAcceptGoal;
        _tmpAcceptGoal = _cursor.getInt(_cursorIndexOfAcceptGoal);
        _item.setAcceptGoal(_tmpAcceptGoal);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDecisionDto)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfDecisionDto);
        }
        _item.setDecisionDto(__roomConverters.toDecisionDto(_tmp_7));
        final boolean _tmpNeedToSyncPros;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfNeedToSyncPros);
        _tmpNeedToSyncPros = _tmp_8 != 0;
        _item.setNeedToSyncPros(_tmpNeedToSyncPros);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCachedTimeZoneInstance)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfCachedTimeZoneInstance);
        }
        // The cached time zone is the last column set, so after this line every mapped field of
        // the row is on the entity.
        _item.setCachedTimeZoneInstance(__roomConverters.toDateTimeZone(_tmp_9));
        // Entities are added in cursor order, which for this query is the ORDER BY order.
        _result.add(_item);
      }
      // The returned ArrayList belongs to the caller. Changing it does not affect the stored rows.
      return _result;
    } finally {
      // The cursor is closed and the query object released even if mapping any row threw.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the requests for one entityId whose status is anything other than CLOSED or REJECTED,
  // including rows with no status. Together with getCompletedRequestsFromDbRoom, this splits that
  // entityId's rows into two sets with no overlap and nothing left out.
  @Override
  public List<ServiceRequest> getCurrentRequestsFromDbRoom(final long consumerId) {
    // IS NOT compares without the NULL rule that <> follows, so a NULL status already counts as
    // not CLOSED. The explicit is null branch gives the same result for such rows. The query has
    // no ORDER BY, so the list comes back in whatever order SQLite returns the rows.
    final String _sql = "select * from service_request where entityId = ? and ((requestStatus is null) or (requestStatus is not 'CLOSED' and requestStatus is not 'REJECTED'))";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // consumerId is bound to the entityId placeholder, matching the filter used by the other
    // readers.
    _statement.bindLong(_argIndex, consumerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved again because this method has its own cursor. They depend on the
      // table's column set, not on the WHERE clause.
      final int _cursorIndexOfServiceOId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceOId");
      final int _cursorIndexOfConsumerID = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerID");
      final int _cursorIndexOfHasPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPhotos");
      final int _cursorIndexOfMatchedServiceProviders = CursorUtil.getColumnIndexOrThrow(_cursor, "matchedServiceProviders");
      final int _cursorIndexOfBackstopPros = CursorUtil.getColumnIndexOrThrow(_cursor, "backstopPros");
      final int _cursorIndexOfOpportunityPros = CursorUtil.getColumnIndexOrThrow(_cursor, "opportunityPros");
      final int _cursorIndexOfMatchTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchTypeId");
      final int _cursorIndexOfRequestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "requestStatus");
      final int _cursorIndexOfRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "requestType");
      final int _cursorIndexOfTaskOId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskOId");
      final int _cursorIndexOfTaskDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDescription");
      final int _cursorIndexOfTaskDescriptionShort = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDescriptionShort");
      final int _cursorIndexOfTaskXMName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskXMName");
      final int _cursorIndexOfSubmittedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedDateTime");
      final int _cursorIndexOfMatchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "matchDate");
      final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
      final int _cursorIndexOfConFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "conFirstName");
      final int _cursorIndexOfConLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "conLastName");
      final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
      final int _cursorIndexOfConAddr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "conAddr1");
      final int _cursorIndexOfConAddr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "conAddr2");
      final int _cursorIndexOfConCity = CursorUtil.getColumnIndexOrThrow(_cursor, "conCity");
      final int _cursorIndexOfConState = CursorUtil.getColumnIndexOrThrow(_cursor, "conState");
      final int _cursorIndexOfConZip = CursorUtil.getColumnIndexOrThrow(_cursor, "conZip");
      final int _cursorIndexOfConDayTimePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "conDayTimePhone");
      final int _cursorIndexOfConDayTimeExt = CursorUtil.getColumnIndexOrThrow(_cursor, "conDayTimeExt");
      final int _cursorIndexOfConEveningPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "conEveningPhone");
      final int _cursorIndexOfExactMatchCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "exactMatchCategoryId");
      final int _cursorIndexOfConsumerComment = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerComment");
      final int _cursorIndexOfAcceptedRespondersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptedRespondersCount");
      final int _cursorIndexOfConEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "conEmail");
      final int _cursorIndexOfFiltered = CursorUtil.getColumnIndexOrThrow(_cursor, "filtered");
      final int _cursorIndexOfPhoneInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneInvalid");
      final int _cursorIndexOfInitialInstructionalText = CursorUtil.getColumnIndexOrThrow(_cursor, "initialInstructionalText");
      final int _cursorIndexOfConTimeZoneLong = CursorUtil.getColumnIndexOrThrow(_cursor, "conTimeZoneLong");
      final int _cursorIndexOfDupesr = CursorUtil.getColumnIndexOrThrow(_cursor, "dupeSr");
      final int _cursorIndexOfAcceptGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptGoal");
      final int _cursorIndexOfDecisionDto = CursorUtil.getColumnIndexOrThrow(_cursor, "decisionDto");
      final int _cursorIndexOfNeedToSyncPros = CursorUtil.getColumnIndexOrThrow(_cursor, "needToSyncPros");
      final int _cursorIndexOfCachedTimeZoneInstance = CursorUtil.getColumnIndexOrThrow(_cursor, "DateTimeZone");
      // The capacity equals the number of rows that passed the status filter, so only open
      // requests are counted.
      final List<ServiceRequest> _result = new ArrayList<ServiceRequest>(_cursor.getCount());
      // Each row is mapped with the same steps as in getFromDBRoom. A change to how one column is
      // read must be made in all four readers to keep their results consistent.
      while(_cursor.moveToNext()) {
        final ServiceRequest _item;
        _item = new ServiceRequest();
        final long _tmpServiceOId;
        _tmpServiceOId = _cursor.getLong(_cursorIndexOfServiceOId);
        _item.setServiceOId(_tmpServiceOId);
        final long _tmpConsumerID;
        _tmpConsumerID = _cursor.getLong(_cursorIndexOfConsumerID);
        _item.setConsumerID(_tmpConsumerID);
        final boolean _tmpHasPhotos;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasPhotos);
        _tmpHasPhotos = _tmp != 0;
        _item.setHasPhotos(_tmpHasPhotos);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMatchedServiceProviders)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMatchedServiceProviders);
        }
        _item.setMatchedServiceProviders(__roomConverters.toListOfServiceProvider(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBackstopPros)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBackstopPros);
        }
        _item.setBackstopPros(__roomConverters.toListOfBackstopPro(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOpportunityPros)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOpportunityPros);
        }
        _item.setOpportunityPros(__roomConverters.toListOfOpportunityPro(_tmp_3));
        final int _tmpMatchTypeId;
        _tmpMatchTypeId = _cursor.getInt(_cursorIndexOfMatchTypeId);
        _item.setMatchTypeId(_tmpMatchTypeId);
        final String _tmpRequestStatus;
        // The status is read back exactly as stored. The filter already ran in SQL, so Java makes
        // no further status check.
        if (_cursor.isNull(_cursorIndexOfRequestStatus)) {
          _tmpRequestStatus = null;
        } else {
          _tmpRequestStatus = _cursor.getString(_cursorIndexOfRequestStatus);
        }
        _item.setRequestStatus(_tmpRequestStatus);
        final String _tmpRequestType;
        if (_cursor.isNull(_cursorIndexOfRequestType)) {
          _tmpRequestType = null;
        } else {
          _tmpRequestType = _cursor.getString(_cursorIndexOfRequestType);
        }
        _item.setRequestType(_tmpRequestType);
        final long _tmpTaskOId;
        _tmpTaskOId = _cursor.getLong(_cursorIndexOfTaskOId);
        _item.setTaskOId(_tmpTaskOId);
        final String _tmpTaskDescription;
        if (_cursor.isNull(_cursorIndexOfTaskDescription)) {
          _tmpTaskDescription = null;
        } else {
          _tmpTaskDescription = _cursor.getString(_cursorIndexOfTaskDescription);
        }
        _item.setTaskDescription(_tmpTaskDescription);
        final String _tmpTaskDescriptionShort;
        if (_cursor.isNull(_cursorIndexOfTaskDescriptionShort)) {
          _tmpTaskDescriptionShort = null;
        } else {
          _tmpTaskDescriptionShort = _cursor.getString(_cursorIndexOfTaskDescriptionShort);
        }
        _item.setTaskDescriptionShort(_tmpTaskDescriptionShort);
        final String _tmpTaskXMName;
        if (_cursor.isNull(_cursorIndexOfTaskXMName)) {
          _tmpTaskXMName = null;
        } else {
          _tmpTaskXMName = _cursor.getString(_cursorIndexOfTaskXMName);
        }
        _item.setTaskXMName(_tmpTaskXMName);
        final Long _tmpSubmittedDateTime;
        if (_cursor.isNull(_cursorIndexOfSubmittedDateTime)) {
          _tmpSubmittedDateTime = null;
        } else {
          _tmpSubmittedDateTime = _cursor.getLong(_cursorIndexOfSubmittedDateTime);
        }
        _item.setSubmittedDateTime(__roomConverters.toDate(_tmpSubmittedDateTime));
        final String _tmpMatchDate;
        if (_cursor.isNull(_cursorIndexOfMatchDate)) {
          _tmpMatchDate = null;
        } else {
          _tmpMatchDate = _cursor.getString(_cursorIndexOfMatchDate);
        }
        _item.setMatchDate(_tmpMatchDate);
        final long _tmpEntityId;
        _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
        _item.setEntityId(_tmpEntityId);
        final String _tmpConFirstName;
        if (_cursor.isNull(_cursorIndexOfConFirstName)) {
          _tmpConFirstName = null;
        } else {
          _tmpConFirstName = _cursor.getString(_cursorIndexOfConFirstName);
        }
        _item.setConFirstName(_tmpConFirstName);
        final String _tmpConLastName;
        if (_cursor.isNull(_cursorIndexOfConLastName)) {
          _tmpConLastName = null;
        } else {
          _tmpConLastName = _cursor.getString(_cursorIndexOfConLastName);
        }
        _item.setConLastName(_tmpConLastName);
        final long _tmpAddressId;
        _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressId);
        _item.setAddressId(_tmpAddressId);
        final String _tmpConAddr1;
        if (_cursor.isNull(_cursorIndexOfConAddr1)) {
          _tmpConAddr1 = null;
        } else {
          _tmpConAddr1 = _cursor.getString(_cursorIndexOfConAddr1);
        }
        _item.setConAddr1(_tmpConAddr1);
        final String _tmpConAddr2;
        if (_cursor.isNull(_cursorIndexOfConAddr2)) {
          _tmpConAddr2 = null;
        } else {
          _tmpConAddr2 = _cursor.getString(_cursorIndexOfConAddr2);
        }
        _item.setConAddr2(_tmpConAddr2);
        final String _tmpConCity;
        if (_cursor.isNull(_cursorIndexOfConCity)) {
          _tmpConCity = null;
        } else {
          _tmpConCity = _cursor.getString(_cursorIndexOfConCity);
        }
        _item.setConCity(_tmpConCity);
        final String _tmpConState;
        if (_cursor.isNull(_cursorIndexOfConState)) {
          _tmpConState = null;
        } else {
          _tmpConState = _cursor.getString(_cursorIndexOfConState);
        }
        _item.setConState(_tmpConState);
        final String _tmpConZip;
        if (_cursor.isNull(_cursorIndexOfConZip)) {
          _tmpConZip = null;
        } else {
          _tmpConZip = _cursor.getString(_cursorIndexOfConZip);
        }
        _item.setConZip(_tmpConZip);
        final String _tmpConDayTimePhone;
        if (_cursor.isNull(_cursorIndexOfConDayTimePhone)) {
          _tmpConDayTimePhone = null;
        } else {
          _tmpConDayTimePhone = _cursor.getString(_cursorIndexOfConDayTimePhone);
        }
        _item.setConDayTimePhone(_tmpConDayTimePhone);
        final String _tmpConDayTimeExt;
        if (_cursor.isNull(_cursorIndexOfConDayTimeExt)) {
          _tmpConDayTimeExt = null;
        } else {
          _tmpConDayTimeExt = _cursor.getString(_cursorIndexOfConDayTimeExt);
        }
        _item.setConDayTimeExt(_tmpConDayTimeExt);
        final String _tmpConEveningPhone;
        if (_cursor.isNull(_cursorIndexOfConEveningPhone)) {
          _tmpConEveningPhone = null;
        } else {
          _tmpConEveningPhone = _cursor.getString(_cursorIndexOfConEveningPhone);
        }
        _item.setConEveningPhone(_tmpConEveningPhone);
        final long _tmpExactMatchCategoryId;
        _tmpExactMatchCategoryId = _cursor.getLong(_cursorIndexOfExactMatchCategoryId);
        _item.setExactMatchCategoryId(_tmpExactMatchCategoryId);
        final String _tmpConsumerComment;
        if (_cursor.isNull(_cursorIndexOfConsumerComment)) {
          _tmpConsumerComment = null;
        } else {
          _tmpConsumerComment = _cursor.getString(_cursorIndexOfConsumerComment);
        }
        _item.setConsumerComment(_tmpConsumerComment);
        final int _tmpAcceptedRespondersCount;
        _tmpAcceptedRespondersCount = _cursor.getInt(_cursorIndexOfAcceptedRespondersCount);
        _item.setAcceptedRespondersCount(_tmpAcceptedRespondersCount);
        final String _tmpConEmail;
        if (_cursor.isNull(_cursorIndexOfConEmail)) {
          _tmpConEmail = null;
        } else {
          _tmpConEmail = _cursor.getString(_cursorIndexOfConEmail);
        }
        _item.setConEmail(_tmpConEmail);
        final boolean _tmpFiltered;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFiltered);
        _tmpFiltered = _tmp_4 != 0;
        _item.setFiltered(_tmpFiltered);
        final boolean _tmpPhoneInvalid;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPhoneInvalid);
        _tmpPhoneInvalid = _tmp_5 != 0;
        _item.setPhoneInvalid(_tmpPhoneInvalid);
        final String _tmpInitialInstructionalText;
        if (_cursor.isNull(_cursorIndexOfInitialInstructionalText)) {
          _tmpInitialInstructionalText = null;
        } else {
          _tmpInitialInstructionalText = _cursor.getString(_cursorIndexOfInitialInstructionalText);
        }
        _item.setInitialInstructionalText(_tmpInitialInstructionalText);
        final String _tmpConTimeZoneLong;
        if (_cursor.isNull(_cursorIndexOfConTimeZoneLong)) {
          _tmpConTimeZoneLong = null;
        } else {
          _tmpConTimeZoneLong = _cursor.getString(_cursorIndexOfConTimeZoneLong);
        }
        _item.setConTimeZoneLong(_tmpConTimeZoneLong);
        final boolean _tmpDupeSr;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDupesr);
        _tmpDupeSr = _tmp_6 != 0;
        _item.setDupeSr(_tmpDupeSr);
        final int _tmpAcceptGoal;
        _tmpAcceptGoal = _cursor.getInt(_cursorIndexOfAcceptGoal);
        _item.setAcceptGoal(_tmpAcceptGoal);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDecisionDto)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfDecisionDto);
        }
        _item.setDecisionDto(__roomConverters.toDecisionDto(_tmp_7));
        final boolean _tmpNeedToSyncPros;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfNeedToSyncPros);
        _tmpNeedToSyncPros = _tmp_8 != 0;
        _item.setNeedToSyncPros(_tmpNeedToSyncPros);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCachedTimeZoneInstance)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfCachedTimeZoneInstance);
        }
        // The last converter call for this row. An exception from it skips adding the entity and
        // goes straight to the finally block.
        _item.setCachedTimeZoneInstance(__roomConverters.toDateTimeZone(_tmp_9));
        _result.add(_item);
      }
      // Returns an empty list, not null, when the entityId has no request outside the two closing
      // statuses.
      return _result;
    } finally {
      // Runs whether the loop finished or threw, so the pooled query is always returned.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns only the requests whose status is exactly CLOSED or REJECTED. A row with a NULL status
  // never matches here and appears in getCurrentRequestsFromDbRoom instead.
  @Override
  public List<ServiceRequest> getCompletedRequestsFromDbRoom(final long consumerId) {
    // IS acts like = for two non-null values, but gives false rather than NULL when the column is
    // NULL. For example, a NULL status fails both tests and is left out. Like the open-requests
    // query, this one has no ORDER BY.
    final String _sql = "select * from service_request where entityId = ? and (requestStatus is 'CLOSED' or requestStatus is 'REJECTED')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, consumerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookups as the other readers. A missing column throws here before any
      // completed request is read.
      final int _cursorIndexOfServiceOId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceOId");
      final int _cursorIndexOfConsumerID = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerID");
      final int _cursorIndexOfHasPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "hasPhotos");
      final int _cursorIndexOfMatchedServiceProviders = CursorUtil.getColumnIndexOrThrow(_cursor, "matchedServiceProviders");
      final int _cursorIndexOfBackstopPros = CursorUtil.getColumnIndexOrThrow(_cursor, "backstopPros");
      final int _cursorIndexOfOpportunityPros = CursorUtil.getColumnIndexOrThrow(_cursor, "opportunityPros");
      final int _cursorIndexOfMatchTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchTypeId");
      final int _cursorIndexOfRequestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "requestStatus");
      final int _cursorIndexOfRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "requestType");
      final int _cursorIndexOfTaskOId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskOId");
      final int _cursorIndexOfTaskDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDescription");
      final int _cursorIndexOfTaskDescriptionShort = CursorUtil.getColumnIndexOrThrow(_cursor, "taskDescriptionShort");
      final int _cursorIndexOfTaskXMName = CursorUtil.getColumnIndexOrThrow(_cursor, "taskXMName");
      final int _cursorIndexOfSubmittedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "submittedDateTime");
      final int _cursorIndexOfMatchDate = CursorUtil.getColumnIndexOrThrow(_cursor, "matchDate");
      final int _cursorIndexOfEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "entityId");
      final int _cursorIndexOfConFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "conFirstName");
      final int _cursorIndexOfConLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "conLastName");
      final int _cursorIndexOfAddressId = CursorUtil.getColumnIndexOrThrow(_cursor, "addressId");
      final int _cursorIndexOfConAddr1 = CursorUtil.getColumnIndexOrThrow(_cursor, "conAddr1");
      final int _cursorIndexOfConAddr2 = CursorUtil.getColumnIndexOrThrow(_cursor, "conAddr2");
      final int _cursorIndexOfConCity = CursorUtil.getColumnIndexOrThrow(_cursor, "conCity");
      final int _cursorIndexOfConState = CursorUtil.getColumnIndexOrThrow(_cursor, "conState");
      final int _cursorIndexOfConZip = CursorUtil.getColumnIndexOrThrow(_cursor, "conZip");
      final int _cursorIndexOfConDayTimePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "conDayTimePhone");
      final int _cursorIndexOfConDayTimeExt = CursorUtil.getColumnIndexOrThrow(_cursor, "conDayTimeExt");
      final int _cursorIndexOfConEveningPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "conEveningPhone");
      final int _cursorIndexOfExactMatchCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "exactMatchCategoryId");
      final int _cursorIndexOfConsumerComment = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerComment");
      final int _cursorIndexOfAcceptedRespondersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptedRespondersCount");
      final int _cursorIndexOfConEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "conEmail");
      final int _cursorIndexOfFiltered = CursorUtil.getColumnIndexOrThrow(_cursor, "filtered");
      final int _cursorIndexOfPhoneInvalid = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneInvalid");
      final int _cursorIndexOfInitialInstructionalText = CursorUtil.getColumnIndexOrThrow(_cursor, "initialInstructionalText");
      final int _cursorIndexOfConTimeZoneLong = CursorUtil.getColumnIndexOrThrow(_cursor, "conTimeZoneLong");
      final int _cursorIndexOfDupesr = CursorUtil.getColumnIndexOrThrow(_cursor, "dupeSr");
      final int _cursorIndexOfAcceptGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptGoal");
      final int _cursorIndexOfDecisionDto = CursorUtil.getColumnIndexOrThrow(_cursor, "decisionDto");
      final int _cursorIndexOfNeedToSyncPros = CursorUtil.getColumnIndexOrThrow(_cursor, "needToSyncPros");
      final int _cursorIndexOfCachedTimeZoneInstance = CursorUtil.getColumnIndexOrThrow(_cursor, "DateTimeZone");
      // The capacity is the number of rows in the filtered result, that is, only the closed or
      // rejected requests.
      final List<ServiceRequest> _result = new ArrayList<ServiceRequest>(_cursor.getCount());
      // The loop runs once per completed request and builds a new entity each time, just like the
      // other list readers.
      while(_cursor.moveToNext()) {
        final ServiceRequest _item;
        _item = new ServiceRequest();
        final long _tmpServiceOId;
        _tmpServiceOId = _cursor.getLong(_cursorIndexOfServiceOId);
        _item.setServiceOId(_tmpServiceOId);
        final long _tmpConsumerID;
        _tmpConsumerID = _cursor.getLong(_cursorIndexOfConsumerID);
        _item.setConsumerID(_tmpConsumerID);
        final boolean _tmpHasPhotos;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasPhotos);
        _tmpHasPhotos = _tmp != 0;
        _item.setHasPhotos(_tmpHasPhotos);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMatchedServiceProviders)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfMatchedServiceProviders);
        }
        _item.setMatchedServiceProviders(__roomConverters.toListOfServiceProvider(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBackstopPros)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBackstopPros);
        }
        _item.setBackstopPros(__roomConverters.toListOfBackstopPro(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfOpportunityPros)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfOpportunityPros);
        }
        _item.setOpportunityPros(__roomConverters.toListOfOpportunityPro(_tmp_3));
        final int _tmpMatchTypeId;
        _tmpMatchTypeId = _cursor.getInt(_cursorIndexOfMatchTypeId);
        _item.setMatchTypeId(_tmpMatchTypeId);
        final String _tmpRequestStatus;
        // Given the WHERE clause, the status read here is one of the two closing values, so the
        // isNull branch is never taken for rows of this query.
        if (_cursor.isNull(_cursorIndexOfRequestStatus)) {
          _tmpRequestStatus = null;
        } else {
          _tmpRequestStatus = _cursor.getString(_cursorIndexOfRequestStatus);
        }
        _item.setRequestStatus(_tmpRequestStatus);
        final String _tmpRequestType;
        if (_cursor.isNull(_cursorIndexOfRequestType)) {
          _tmpRequestType = null;
        } else {
          _tmpRequestType = _cursor.getString(_cursorIndexOfRequestType);
        }
        _item.setRequestType(_tmpRequestType);
        final long _tmpTaskOId;
        _tmpTaskOId = _cursor.getLong(_cursorIndexOfTaskOId);
        _item.setTaskOId(_tmpTaskOId);
        final String _tmpTaskDescription;
        if (_cursor.isNull(_cursorIndexOfTaskDescription)) {
          _tmpTaskDescription = null;
        } else {
          _tmpTaskDescription = _cursor.getString(_cursorIndexOfTaskDescription);
        }
        _item.setTaskDescription(_tmpTaskDescription);
        final String _tmpTaskDescriptionShort;
        if (_cursor.isNull(_cursorIndexOfTaskDescriptionShort)) {
          _tmpTaskDescriptionShort = null;
        } else {
          _tmpTaskDescriptionShort = _cursor.getString(_cursorIndexOfTaskDescriptionShort);
        }
        _item.setTaskDescriptionShort(_tmpTaskDescriptionShort);
        final String _tmpTaskXMName;
        if (_cursor.isNull(_cursorIndexOfTaskXMName)) {
          _tmpTaskXMName = null;
        } else {
          _tmpTaskXMName = _cursor.getString(_cursorIndexOfTaskXMName);
        }
        _item.setTaskXMName(_tmpTaskXMName);
        final Long _tmpSubmittedDateTime;
        if (_cursor.isNull(_cursorIndexOfSubmittedDateTime)) {
          _tmpSubmittedDateTime = null;
        } else {
          _tmpSubmittedDateTime = _cursor.getLong(_cursorIndexOfSubmittedDateTime);
        }
        _item.setSubmittedDateTime(__roomConverters.toDate(_tmpSubmittedDateTime));
        final String _tmpMatchDate;
        if (_cursor.isNull(_cursorIndexOfMatchDate)) {
          _tmpMatchDate = null;
        } else {
          _tmpMatchDate = _cursor.getString(_cursorIndexOfMatchDate);
        }
        _item.setMatchDate(_tmpMatchDate);
        final long _tmpEntityId;
        _tmpEntityId = _cursor.getLong(_cursorIndexOfEntityId);
        _item.setEntityId(_tmpEntityId);
        final String _tmpConFirstName;
        if (_cursor.isNull(_cursorIndexOfConFirstName)) {
          _tmpConFirstName = null;
        } else {
          _tmpConFirstName = _cursor.getString(_cursorIndexOfConFirstName);
        }
        _item.setConFirstName(_tmpConFirstName);
        final String _tmpConLastName;
        if (_cursor.isNull(_cursorIndexOfConLastName)) {
          _tmpConLastName = null;
        } else {
          _tmpConLastName = _cursor.getString(_cursorIndexOfConLastName);
        }
        _item.setConLastName(_tmpConLastName);
        final long _tmpAddressId;
        _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressId);
        _item.setAddressId(_tmpAddressId);
        final String _tmpConAddr1;
        if (_cursor.isNull(_cursorIndexOfConAddr1)) {
          _tmpConAddr1 = null;
        } else {
          _tmpConAddr1 = _cursor.getString(_cursorIndexOfConAddr1);
        }
        _item.setConAddr1(_tmpConAddr1);
        final String _tmpConAddr2;
        if (_cursor.isNull(_cursorIndexOfConAddr2)) {
          _tmpConAddr2 = null;
        } else {
          _tmpConAddr2 = _cursor.getString(_cursorIndexOfConAddr2);
        }
        _item.setConAddr2(_tmpConAddr2);
        final String _tmpConCity;
        if (_cursor.isNull(_cursorIndexOfConCity)) {
          _tmpConCity = null;
        } else {
          _tmpConCity = _cursor.getString(_cursorIndexOfConCity);
        }
        _item.setConCity(_tmpConCity);
        final String _tmpConState;
        if (_cursor.isNull(_cursorIndexOfConState)) {
          _tmpConState = null;
        } else {
          _tmpConState = _cursor.getString(_cursorIndexOfConState);
        }
        _item.setConState(_tmpConState);
        final String _tmpConZip;
        if (_cursor.isNull(_cursorIndexOfConZip)) {
          _tmpConZip = null;
        } else {
          _tmpConZip = _cursor.getString(_cursorIndexOfConZip);
        }
        _item.setConZip(_tmpConZip);
        final String _tmpConDayTimePhone;
        if (_cursor.isNull(_cursorIndexOfConDayTimePhone)) {
          _tmpConDayTimePhone = null;
        } else {
          _tmpConDayTimePhone = _cursor.getString(_cursorIndexOfConDayTimePhone);
        }
        _item.setConDayTimePhone(_tmpConDayTimePhone);
        final String _tmpConDayTimeExt;
        if (_cursor.isNull(_cursorIndexOfConDayTimeExt)) {
          _tmpConDayTimeExt = null;
        } else {
          _tmpConDayTimeExt = _cursor.getString(_cursorIndexOfConDayTimeExt);
        }
        _item.setConDayTimeExt(_tmpConDayTimeExt);
        final String _tmpConEveningPhone;
        if (_cursor.isNull(_cursorIndexOfConEveningPhone)) {
          _tmpConEveningPhone = null;
        } else {
          _tmpConEveningPhone = _cursor.getString(_cursorIndexOfConEveningPhone);
        }
        _item.setConEveningPhone(_tmpConEveningPhone);
        final long _tmpExactMatchCategoryId;
        _tmpExactMatchCategoryId = _cursor.getLong(_cursorIndexOfExactMatchCategoryId);
        _item.setExactMatchCategoryId(_tmpExactMatchCategoryId);
        final String _tmpConsumerComment;
        if (_cursor.isNull(_cursorIndexOfConsumerComment)) {
          _tmpConsumerComment = null;
        } else {
          _tmpConsumerComment = _cursor.getString(_cursorIndexOfConsumerComment);
        }
        _item.setConsumerComment(_tmpConsumerComment);
        final int _tmpAcceptedRespondersCount;
        _tmpAcceptedRespondersCount = _cursor.getInt(_cursorIndexOfAcceptedRespondersCount);
        _item.setAcceptedRespondersCount(_tmpAcceptedRespondersCount);
        final String _tmpConEmail;
        if (_cursor.isNull(_cursorIndexOfConEmail)) {
          _tmpConEmail = null;
        } else {
          _tmpConEmail = _cursor.getString(_cursorIndexOfConEmail);
        }
        _item.setConEmail(_tmpConEmail);
        final boolean _tmpFiltered;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFiltered);
        _tmpFiltered = _tmp_4 != 0;
        _item.setFiltered(_tmpFiltered);
        final boolean _tmpPhoneInvalid;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfPhoneInvalid);
        _tmpPhoneInvalid = _tmp_5 != 0;
        _item.setPhoneInvalid(_tmpPhoneInvalid);
        final String _tmpInitialInstructionalText;
        if (_cursor.isNull(_cursorIndexOfInitialInstructionalText)) {
          _tmpInitialInstructionalText = null;
        } else {
          _tmpInitialInstructionalText = _cursor.getString(_cursorIndexOfInitialInstructionalText);
        }
        _item.setInitialInstructionalText(_tmpInitialInstructionalText);
        final String _tmpConTimeZoneLong;
        if (_cursor.isNull(_cursorIndexOfConTimeZoneLong)) {
          _tmpConTimeZoneLong = null;
        } else {
          _tmpConTimeZoneLong = _cursor.getString(_cursorIndexOfConTimeZoneLong);
        }
        _item.setConTimeZoneLong(_tmpConTimeZoneLong);
        final boolean _tmpDupeSr;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfDupesr);
        _tmpDupeSr = _tmp_6 != 0;
        _item.setDupeSr(_tmpDupeSr);
        final int _tmpAcceptGoal;
        _tmpAcceptGoal = _cursor.getInt(_cursorIndexOfAcceptGoal);
        _item.setAcceptGoal(_tmpAcceptGoal);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfDecisionDto)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfDecisionDto);
        }
        _item.setDecisionDto(__roomConverters.toDecisionDto(_tmp_7));
        final boolean _tmpNeedToSyncPros;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfNeedToSyncPros);
        _tmpNeedToSyncPros = _tmp_8 != 0;
        _item.setNeedToSyncPros(_tmpNeedToSyncPros);
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfCachedTimeZoneInstance)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfCachedTimeZoneInstance);
        }
        // The time zone is restored last, exactly as in the other readers, before the entity joins
        // the list.
        _item.setCachedTimeZoneInstance(__roomConverters.toDateTimeZone(_tmp_9));
        _result.add(_item);
      }
      // The list is empty when the entityId has no closed or rejected request. The caller owns it.
      return _result;
    } finally {
      // Closes the cursor before releasing the pooled query, on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because the only converter this class uses, RoomConverters, is created directly in a
  // field initialiser. It does not come from the database, so nothing has to be registered for it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
