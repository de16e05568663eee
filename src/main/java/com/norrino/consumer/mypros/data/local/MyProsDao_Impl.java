/*
 * Caches and reads My Pros data through Room in three SQLite tables: pro rows, task rows, and a
 * cross-reference table that links a taskOid to an spId. Write methods bind entity fields onto
 * prepared INSERT OR REPLACE or DELETE statements and run each one inside a database transaction.
 * cacheMyProsPro and removeAll wrap the superclass versions, so all of their work commits or rolls
 * back as one. observeMyPros returns a Flow that re-reads one consumer's pros whenever any of the
 * three tables changes, then attaches each pro's tasks with a second, batched join query keyed by
 * spId. The shared RoomConverters instance turns dates, payment details and booking details into
 * strings on write and back into objects on read.
 */
package com.norrino.consumer.mypros.data.local;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO;
import com.norrino.consumer.mypros.domain.MyProsPro;
import com.norrino.consumer.payapro.model.PaymentInfoDTO;
import com.norrino.consumer.persistence.converter.RoomConverters;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * The constructor builds the statements, adapters and converter once per instance, and every call
 * then reuses them against the one RoomDatabase passed in.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyProsDao_Impl extends MyProsDao {
  private final RoomDatabase __db;

  // Each insertion adapter holds one compiled INSERT OR REPLACE statement and binds one entity per
  // execution, so a row whose key already exists is replaced instead of failing the insert.
  private final EntityInsertionAdapter<MyProsProDbEntity> __insertionAdapterOfMyProsProDbEntity;

  private final EntityInsertionAdapter<MyProsTaskDbEntity> __insertionAdapterOfMyProsTaskDbEntity;

  private final EntityInsertionAdapter<MyProsProTaskCrossRefDbEntity> __insertionAdapterOfMyProsProTaskCrossRefDbEntity;

  // Shared statements are acquired and released around each delete, so the compiled SQL is reused
  // across calls instead of being compiled again.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllPros;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllTasks;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllProTaskCrossRef;

  // One converter instance serves both the bind path and the read path, so its string forms must
  // convert back to the same values for a field to survive a round trip.
  private final RoomConverters __roomConverters = new RoomConverters();

  public MyProsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyProsProDbEntity = new EntityInsertionAdapter<MyProsProDbEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an index of 0 into NULL and passes any other index through unchanged. The
        // placeholder order here fixes bind positions 1 to 25 used in bind, so adding a column
        // means changing both the SQL and the binds.
        return "INSERT OR REPLACE INTO `MyProsProDbEntity` (`index`,`name`,`consumerId`,`spId`,`ordering`,`proImageUrl`,`rating`,`numberOfReviews`,`srOidOfLastProject`,`mostRecentSrRequestDate`,`mostRecentSrCompleteDate`,`numberOfProjects`,`bookableAgain`,`inNetwork`,`fullyBooked`,`paymentRequestPending`,`eligibleForMessages`,`phoneNumber`,`proType`,`writeReviewAvailable`,`zipOfLastProject`,`paymentDetails`,`bookingDetailsDto`,`last_task_done_taskOid`,`last_task_done_taskName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyProsProDbEntity value) {
        // Fields read as primitives (index, ids, counts, booleans) are bound directly. Nullable
        // fields are checked first, because bindString and bindLong take a value and cannot
        // express NULL.
        stmt.bindLong(1, value.getIndex());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getConsumerId());
        stmt.bindLong(4, value.getSpId());
        if (value.getOrdering() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrdering());
        }
        if (value.getProImageUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProImageUrl());
        }
        if (value.getRating() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getRating());
        }
        stmt.bindLong(8, value.getNumberOfReviews());
        if (value.getSrOidOfLastProject() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSrOidOfLastProject());
        }
        // Dates pass through the converter first, and a null result, whether from a null date or
        // from the converter, is stored as SQL NULL.
        final String _tmp = __roomConverters.fromLocalDate(value.getMostRecentSrRequestDate());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        final String _tmp_1 = __roomConverters.fromLocalDate(value.getMostRecentSrCompleteDate());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        stmt.bindLong(12, value.getNumberOfProjects());
        // Booleans are stored as 1 or 0, and the read path maps any non-zero value back to true.
        final int _tmp_2 = value.getBookableAgain() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        final int _tmp_3 = value.getInNetwork() ? 1 : 0;
        stmt.bindLong(14, _tmp_3);
        final int _tmp_4 = value.getFullyBooked() ? 1 : 0;
        stmt.bindLong(15, _tmp_4);
        final int _tmp_5 = value.getPaymentRequestPending() ? 1 : 0;
        stmt.bindLong(16, _tmp_5);
        final int _tmp_6 = value.getEligibleForMessages() ? 1 : 0;
        stmt.bindLong(17, _tmp_6);
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPhoneNumber());
        }
        if (value.getProType() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getProType());
        }
        final int _tmp_7 = value.getWriteReviewAvailable() ? 1 : 0;
        stmt.bindLong(20, _tmp_7);
        if (value.getZipOfLastProject() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getZipOfLastProject());
        }
        // Payment and booking objects are each stored as one converter-produced string column.
        final String _tmp_8 = __roomConverters.fromPaymentInfoDTO(value.getPaymentDetails());
        if (_tmp_8 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_8);
        }
        final String _tmp_9 = __roomConverters.fromHandyBookingDetailsDTO(value.getBookingDetailsDto());
        if (_tmp_9 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_9);
        }
        // The last task is flattened into the two last_task_done columns. A null task writes NULL
        // into both, which is the only case the read path maps back to a null task. A task with
        // oid 42 and no name writes 42 and NULL, and reads back as a task with oid 42 and a null
        // name.
        final MyProsTaskDbEntity _tmpLastTaskDoneWithPro = value.getLastTaskDoneWithPro();
        if (_tmpLastTaskDoneWithPro != null) {
          stmt.bindLong(24, _tmpLastTaskDoneWithPro.getTaskOid());
          if (_tmpLastTaskDoneWithPro.getTaskName() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpLastTaskDoneWithPro.getTaskName());
          }
        } else {
          stmt.bindNull(24);
          stmt.bindNull(25);
        }
      }
    };
    // Task rows store only taskOid and taskName, and an existing row with the same key is
    // replaced.
    this.__insertionAdapterOfMyProsTaskDbEntity = new EntityInsertionAdapter<MyProsTaskDbEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MyProsTaskDbEntity` (`taskOid`,`taskName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyProsTaskDbEntity value) {
        stmt.bindLong(1, value.getTaskOid());
        if (value.getTaskName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskName());
        }
      }
    };
    this.__insertionAdapterOfMyProsProTaskCrossRefDbEntity = new EntityInsertionAdapter<MyProsProTaskCrossRefDbEntity>(__db) {
      @Override
      public String createQuery() {
        // Each row links one taskOid to one spId, and this is the junction the relation query
        // below joins through.
        return "INSERT OR REPLACE INTO `MyProsProTaskCrossRefDbEntity` (`taskOid`,`spId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyProsProTaskCrossRefDbEntity value) {
        stmt.bindLong(1, value.getTaskOid());
        stmt.bindLong(2, value.getSpId());
      }
    };
    this.__preparedStmtOfRemoveAllPros = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This delete has no WHERE clause, so it clears the pros of every consumer, not only one.
        final String _query = "DELETE FROM MyProsProDbEntity";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllTasks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MyProsTaskDbEntity";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllProTaskCrossRef = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MyProsProTaskCrossRefDbEntity";
        return _query;
      }
    };
  }

  // Inserts every given pro in one transaction, so either all rows land or, if any bind or insert
  // throws, none do. An empty array commits an empty transaction.
  @Override
  public void cacheMyProsProDbEntity(final MyProsProDbEntity... pro) {
    // Room's check fails fast when this blocking call comes from a coroutine context tied to a
    // suspending transaction but does not run on that transaction's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyProsProDbEntity.insert(pro);
      // The transaction is marked successful only after insert returns. If insert throws,
      // endTransaction in finally rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same single-transaction insert as the pro method, applied to task rows.
  @Override
  public void cacheMyProsTasksDbEntity(final MyProsTaskDbEntity... tasks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyProsTaskDbEntity.insert(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same single-transaction insert, applied to link rows.
  @Override
  public void cacheMyProsProTaskCrossRef(final MyProsProTaskCrossRefDbEntity... tasksToPro) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyProsProTaskCrossRefDbEntity.insert(tasksToPro);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass logic inside one transaction, so every write it makes on this thread
  // commits together, or all of them are undone if it throws. Unlike the single-table methods, it
  // makes no suspending-transaction check before starting.
  @Override
  public void cacheMyProsPro(final List<MyProsPro> pros, final long consumerId) {
    __db.beginTransaction();
    try {
      super.cacheMyProsPro(pros, consumerId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass's clear-all logic the same way, so a failure partway through leaves the
  // earlier deletes undone.
  @Override
  public void removeAll() {
    __db.beginTransaction();
    try {
      super.removeAll();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The statement is acquired before the transaction and released in finally after endTransaction,
  // so it returns to the shared pool even when the delete throws.
  @Override
  public void removeAllPros() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllPros.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllPros.release(_stmt);
    }
  }

  // Same acquire, delete and release sequence, applied to the task table.
  @Override
  public void removeAllTasks() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllTasks.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllTasks.release(_stmt);
    }
  }

  // Same sequence again, applied to the link table.
  @Override
  public void removeAllProTaskCrossRef() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllProTaskCrossRef.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllProTaskCrossRef.release(_stmt);
    }
  }

  // Builds a cold Flow of one consumer's pros, ordered by ordering ascending, where SQLite puts
  // NULL ordering values first. The query is bound once here and run again each time any of the
  // three listed tables is invalidated, so a change to tasks or links alone also re-emits.
  @Override
  public Flow<List<MyProsWithTasksDbEntity>> observeMyPros(final long consumerId) {
    final String _sql = "SELECT * FROM MyProsProDbEntity WHERE consumerId=? ORDER BY ordering ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, consumerId);
    // false means the Flow does not wrap each run of the callable in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"MyProsProTaskCrossRefDbEntity",
        "MyProsTaskDbEntity","MyProsProDbEntity"}, new Callable<List<MyProsWithTasksDbEntity>>() {
      @Override
      public List<MyProsWithTasksDbEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // Column positions are looked up by name once per run, and a missing column throws
          // instead of silently reading the wrong one.
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfConsumerId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumerId");
          final int _cursorIndexOfSpId = CursorUtil.getColumnIndexOrThrow(_cursor, "spId");
          final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
          final int _cursorIndexOfProImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "proImageUrl");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfNumberOfReviews = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfReviews");
          final int _cursorIndexOfSrOidOfLastProject = CursorUtil.getColumnIndexOrThrow(_cursor, "srOidOfLastProject");
          final int _cursorIndexOfMostRecentSrRequestDate = CursorUtil.getColumnIndexOrThrow(_cursor, "mostRecentSrRequestDate");
          final int _cursorIndexOfMostRecentSrCompleteDate = CursorUtil.getColumnIndexOrThrow(_cursor, "mostRecentSrCompleteDate");
          final int _cursorIndexOfNumberOfProjects = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfProjects");
          final int _cursorIndexOfBookableAgain = CursorUtil.getColumnIndexOrThrow(_cursor, "bookableAgain");
          final int _cursorIndexOfInNetwork = CursorUtil.getColumnIndexOrThrow(_cursor, "inNetwork");
          final int _cursorIndexOfFullyBooked = CursorUtil.getColumnIndexOrThrow(_cursor, "fullyBooked");
          final int _cursorIndexOfPaymentRequestPending = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentRequestPending");
          final int _cursorIndexOfEligibleForMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "eligibleForMessages");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfProType = CursorUtil.getColumnIndexOrThrow(_cursor, "proType");
          final int _cursorIndexOfWriteReviewAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "writeReviewAvailable");
          final int _cursorIndexOfZipOfLastProject = CursorUtil.getColumnIndexOrThrow(_cursor, "zipOfLastProject");
          final int _cursorIndexOfPaymentDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentDetails");
          final int _cursorIndexOfBookingDetailsDto = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingDetailsDto");
          final int _cursorIndexOfTaskOid = CursorUtil.getColumnIndexOrThrow(_cursor, "last_task_done_taskOid");
          final int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_task_done_taskName");
          // The first pass creates one empty list per distinct spId, so pros that share an spId
          // share the same list instance.
          final LongSparseArray<ArrayList<MyProsTaskDbEntity>> _collectionMyProsProTaskCrossRefDbEntity = new LongSparseArray<ArrayList<MyProsTaskDbEntity>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfSpId);
            ArrayList<MyProsTaskDbEntity> _tmpRelation = _collectionMyProsProTaskCrossRefDbEntity.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<MyProsTaskDbEntity>();
              _collectionMyProsProTaskCrossRefDbEntity.put(_tmpKey, _tmpRelation);
            }
          }
          // Rewinds to before the first row so the second pass can start again with moveToNext.
          _cursor.moveToPosition(-1);
          // Fills the lists in place, so they must all exist before this call; the second pass
          // only reads them back.
          __fetchRelationshipMyProsTaskDbEntityAscomNorrinoConsumerMyprosDataLocalMyProsTaskDbEntity(_collectionMyProsProTaskCrossRefDbEntity);
          final List<MyProsWithTasksDbEntity> _result = new ArrayList<MyProsWithTasksDbEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MyProsProDbEntity _item;
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final String _tmpName;
            // Nullable columns are checked with isNull before reading, because the primitive
            // getters have no way to return NULL.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final long _tmpConsumerId;
            _tmpConsumerId = _cursor.getLong(_cursorIndexOfConsumerId);
            final long _tmpSpId;
            _tmpSpId = _cursor.getLong(_cursorIndexOfSpId);
            final Integer _tmpOrdering;
            if (_cursor.isNull(_cursorIndexOfOrdering)) {
              _tmpOrdering = null;
            } else {
              _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
            }
            final String _tmpProImageUrl;
            if (_cursor.isNull(_cursorIndexOfProImageUrl)) {
              _tmpProImageUrl = null;
            } else {
              _tmpProImageUrl = _cursor.getString(_cursorIndexOfProImageUrl);
            }
            final Double _tmpRating;
            if (_cursor.isNull(_cursorIndexOfRating)) {
              _tmpRating = null;
            } else {
              _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
            }
            final int _tmpNumberOfReviews;
            _tmpNumberOfReviews = _cursor.getInt(_cursorIndexOfNumberOfReviews);
            final Long _tmpSrOidOfLastProject;
            if (_cursor.isNull(_cursorIndexOfSrOidOfLastProject)) {
              _tmpSrOidOfLastProject = null;
            } else {
              _tmpSrOidOfLastProject = _cursor.getLong(_cursorIndexOfSrOidOfLastProject);
            }
            final LocalDate _tmpMostRecentSrRequestDate;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMostRecentSrRequestDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMostRecentSrRequestDate);
            }
            // The converter receives null for a NULL column and decides which LocalDate, if any,
            // to return.
            _tmpMostRecentSrRequestDate = __roomConverters.toLocalDate(_tmp);
            final LocalDate _tmpMostRecentSrCompleteDate;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfMostRecentSrCompleteDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMostRecentSrCompleteDate);
            }
            _tmpMostRecentSrCompleteDate = __roomConverters.toLocalDate(_tmp_1);
            final int _tmpNumberOfProjects;
            _tmpNumberOfProjects = _cursor.getInt(_cursorIndexOfNumberOfProjects);
            final boolean _tmpBookableAgain;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfBookableAgain);
            // Any non-zero stored value reads as true, so 1 and 2 both give true.
            _tmpBookableAgain = _tmp_2 != 0;
            final boolean _tmpInNetwork;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfInNetwork);
            _tmpInNetwork = _tmp_3 != 0;
            final boolean _tmpFullyBooked;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFullyBooked);
            _tmpFullyBooked = _tmp_4 != 0;
            final boolean _tmpPaymentRequestPending;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPaymentRequestPending);
            _tmpPaymentRequestPending = _tmp_5 != 0;
            final boolean _tmpEligibleForMessages;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfEligibleForMessages);
            _tmpEligibleForMessages = _tmp_6 != 0;
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final String _tmpProType;
            if (_cursor.isNull(_cursorIndexOfProType)) {
              _tmpProType = null;
            } else {
              _tmpProType = _cursor.getString(_cursorIndexOfProType);
            }
            final boolean _tmpWriteReviewAvailable;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfWriteReviewAvailable);
            _tmpWriteReviewAvailable = _tmp_7 != 0;
            final String _tmpZipOfLastProject;
            if (_cursor.isNull(_cursorIndexOfZipOfLastProject)) {
              _tmpZipOfLastProject = null;
            } else {
              _tmpZipOfLastProject = _cursor.getString(_cursorIndexOfZipOfLastProject);
            }
            final PaymentInfoDTO _tmpPaymentDetails;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfPaymentDetails)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfPaymentDetails);
            }
            _tmpPaymentDetails = __roomConverters.toPaymentInfoDTO(_tmp_8);
            final HandyBookingDetailsDTO _tmpBookingDetailsDto;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfBookingDetailsDto)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfBookingDetailsDto);
            }
            _tmpBookingDetailsDto = __roomConverters.toHandyBookingDetailsDTO(_tmp_9);
            final MyProsTaskDbEntity _tmpLastTaskDoneWithPro;
            // The embedded task is null only when both of its columns are NULL. If only the name
            // is NULL, a task is still built with that oid and a null name.
            if (((_cursor.isNull(_cursorIndexOfTaskOid)) && (_cursor.isNull(_cursorIndexOfTaskName)))) {
              _tmpLastTaskDoneWithPro = null;
            } else {
              final long _tmpTaskOid;
              _tmpTaskOid = _cursor.getLong(_cursorIndexOfTaskOid);
              final String _tmpTaskName;
              if (_cursor.isNull(_cursorIndexOfTaskName)) {
                _tmpTaskName = null;
              } else {
                _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
              }
              _tmpLastTaskDoneWithPro = new MyProsTaskDbEntity(_tmpTaskOid,_tmpTaskName);
            }
            // The constructor's argument order differs from the column order: the last task is
            // passed sixth, right after ordering.
            _item = new MyProsProDbEntity(_tmpIndex,_tmpName,_tmpConsumerId,_tmpSpId,_tmpOrdering,_tmpLastTaskDoneWithPro,_tmpProImageUrl,_tmpRating,_tmpNumberOfReviews,_tmpSrOidOfLastProject,_tmpMostRecentSrRequestDate,_tmpMostRecentSrCompleteDate,_tmpNumberOfProjects,_tmpBookableAgain,_tmpInNetwork,_tmpFullyBooked,_tmpPaymentRequestPending,_tmpEligibleForMessages,_tmpPhoneNumber,_tmpProType,_tmpWriteReviewAvailable,_tmpZipOfLastProject,_tmpPaymentDetails,_tmpBookingDetailsDto);
            ArrayList<MyProsTaskDbEntity> _tmpTasksCollection;
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfSpId);
            // Looks up the list filled in the first pass. The empty-list fallback keeps every pro
            // paired with a non-null task list.
            _tmpTasksCollection = _collectionMyProsProTaskCrossRefDbEntity.get(_tmpKey_1);
            if (_tmpTasksCollection == null) {
              _tmpTasksCollection = new ArrayList<MyProsTaskDbEntity>();
            }
            final MyProsWithTasksDbEntity _item_1 = new MyProsWithTasksDbEntity(_item,_tmpTasksCollection);
            _result.add(_item_1);
          }
          // An empty cursor yields an empty list, since the relation fetch returns early on an
          // empty map.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query to RoomSQLiteQuery once the callable is garbage collected, since
      // the Flow may run it many times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No converters are supplied from outside, because RoomConverters is created directly in the
  // field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Loads tasks for every spId key in the map by joining the cross-reference table to the task
  // table, then appends each task to its spId's list.
  private void __fetchRelationshipMyProsTaskDbEntityAscomNorrinoConsumerMyprosDataLocalMyProsTaskDbEntity(
      final LongSparseArray<ArrayList<MyProsTaskDbEntity>> _map) {
    // With no keys there is nothing to query, and returning here avoids building an IN () clause
    // with zero placeholders.
    if (_map.isEmpty()) {
      return;
    }
    // Key sets larger than the bind-parameter limit are split into chunks of at most
    // MAX_BIND_PARAMETER_CNT, and each chunk is fetched recursively. With a limit of 999 and 2100
    // keys, the loop sends 999, then 999, and the check after it sends the last 102. The chunk
    // maps hold the same list objects as _map, so filling a chunk fills _map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<ArrayList<MyProsTaskDbEntity>> _tmpInnerMap = new LongSparseArray<ArrayList<MyProsTaskDbEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipMyProsTaskDbEntityAscomNorrinoConsumerMyprosDataLocalMyProsTaskDbEntity(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<MyProsTaskDbEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the partial last chunk. It is skipped when the key count is an exact multiple of the
      // limit, because the loop already sent the final full chunk.
      if (_tmpIndex > 0) {
        __fetchRelationshipMyProsTaskDbEntityAscomNorrinoConsumerMyprosDataLocalMyProsTaskDbEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The selected columns sit at fixed positions 0, 1 and 2 (taskOid, taskName, spId), which the
    // hard-coded indexes below rely on. There is no ORDER BY, so tasks within a list appear in
    // whatever order SQLite returns them.
    _stringBuilder.append("SELECT `MyProsTaskDbEntity`.`taskOid` AS `taskOid`,`MyProsTaskDbEntity`.`taskName` AS `taskName`,_junction.`spId` FROM `MyProsProTaskCrossRefDbEntity` AS _junction INNER JOIN `MyProsTaskDbEntity` ON (_junction.`taskOid` = `MyProsTaskDbEntity`.`taskOid`) WHERE _junction.`spId` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key, so three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Every argument is a key; no other values are bound.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the map's ascending key order, starting at position 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The cursor is closed in finally even if reading a row throws.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.spId;
      final int _itemKeyIndex = 2;
      final int _cursorIndexOfTaskOid = 0;
      final int _cursorIndexOfTaskName = 1;
      while(_cursor.moveToNext()) {
        // A pro linked to several tasks gets one row per link, so its list grows by one task per
        // row.
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        final ArrayList<MyProsTaskDbEntity> _tmpRelation = _map.get(_tmpKey);
        // Skips rows whose spId has no list, as a guard for keys not in this map.
        if (_tmpRelation != null) {
          final MyProsTaskDbEntity _item_1;
          final long _tmpTaskOid;
          _tmpTaskOid = _cursor.getLong(_cursorIndexOfTaskOid);
          final String _tmpTaskName;
          if (_cursor.isNull(_cursorIndexOfTaskName)) {
            _tmpTaskName = null;
          } else {
            _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
          }
          _item_1 = new MyProsTaskDbEntity(_tmpTaskOid,_tmpTaskName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
