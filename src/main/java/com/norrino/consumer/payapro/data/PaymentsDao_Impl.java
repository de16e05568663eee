/*
 * Stores and reads payment rows in the `payments` table through a Room database. The constructor
 * builds two reusable statements once: an insert-or-replace adapter that binds seventeen
 * PaymentEntity properties to positional parameters, and a shared statement that deletes every
 * row. insert and deleteAll each run their statement inside a transaction, while getAll runs a
 * plain select and rebuilds each entity column by column. One RoomConverters instance serves both
 * the write and the read path, so the Date, provider, service and reason values are written
 * through a from* converter and read back through the matching to* converter.
 */
package com.norrino.consumer.payapro.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.norrino.consumer.fixedpricepath.view.PaymentReason;
import com.norrino.consumer.payapro.model.Service;
import com.norrino.consumer.payapro.webservice.PaymentStatusProvider;
import com.norrino.consumer.persistence.converter.RoomConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PaymentsDao_Impl extends PaymentsDao {
  // Database that supplies the transactions around each write and the cursor for getAll.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call; its SQL comes from createQuery
  // and its parameters from bind.
  private final EntityInsertionAdapter<PaymentEntity> __insertionAdapterOfPaymentEntity;

  private final RoomConverters __roomConverters = new RoomConverters();

  // Acquired and released around each deleteAll call so the compiled statement can be reused
  // between calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PaymentsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPaymentEntity = new EntityInsertionAdapter<PaymentEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that conflicts with an existing key or unique constraint replace
        // that row instead of failing, so insert also acts as an update. The placeholder order
        // must match the bind indices below, e.g. payment_id is the tenth placeholder and is bound
        // at index 10.
        return "INSERT OR REPLACE INTO `payments` (`sr_oid`,`status`,`amount`,`consumer_first_name`,`consumer_last_initial`,`consumer_entity_id`,`message`,`requested_date_time`,`initiated_by`,`payment_id`,`provider`,`payment_uuid`,`service`,`consumer_payment_user_id`,`payment_reason`,`charge_date_time`,`charge_amount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentEntity value) {
        // sr_oid, payment_id and charge_amount (indices 1, 10 and 17) are bound with no null
        // check, and getAll reads them as primitives; each other column binds SQL NULL when its
        // value is null.
        stmt.bindLong(1, value.getSrOid());
        if (value.getStatus() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStatus());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(3);
        } else {
          // amount is written with bindLong but read back in getAll with getInt into an Integer.
          stmt.bindLong(3, value.getAmount());
        }
        if (value.getConsumerFirstName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getConsumerFirstName());
        }
        if (value.getConsumerLastInitial() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConsumerLastInitial());
        }
        if (value.getConsumerEntityId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getConsumerEntityId());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessage());
        }
        final Long _tmp;
        // The requested time goes through fromDate first; whenever the converter yields null, the
        // column is set to NULL rather than a number.
        _tmp = __roomConverters.fromDate(value.getRequestedDatetime());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getInitiatedBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInitiatedBy());
        }
        stmt.bindLong(10, value.getPaymentId());
        final String _tmp_1;
        // The provider is stored as the string fromPaymentStatusProvider returns, and getAll
        // passes that same string to toPaymentStatusProvider.
        _tmp_1 = __roomConverters.fromPaymentStatusProvider(value.getProvider());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        if (value.getPaymentUuid() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPaymentUuid());
        }
        final String _tmp_2;
        // Service values are stored as the string from fromPayAProService and read back with
        // toPayAProService.
        _tmp_2 = __roomConverters.fromPayAProService(value.getService());
        if (_tmp_2 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_2);
        }
        if (value.getConsumerPaymentUserId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getConsumerPaymentUserId());
        }
        final String _tmp_3;
        // The payment reason follows the same string round trip through fromPaymentReason and
        // toPaymentReason.
        _tmp_3 = __roomConverters.fromPaymentReason(value.getPaymentReason());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final Long _tmp_4;
        _tmp_4 = __roomConverters.fromDate(value.getChargeDateTime());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_4);
        }
        // Last placeholder; the seventeen indices run from 1 to 17 with no gaps.
        stmt.bindLong(17, value.getChargeAmount());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM payments";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PaymentEntity paymentEntity) {
    // Room's guard against running this blocking call on a thread that is inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The insert is committed only if setTransactionSuccessful is reached; if the adapter throws,
    // endTransaction in the finally block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentEntity.insert(paymentEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the finally block
    // after endTransaction, so it returns to the shared slot even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PaymentEntity> getAll() {
    final String _sql = "select * from payments";
    // Zero bind arguments, since the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if a column is absent, so a table missing e.g. charge_amount fails before any row is read.
      final int _cursorIndexOfSrOid = CursorUtil.getColumnIndexOrThrow(_cursor, "sr_oid");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfConsumerFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_first_name");
      final int _cursorIndexOfConsumerLastInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_last_initial");
      final int _cursorIndexOfConsumerEntityId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_entity_id");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfRequestedDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "requested_date_time");
      final int _cursorIndexOfInitiatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "initiated_by");
      final int _cursorIndexOfPaymentId = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_id");
      final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
      final int _cursorIndexOfPaymentUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_uuid");
      final int _cursorIndexOfService = CursorUtil.getColumnIndexOrThrow(_cursor, "service");
      final int _cursorIndexOfConsumerPaymentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_payment_user_id");
      final int _cursorIndexOfPaymentReason = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_reason");
      final int _cursorIndexOfChargeDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_date_time");
      final int _cursorIndexOfChargeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "charge_amount");
      // Sized to the row count; an empty table yields an empty list, not null.
      final List<PaymentEntity> _result = new ArrayList<PaymentEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PaymentEntity _item;
        final long _tmpSrOid;
        _tmpSrOid = _cursor.getLong(_cursorIndexOfSrOid);
        final String _tmpStatus;
        // Each nullable column is checked with isNull before reading, so SQL NULL becomes a Java
        // null rather than a default value.
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final Integer _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        }
        final String _tmpConsumerFirstName;
        if (_cursor.isNull(_cursorIndexOfConsumerFirstName)) {
          _tmpConsumerFirstName = null;
        } else {
          _tmpConsumerFirstName = _cursor.getString(_cursorIndexOfConsumerFirstName);
        }
        final String _tmpConsumerLastInitial;
        if (_cursor.isNull(_cursorIndexOfConsumerLastInitial)) {
          _tmpConsumerLastInitial = null;
        } else {
          _tmpConsumerLastInitial = _cursor.getString(_cursorIndexOfConsumerLastInitial);
        }
        final Long _tmpConsumerEntityId;
        if (_cursor.isNull(_cursorIndexOfConsumerEntityId)) {
          _tmpConsumerEntityId = null;
        } else {
          _tmpConsumerEntityId = _cursor.getLong(_cursorIndexOfConsumerEntityId);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final Date _tmpRequestedDatetime;
        final Long _tmp;
        // The null check runs before the converter, so toDate receives null for a NULL column and
        // the stored Long otherwise.
        if (_cursor.isNull(_cursorIndexOfRequestedDatetime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfRequestedDatetime);
        }
        _tmpRequestedDatetime = __roomConverters.toDate(_tmp);
        final String _tmpInitiatedBy;
        if (_cursor.isNull(_cursorIndexOfInitiatedBy)) {
          _tmpInitiatedBy = null;
        } else {
          _tmpInitiatedBy = _cursor.getString(_cursorIndexOfInitiatedBy);
        }
        final long _tmpPaymentId;
        _tmpPaymentId = _cursor.getLong(_cursorIndexOfPaymentId);
        final PaymentStatusProvider _tmpProvider;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfProvider)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfProvider);
        }
        // The provider string, or null, is turned back into a PaymentStatusProvider by the same
        // converter instance used in bind.
        _tmpProvider = __roomConverters.toPaymentStatusProvider(_tmp_1);
        final String _tmpPaymentUuid;
        if (_cursor.isNull(_cursorIndexOfPaymentUuid)) {
          _tmpPaymentUuid = null;
        } else {
          _tmpPaymentUuid = _cursor.getString(_cursorIndexOfPaymentUuid);
        }
        final Service _tmpService;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfService)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfService);
        }
        _tmpService = __roomConverters.toPayAProService(_tmp_2);
        final Long _tmpConsumerPaymentUserId;
        if (_cursor.isNull(_cursorIndexOfConsumerPaymentUserId)) {
          _tmpConsumerPaymentUserId = null;
        } else {
          _tmpConsumerPaymentUserId = _cursor.getLong(_cursorIndexOfConsumerPaymentUserId);
        }
        final PaymentReason _tmpPaymentReason;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfPaymentReason)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfPaymentReason);
        }
        _tmpPaymentReason = __roomConverters.toPaymentReason(_tmp_3);
        final Date _tmpChargeDateTime;
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfChargeDateTime)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfChargeDateTime);
        }
        _tmpChargeDateTime = __roomConverters.toDate(_tmp_4);
        final int _tmpChargeAmount;
        _tmpChargeAmount = _cursor.getInt(_cursorIndexOfChargeAmount);
        // The arguments follow the same column order as the insert, from sr_oid through
        // charge_amount; reordering either side breaks the mapping.
        _item = new PaymentEntity(_tmpSrOid,_tmpStatus,_tmpAmount,_tmpConsumerFirstName,_tmpConsumerLastInitial,_tmpConsumerEntityId,_tmpMessage,_tmpRequestedDatetime,_tmpInitiatedBy,_tmpPaymentId,_tmpProvider,_tmpPaymentUuid,_tmpService,_tmpConsumerPaymentUserId,_tmpPaymentReason,_tmpChargeDateTime,_tmpChargeAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports no converter classes to be supplied from outside, since this class creates its own
  // RoomConverters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
