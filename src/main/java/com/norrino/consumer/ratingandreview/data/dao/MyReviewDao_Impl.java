/*
 * Stores MyReviewEntity rows in the my_review SQLite table through Room and reads them back. The
 * constructor builds two reusable statements against the database it is given. The first is an
 * insert-or-replace adapter that maps each entity field to one of eighteen placeholders; the
 * second deletes every row. insert and deleteAll each run inside their own transaction. getAll
 * runs a plain select, maps each cursor row back into a MyReviewEntity by column name, and returns
 * the rows in a new list. All three methods block the calling thread and share the one
 * RoomDatabase passed in.
 */
package com.norrino.consumer.ratingandreview.data.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrino.consumer.ratingandreview.data.entity.MyReviewEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MyReviewDao_Impl extends MyReviewDao {
  /**
   * Database that owns the connection and the transactions; every statement below is created
   * against it and run through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for each insert; it compiles the INSERT OR REPLACE
   * text and fills its placeholders from one entity.
   */
  private final EntityInsertionAdapter<MyReviewEntity> __insertionAdapterOfMyReviewEntity;

  /**
   * Shared prepared DELETE; acquire hands out a compiled statement and release returns it, so
   * repeated deleteAll calls need not recompile it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MyReviewDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyReviewEntity = new EntityInsertionAdapter<MyReviewEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means an insert that hits a key or uniqueness conflict deletes the clashing
        // row and writes this one, so inserting the same review twice leaves one row holding the
        // newer values. The column order here fixes the placeholder numbers used in bind.
        return "INSERT OR REPLACE INTO `my_review` (`rating_id`,`sr_oid`,`sp_id`,`task_oid`,`sp_business_name`,`sp_profile_url`,`sp_contact_phone_number`,`task_description`,`review_comment`,`rating`,`review_date`,`review_status`,`review_sub_status`,`rating_relationship`,`helpful_count`,`feedback_count`,`not_hired_reasons`,`additional_properties`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MyReviewEntity entity) {
        // Placeholders are 1-based and follow the column list: 1 is rating_id and 18 is
        // additional_properties. ratingId is bound with no null check, unlike every other field,
        // so it is always written as a number.
        statement.bindLong(1, entity.getRatingId());
        // Each nullable field is tested first because the bind calls take primitives and a null
        // would fail on unboxing, so NULL is bound explicitly instead.
        if (entity.getSrOid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getSrOid());
        }
        if (entity.getSpId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getSpId());
        }
        if (entity.getTaskOid() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getTaskOid());
        }
        if (entity.getSpBusinessName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSpBusinessName());
        }
        if (entity.getSpProfileUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSpProfileUrl());
        }
        if (entity.getSpContactPhoneNumber() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSpContactPhoneNumber());
        }
        if (entity.getTaskDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTaskDescription());
        }
        if (entity.getReviewComment() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getReviewComment());
        }
        if (entity.getRating() == null) {
          statement.bindNull(10);
        } else {
          // The rating is stored as a REAL through bindDouble and is read back with getDouble in
          // getAll, so it round-trips as a Double.
          statement.bindDouble(10, entity.getRating());
        }
        if (entity.getReviewDate() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getReviewDate());
        }
        if (entity.getReviewStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getReviewStatus());
        }
        if (entity.getReviewSubStatus() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getReviewSubStatus());
        }
        if (entity.getRatingRelationship() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getRatingRelationship());
        }
        if (entity.getHelpfulCount() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getHelpfulCount());
        }
        if (entity.getFeedbackCount() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getFeedbackCount());
        }
        if (entity.getNotHiredReasons() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getNotHiredReasons());
        }
        if (entity.getAdditionalProperties() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getAdditionalProperties());
        }
      }
    };
    // Takes no parameters, so the same compiled statement can be handed out again after each
    // release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM my_review";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MyReviewEntity myReviewEntity) {
    // Room's guard that this blocking call is not made while a suspending transaction is open on
    // the database.
    this.__db.assertNotSuspendingTransaction();
    // Wrapping the single insert in a transaction means the row is either written and committed,
    // or, if the insert throws, rolled back by endTransaction because setTransactionSuccessful was
    // never reached.
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfMyReviewEntity.insert(myReviewEntity);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    this.__db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released only in finally, after endTransaction, so
    // the statement goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    this.__db.beginTransaction();
    try {
      // Removes every row and discards the returned count of deleted rows; on an empty table it
      // succeeds and changes nothing.
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<MyReviewEntity> getAll() {
    final String _sql = "select * from my_review";
    // Pooled query object with zero bind arguments, since the SQL has no placeholders; release in
    // finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    // false means the cursor is not first copied into memory, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Indices are looked up once by column name rather than by position, because select * fixes
      // no order. A missing column makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfRatingId = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_id");
      final int _cursorIndexOfSrOid = CursorUtil.getColumnIndexOrThrow(_cursor, "sr_oid");
      final int _cursorIndexOfSpId = CursorUtil.getColumnIndexOrThrow(_cursor, "sp_id");
      final int _cursorIndexOfTaskOid = CursorUtil.getColumnIndexOrThrow(_cursor, "task_oid");
      final int _cursorIndexOfSpBusinessName = CursorUtil.getColumnIndexOrThrow(_cursor, "sp_business_name");
      final int _cursorIndexOfSpProfileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sp_profile_url");
      final int _cursorIndexOfSpContactPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sp_contact_phone_number");
      final int _cursorIndexOfTaskDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "task_description");
      final int _cursorIndexOfReviewComment = CursorUtil.getColumnIndexOrThrow(_cursor, "review_comment");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfReviewDate = CursorUtil.getColumnIndexOrThrow(_cursor, "review_date");
      final int _cursorIndexOfReviewStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "review_status");
      final int _cursorIndexOfReviewSubStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "review_sub_status");
      final int _cursorIndexOfRatingRelationship = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_relationship");
      final int _cursorIndexOfHelpfulCount = CursorUtil.getColumnIndexOrThrow(_cursor, "helpful_count");
      final int _cursorIndexOfFeedbackCount = CursorUtil.getColumnIndexOrThrow(_cursor, "feedback_count");
      final int _cursorIndexOfNotHiredReasons = CursorUtil.getColumnIndexOrThrow(_cursor, "not_hired_reasons");
      final int _cursorIndexOfAdditionalProperties = CursorUtil.getColumnIndexOrThrow(_cursor, "additional_properties");
      // Sized to the row count up front; an empty table yields an empty list, never null.
      final List<MyReviewEntity> _result = new ArrayList<MyReviewEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MyReviewEntity _item;
        final int _tmpRatingId;
        // rating_id is read without a null check, so a NULL there would come back from getInt as
        // 0.
        _tmpRatingId = _cursor.getInt(_cursorIndexOfRatingId);
        final Long _tmpSrOid;
        // isNull is checked first because getLong, getInt and getDouble return 0 for NULL, which
        // could not be told apart from a stored 0; this keeps nullable columns null in the entity.
        if (_cursor.isNull(_cursorIndexOfSrOid)) {
          _tmpSrOid = null;
        } else {
          _tmpSrOid = _cursor.getLong(_cursorIndexOfSrOid);
        }
        final Long _tmpSpId;
        if (_cursor.isNull(_cursorIndexOfSpId)) {
          _tmpSpId = null;
        } else {
          _tmpSpId = _cursor.getLong(_cursorIndexOfSpId);
        }
        final Integer _tmpTaskOid;
        if (_cursor.isNull(_cursorIndexOfTaskOid)) {
          _tmpTaskOid = null;
        } else {
          _tmpTaskOid = _cursor.getInt(_cursorIndexOfTaskOid);
        }
        final String _tmpSpBusinessName;
        if (_cursor.isNull(_cursorIndexOfSpBusinessName)) {
          _tmpSpBusinessName = null;
        } else {
          _tmpSpBusinessName = _cursor.getString(_cursorIndexOfSpBusinessName);
        }
        final String _tmpSpProfileUrl;
        if (_cursor.isNull(_cursorIndexOfSpProfileUrl)) {
          _tmpSpProfileUrl = null;
        } else {
          _tmpSpProfileUrl = _cursor.getString(_cursorIndexOfSpProfileUrl);
        }
        final String _tmpSpContactPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfSpContactPhoneNumber)) {
          _tmpSpContactPhoneNumber = null;
        } else {
          _tmpSpContactPhoneNumber = _cursor.getString(_cursorIndexOfSpContactPhoneNumber);
        }
        final String _tmpTaskDescription;
        if (_cursor.isNull(_cursorIndexOfTaskDescription)) {
          _tmpTaskDescription = null;
        } else {
          _tmpTaskDescription = _cursor.getString(_cursorIndexOfTaskDescription);
        }
        final String _tmpReviewComment;
        if (_cursor.isNull(_cursorIndexOfReviewComment)) {
          _tmpReviewComment = null;
        } else {
          _tmpReviewComment = _cursor.getString(_cursorIndexOfReviewComment);
        }
        final Double _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
        }
        final String _tmpReviewDate;
        if (_cursor.isNull(_cursorIndexOfReviewDate)) {
          _tmpReviewDate = null;
        } else {
          _tmpReviewDate = _cursor.getString(_cursorIndexOfReviewDate);
        }
        final String _tmpReviewStatus;
        if (_cursor.isNull(_cursorIndexOfReviewStatus)) {
          _tmpReviewStatus = null;
        } else {
          _tmpReviewStatus = _cursor.getString(_cursorIndexOfReviewStatus);
        }
        final String _tmpReviewSubStatus;
        if (_cursor.isNull(_cursorIndexOfReviewSubStatus)) {
          _tmpReviewSubStatus = null;
        } else {
          _tmpReviewSubStatus = _cursor.getString(_cursorIndexOfReviewSubStatus);
        }
        final String _tmpRatingRelationship;
        if (_cursor.isNull(_cursorIndexOfRatingRelationship)) {
          _tmpRatingRelationship = null;
        } else {
          _tmpRatingRelationship = _cursor.getString(_cursorIndexOfRatingRelationship);
        }
        final Integer _tmpHelpfulCount;
        if (_cursor.isNull(_cursorIndexOfHelpfulCount)) {
          _tmpHelpfulCount = null;
        } else {
          _tmpHelpfulCount = _cursor.getInt(_cursorIndexOfHelpfulCount);
        }
        final Integer _tmpFeedbackCount;
        if (_cursor.isNull(_cursorIndexOfFeedbackCount)) {
          _tmpFeedbackCount = null;
        } else {
          _tmpFeedbackCount = _cursor.getInt(_cursorIndexOfFeedbackCount);
        }
        final String _tmpNotHiredReasons;
        if (_cursor.isNull(_cursorIndexOfNotHiredReasons)) {
          _tmpNotHiredReasons = null;
        } else {
          _tmpNotHiredReasons = _cursor.getString(_cursorIndexOfNotHiredReasons);
        }
        final String _tmpAdditionalProperties;
        if (_cursor.isNull(_cursorIndexOfAdditionalProperties)) {
          _tmpAdditionalProperties = null;
        } else {
          _tmpAdditionalProperties = _cursor.getString(_cursorIndexOfAdditionalProperties);
        }
        // Argument order must match MyReviewEntity's constructor, which follows the same eighteen
        // columns as the insert statement.
        _item = new MyReviewEntity(_tmpRatingId,_tmpSrOid,_tmpSpId,_tmpTaskOid,_tmpSpBusinessName,_tmpSpProfileUrl,_tmpSpContactPhoneNumber,_tmpTaskDescription,_tmpReviewComment,_tmpRating,_tmpReviewDate,_tmpReviewStatus,_tmpReviewSubStatus,_tmpRatingRelationship,_tmpHelpfulCount,_tmpFeedbackCount,_tmpNotHiredReasons,_tmpAdditionalProperties);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even if a column lookup or the
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every column maps straight to a number or a string, so no type converters are
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
