/*
 * Records which service requests have been viewed, in a one-column SQLite table accessed through
 * Room. The Completable and Single forms defer their work, while isInDbSynchronous runs the same
 * check at once on the caller's thread. Both check paths go through exists, which maps the SQL
 * EXISTS result to a boolean.
 */
package com.norrino.consumer.persistence.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrino.consumer.entity.ViewedServiceRequest;

import java.util.Collections;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Room DAO for the viewed_service_requests table. The Rx forms run their statement when
 * subscribed.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ViewedServiceRequestsDAO_Impl extends ViewedServiceRequestsDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ViewedServiceRequest> __insertionAdapterOfViewedServiceRequest;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ViewedServiceRequestsDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfViewedServiceRequest = new EntityInsertionAdapter<ViewedServiceRequest>(__db) {
      @Override
      public String createQuery() {
        // A conflicting row is replaced, so marking the same srOid as viewed again does not raise
        // a constraint error.
        return "INSERT OR REPLACE INTO `viewed_service_requests` (`srOid`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewedServiceRequest value) {
        stmt.bindLong(1, value.getSrOid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM viewed_service_requests";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final ViewedServiceRequest viewedServiceRequest) {
    return Completable.fromAction(() -> {
      __db.beginTransaction();
      try {
        // If the insert throws, endTransaction in the finally block rolls it back and the
        // Completable reports the error to its subscriber.
        __insertionAdapterOfViewedServiceRequest.insert(viewedServiceRequest);
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromAction(() -> {
      // The shared statement is acquired inside the action, so each subscription takes and
      // releases its own use of it.
      final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
        __preparedStmtOfDeleteAll.release(_stmt);
      }
    });
  }

  @Override
  public Single<Boolean> isInDB(final long srOid) {
    // fromCallable runs exists only on subscription and delivers a thrown exception as an error
    // instead of a value.
    return Single.fromCallable(() -> exists(srOid));
  }

  @Override
  public boolean isInDbSynchronous(final long srOid) {
    __db.assertNotSuspendingTransaction();
    return exists(srOid);
  }

  private boolean exists(final long srOid) {
    // EXISTS yields one row holding 1 or 0. For srOid 7, the cursor reads 1 if a row for 7 is
    // stored and 0 otherwise. If moveToFirst fails, the result is treated as absent.
    final String _sql = "SELECT EXISTS(SELECT * FROM viewed_service_requests where srOid = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, srOid);
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
