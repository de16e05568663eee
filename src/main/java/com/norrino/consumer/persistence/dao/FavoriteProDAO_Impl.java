/*
 * Stores favorite-pro records and a single spud map row in a Room database, mapping each
 * FavoritePro to the 24 columns of favorite_pro and back. Inserts bind fields in column order:
 * nullable strings become SQL NULL, booleans become 1 or 0, and lists, the interview, the date and
 * the map pass through one shared RoomConverters instance. Reads reverse those conversions row by
 * row. Each write wraps its statement in a transaction begun on the shared database, and the two
 * deletes reuse compiled statements that are acquired and released around every call.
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

import com.norrino.consumer.favoritepros.vo.FavoritePro;
import com.norrino.consumer.favoritepros.vo.FavoriteProSpudMap;
import com.norrino.consumer.persistence.converter.RoomConverters;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteProDAO_Impl extends FavoriteProDAO {
  // Database that every adapter and shared statement is bound to; every transaction in this class
  // is begun and ended on it.
  private final RoomDatabase __db;

  // Writes one FavoritePro per call. INSERT OR ABORT means a row that breaks a uniqueness
  // constraint, such as an id already stored, throws instead of replacing the existing row.
  private final EntityInsertionAdapter<FavoritePro> __insertionAdapterOfFavoritePro;

  // One converter instance serves both the insert binders and the read paths, so a value is
  // decoded with the same converter methods that encoded it.
  private final RoomConverters __roomConverters = new RoomConverters();

  // Writes the single-row spud map table. It also uses INSERT OR ABORT, so saving an id that is
  // already present fails rather than overwriting.
  private final EntityInsertionAdapter<FavoriteProSpudMap> __insertionAdapterOfFavoriteProSpudMap;

  // Compiled once and reused by deleteAll and deleteAllAsynchronous. Each caller must acquire it
  // before use and release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reused by deleteSpudMap and deleteSpudMapAsynchronous under the same acquire and release rule.
  private final SharedSQLiteStatement __preparedStmtOfDeleteSpudMap;

  public FavoriteProDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoritePro = new EntityInsertionAdapter<FavoritePro>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, which for an INTEGER PRIMARY KEY lets
        // SQLite choose the next rowid; an id of 7 is stored as 7. The 24 placeholders must match
        // bind indices 1 to 24 in this column order.
        return "INSERT OR ABORT INTO `favorite_pro` (`id`,`spudId`,`spId`,`enrollmentStatusCode`,`companyName`,`email`,`smsPhone`,`primaryService`,`pwcId`,`additionalServices`,`contactPhoneNumber`,`interview`,`licenses`,`insurance`,`profileUrl`,`ratingCount`,`compositeRatingScore`,`favoritedSelf`,`favoriteDate`,`userRating`,`hasUnreadMessages`,`channelSid`,`messagingEnabled`,`introductionMessage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoritePro value) {
        // Each bind index is the position of its column in the INSERT list above. Adding or moving
        // a column means shifting every later index with it.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSpudId());
        stmt.bindLong(3, value.getSpId());
        stmt.bindLong(4, value.getEnrollmentStatusCode());
        // A null string is written as NULL, because bindString does not accept null.
        if (value.getCompanyName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCompanyName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getSmsPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSmsPhone());
        }
        if (value.getPrimaryService() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPrimaryService());
        }
        stmt.bindLong(9, value.getPwcId());
        // The list is stored as a single text column. A null result from the converter is stored
        // as NULL, and getAll passes that NULL back to toListOfString.
        final String _tmp = __roomConverters.fromListOfString(value.getAdditionalServices());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        if (value.getContactPhoneNumber() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContactPhoneNumber());
        }
        // The interview, licenses and insurance values are each turned into one string by their
        // converter, following the same null-to-NULL rule.
        final String _tmp_1 = __roomConverters.fromInterview(value.getInterview());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        final String _tmp_2 = __roomConverters.fromListOfLicense(value.getLicenses());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        final String _tmp_3 = __roomConverters.fromListOfInsurance(value.getInsurance());
        if (_tmp_3 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_3);
        }
        if (value.getProfileUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getProfileUrl());
        }
        stmt.bindLong(16, value.getRatingCount());
        stmt.bindDouble(17, value.getCompositeRatingScore());
        // The boolean is stored as 1 for true and 0 for false; getAll reads any nonzero value back
        // as true.
        final int _tmp_4 = value.isFavoritedSelf() ? 1 : 0;
        stmt.bindLong(18, _tmp_4);
        // The date goes through the converter as a Long, so a null date is stored as NULL rather
        // than 0.
        final Long _tmp_5 = __roomConverters.fromDate(value.getFavoriteDate());
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_5);
        }
        stmt.bindDouble(20, value.getUserRating());
        final int _tmp_6 = value.hasUnreadMessages() ? 1 : 0;
        stmt.bindLong(21, _tmp_6);
        // The conversation sid property is stored in the column named channelSid, and getAll reads
        // it back from that same column.
        if (value.getConversationSid() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getConversationSid());
        }
        final int _tmp_7 = value.isMessagingEnabled() ? 1 : 0;
        stmt.bindLong(23, _tmp_7);
        if (value.getIntroductionMessage() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getIntroductionMessage());
        }
      }
    };
    this.__insertionAdapterOfFavoriteProSpudMap = new EntityInsertionAdapter<FavoriteProSpudMap>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `favorite_pro_spud_map` (`id`,`spudId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteProSpudMap value) {
        // The id is a boxed Long and may be null. Unlike favorite_pro, there is no nullif here, so
        // an id of 0 is stored as 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // The whole map is stored as one string in the column named spudId, and getSpudMap decodes
        // it back with toMapOfLong.
        final String _tmp = __roomConverters.fromMapOfLong(value.getFavoriteProSpIdToSpudIdMap());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    // Has no WHERE clause, so it removes every favorite_pro row.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_pro";
        return _query;
      }
    };
    // Also unconditional, clearing every row of the spud map table.
    this.__preparedStmtOfDeleteSpudMap = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_pro_spud_map";
        return _query;
      }
    };
  }

  @Override
  public void insert(final FavoritePro favoritePro) {
    // Room check that rejects this blocking call while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // setTransactionSuccessful runs only if the insert returns normally. If the insert throws,
      // endTransaction in the finally block rolls the row back and the exception reaches the
      // caller.
      __insertionAdapterOfFavoritePro.insert(favoritePro);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveSpudMap(final FavoriteProSpudMap favoriteProSpudMap) {
    // Same transaction pattern as insert, applied to the spud map adapter.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteProSpudMap.insert(favoriteProSpudMap);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins. It is released only after
    // endTransaction, so the compiled statement is returned to the pool even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of rows removed is ignored; an empty table deletes 0 rows and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteSpudMap() {
    __db.assertNotSuspendingTransaction();
    // Mirrors deleteAll for the spud map table, using its own shared statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSpudMap.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSpudMap.release(_stmt);
    }
  }

  @Override
  public Completable deleteAllAsynchronous() {
    // fromCallable runs nothing until subscription, and each new subscription repeats the delete.
    // It runs on whatever thread or scheduler the subscriber provides. A thrown exception is
    // delivered as onError, and a successful run as onComplete.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Callable<Void> must return something, so null only signals completion.
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteSpudMapAsynchronous() {
    // Deferred counterpart of deleteSpudMap, with the same subscription and error behavior as
    // deleteAllAsynchronous.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSpudMap.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteSpudMap.release(_stmt);
        }
      }
    });
  }

  @Override
  public List<FavoritePro> getAll() {
    // There is no ORDER BY, so the order of the returned list is not defined by the query.
    final String _sql = "select * from favorite_pro";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs outside any transaction and with no cancellation signal; the cursor is read
    // directly.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpudId = CursorUtil.getColumnIndexOrThrow(_cursor, "spudId");
      final int _cursorIndexOfSpId = CursorUtil.getColumnIndexOrThrow(_cursor, "spId");
      final int _cursorIndexOfEnrollmentStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "enrollmentStatusCode");
      final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfSmsPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "smsPhone");
      final int _cursorIndexOfPrimaryService = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryService");
      final int _cursorIndexOfPwcId = CursorUtil.getColumnIndexOrThrow(_cursor, "pwcId");
      final int _cursorIndexOfAdditionalServices = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalServices");
      final int _cursorIndexOfContactPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "contactPhoneNumber");
      final int _cursorIndexOfInterview = CursorUtil.getColumnIndexOrThrow(_cursor, "interview");
      final int _cursorIndexOfLicenses = CursorUtil.getColumnIndexOrThrow(_cursor, "licenses");
      final int _cursorIndexOfInsurance = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance");
      final int _cursorIndexOfProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profileUrl");
      final int _cursorIndexOfRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingCount");
      final int _cursorIndexOfCompositeRatingScore = CursorUtil.getColumnIndexOrThrow(_cursor, "compositeRatingScore");
      final int _cursorIndexOfFavoritedSelf = CursorUtil.getColumnIndexOrThrow(_cursor, "favoritedSelf");
      final int _cursorIndexOfFavoriteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteDate");
      final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "userRating");
      final int _cursorIndexOfHasUnreadMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnreadMessages");
      // The conversation sid is read from channelSid, matching the column used on insert.
      final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(_cursor, "channelSid");
      final int _cursorIndexOfMessagingEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "messagingEnabled");
      final int _cursorIndexOfIntroductionMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "introductionMessage");
      // The list is presized to the row count. An empty table returns an empty list, never null.
      final List<FavoritePro> _result = new ArrayList<FavoritePro>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoritePro _item;
        // Each row is built through the no-argument constructor and setters, one column at a time.
        _item = new FavoritePro();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpSpudId;
        _tmpSpudId = _cursor.getLong(_cursorIndexOfSpudId);
        _item.setSpudId(_tmpSpudId);
        final long _tmpSpId;
        _tmpSpId = _cursor.getLong(_cursorIndexOfSpId);
        _item.setSpId(_tmpSpId);
        final int _tmpEnrollmentStatusCode;
        _tmpEnrollmentStatusCode = _cursor.getInt(_cursorIndexOfEnrollmentStatusCode);
        _item.setEnrollmentStatusCode(_tmpEnrollmentStatusCode);
        final String _tmpCompanyName;
        if (_cursor.isNull(_cursorIndexOfCompanyName)) {
          _tmpCompanyName = null;
        } else {
          _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
        }
        _item.setCompanyName(_tmpCompanyName);
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        _item.setEmail(_tmpEmail);
        final String _tmpSmsPhone;
        if (_cursor.isNull(_cursorIndexOfSmsPhone)) {
          _tmpSmsPhone = null;
        } else {
          _tmpSmsPhone = _cursor.getString(_cursorIndexOfSmsPhone);
        }
        _item.setSmsPhone(_tmpSmsPhone);
        final String _tmpPrimaryService;
        if (_cursor.isNull(_cursorIndexOfPrimaryService)) {
          _tmpPrimaryService = null;
        } else {
          _tmpPrimaryService = _cursor.getString(_cursorIndexOfPrimaryService);
        }
        _item.setPrimaryService(_tmpPrimaryService);
        final long _tmpPwcId;
        _tmpPwcId = _cursor.getLong(_cursorIndexOfPwcId);
        _item.setPwcId(_tmpPwcId);
        // A NULL column stays null and is handed to the converter unchanged, exactly as the insert
        // stored a null converter result.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAdditionalServices)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAdditionalServices);
        }
        final List<String> _tmpAdditionalServices;
        _tmpAdditionalServices = __roomConverters.toListOfString(_tmp);
        _item.setAdditionalServices(_tmpAdditionalServices);
        final String _tmpContactPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfContactPhoneNumber)) {
          _tmpContactPhoneNumber = null;
        } else {
          _tmpContactPhoneNumber = _cursor.getString(_cursorIndexOfContactPhoneNumber);
        }
        _item.setContactPhoneNumber(_tmpContactPhoneNumber);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfInterview)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfInterview);
        }
        // The interview, licenses and insurance text is decoded by the matching converter methods
        // used in bind.
        _item.setInterview(__roomConverters.toInterview(_tmp_1));
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfLicenses)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfLicenses);
        }
        _item.setLicenses(__roomConverters.toListOfLicense(_tmp_2));
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfInsurance)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfInsurance);
        }
        _item.setInsurance(__roomConverters.toListOfInsurance(_tmp_3));
        final String _tmpProfileUrl;
        if (_cursor.isNull(_cursorIndexOfProfileUrl)) {
          _tmpProfileUrl = null;
        } else {
          _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
        }
        _item.setProfileUrl(_tmpProfileUrl);
        final int _tmpRatingCount;
        _tmpRatingCount = _cursor.getInt(_cursorIndexOfRatingCount);
        _item.setRatingCount(_tmpRatingCount);
        final double _tmpCompositeRatingScore;
        _tmpCompositeRatingScore = _cursor.getDouble(_cursorIndexOfCompositeRatingScore);
        _item.setCompositeRatingScore(_tmpCompositeRatingScore);
        final boolean _tmpFavoritedSelf;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFavoritedSelf);
        // Any nonzero stored value counts as true; for example 1 gives true and 0 gives false.
        _tmpFavoritedSelf = _tmp_4 != 0;
        _item.setFavoritedSelf(_tmpFavoritedSelf);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfFavoriteDate)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfFavoriteDate);
        }
        final Date _tmpFavoriteDate;
        // A NULL favoriteDate reaches toDate as a null Long instead of being read as 0.
        _tmpFavoriteDate = __roomConverters.toDate(_tmp_5);
        _item.setFavoriteDate(_tmpFavoriteDate);
        final double _tmpUserRating;
        _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating);
        _item.setUserRating(_tmpUserRating);
        final boolean _tmpHasUnreadMessages;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfHasUnreadMessages);
        _tmpHasUnreadMessages = _tmp_6 != 0;
        _item.setHasUnreadMessages(_tmpHasUnreadMessages);
        final String _tmpConversationSid;
        if (_cursor.isNull(_cursorIndexOfConversationSid)) {
          _tmpConversationSid = null;
        } else {
          _tmpConversationSid = _cursor.getString(_cursorIndexOfConversationSid);
        }
        _item.setConversationSid(_tmpConversationSid);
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
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released in finally, so both happen even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FavoriteProSpudMap getSpudMap() {
    // LIMIT 1 returns at most one row. Without ORDER BY, which row comes back when several exist
    // is not defined by the query.
    final String _sql = "SELECT * FROM favorite_pro_spud_map LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSpudId = CursorUtil.getColumnIndexOrThrow(_cursor, "spudId");
      final FavoriteProSpudMap _result;
      // moveToFirst returns false on an empty table, so the method then returns null instead of an
      // empty map object.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSpudId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSpudId);
        }
        final Map<Long, Long> _tmpFavoriteProSpIdToSpudIdMap;
        // The text in spudId is the serialized map written by saveSpudMap, decoded here into spId
        // to spudId pairs.
        _tmpFavoriteProSpIdToSpudIdMap = __roomConverters.toMapOfLong(_tmp);
        _result = new FavoriteProSpudMap(_tmpId,_tmpFavoriteProSpIdToSpudIdMap);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an immutable empty list, so no converter classes are reported through this method.
    return Collections.emptyList();
  }
}
