/*
 * Reads and writes the participant table of a Room database. Writes run inside a transaction on
 * the shared database handle: an insert-or-replace adapter stores whole entities, and two reusable
 * prepared statements either set the typing flag or delete a row by sid. Reads return coroutine
 * Flows that re-run their query each time the participant table is invalidated. Each row maps
 * column by column into a ParticipantEntity: null columns become null fields, and is_typing is
 * stored as 0 or 1.
 */
package com.obridex.androidmessaging.v2.core.data.cache.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obridex.androidmessaging.v2.core.data.cache.entity.ParticipantEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Every statement, adapter and Flow below is bound to the single database passed to the
 * constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ParticipantsDao_Impl implements ParticipantsDao {
  private final RoomDatabase __db;

  // Binds a ParticipantEntity into the seven placeholders of the insert query, in the same order
  // as the column list.
  private final EntityInsertionAdapter<ParticipantEntity> __insertionAdapterOfParticipantEntity;

  // Shared statement for the typing update. Callers must acquire it and then release it, so that
  // later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsTyping;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Only builds the adapter and statement holders. No SQL runs until one of the methods below is
  // called.
  public ParticipantsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfParticipantEntity = new EntityInsertionAdapter<ParticipantEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a uniqueness conflict removes the existing row and writes the new
        // one. Saving the same participant twice leaves one up-to-date row and raises no error.
        return "INSERT OR REPLACE INTO `participant` (`sid`,`identity`,`conversation_sid`,`friendly_name`,`last_read_message_index`,`last_read_timestamp`,`is_typing`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParticipantEntity value) {
        // Each nullable field binds SQL NULL instead of a value. Placeholder numbers 1 to 7 must
        // stay aligned with the column list above.
        if (value.getSid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSid());
        }
        if (value.getIdentity() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdentity());
        }
        if (value.getConversationSid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConversationSid());
        }
        if (value.getFriendlyName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFriendlyName());
        }
        if (value.getLastReadMessageIndex() == null) {
          stmt.bindNull(5);
        } else {
          // The boxed Long is unboxed here, and only after the null check has passed.
          stmt.bindLong(5, value.getLastReadMessageIndex());
        }
        if (value.getLastReadTimestamp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLastReadTimestamp());
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmp = value.isTyping() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__preparedStmtOfUpdateIsTyping = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE participant SET is_typing = ? WHERE sid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM  participant WHERE sid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final ParticipantEntity participant) {
    // A blocking call must not run from inside a suspending Room transaction. This check fails
    // fast in that case instead of risking a deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The endTransaction in finally rolls back if insert throws, because
      // setTransactionSuccessful is then never reached.
      __insertionAdapterOfParticipantEntity.insert(participant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateIsTyping(final String participantSid, final boolean isTyping) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The release in the finally block below
    // returns it, even when the update fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsTyping.acquire();
    int _argIndex = 1;
    final int _tmp = isTyping ? 1 : 0;
    // Argument 1 is the new flag as 1 or 0, and argument 2 is the sid. This matches the order of
    // the placeholders in the UPDATE.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (participantSid == null) {
      // In SQL, `sid = NULL` is never true, so a null sid updates no rows rather than failing.
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, participantSid);
    }
    __db.beginTransaction();
    try {
      // The affected-row count is discarded, so an unknown sid is silently a no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so no other caller can rebind
      // it while it is still executing.
      __preparedStmtOfUpdateIsTyping.release(_stmt);
    }
  }

  @Override
  public void delete(final String participantSid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (participantSid == null) {
      // As with the update, a null sid matches nothing, so no row is deleted.
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, participantSid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public Flow<List<ParticipantEntity>> getAllParticipants(final String conversationSid) {
    // Rows are ordered by friendly_name ascending. SQLite sorts NULL names first in ascending
    // order.
    final String _sql = "SELECT * FROM participant WHERE conversation_sid = ? ORDER BY friendly_name";
    // Holds one bound argument. The statement is kept for the Flow's whole lifetime, so every
    // re-run uses the same conversationSid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationSid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationSid);
    }
    // The Flow observes the "participant" table. Any committed write to that table, including
    // through this DAO's insert, update and delete, re-runs call() and emits a fresh list. The
    // false flag means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"participant"}, new Callable<List<ParticipantEntity>>() {
      @Override
      public List<ParticipantEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run. If a column is missing from the
          // result, this throws instead of reading the wrong data.
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
          final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_sid");
          final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendly_name");
          final int _cursorIndexOfLastReadMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_message_index");
          final int _cursorIndexOfLastReadTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_timestamp");
          final int _cursorIndexOfIsTyping = CursorUtil.getColumnIndexOrThrow(_cursor, "is_typing");
          // The list is pre-sized to the row count. No matching rows yields an empty list, not
          // null.
          final List<ParticipantEntity> _result = new ArrayList<ParticipantEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ParticipantEntity _item;
            final String _tmpSid;
            if (_cursor.isNull(_cursorIndexOfSid)) {
              _tmpSid = null;
            } else {
              _tmpSid = _cursor.getString(_cursorIndexOfSid);
            }
            final String _tmpIdentity;
            if (_cursor.isNull(_cursorIndexOfIdentity)) {
              _tmpIdentity = null;
            } else {
              _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
            }
            final String _tmpConversationSid;
            if (_cursor.isNull(_cursorIndexOfConversationSid)) {
              _tmpConversationSid = null;
            } else {
              _tmpConversationSid = _cursor.getString(_cursorIndexOfConversationSid);
            }
            final String _tmpFriendlyName;
            if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
              _tmpFriendlyName = null;
            } else {
              _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
            }
            final Long _tmpLastReadMessageIndex;
            if (_cursor.isNull(_cursorIndexOfLastReadMessageIndex)) {
              _tmpLastReadMessageIndex = null;
            } else {
              // The value is boxed into a Long so that a NULL column can stay distinct from 0.
              _tmpLastReadMessageIndex = _cursor.getLong(_cursorIndexOfLastReadMessageIndex);
            }
            final String _tmpLastReadTimestamp;
            if (_cursor.isNull(_cursorIndexOfLastReadTimestamp)) {
              _tmpLastReadTimestamp = null;
            } else {
              _tmpLastReadTimestamp = _cursor.getString(_cursorIndexOfLastReadTimestamp);
            }
            final boolean _tmpIsTyping;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTyping);
            // Any nonzero stored value reads as true. For example, 1 gives true and 0 gives false.
            _tmpIsTyping = _tmp != 0;
            _item = new ParticipantEntity(_tmpSid,_tmpIdentity,_tmpConversationSid,_tmpFriendlyName,_tmpLastReadMessageIndex,_tmpLastReadTimestamp,_tmpIsTyping);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even if mapping throws. The statement itself stays
          // alive for the next emission.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<ParticipantEntity> getParticipantByIdentity(final String conversationSid,
      final String participantIdentity) {
    // Both the conversation and the identity must match. A null argument in either position
    // matches no row.
    final String _sql = "SELECT * FROM participant WHERE conversation_sid = ? AND identity = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (conversationSid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationSid);
    }
    _argIndex = 2;
    if (participantIdentity == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, participantIdentity);
    }
    // Emits one participant per table change instead of a list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"participant"}, new Callable<ParticipantEntity>() {
      @Override
      public ParticipantEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfIdentity = CursorUtil.getColumnIndexOrThrow(_cursor, "identity");
          final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_sid");
          final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendly_name");
          final int _cursorIndexOfLastReadMessageIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_message_index");
          final int _cursorIndexOfLastReadTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_timestamp");
          final int _cursorIndexOfIsTyping = CursorUtil.getColumnIndexOrThrow(_cursor, "is_typing");
          final ParticipantEntity _result;
          // Only the first matching row is read. If several rows share this conversation and
          // identity, the rest are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpSid;
            if (_cursor.isNull(_cursorIndexOfSid)) {
              _tmpSid = null;
            } else {
              _tmpSid = _cursor.getString(_cursorIndexOfSid);
            }
            final String _tmpIdentity;
            if (_cursor.isNull(_cursorIndexOfIdentity)) {
              _tmpIdentity = null;
            } else {
              _tmpIdentity = _cursor.getString(_cursorIndexOfIdentity);
            }
            final String _tmpConversationSid;
            if (_cursor.isNull(_cursorIndexOfConversationSid)) {
              _tmpConversationSid = null;
            } else {
              _tmpConversationSid = _cursor.getString(_cursorIndexOfConversationSid);
            }
            final String _tmpFriendlyName;
            if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
              _tmpFriendlyName = null;
            } else {
              _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
            }
            final Long _tmpLastReadMessageIndex;
            if (_cursor.isNull(_cursorIndexOfLastReadMessageIndex)) {
              _tmpLastReadMessageIndex = null;
            } else {
              _tmpLastReadMessageIndex = _cursor.getLong(_cursorIndexOfLastReadMessageIndex);
            }
            final String _tmpLastReadTimestamp;
            if (_cursor.isNull(_cursorIndexOfLastReadTimestamp)) {
              _tmpLastReadTimestamp = null;
            } else {
              _tmpLastReadTimestamp = _cursor.getString(_cursorIndexOfLastReadTimestamp);
            }
            final boolean _tmpIsTyping;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsTyping);
            _tmpIsTyping = _tmp != 0;
            _result = new ParticipantEntity(_tmpSid,_tmpIdentity,_tmpConversationSid,_tmpFriendlyName,_tmpLastReadMessageIndex,_tmpLastReadTimestamp,_tmpIsTyping);
          } else {
            // When nothing matches, the Flow emits null rather than throwing. Collectors must
            // therefore handle a null value.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Every column maps to a String, Long or boolean, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
