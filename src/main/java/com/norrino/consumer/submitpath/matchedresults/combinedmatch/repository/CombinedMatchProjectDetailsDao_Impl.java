/*
 * Stores and reads the pros matched to a service request in the CombinedMatchProjectPro table, and
 * addresses single rows by spId and srOid. Inserts go through one insertion adapter that maps each
 * field to its column, while the two status updates reuse shared prepared statements acquired and
 * released per call. Reads map the same fourteen columns back into CombinedMatchProjectPro
 * objects, either once through a suspending call or continuously through a Flow that re-runs when
 * the table changes. Both enum columns hold their constant names via the private converters at the
 * end, and appointmentTime goes through RoomConverters in both directions.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrino.consumer.persistence.converter.RoomConverters;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CombinedMatchProjectDetailsDao_Impl implements CombinedMatchProjectDetailsDao {
  // Database every statement runs against; it also supplies the transaction wrapped around each
  // write.
  private final RoomDatabase __db;

  // Holds one INSERT statement that addPros reuses for every row in the list it is given.
  private final EntityInsertionAdapter<CombinedMatchProjectPro> __insertionAdapterOfCombinedMatchProjectPro;

  // Single converter instance used for appointmentTime in both the insert binding and the row
  // mapping.
  private final RoomConverters __roomConverters = new RoomConverters();

  // Shared statement, so each call must acquire it and release it afterwards; setProRequestStatus
  // does both.
  private final SharedSQLiteStatement __preparedStmtOfSetProRequestStatus;

  // Shared statement for setOlStatus, with the same acquire-and-release rule.
  private final SharedSQLiteStatement __preparedStmtOfSetOlStatus;

  // Only builds the adapter and statement holders here; their SQL is compiled when they are first
  // acquired.
  public CombinedMatchProjectDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCombinedMatchProjectPro = new EntityInsertionAdapter<CombinedMatchProjectPro>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key overwrite it instead of
        // failing, so adding the same pro again updates it. The fourteen placeholders are bound by
        // position in bind below, so their order must match this column list.
        return "INSERT OR REPLACE INTO `CombinedMatchProjectPro` (`spId`,`srOid`,`name`,`compositeRating`,`ratingCount`,`phoneNumber`,`isCorporateAccount`,`olStatus`,`matchExperienceTypeId`,`appointmentTime`,`eligibleForMessaging`,`eligibleForPayments`,`hasRequestedPayment`,`proRequestStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CombinedMatchProjectPro value) {
        // Indexes start at 1 and follow the column list above: spId is 1 and proRequestStatus is
        // 14.
        stmt.bindLong(1, value.getSpId());
        stmt.bindLong(2, value.getSrOid());
        // Nullable text columns bind NULL explicitly rather than passing null to bindString.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // Stored as a double; reads narrow it back with getFloat.
        stmt.bindDouble(4, value.getCompositeRating());
        stmt.bindLong(5, value.getRatingCount());
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhoneNumber());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; reads treat any non-zero value as true.
        _tmp = value.isCorporateAccount() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // The enum is stored as its constant name, e.g. DOUBLE_OPT_IN becomes the text
        // DOUBLE_OPT_IN; a null status stays NULL.
        if (value.getOlStatus() == null) {
          stmt.bindNull(8);
        } else {
          final String _tmp_1 = __CombinedMatchOlStatus_enumToString(value.getOlStatus());
          if (_tmp_1 == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmp_1);
          }
        }
        stmt.bindLong(9, value.getMatchExperienceTypeId());
        // RoomConverters turns the ZonedDateTime into text; a null result is bound as NULL.
        final String _tmp_2 = __roomConverters.fromZonedDateTime(value.getAppointmentTime());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        final int _tmp_3;
        _tmp_3 = value.getEligibleForMessaging() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.getEligibleForPayments() ? 1 : 0;
        stmt.bindLong(12, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.getHasRequestedPayment() ? 1 : 0;
        stmt.bindLong(13, _tmp_5);
        if (value.getProRequestStatus() == null) {
          stmt.bindNull(14);
        } else {
          final String _tmp_6 = __ProRequestStatus_enumToString(value.getProRequestStatus());
          if (_tmp_6 == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmp_6);
          }
        }
      }
    };
    this.__preparedStmtOfSetProRequestStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new status, 2 the spId and 3 the srOid, matching the binding order in
        // setProRequestStatus.
        final String _query = "UPDATE CombinedMatchProjectPro SET proRequestStatus = ? WHERE spId = ? AND srOid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetOlStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same parameter order as the proRequestStatus update: status, then spId, then srOid.
        final String _query = "UPDATE CombinedMatchProjectPro SET olStatus = ? WHERE spId = ? AND srOid = ?";
        return _query;
      }
    };
  }

  @Override
  public Object addPros(final List<CombinedMatchProjectPro> pros,
      final Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the callable on its transaction path, and the explicit
    // begin/end below wraps the whole list, so a failure on any row rolls back every row of the
    // batch.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCombinedMatchProjectPro.insert(pros);
          // Without this mark, endTransaction rolls the inserts back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void setProRequestStatus(final long spId, final long srOid,
      final ProRequestStatus status) {
    // Room check that throws if this blocking write is called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetProRequestStatus.acquire();
    int _argIndex = 1;
    // A null status writes NULL into proRequestStatus.
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      final String _tmp = __ProRequestStatus_enumToString(status);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, spId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, srOid);
    // The single UPDATE changes every row matching both IDs; if none match, nothing changes and no
    // error is raised.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement even when the update throws, so later
      // calls can acquire it again.
      __preparedStmtOfSetProRequestStatus.release(_stmt);
    }
  }

  @Override
  public void setOlStatus(final long spId, final long srOid, final CombinedMatchOlStatus status) {
    // Same acquire, bind, update and release sequence as setProRequestStatus, applied to the
    // olStatus column.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetOlStatus.acquire();
    int _argIndex = 1;
    if (status == null) {
      _stmt.bindNull(_argIndex);
    } else {
      final String _tmp = __CombinedMatchOlStatus_enumToString(status);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, spId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, srOid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetOlStatus.release(_stmt);
    }
  }

  @Override
  public Flow<List<CombinedMatchProjectPro>> observeProjectProsForServiceRequest(final long srOid) {
    // ORDER BY name sorts ascending, and SQLite places rows with a NULL name first.
    final String _sql = "SELECT * FROM CombinedMatchProjectPro WHERE srOid = ? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, srOid);
    // The table-name array tells Room which table to watch: each change re-invokes call() and
    // emits a fresh list. The false flag runs the query outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"CombinedMatchProjectPro"}, new Callable<List<CombinedMatchProjectPro>>() {
      @Override
      public List<CombinedMatchProjectPro> call() throws Exception {
        // The one bound statement is reused on every re-run, which is why it is released only in
        // finalize below rather than after each query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column's position is looked up once per query; a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfSpId = CursorUtil.getColumnIndexOrThrow(_cursor, "spId");
          final int _cursorIndexOfSrOid = CursorUtil.getColumnIndexOrThrow(_cursor, "srOid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCompositeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "compositeRating");
          final int _cursorIndexOfRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingCount");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfIsCorporateAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorporateAccount");
          final int _cursorIndexOfOlStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "olStatus");
          final int _cursorIndexOfMatchExperienceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchExperienceTypeId");
          final int _cursorIndexOfAppointmentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentTime");
          final int _cursorIndexOfEligibleForMessaging = CursorUtil.getColumnIndexOrThrow(_cursor, "eligibleForMessaging");
          final int _cursorIndexOfEligibleForPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "eligibleForPayments");
          final int _cursorIndexOfHasRequestedPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRequestedPayment");
          final int _cursorIndexOfProRequestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "proRequestStatus");
          // The cursor's row count presizes the list; an srOid with no rows yields an empty list,
          // not null.
          final List<CombinedMatchProjectPro> _result = new ArrayList<CombinedMatchProjectPro>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CombinedMatchProjectPro _item;
            final long _tmpSpId;
            _tmpSpId = _cursor.getLong(_cursorIndexOfSpId);
            final long _tmpSrOid;
            _tmpSrOid = _cursor.getLong(_cursorIndexOfSrOid);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final float _tmpCompositeRating;
            _tmpCompositeRating = _cursor.getFloat(_cursorIndexOfCompositeRating);
            final int _tmpRatingCount;
            _tmpRatingCount = _cursor.getInt(_cursorIndexOfRatingCount);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final boolean _tmpIsCorporateAccount;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCorporateAccount);
            _tmpIsCorporateAccount = _tmp != 0;
            final CombinedMatchOlStatus _tmpOlStatus;
            final String _tmp_1;
            // getString returns null for a NULL column, which the converter maps to a null status;
            // any unrecognized name throws and fails the whole read.
            _tmp_1 = _cursor.getString(_cursorIndexOfOlStatus);
            _tmpOlStatus = __CombinedMatchOlStatus_stringToEnum(_tmp_1);
            final int _tmpMatchExperienceTypeId;
            _tmpMatchExperienceTypeId = _cursor.getInt(_cursorIndexOfMatchExperienceTypeId);
            final String _tmpAppointmentTime;
            if (_cursor.isNull(_cursorIndexOfAppointmentTime)) {
              _tmpAppointmentTime = null;
            } else {
              _tmpAppointmentTime = _cursor.getString(_cursorIndexOfAppointmentTime);
            }
            final ZonedDateTime _tmpAppointmentTime_1;
            // A NULL appointment time reaches the converter as null.
            _tmpAppointmentTime_1 = __roomConverters.toZonedDateTime(_tmpAppointmentTime);
            final boolean _tmpEligibleForMessaging;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEligibleForMessaging);
            _tmpEligibleForMessaging = _tmp_2 != 0;
            final boolean _tmpEligibleForPayments;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfEligibleForPayments);
            _tmpEligibleForPayments = _tmp_3 != 0;
            final boolean _tmpHasRequestedPayment;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasRequestedPayment);
            _tmpHasRequestedPayment = _tmp_4 != 0;
            final ProRequestStatus _tmpProRequestStatus;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfProRequestStatus);
            _tmpProRequestStatus = __ProRequestStatus_stringToEnum(_tmp_5);
            // Arguments follow the table's column order, one per column.
            _item = new CombinedMatchProjectPro(_tmpSpId,_tmpSrOid,_tmpName,_tmpCompositeRating,_tmpRatingCount,_tmpPhoneNumber,_tmpIsCorporateAccount,_tmpOlStatus,_tmpMatchExperienceTypeId,_tmpAppointmentTime_1,_tmpEligibleForMessaging,_tmpEligibleForPayments,_tmpHasRequestedPayment,_tmpProRequestStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a conversion throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared query goes back to Room's pool only when this callable is finalized, because
        // the Flow may run it any number of times.
        _statement.release();
      }
    });
  }

  @Override
  public Object getProjectProsForServiceRequest(final long srOid,
      final Continuation<? super List<CombinedMatchProjectPro>> continuation) {
    // Same query and row mapping as observeProjectProsForServiceRequest, but run once and returned
    // through the continuation.
    final String _sql = "SELECT * FROM CombinedMatchProjectPro WHERE srOid = ? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, srOid);
    // Lets Room abort the query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CombinedMatchProjectPro>>() {
      @Override
      public List<CombinedMatchProjectPro> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSpId = CursorUtil.getColumnIndexOrThrow(_cursor, "spId");
          final int _cursorIndexOfSrOid = CursorUtil.getColumnIndexOrThrow(_cursor, "srOid");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCompositeRating = CursorUtil.getColumnIndexOrThrow(_cursor, "compositeRating");
          final int _cursorIndexOfRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingCount");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
          final int _cursorIndexOfIsCorporateAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "isCorporateAccount");
          final int _cursorIndexOfOlStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "olStatus");
          final int _cursorIndexOfMatchExperienceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "matchExperienceTypeId");
          final int _cursorIndexOfAppointmentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "appointmentTime");
          final int _cursorIndexOfEligibleForMessaging = CursorUtil.getColumnIndexOrThrow(_cursor, "eligibleForMessaging");
          final int _cursorIndexOfEligibleForPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "eligibleForPayments");
          final int _cursorIndexOfHasRequestedPayment = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRequestedPayment");
          final int _cursorIndexOfProRequestStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "proRequestStatus");
          final List<CombinedMatchProjectPro> _result = new ArrayList<CombinedMatchProjectPro>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CombinedMatchProjectPro _item;
            final long _tmpSpId;
            _tmpSpId = _cursor.getLong(_cursorIndexOfSpId);
            final long _tmpSrOid;
            _tmpSrOid = _cursor.getLong(_cursorIndexOfSrOid);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final float _tmpCompositeRating;
            _tmpCompositeRating = _cursor.getFloat(_cursorIndexOfCompositeRating);
            final int _tmpRatingCount;
            _tmpRatingCount = _cursor.getInt(_cursorIndexOfRatingCount);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            final boolean _tmpIsCorporateAccount;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCorporateAccount);
            _tmpIsCorporateAccount = _tmp != 0;
            final CombinedMatchOlStatus _tmpOlStatus;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfOlStatus);
            _tmpOlStatus = __CombinedMatchOlStatus_stringToEnum(_tmp_1);
            final int _tmpMatchExperienceTypeId;
            _tmpMatchExperienceTypeId = _cursor.getInt(_cursorIndexOfMatchExperienceTypeId);
            final String _tmpAppointmentTime;
            if (_cursor.isNull(_cursorIndexOfAppointmentTime)) {
              _tmpAppointmentTime = null;
            } else {
              _tmpAppointmentTime = _cursor.getString(_cursorIndexOfAppointmentTime);
            }
            final ZonedDateTime _tmpAppointmentTime_1;
            _tmpAppointmentTime_1 = __roomConverters.toZonedDateTime(_tmpAppointmentTime);
            final boolean _tmpEligibleForMessaging;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfEligibleForMessaging);
            _tmpEligibleForMessaging = _tmp_2 != 0;
            final boolean _tmpEligibleForPayments;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfEligibleForPayments);
            _tmpEligibleForPayments = _tmp_3 != 0;
            final boolean _tmpHasRequestedPayment;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHasRequestedPayment);
            _tmpHasRequestedPayment = _tmp_4 != 0;
            final ProRequestStatus _tmpProRequestStatus;
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfProRequestStatus);
            _tmpProRequestStatus = __ProRequestStatus_stringToEnum(_tmp_5);
            _item = new CombinedMatchProjectPro(_tmpSpId,_tmpSrOid,_tmpName,_tmpCompositeRating,_tmpRatingCount,_tmpPhoneNumber,_tmpIsCorporateAccount,_tmpOlStatus,_tmpMatchExperienceTypeId,_tmpAppointmentTime_1,_tmpEligibleForMessaging,_tmpEligibleForPayments,_tmpHasRequestedPayment,_tmpProRequestStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot query, so the statement goes back to the pool as soon as the read
          // ends.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public void deleteExtraPros(final long srOid, final List<Long> includedSpIds) {
    // The SQL is built on each call because the IN list size depends on includedSpIds. For
    // example, three IDs give "DELETE ... WHERE srOid = ? AND spId NOT IN (?,?,?)", with srOid at
    // index 1 and the IDs at indexes 2 to 4.
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM CombinedMatchProjectPro WHERE srOid = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND spId NOT IN (");
    final int _inputSize = includedSpIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh on each call, unlike the shared update statements, because the placeholder
    // count varies.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, srOid);
    _argIndex = 2;
    for (Long _item : includedSpIds) {
      // A null ID binds NULL; under SQL rules, a NULL in a NOT IN list leaves the condition not
      // true for any row, so nothing is deleted.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      // Removes every pro of this request whose spId is absent from includedSpIds and keeps the
      // listed ones.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No converter classes are listed as required; RoomConverters is instantiated directly in this
  // class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each CombinedMatchOlStatus to its constant name for storage; null stays null and an
  // unlisted constant throws.
  private String __CombinedMatchOlStatus_enumToString(final CombinedMatchOlStatus _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case PRO_OPT_IN:
      return "PRO_OPT_IN";
      case CONS_OPT_IN:
      return "CONS_OPT_IN";
      case NOT_PRESENTED_NO_OPT_IN:
      return "NOT_PRESENTED_NO_OPT_IN";
      case DOUBLE_OPT_IN:
      return "DOUBLE_OPT_IN";
      case PRESENTED_NO_OPT_IN:
      return "PRESENTED_NO_OPT_IN";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Same mapping for the three ProRequestStatus constants.
  private String __ProRequestStatus_enumToString(final ProRequestStatus _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case LEAD_CREATED:
      return "LEAD_CREATED";
      case AWAITING_RESPONSE:
      return "AWAITING_RESPONSE";
      case CAN_REQUEST:
      return "CAN_REQUEST";
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Inverse of the enum-to-string mapping: the stored text must match a constant name exactly,
  // case included, or the read throws.
  private CombinedMatchOlStatus __CombinedMatchOlStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "PRO_OPT_IN":
      return CombinedMatchOlStatus.PRO_OPT_IN;
      case "CONS_OPT_IN":
      return CombinedMatchOlStatus.CONS_OPT_IN;
      case "NOT_PRESENTED_NO_OPT_IN":
      return CombinedMatchOlStatus.NOT_PRESENTED_NO_OPT_IN;
      case "DOUBLE_OPT_IN":
      return CombinedMatchOlStatus.DOUBLE_OPT_IN;
      case "PRESENTED_NO_OPT_IN":
      return CombinedMatchOlStatus.PRESENTED_NO_OPT_IN;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Inverse mapping for ProRequestStatus; null gives null and unknown text throws
  // IllegalArgumentException.
  private ProRequestStatus __ProRequestStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "LEAD_CREATED":
      return ProRequestStatus.LEAD_CREATED;
      case "AWAITING_RESPONSE":
      return ProRequestStatus.AWAITING_RESPONSE;
      case "CAN_REQUEST":
      return ProRequestStatus.CAN_REQUEST;
      default:
      throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
