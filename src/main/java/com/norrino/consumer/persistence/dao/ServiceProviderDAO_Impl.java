/*
 * Maps ServiceProvider objects to rows of the service_provider table and back through Room, for
 * inserting, updating, deleting and loading the providers tied to one service request. Writes go
 * through an insertion adapter and an update adapter whose bind methods set 47 column values in
 * one fixed order, with RoomConverters turning structured fields into strings. Reads run the
 * reverse path: each cursor row becomes a new ServiceProvider, with the same converters'
 * to-methods rebuilding the structured fields. Every write method opens its own transaction on the
 * shared RoomDatabase and commits only if its body finishes without throwing. The delete and the
 * select both filter on the serviceRequestId column, so for a given id they act on the same set of
 * rows.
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

import com.norrino.consumer.entity.ServiceProvider;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.persistence.converter.RoomConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The class is final and overrides the DAO methods of ServiceProviderDAO;
 * replaceProsForServiceRequestInTransaction defers its body to the superclass and only adds the
 * transaction around it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ServiceProviderDAO_Impl extends ServiceProviderDAO {
    // Database that every statement and query here runs against; it also owns the transactions
    // each method opens, so all methods share its transaction state on the calling thread.
    private final RoomDatabase __db;

    // One converter instance, created with this DAO and used by the insert binder, the update
    // binder and getFromDB alike. A structured value written through a fromX method and read back
    // through the matching toX method comes back only as faithfully as that pair round-trips.
    private final RoomConverters roomConverters = new RoomConverters();

    // Insert statement holder: supplies the INSERT text and the binder that copies one provider
    // into its 47 placeholders; used only by insertList.
    private final EntityInsertionAdapter<ServiceProvider> _insertionAdapterOfServiceProvider;

    // Update statement holder: supplies the UPDATE text and the binder that fills its 48
    // placeholders; used only by update.
    private final EntityDeletionOrUpdateAdapter<ServiceProvider> _updateAdapterOfServiceProvider;

    // Reusable DELETE for all providers of one request, acquired and released around each call of
    // deleteForServiceRequestId. getFromDB declares a local variable with this same name that
    // hides this field inside that method.
    private final SharedSQLiteStatement _statement;

    // Builds the three statement holders up front. Each supplies its SQL through createQuery,
    // which the Room superclass calls when it first needs a compiled statement, so constructing
    // the DAO runs nothing against the database.
    public ServiceProviderDAO_Impl(final RoomDatabase _db) {
        this.__db = _db;
        this._insertionAdapterOfServiceProvider = new EntityInsertionAdapter<ServiceProvider>(_db) {
            // The column list and the bind indices below must stay in step: the n-th column name
            // takes the n-th placeholder. Adding, removing or reordering a column means changing
            // this string, this bind method, the UPDATE string and its bind method together.
            @Override
            public String createQuery() {
                // nullif(?, 0) on the first placeholder stores a rowId of 0 as NULL, while any
                // other value, say 42, goes in unchanged. OR ABORT makes a constraint violation
                // abort this statement and throw, which insertList turns into a rollback of the
                // whole list.
                return "INSERT OR ABORT INTO `service_provider` (`rowId`,`id`,`businessPhone`,`companyName`,`companyOverview`,`compositeRating`,`exactMatchPhoneNumber`,`ratingCount`,`mobilePhone`,`email`,`servicesZipCode`,`serviceRequestID`,`leadStatus`,`leadType`,`licenses`,`insurance`,`interview`,`matchStatus`,`consumerIndicatedWonJob`,`meteredPhone`,`textMessagingCapable`,`contacted`,`activityType`,`engagementType`,`timeZone`,`cachedTimeZoneInstance`,`contactFirstName`,`contactLastName`,`servicesOffered`,`logoPicGalleryURL`,`profilePicGalleryURL`,`distanceFromConsumer`,`appointment`,`ibAccountType`,`displaySequence`,`hunger`,`hasUnreadMessages`,`channelSid`,`messagingEnabled`,`combinedPricing`,`introductionMessage`,`exactMatchDisplayUrl`,`leadId`,`proSourceType`,`matchExperienceTypeId`,`statusCode`,`subStatusCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
            // Copies one provider into the compiled INSERT. SQLite bind indices start at 1 and
            // follow the column list. Every reference-typed getter is null-checked so a null field
            // binds SQL NULL rather than reaching bindString; primitive getters bind directly.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final ServiceProvider value) {
                // rowId goes in at index 1 as a long; together with the nullif in the SQL, 0 here
                // means no key is given for the row.
                stmt.bindLong(1, value.getRowId());
                stmt.bindLong(2, value.getId());
                if (value.getBusinessPhone() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBusinessPhone());
                }
                if (value.getCompanyName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCompanyName());
                }
                if (value.getCompanyOverview() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCompanyOverview());
                }
                // Doubles such as compositeRating bind with bindDouble, so a rating of 4.5 is
                // stored as the real number 4.5 with no rounding.
                stmt.bindDouble(6, value.getCompositeRating());
                if (value.getExactMatchPhoneNumber() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getExactMatchPhoneNumber());
                }
                // int getters widen to long for bindLong; a ratingCount of 12 is stored as the
                // integer 12.
                stmt.bindLong(8, value.getRatingCount());
                if (value.getMobilePhone() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMobilePhone());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getEmail());
                }
                if (value.getServicesZipCode() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getServicesZipCode());
                }
                // serviceRequestID is the column that the delete and the select filter on, so the
                // value bound here decides which request's calls will see or remove this row.
                stmt.bindLong(12, value.getServiceRequestID());
                stmt.bindLong(13, value.getLeadStatus());
                stmt.bindLong(14, value.getLeadType());
                // Structured fields are first turned into one string by RoomConverters. A null
                // result binds SQL NULL; otherwise the string is stored as text and later handed
                // back to toListOfLicense in getFromDB.
                final String _tmp = roomConverters.fromListOfLicense(value.getLicenses());
                if (_tmp == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp);
                }
                final String _tmp_1 = roomConverters.fromListOfInsurance(value.getInsurance());
                if (_tmp_1 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_1);
                }
                final String _tmp_2 = roomConverters.fromInterview(value.getInterview());
                if (_tmp_2 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_2);
                }
                if (value.getMatchStatus() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getMatchStatus());
                }
                final int _tmp_3;
                // Booleans are stored as integers: true binds 1 and false binds 0. getFromDB turns
                // them back by testing for a nonzero value.
                _tmp_3 = value.isConsumerIndicatedWonJob() ? 1 : 0;
                stmt.bindLong(19, _tmp_3);
                if (value.getMeteredPhone() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getMeteredPhone());
                }
                final int _tmp_4;
                _tmp_4 = value.isTextMessagingCapable() ? 1 : 0;
                stmt.bindLong(21, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.isContacted() ? 1 : 0;
                stmt.bindLong(22, _tmp_5);
                final String _tmp_6 = roomConverters.fromOBActivityType(value.getActivityType());
                if (_tmp_6 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp_6);
                }
                final String _tmp_7 = roomConverters.fromOBMatchEngagementType(value.getEngagementType());
                if (_tmp_7 == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, _tmp_7);
                }
                if (value.getTimeZone() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getTimeZone());
                }
                // The cachedTimeZoneInstance object goes through fromDateTimeZone and lands in its
                // own column, separate from the plain timeZone string at index 25, so both columns
                // are written on every insert.
                final String _tmp_8 = roomConverters.fromDateTimeZone(value.getCachedTimeZoneInstance());
                if (_tmp_8 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmp_8);
                }
                if (value.getContactFirstName() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getContactFirstName());
                }
                if (value.getContactLastName() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getContactLastName());
                }
                if (value.getServicesOffered() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getServicesOffered());
                }
                if (value.getLogoPicGalleryURL() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getLogoPicGalleryURL());
                }
                if (value.getProfilePicGalleryURL() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getProfilePicGalleryURL());
                }
                // distanceFromConsumer binds as a double at index 32, matching the 32nd name in
                // the column list.
                stmt.bindDouble(32, value.getDistanceFromConsumer());
                final String _tmp_9 = roomConverters.fromAppointment(value.getAppointment());
                if (_tmp_9 == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, _tmp_9);
                }
                final String _tmp_10 = roomConverters.fromAccountType(value.getIbAccountType());
                if (_tmp_10 == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, _tmp_10);
                }
                stmt.bindLong(35, value.getDisplaySequence());
                stmt.bindDouble(36, value.getHunger());
                final int _tmp_11;
                // hasUnreadMessages has no "is" prefix but follows the same rule as the other
                // booleans, storing 1 for true and 0 for false.
                _tmp_11 = value.hasUnreadMessages() ? 1 : 0;
                stmt.bindLong(37, _tmp_11);
                // getConversationSid fills the column named channelSid, the 38th name in the
                // column list; the Java name and the column name differ, so a search for one will
                // not find the other.
                if (value.getConversationSid() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getConversationSid());
                }
                final int _tmp_12;
                _tmp_12 = value.isMessagingEnabled() ? 1 : 0;
                stmt.bindLong(39, _tmp_12);
                final String _tmp_13 = roomConverters.fromCombinedPricing(value.getCombinedPricing());
                if (_tmp_13 == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, _tmp_13);
                }
                if (value.getIntroductionMessage() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getIntroductionMessage());
                }
                if (value.getExactMatchDisplayUrl() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getExactMatchDisplayUrl());
                }
                // leadId binds as a long at index 43; like the other primitives it has no null
                // branch.
                stmt.bindLong(43, value.getLeadId());
                final String _tmp_14 = roomConverters.fromProType(value.getProSourceType());
                if (_tmp_14 == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, _tmp_14);
                }
                stmt.bindLong(45, value.getMatchExperienceTypeId());
                stmt.bindLong(46, value.getStatusCode());
                // Index 47 is the last placeholder; the INSERT has exactly 47, one per column
                // name.
                stmt.bindLong(47, value.getSubStatusCode());
            }
        };
        this._updateAdapterOfServiceProvider = new EntityDeletionOrUpdateAdapter<ServiceProvider>(_db) {
            // The SET list repeats the insert's 47 columns in the same order, and placeholder 48
            // in the WHERE clause picks the row by rowId. Unlike the insert there is no nullif, so
            // a provider whose rowId is 0 only matches a row whose stored rowId is 0.
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `service_provider` SET `rowId` = ?,`id` = ?,`businessPhone` = ?,`companyName` = ?,`companyOverview` = ?,`compositeRating` = ?,`exactMatchPhoneNumber` = ?,`ratingCount` = ?,`mobilePhone` = ?,`email` = ?,`servicesZipCode` = ?,`serviceRequestID` = ?,`leadStatus` = ?,`leadType` = ?,`licenses` = ?,`insurance` = ?,`interview` = ?,`matchStatus` = ?,`consumerIndicatedWonJob` = ?,`meteredPhone` = ?,`textMessagingCapable` = ?,`contacted` = ?,`activityType` = ?,`engagementType` = ?,`timeZone` = ?,`cachedTimeZoneInstance` = ?,`contactFirstName` = ?,`contactLastName` = ?,`servicesOffered` = ?,`logoPicGalleryURL` = ?,`profilePicGalleryURL` = ?,`distanceFromConsumer` = ?,`appointment` = ?,`ibAccountType` = ?,`displaySequence` = ?,`hunger` = ?,`hasUnreadMessages` = ?,`channelSid` = ?,`messagingEnabled` = ?,`combinedPricing` = ?,`introductionMessage` = ?,`exactMatchDisplayUrl` = ?,`leadId` = ?,`proSourceType` = ?,`matchExperienceTypeId` = ?,`statusCode` = ?,`subStatusCode` = ? WHERE `rowId` = ?";
            }
            // Indices 1 to 47 bind exactly as in the insertion binder above, so any change to one
            // binder has to be mirrored in the other to keep columns and values aligned.
            @Override
            public void bind(final SupportSQLiteStatement stmt, final ServiceProvider value) {
                // A provider with rowId 7 binds 7 here at index 1 and again at index 48, giving
                // SET rowId = 7 ... WHERE rowId = 7; the key column is rewritten with its own
                // value, so an update never moves a row to another key.
                stmt.bindLong(1, value.getRowId());
                stmt.bindLong(2, value.getId());
                if (value.getBusinessPhone() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getBusinessPhone());
                }
                if (value.getCompanyName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCompanyName());
                }
                if (value.getCompanyOverview() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getCompanyOverview());
                }
                stmt.bindDouble(6, value.getCompositeRating());
                if (value.getExactMatchPhoneNumber() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getExactMatchPhoneNumber());
                }
                stmt.bindLong(8, value.getRatingCount());
                if (value.getMobilePhone() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMobilePhone());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getEmail());
                }
                if (value.getServicesZipCode() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getServicesZipCode());
                }
                stmt.bindLong(12, value.getServiceRequestID());
                stmt.bindLong(13, value.getLeadStatus());
                stmt.bindLong(14, value.getLeadType());
                final String _tmp = roomConverters.fromListOfLicense(value.getLicenses());
                if (_tmp == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp);
                }
                final String _tmp_1 = roomConverters.fromListOfInsurance(value.getInsurance());
                if (_tmp_1 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, _tmp_1);
                }
                final String _tmp_2 = roomConverters.fromInterview(value.getInterview());
                if (_tmp_2 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, _tmp_2);
                }
                if (value.getMatchStatus() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getMatchStatus());
                }
                final int _tmp_3;
                _tmp_3 = value.isConsumerIndicatedWonJob() ? 1 : 0;
                stmt.bindLong(19, _tmp_3);
                if (value.getMeteredPhone() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getMeteredPhone());
                }
                final int _tmp_4;
                _tmp_4 = value.isTextMessagingCapable() ? 1 : 0;
                stmt.bindLong(21, _tmp_4);
                final int _tmp_5;
                _tmp_5 = value.isContacted() ? 1 : 0;
                stmt.bindLong(22, _tmp_5);
                final String _tmp_6 = roomConverters.fromOBActivityType(value.getActivityType());
                if (_tmp_6 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, _tmp_6);
                }
                final String _tmp_7 = roomConverters.fromOBMatchEngagementType(value.getEngagementType());
                if (_tmp_7 == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, _tmp_7);
                }
                if (value.getTimeZone() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getTimeZone());
                }
                final String _tmp_8 = roomConverters.fromDateTimeZone(value.getCachedTimeZoneInstance());
                if (_tmp_8 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmp_8);
                }
                if (value.getContactFirstName() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getContactFirstName());
                }
                if (value.getContactLastName() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getContactLastName());
                }
                if (value.getServicesOffered() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getServicesOffered());
                }
                if (value.getLogoPicGalleryURL() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getLogoPicGalleryURL());
                }
                if (value.getProfilePicGalleryURL() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getProfilePicGalleryURL());
                }
                stmt.bindDouble(32, value.getDistanceFromConsumer());
                final String _tmp_9 = roomConverters.fromAppointment(value.getAppointment());
                if (_tmp_9 == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, _tmp_9);
                }
                final String _tmp_10 = roomConverters.fromAccountType(value.getIbAccountType());
                if (_tmp_10 == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, _tmp_10);
                }
                stmt.bindLong(35, value.getDisplaySequence());
                stmt.bindDouble(36, value.getHunger());
                final int _tmp_11;
                _tmp_11 = value.hasUnreadMessages() ? 1 : 0;
                stmt.bindLong(37, _tmp_11);
                // As in the insert, the conversation id goes into the channelSid column at index
                // 38.
                if (value.getConversationSid() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getConversationSid());
                }
                final int _tmp_12;
                _tmp_12 = value.isMessagingEnabled() ? 1 : 0;
                stmt.bindLong(39, _tmp_12);
                final String _tmp_13 = roomConverters.fromCombinedPricing(value.getCombinedPricing());
                if (_tmp_13 == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, _tmp_13);
                }
                if (value.getIntroductionMessage() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getIntroductionMessage());
                }
                if (value.getExactMatchDisplayUrl() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getExactMatchDisplayUrl());
                }
                stmt.bindLong(43, value.getLeadId());
                final String _tmp_14 = roomConverters.fromProType(value.getProSourceType());
                if (_tmp_14 == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, _tmp_14);
                }
                stmt.bindLong(45, value.getMatchExperienceTypeId());
                stmt.bindLong(46, value.getStatusCode());
                stmt.bindLong(47, value.getSubStatusCode());
                // Index 48 is the WHERE value. If no row has this rowId, the UPDATE changes zero
                // rows without raising an error.
                stmt.bindLong(48, value.getRowId());
            }
        };
        // One compiled DELETE shared across calls. The SQL says serviceRequestId while the column
        // list elsewhere says serviceRequestID; SQLite matches identifiers without regard to case,
        // so both name the same column.
        this._statement = new SharedSQLiteStatement(_db) {
            @Override
            public String createQuery() {
                final String _query = "delete from service_provider where serviceRequestId = ?";
                return _query;
            }
        };
    }

    // All providers go in within one transaction. The adapter inserts them one by one, and if any
    // row fails the exception skips setTransactionSuccessful, so endTransaction rolls back the
    // rows of this list already inserted. An empty list inserts nothing and commits an empty
    // transaction.
    @Override
    public void insertList(final List<? extends ServiceProvider> providerList) {
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // in that case it throws instead of starting its own transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _insertionAdapterOfServiceProvider.insert(providerList);
            // This is the last step of the try, so it is reached only after every insert in the
            // list has returned.
            __db.setTransactionSuccessful();
        } finally {
            // Always closes the transaction: it commits when marked successful and rolls back
            // otherwise, while an exception from the try still propagates to the caller.
            __db.endTransaction();
        }
    }

    // handle binds the provider and runs the UPDATE once inside its own transaction. The count of
    // changed rows that handle returns is dropped, so a caller cannot tell a match (1 row) from no
    // match (0 rows).
    @Override
    public void update(final ServiceProvider serviceProvider) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            _updateAdapterOfServiceProvider.handle(serviceProvider);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Runs the superclass's body as one transaction. DAO calls made from inside it that open their
    // own transactions nest within this one on Android's SQLite, and nothing commits until this
    // outer endTransaction, so a throw anywhere in the body rolls back every write of the call.
    @Override
    public void replaceProsForServiceRequestInTransaction(final ServiceRequest serviceRequest,
            final List<? extends ServiceProvider> serviceProviders) {
        __db.beginTransaction();
        try {
            super.replaceProsForServiceRequestInTransaction(serviceRequest, serviceProviders);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Removes every row whose serviceRequestId equals the argument; zero matching rows is not an
    // error. The statement is acquired and bound before the transaction begins, executed inside
    // it, and released after the transaction ends.
    @Override
    public void deleteForServiceRequestId(final long serviceReqId) {
        __db.assertNotSuspendingTransaction();
        // acquire hands back the shared compiled DELETE; the release in finally returns it so the
        // next call can reuse it, even when the delete throws.
        final SupportSQLiteStatement _stmt = _statement.acquire();
        int _argIndex = 1;
        // The DELETE has a single placeholder, index 1, which takes the request id.
        _stmt.bindLong(_argIndex, serviceReqId);
        __db.beginTransaction();
        try {
            // Runs the delete; the number of removed rows it returns is ignored.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction runs before release, so the transaction is closed first and the
            // statement is given back afterwards whether or not the delete succeeded.
            __db.endTransaction();
            _statement.release(_stmt);
        }
    }

    // Loads every row with the given request id into new ServiceProvider objects. The query has no
    // ORDER BY, so the list follows whatever order SQLite returns. No matching rows yields an
    // empty list, never null.
    @Override
    public List<ServiceProvider> getFromDB(final long serviceReqId) {
        // select * is safe against column order because every value is read by a column index
        // looked up by name below.
        final String _sql = "select * from service_provider where serviceRequestId = ?";
        // This local _statement is a pooled query object sized for one argument, not the delete
        // field of the same name; it goes back to the pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, serviceReqId);
        // The same suspending-transaction check as the write methods, run here after binding and
        // just before the query executes.
        __db.assertNotSuspendingTransaction();
        // Runs the query on __db with Room's cursor-copying option turned off and no cancellation
        // signal, so the returned cursor is read directly until the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once, by name, before the loop. getColumnIndexOrThrow
            // throws if a column is missing, so a renamed column fails here before any row is
            // read, and the finally block still closes the cursor.
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfBusinessPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "businessPhone");
            final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
            final int _cursorIndexOfCompanyOverview = CursorUtil.getColumnIndexOrThrow(_cursor, "companyOverview");
            final int _cursorIndexOfCompositeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "compositeRating");
            final int _cursorIndexOfExactMatchPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "exactMatchPhoneNumber");
            final int _cursorIndexOfRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingCount");
            final int _cursorIndexOfMobilePhone = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePhone");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfServicesZipCode = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesZipCode");
            final int _cursorIndexOfServiceRequestID = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceRequestID");
            final int _cursorIndexOfLeadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "leadStatus");
            final int _cursorIndexOfLeadType = CursorUtil.getColumnIndexOrThrow(_cursor, "leadType");
            final int _cursorIndexOfLicenses = CursorUtil.getColumnIndexOrThrow(_cursor, "licenses");
            final int _cursorIndexOfInsurance = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance");
            final int _cursorIndexOfInterview = CursorUtil.getColumnIndexOrThrow(_cursor, "interview");
            final int _cursorIndexOfMatchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "matchStatus");
            final int _cursorIndexOfConsumerIndicatedWonJob = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerIndicatedWonJob");
            final int _cursorIndexOfMeteredPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "meteredPhone");
            final int _cursorIndexOfTextMessagingCapable = CursorUtil.getColumnIndexOrThrow(_cursor, "textMessagingCapable");
            final int _cursorIndexOfContacted = CursorUtil.getColumnIndexOrThrow(_cursor, "contacted");
            final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
            final int _cursorIndexOfEngagementType = CursorUtil.getColumnIndexOrThrow(_cursor, "engagementType");
            final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
            final int _cursorIndexOfCachedTimeZoneInstance = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedTimeZoneInstance");
            final int _cursorIndexOfContactFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactFirstName");
            final int _cursorIndexOfContactLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactLastName");
            final int _cursorIndexOfServicesOffered = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesOffered");
            final int _cursorIndexOfLogoPicGalleryURL = CursorUtil.getColumnIndexOrThrow(_cursor, "logoPicGalleryURL");
            final int _cursorIndexOfProfilePicGalleryURL = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicGalleryURL");
            final int _cursorIndexOfDistanceFromConsumer = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceFromConsumer");
            final int _cursorIndexOfAppointment = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment");
            final int _cursorIndexOfIbAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "ibAccountType");
            final int _cursorIndexOfDisplaySequence = CursorUtil.getColumnIndexOrThrow(_cursor, "displaySequence");
            final int _cursorIndexOfHunger = CursorUtil.getColumnIndexOrThrow(_cursor, "hunger");
            final int _cursorIndexOfHasUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnreadMessages");
            // Reads the channelSid column into the conversationSid local, mirroring the write at
            // index 38.
            final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSid");
            final int _cursorIndexOfMessagingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "messagingEnabled");
            final int _cursorIndexOfCombinedPricing = CursorUtil.getColumnIndexOrThrow(_cursor, "combinedPricing");
            final int _cursorIndexOfIntroductionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "introductionMessage");
            final int _cursorIndexOfExactMatchDisplayUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "exactMatchDisplayUrl");
            final int _cursorIndexOfLeadId = CursorUtil.getColumnIndexOrThrow(_cursor, "leadId");
            final int _cursorIndexOfProSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "proSourceType");
            final int _cursorIndexOfMatchExperienceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchExperienceTypeId");
            final int _cursorIndexOfStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "statusCode");
            final int _cursorIndexOfSubStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subStatusCode");
            // The list is presized to the cursor's row count; for an empty result that is 0 and
            // the loop below never runs.
            final List<ServiceProvider> _result = new ArrayList<ServiceProvider>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one; it
            // returns false after the last row and ends the loop.
            while(_cursor.moveToNext()) {
                final ServiceProvider _item;
                _item = new ServiceProvider();
                final long _tmpRowId;
                // Primitive columns such as rowId, id, counts, doubles and booleans are read
                // without an isNull check, unlike the string columns.
                _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
                _item.setRowId(_tmpRowId);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpBusinessPhone;
                // String columns check isNull first, so a SQL NULL becomes a Java null on the
                // entity.
                if (_cursor.isNull(_cursorIndexOfBusinessPhone)) {
                    _tmpBusinessPhone = null;
                } else {
                    _tmpBusinessPhone = _cursor.getString(_cursorIndexOfBusinessPhone);
                }
                _item.setBusinessPhone(_tmpBusinessPhone);
                final String _tmpCompanyName;
                if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                    _tmpCompanyName = null;
                } else {
                    _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
                }
                _item.setCompanyName(_tmpCompanyName);
                final String _tmpCompanyOverview;
                if (_cursor.isNull(_cursorIndexOfCompanyOverview)) {
                    _tmpCompanyOverview = null;
                } else {
                    _tmpCompanyOverview = _cursor.getString(_cursorIndexOfCompanyOverview);
                }
                _item.setCompanyOverview(_tmpCompanyOverview);
                final double _tmpCompositeRating;
                _tmpCompositeRating = _cursor.getDouble(_cursorIndexOfCompositeRating);
                _item.setCompositeRating(_tmpCompositeRating);
                final String _tmpExactMatchPhoneNumber;
                if (_cursor.isNull(_cursorIndexOfExactMatchPhoneNumber)) {
                    _tmpExactMatchPhoneNumber = null;
                } else {
                    _tmpExactMatchPhoneNumber = _cursor.getString(_cursorIndexOfExactMatchPhoneNumber);
                }
                _item.setExactMatchPhoneNumber(_tmpExactMatchPhoneNumber);
                final int _tmpRatingCount;
                _tmpRatingCount = _cursor.getInt(_cursorIndexOfRatingCount);
                _item.setRatingCount(_tmpRatingCount);
                final String _tmpMobilePhone;
                if (_cursor.isNull(_cursorIndexOfMobilePhone)) {
                    _tmpMobilePhone = null;
                } else {
                    _tmpMobilePhone = _cursor.getString(_cursorIndexOfMobilePhone);
                }
                _item.setMobilePhone(_tmpMobilePhone);
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                _item.setEmail(_tmpEmail);
                final String _tmpServicesZipCode;
                if (_cursor.isNull(_cursorIndexOfServicesZipCode)) {
                    _tmpServicesZipCode = null;
                } else {
                    _tmpServicesZipCode = _cursor.getString(_cursorIndexOfServicesZipCode);
                }
                _item.setServicesZipCode(_tmpServicesZipCode);
                final long _tmpServiceRequestID;
                _tmpServiceRequestID = _cursor.getLong(_cursorIndexOfServiceRequestID);
                _item.setServiceRequestID(_tmpServiceRequestID);
                final int _tmpLeadStatus;
                _tmpLeadStatus = _cursor.getInt(_cursorIndexOfLeadStatus);
                _item.setLeadStatus(_tmpLeadStatus);
                final int _tmpLeadType;
                _tmpLeadType = _cursor.getInt(_cursorIndexOfLeadType);
                _item.setLeadType(_tmpLeadType);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfLicenses)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfLicenses);
                }
                // The stored text, or null when the column is NULL, goes to toListOfLicense; what
                // a null becomes is decided by the converter, not here.
                _item.setLicenses(roomConverters.toListOfLicense(_tmp));
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInsurance)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfInsurance);
                }
                _item.setInsurance(roomConverters.toListOfInsurance(_tmp_1));
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfInterview)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfInterview);
                }
                _item.setInterview(roomConverters.toInterview(_tmp_2));
                final String _tmpMatchStatus;
                if (_cursor.isNull(_cursorIndexOfMatchStatus)) {
                    _tmpMatchStatus = null;
                } else {
                    _tmpMatchStatus = _cursor.getString(_cursorIndexOfMatchStatus);
                }
                _item.setMatchStatus(_tmpMatchStatus);
                final boolean _tmpConsumerIndicatedWonJob;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfConsumerIndicatedWonJob);
                // Any nonzero integer reads as true: a stored 1 gives true, 0 gives false, and a 2
                // would also give true.
                _tmpConsumerIndicatedWonJob = _tmp_3 != 0;
                _item.setConsumerIndicatedWonJob(_tmpConsumerIndicatedWonJob);
                final String _tmpMeteredPhone;
                if (_cursor.isNull(_cursorIndexOfMeteredPhone)) {
                    _tmpMeteredPhone = null;
                } else {
                    _tmpMeteredPhone = _cursor.getString(_cursorIndexOfMeteredPhone);
                }
                _item.setMeteredPhone(_tmpMeteredPhone);
                final boolean _tmpTextMessagingCapable;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfTextMessagingCapable);
                _tmpTextMessagingCapable = _tmp_4 != 0;
                _item.setTextMessagingCapable(_tmpTextMessagingCapable);
                final boolean _tmpContacted;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfContacted);
                _tmpContacted = _tmp_5 != 0;
                _item.setContacted(_tmpContacted);
                final String _tmp_6;
                if (_cursor.isNull(_cursorIndexOfActivityType)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = _cursor.getString(_cursorIndexOfActivityType);
                }
                _item.setActivityType(roomConverters.toOBActivityType(_tmp_6));
                final String _tmp_7;
                if (_cursor.isNull(_cursorIndexOfEngagementType)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getString(_cursorIndexOfEngagementType);
                }
                _item.setEngagementType(roomConverters.toOBMatchEngagementType(_tmp_7));
                final String _tmpTimeZone;
                if (_cursor.isNull(_cursorIndexOfTimeZone)) {
                    _tmpTimeZone = null;
                } else {
                    _tmpTimeZone = _cursor.getString(_cursorIndexOfTimeZone);
                }
                _item.setTimeZone(_tmpTimeZone);
                final String _tmp_8;
                if (_cursor.isNull(_cursorIndexOfCachedTimeZoneInstance)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = _cursor.getString(_cursorIndexOfCachedTimeZoneInstance);
                }
                // The cached time-zone object is rebuilt from its own stored string, independently
                // of the plain timeZone string read just above.
                _item.setCachedTimeZoneInstance(roomConverters.toDateTimeZone(_tmp_8));
                final String _tmpContactFirstName;
                if (_cursor.isNull(_cursorIndexOfContactFirstName)) {
                    _tmpContactFirstName = null;
                } else {
                    _tmpContactFirstName = _cursor.getString(_cursorIndexOfContactFirstName);
                }
                _item.setContactFirstName(_tmpContactFirstName);
                final String _tmpContactLastName;
                if (_cursor.isNull(_cursorIndexOfContactLastName)) {
                    _tmpContactLastName = null;
                } else {
                    _tmpContactLastName = _cursor.getString(_cursorIndexOfContactLastName);
                }
                _item.setContactLastName(_tmpContactLastName);
                final String _tmpServicesOffered;
                if (_cursor.isNull(_cursorIndexOfServicesOffered)) {
                    _tmpServicesOffered = null;
                } else {
                    _tmpServicesOffered = _cursor.getString(_cursorIndexOfServicesOffered);
                }
                _item.setServicesOffered(_tmpServicesOffered);
                final String _tmpLogoPicGalleryURL;
                if (_cursor.isNull(_cursorIndexOfLogoPicGalleryURL)) {
                    _tmpLogoPicGalleryURL = null;
                } else {
                    _tmpLogoPicGalleryURL = _cursor.getString(_cursorIndexOfLogoPicGalleryURL);
                }
                _item.setLogoPicGalleryURL(_tmpLogoPicGalleryURL);
                final String _tmpProfilePicGalleryURL;
                if (_cursor.isNull(_cursorIndexOfProfilePicGalleryURL)) {
                    _tmpProfilePicGalleryURL = null;
                } else {
                    _tmpProfilePicGalleryURL = _cursor.getString(_cursorIndexOfProfilePicGalleryURL);
                }
                _item.setProfilePicGalleryURL(_tmpProfilePicGalleryURL);
                final double _tmpDistanceFromConsumer;
                _tmpDistanceFromConsumer = _cursor.getDouble(_cursorIndexOfDistanceFromConsumer);
                _item.setDistanceFromConsumer(_tmpDistanceFromConsumer);
                final String _tmp_9;
                if (_cursor.isNull(_cursorIndexOfAppointment)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = _cursor.getString(_cursorIndexOfAppointment);
                }
                // appointment and the other structured fields below follow the licenses pattern:
                // null-checked text passed to the matching to-converter.
                _item.setAppointment(roomConverters.toAppointment(_tmp_9));
                final String _tmp_10;
                if (_cursor.isNull(_cursorIndexOfIbAccountType)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getString(_cursorIndexOfIbAccountType);
                }
                _item.setIbAccountType(roomConverters.toAccountType(_tmp_10));
                final int _tmpDisplaySequence;
                _tmpDisplaySequence = _cursor.getInt(_cursorIndexOfDisplaySequence);
                _item.setDisplaySequence(_tmpDisplaySequence);
                final double _tmpHunger;
                _tmpHunger = _cursor.getDouble(_cursorIndexOfHunger);
                _item.setHunger(_tmpHunger);
                final boolean _tmpHasUnreadMessages;
                final int _tmp_11;
                _tmp_11 = _cursor.getInt(_cursorIndexOfHasUnreadMessages);
                _tmpHasUnreadMessages = _tmp_11 != 0;
                _item.setHasUnreadMessages(_tmpHasUnreadMessages);
                final String _tmpConversationSid;
                if (_cursor.isNull(_cursorIndexOfConversationSid)) {
                    _tmpConversationSid = null;
                } else {
                    _tmpConversationSid = _cursor.getString(_cursorIndexOfConversationSid);
                }
                _item.setConversationSid(_tmpConversationSid);
                final boolean _tmpMessagingEnabled;
                final int _tmp_12;
                _tmp_12 = _cursor.getInt(_cursorIndexOfMessagingEnabled);
                _tmpMessagingEnabled = _tmp_12 != 0;
                _item.setMessagingEnabled(_tmpMessagingEnabled);
                final String _tmp_13;
                if (_cursor.isNull(_cursorIndexOfCombinedPricing)) {
                    _tmp_13 = null;
                } else {
                    _tmp_13 = _cursor.getString(_cursorIndexOfCombinedPricing);
                }
                _item.setCombinedPricing(roomConverters.toCombinedPricing(_tmp_13));
                final String _tmpIntroductionMessage;
                if (_cursor.isNull(_cursorIndexOfIntroductionMessage)) {
                    _tmpIntroductionMessage = null;
                } else {
                    _tmpIntroductionMessage = _cursor.getString(_cursorIndexOfIntroductionMessage);
                }
                _item.setIntroductionMessage(_tmpIntroductionMessage);
                final String _tmpExactMatchDisplayUrl;
                if (_cursor.isNull(_cursorIndexOfExactMatchDisplayUrl)) {
                    _tmpExactMatchDisplayUrl = null;
                } else {
                    _tmpExactMatchDisplayUrl = _cursor.getString(_cursorIndexOfExactMatchDisplayUrl);
                }
                _item.setExactMatchDisplayUrl(_tmpExactMatchDisplayUrl);
                final long _tmpLeadId;
                _tmpLeadId = _cursor.getLong(_cursorIndexOfLeadId);
                _item.setLeadId(_tmpLeadId);
                final String _tmp_14;
                if (_cursor.isNull(_cursorIndexOfProSourceType)) {
                    _tmp_14 = null;
                } else {
                    _tmp_14 = _cursor.getString(_cursorIndexOfProSourceType);
                }
                // proSourceType is rebuilt by toProType from the text that fromProType wrote at
                // index 44.
                _item.setProSourceType(roomConverters.toProType(_tmp_14));
                final long _tmpMatchExperienceTypeId;
                _tmpMatchExperienceTypeId = _cursor.getLong(_cursorIndexOfMatchExperienceTypeId);
                _item.setMatchExperienceTypeId(_tmpMatchExperienceTypeId);
                final int _tmpStatusCode;
                _tmpStatusCode = _cursor.getInt(_cursorIndexOfStatusCode);
                _item.setStatusCode(_tmpStatusCode);
                final int _tmpSubStatusCode;
                _tmpSubStatusCode = _cursor.getInt(_cursorIndexOfSubStatusCode);
                _item.setSubStatusCode(_tmpSubStatusCode);
                // Each row produces a fresh object, so the list holds distinct instances in cursor
                // order.
                _result.add(_item);
            }
            // The return happens inside the try, so the finally block still closes the cursor
            // before the caller receives the list.
            return _result;
        } finally {
            // The cursor is closed and then the query object released, both even when mapping a
            // row throws.
            _cursor.close();
            _statement.release();
        }
    }

    // RoomConverters is created by this class itself with new rather than supplied from outside,
    // so the list of converters this DAO needs provided is empty.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
