/*
 * Persists AdBurnProMyReviewEntity rows in the ad_burn_pro_my_review table through Room. insert
 * writes one entity and replaces any existing row it conflicts with on a unique or primary key.
 * deleteAll empties the table, and getAll reads every row back into entities. One shared
 * RoomConverters instance turns nested objects and lists into strings on write and parses them on
 * read, so both directions must match for a round trip to restore the same values. insert,
 * deleteAll and getAll each assert they are not running inside a suspending transaction, and both
 * writes run in their own transaction.
 */
package com.norrino.consumer.ratingandreview.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrino.consumer.persistence.converter.RoomConverters;
import com.norrino.consumer.ratingandreview.data.entity.AdBurnProMyReviewEntity;
import com.norrino.consumer.ratingandreview.model.AdBurnProMyReviewResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AdBurnProMyReviewDao_Impl extends AdBurnProMyReviewDao {
  /**
   * This database supplies the transactions and connections for every statement here.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement for one entity; only insert uses it.
   */
  private final EntityInsertionAdapter<AdBurnProMyReviewEntity> __insertionAdapterOfAdBurnProMyReviewEntity;

  /**
   * A reusable DELETE statement, acquired and released around each deleteAll call so the compiled
   * statement can be shared.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * The same converter instance serves both binding and reading, so the write and read formats
   * come from the same code.
   */
  private final RoomConverters __roomConverters = new RoomConverters();

  public AdBurnProMyReviewDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdBurnProMyReviewEntity = new EntityInsertionAdapter<AdBurnProMyReviewEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 14 follow the column list in order, and bind must use the same
        // positions; for example, report_date is the eighth column and is bound at index 8. OR
        // REPLACE means an entity whose key already exists overwrites the old row instead of
        // failing.
        return "INSERT OR REPLACE INTO `ad_burn_pro_my_review` (`review_id`,`member`,`service_provider`,`description_of_work`,`text`,`will_hire_again`,`work_completed`,`report_date`,`date_of_service`,`cost_of_service`,`status`,`ratings`,`categories`,`medias`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdBurnProMyReviewEntity value) {
        // review_id is a primitive long, so it is always bound and never NULL.
        stmt.bindLong(1, value.getReviewId());
        // The member is checked for null before conversion, so a missing member becomes SQL NULL
        // without reaching the converter. Both review text fields use the same two-step pattern.
        final String _tmp;
        if (value.getMember() == null) {
          _tmp = null;
        } else {
          _tmp = __roomConverters.fromMemberLight(value.getMember());
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // The service provider goes to the converter without a null pre-check. A null string
        // returned by the converter is stored as NULL.
        final String _tmp_1 = __roomConverters.fromServiceProviderLight(value.getServiceProvider());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        if (value.getDescriptionOfWork() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = __roomConverters.fromReviewText(value.getDescriptionOfWork());
        }
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        if (value.getText() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = __roomConverters.fromReviewText(value.getText());
        }
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        // Booleans are stored as integers: true binds 1 and false binds 0.
        final int _tmp_4 = value.getWillHireAgain() ? 1 : 0;
        stmt.bindLong(6, _tmp_4);
        final int _tmp_5 = value.getWorkCompleted() ? 1 : 0;
        stmt.bindLong(7, _tmp_5);
        // The four plain string fields are bound as they are, with null mapped to SQL NULL.
        if (value.getReportDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getReportDate());
        }
        if (value.getDateOfService() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDateOfService());
        }
        if (value.getCostOfService() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCostOfService());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
        // The converter turns ratings, categories and medias each into one string column. It
        // receives the list even when the list is null.
        final String _tmp_6 = __roomConverters.fromListOfRatings(value.getRatings());
        if (_tmp_6 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_6);
        }
        final String _tmp_7 = __roomConverters.fromListOfCategories(value.getCategories());
        if (_tmp_7 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_7);
        }
        final String _tmp_8 = __roomConverters.fromListOfMedias(value.getMedias());
        if (_tmp_8 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_8);
        }
      }
    };
    // Removes every row of the table, since the statement has no WHERE clause.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ad_burn_pro_my_review";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AdBurnProMyReviewEntity adBurnProMyReviewEntity) {
    // Throws if called from within a suspending transaction, before any statement runs.
    __db.assertNotSuspendingTransaction();
    // The insert commits only if the adapter returns normally. If it throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the work back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdBurnProMyReviewEntity.insert(adBurnProMyReviewEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so it is returned even when the delete throws.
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
  public List<AdBurnProMyReviewEntity> getAll() {
    // select * is safe against column order here because the indexes are looked up by name below.
    final String _sql = "select * from ad_burn_pro_my_review";
    // There are zero bind arguments because the query has no placeholders. The pooled query object
    // is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread, without copying the cursor and without a cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once, before the loop. A missing column throws here rather
      // than producing wrong values for each row.
      final int _cursorIndexOfReviewId = CursorUtil.getColumnIndexOrThrow(_cursor, "review_id");
      final int _cursorIndexOfMember = CursorUtil.getColumnIndexOrThrow(_cursor, "member");
      final int _cursorIndexOfServiceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "service_provider");
      final int _cursorIndexOfDescriptionOfWork = CursorUtil.getColumnIndexOrThrow(_cursor, "description_of_work");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfWillHireAgain = CursorUtil.getColumnIndexOrThrow(_cursor, "will_hire_again");
      final int _cursorIndexOfWorkCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "work_completed");
      final int _cursorIndexOfReportDate = CursorUtil.getColumnIndexOrThrow(_cursor, "report_date");
      final int _cursorIndexOfDateOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_service");
      final int _cursorIndexOfCostOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "cost_of_service");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRatings = CursorUtil.getColumnIndexOrThrow(_cursor, "ratings");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfMedias = CursorUtil.getColumnIndexOrThrow(_cursor, "medias");
      // The list is sized to the row count up front. An empty table returns an empty list, never
      // null.
      final List<AdBurnProMyReviewEntity> _result = new ArrayList<AdBurnProMyReviewEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdBurnProMyReviewEntity _item;
        final long _tmpReviewId;
        _tmpReviewId = _cursor.getLong(_cursorIndexOfReviewId);
        final AdBurnProMyReviewResponse.MemberLight _tmpMember;
        final String _tmp;
        // A nullable object column is read as a string only when it is not NULL, and converted
        // only when a string was read. A NULL member in the database therefore becomes a null
        // member.
        if (_cursor.isNull(_cursorIndexOfMember)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMember);
        }
        if (_tmp == null) {
          _tmpMember = null;
        } else {
          _tmpMember = __roomConverters.toMemberLight(_tmp);
        }
        final AdBurnProMyReviewResponse.ServiceProviderLight _tmpServiceProvider;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfServiceProvider)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfServiceProvider);
        }
        // The service provider converter is called even when the column is NULL, so its result for
        // a null input decides the field.
        _tmpServiceProvider = __roomConverters.toServiceProviderLight(_tmp_1);
        final AdBurnProMyReviewResponse.ReviewText _tmpDescriptionOfWork;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfDescriptionOfWork)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfDescriptionOfWork);
        }
        if (_tmp_2 == null) {
          _tmpDescriptionOfWork = null;
        } else {
          _tmpDescriptionOfWork = __roomConverters.toReviewText(_tmp_2);
        }
        final AdBurnProMyReviewResponse.ReviewText _tmpText;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfText)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfText);
        }
        if (_tmp_3 == null) {
          _tmpText = null;
        } else {
          _tmpText = __roomConverters.toReviewText(_tmp_3);
        }
        final boolean _tmpWillHireAgain;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfWillHireAgain);
        // Any nonzero integer reads as true: a stored 1 gives true, 0 gives false, and a value
        // such as 2 would also give true.
        _tmpWillHireAgain = _tmp_4 != 0;
        final boolean _tmpWorkCompleted;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfWorkCompleted);
        _tmpWorkCompleted = _tmp_5 != 0;
        final String _tmpReportDate;
        if (_cursor.isNull(_cursorIndexOfReportDate)) {
          _tmpReportDate = null;
        } else {
          _tmpReportDate = _cursor.getString(_cursorIndexOfReportDate);
        }
        final String _tmpDateOfService;
        if (_cursor.isNull(_cursorIndexOfDateOfService)) {
          _tmpDateOfService = null;
        } else {
          _tmpDateOfService = _cursor.getString(_cursorIndexOfDateOfService);
        }
        final String _tmpCostOfService;
        if (_cursor.isNull(_cursorIndexOfCostOfService)) {
          _tmpCostOfService = null;
        } else {
          _tmpCostOfService = _cursor.getString(_cursorIndexOfCostOfService);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final List<AdBurnProMyReviewResponse.Rating> _tmpRatings;
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRatings)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfRatings);
        }
        // The converter parses the three list columns and is handed null when a column is NULL.
        _tmpRatings = __roomConverters.toListOfRatings(_tmp_6);
        final List<AdBurnProMyReviewResponse.Category> _tmpCategories;
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfCategories);
        }
        _tmpCategories = __roomConverters.toListOfCategories(_tmp_7);
        final List<AdBurnProMyReviewResponse.Media> _tmpMedias;
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfMedias)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfMedias);
        }
        _tmpMedias = __roomConverters.toListOfMedias(_tmp_8);
        // The arguments follow the entity constructor's parameter order, which mirrors the column
        // order used when inserting.
        _item = new AdBurnProMyReviewEntity(_tmpReviewId,_tmpMember,_tmpServiceProvider,_tmpDescriptionOfWork,_tmpText,_tmpWillHireAgain,_tmpWorkCompleted,_tmpReportDate,_tmpDateOfService,_tmpCostOfService,_tmpStatus,_tmpRatings,_tmpCategories,_tmpMedias);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even if a conversion
      // throws partway through the loop.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No converter classes are listed as required, since the DAO creates its own RoomConverters
   * instance in a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
