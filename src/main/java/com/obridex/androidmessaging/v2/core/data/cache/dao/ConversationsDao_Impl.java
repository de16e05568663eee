/*
 * Maps the conversation table to ConversationEntity objects and back. Writes insert whole rows
 * with an insert-or-ignore statement, replace the count or last-message columns of a row matched
 * by sid through reusable prepared UPDATE statements, or delete by sid, each in its own
 * transaction on the calling thread. Reads return Kotlin Flows that re-run their SELECT whenever
 * the conversation table is reported changed. Each Flow rebuilds entities column by column and
 * emits one row, a list ordered by last message date, or a summed unread count. All of this shares
 * the one RoomDatabase passed to the constructor.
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

import com.obridex.androidmessaging.v2.core.data.cache.entity.ConversationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Suppresses unchecked and deprecation warnings for the whole class, which callers reach through
 * the ConversationsDao interface.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationsDao_Impl implements ConversationsDao {
  // The single database that every statement compiles against and every transaction opens on; it
  // is set once in the constructor and never replaced.
  private final RoomDatabase __db;

  // Writes whole ConversationEntity rows; it pairs the insert SQL with the binder that copies the
  // fourteen entity fields into statement slots.
  private final EntityInsertionAdapter<ConversationEntity> __insertionAdapterOfConversationEntity;

  // Each SharedSQLiteStatement field holds one UPDATE or DELETE that is handed out with acquire
  // and returned with release, so repeated calls reuse one compiled statement instead of
  // recompiling the SQL every time.
  private final SharedSQLiteStatement __preparedStmtOfUpdateParticipantCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessagesCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUnreadMessagesCount;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLastMessage;

  // The delete statement is shared and reused in the same acquire and release pattern as the
  // updates above.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Only wires up the adapter and the shared statements; each one supplies its SQL through
  // createQuery, which is compiled when that statement is first acquired.
  public ConversationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery and bind must agree on column order, because values are bound by position and
    // not by column name.
    this.__insertionAdapterOfConversationEntity = new EntityInsertionAdapter<ConversationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that would break a uniqueness or NOT NULL constraint is skipped
        // without an error. Inserting a conversation that collides with a stored row therefore
        // leaves that row, including its counts and last message, unchanged; the update methods
        // must be used to change it. The fourteen placeholders follow the column list from left to
        // right.
        return "INSERT OR IGNORE INTO `conversation` (`sid`,`consumer_id`,`pro_id`,`attributes`,`unique_name`,`date_updated`,`date_created`,`last_message_date`,`last_message_text`,`last_message_send_status`,`created_by`,`participants_count`,`messages_count`,`unread_messages_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationEntity value) {
        if (value.getSid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSid());
        }
        if (value.getConsumerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConsumerId());
        }
        if (value.getProId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProId());
        }
        if (value.getAttributes() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAttributes());
        }
        if (value.getUniqueName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUniqueName());
        }
        // The three dates are stored as plain longs with no conversion, so the column keeps
        // whatever unit the entity holds.
        stmt.bindLong(6, value.getDateUpdated());
        stmt.bindLong(7, value.getDateCreated());
        stmt.bindLong(8, value.getLastMessageDate());
        if (value.getLastMessageText() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLastMessageText());
        }
        // The int send status is widened to a long for binding; the readers take it back with
        // getInt.
        stmt.bindLong(10, value.getLastMessageSendStatus());
        if (value.getCreatedBy() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreatedBy());
        }
        // The counts are stored exactly as the entity holds them; the update methods below later
        // replace them one column at a time.
        stmt.bindLong(12, value.getParticipantsCount());
        stmt.bindLong(13, value.getMessagesCount());
        stmt.bindLong(14, value.getUnreadMessagesCount());
      }
    };
    // Each of the four UPDATE statements below sets only its own columns and matches by sid, so
    // the other fields of the row are left as they are.
    this.__preparedStmtOfUpdateParticipantCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE conversation SET participants_count = ? WHERE sid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMessagesCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE conversation SET messages_count = ? WHERE sid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUnreadMessagesCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE conversation SET unread_messages_count = ? WHERE sid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders run in the order text, status, date, sid, and updateLastMessage binds
        // them at positions 1 through 4 in that order.
        final String _query = "UPDATE conversation SET last_message_text = ?, last_message_send_status = ?, last_message_date = ? WHERE sid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose sid equals the argument, so if more than one row holds that sid,
        // all of them go.
        final String _query = "DELETE FROM conversation WHERE sid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ConversationEntity conversationEntity) {
    // Room checks that the caller is not inside a suspending transaction before this blocking
    // write runs; the same check opens every method in this class that runs on the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires and releases its own compiled statement and fills it through bind
      // above.
      __insertionAdapterOfConversationEntity.insert(conversationEntity);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful was reached first; otherwise it
      // rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void updateParticipantCount(final String sid, final long participantsCount) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the shared compiled statement, and it must be paired with release; the
    // finally block does this, so the statement is returned even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateParticipantCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, participantsCount);
    _argIndex = 2;
    // A null sid binds SQL NULL, and sid = NULL is never true in SQL, so the update then matches
    // no row. For example, updateParticipantCount(null, 3) leaves the table untouched.
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    // Binding happens before the transaction opens, and only the execute step sits inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes last, after the transaction has ended, and runs on both the normal and the
      // exception path.
      __preparedStmtOfUpdateParticipantCount.release(_stmt);
    }
  }

  @Override
  public void updateMessagesCount(final String sid, final long messagesCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessagesCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, messagesCount);
    _argIndex = 2;
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessagesCount.release(_stmt);
    }
  }

  @Override
  public void updateUnreadMessagesCount(final String sid, final long unreadMessagesCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUnreadMessagesCount.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, unreadMessagesCount);
    _argIndex = 2;
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUnreadMessagesCount.release(_stmt);
    }
  }

  @Override
  public void updateLastMessage(final String sid, final String lastMessageText, final int lastMessageSendStatus,
      final long lastMessageDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastMessage.acquire();
    int _argIndex = 1;
    // A null text stores NULL, which the readers map back to a null lastMessageText.
    if (lastMessageText == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, lastMessageText);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lastMessageSendStatus);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, lastMessageDate);
    _argIndex = 4;
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastMessage.release(_stmt);
    }
  }

  @Override
  public void delete(final String sid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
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
  public Flow<ConversationEntity> getConversation(final String sid) {
    final String _sql = "SELECT * FROM conversation WHERE sid = ?";
    // Takes a pooled query object sized for one argument. It is released only in finalize below,
    // because the Flow may run the same bound query many times while the callable lives.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sid);
    }
    // false means the query is not wrapped in a transaction. The table array names what the
    // invalidation tracker watches, so a write to any conversation row, not just this sid, re-runs
    // the query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"conversation"}, new Callable<ConversationEntity>() {
      @Override
      public ConversationEntity call() throws Exception {
        // false means the cursor is not copied before reading, and null means no cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run instead of being assumed from
          // SELECT *, and a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfConsumerId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_id");
          final int _cursorIndexOfProId = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_id");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfUniqueName = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_name");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfLastMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_date");
          final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_text");
          final int _cursorIndexOfLastMessageSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_send_status");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfParticipantsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "participants_count");
          final int _cursorIndexOfMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messages_count");
          final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_messages_count");
          final ConversationEntity _result;
          // Only the first row is read; when no row matches, the emitted value is null.
          if (_cursor.moveToFirst()) {
            final String _tmpSid;
            // Each text column is checked for NULL before getString so that absent values become
            // Java null; the numeric columns are read with getLong or getInt without such a check.
            if (_cursor.isNull(_cursorIndexOfSid)) {
              _tmpSid = null;
            } else {
              _tmpSid = _cursor.getString(_cursorIndexOfSid);
            }
            final String _tmpConsumerId;
            if (_cursor.isNull(_cursorIndexOfConsumerId)) {
              _tmpConsumerId = null;
            } else {
              _tmpConsumerId = _cursor.getString(_cursorIndexOfConsumerId);
            }
            final String _tmpProId;
            if (_cursor.isNull(_cursorIndexOfProId)) {
              _tmpProId = null;
            } else {
              _tmpProId = _cursor.getString(_cursorIndexOfProId);
            }
            final String _tmpAttributes;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmpAttributes = null;
            } else {
              _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            }
            final String _tmpUniqueName;
            if (_cursor.isNull(_cursorIndexOfUniqueName)) {
              _tmpUniqueName = null;
            } else {
              _tmpUniqueName = _cursor.getString(_cursorIndexOfUniqueName);
            }
            final long _tmpDateUpdated;
            _tmpDateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
            final long _tmpDateCreated;
            _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
            final long _tmpLastMessageDate;
            _tmpLastMessageDate = _cursor.getLong(_cursorIndexOfLastMessageDate);
            final String _tmpLastMessageText;
            if (_cursor.isNull(_cursorIndexOfLastMessageText)) {
              _tmpLastMessageText = null;
            } else {
              _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
            }
            final int _tmpLastMessageSendStatus;
            _tmpLastMessageSendStatus = _cursor.getInt(_cursorIndexOfLastMessageSendStatus);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final long _tmpParticipantsCount;
            _tmpParticipantsCount = _cursor.getLong(_cursorIndexOfParticipantsCount);
            final long _tmpMessagesCount;
            _tmpMessagesCount = _cursor.getLong(_cursorIndexOfMessagesCount);
            final long _tmpUnreadMessagesCount;
            _tmpUnreadMessagesCount = _cursor.getLong(_cursorIndexOfUnreadMessagesCount);
            // The constructor arguments follow the same fourteen-column order as the insert
            // statement.
            _result = new ConversationEntity(_tmpSid,_tmpConsumerId,_tmpProId,_tmpAttributes,_tmpUniqueName,_tmpDateUpdated,_tmpDateCreated,_tmpLastMessageDate,_tmpLastMessageText,_tmpLastMessageSendStatus,_tmpCreatedBy,_tmpParticipantsCount,_tmpMessagesCount,_tmpUnreadMessagesCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on both the normal and the exception path, while the query object
          // stays alive for the next emission.
          _cursor.close();
        }
      }

      // Returns the pooled query to Room only when the callable is garbage collected, which ties
      // the query's lifetime to the Flow's.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<ConversationEntity> getConversation(final String consumerId, final String proId) {
    final String _sql = "SELECT * FROM conversation WHERE consumer_id = ? AND pro_id = ?";
    // Sized for two arguments, bound at positions 1 and 2 in the order consumer_id, then pro_id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (consumerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, consumerId);
    }
    _argIndex = 2;
    if (proId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, proId);
    }
    // As with the sid lookup, any write to the conversation table re-runs this query.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"conversation"}, new Callable<ConversationEntity>() {
      @Override
      public ConversationEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfConsumerId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_id");
          final int _cursorIndexOfProId = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_id");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfUniqueName = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_name");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfLastMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_date");
          final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_text");
          final int _cursorIndexOfLastMessageSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_send_status");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfParticipantsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "participants_count");
          final int _cursorIndexOfMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messages_count");
          final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_messages_count");
          final ConversationEntity _result;
          // The query has no ORDER BY, so when several rows share this consumer and pro pair,
          // which one is read first is not fixed; with no matching row the flow emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpSid;
            if (_cursor.isNull(_cursorIndexOfSid)) {
              _tmpSid = null;
            } else {
              _tmpSid = _cursor.getString(_cursorIndexOfSid);
            }
            final String _tmpConsumerId;
            if (_cursor.isNull(_cursorIndexOfConsumerId)) {
              _tmpConsumerId = null;
            } else {
              _tmpConsumerId = _cursor.getString(_cursorIndexOfConsumerId);
            }
            final String _tmpProId;
            if (_cursor.isNull(_cursorIndexOfProId)) {
              _tmpProId = null;
            } else {
              _tmpProId = _cursor.getString(_cursorIndexOfProId);
            }
            final String _tmpAttributes;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmpAttributes = null;
            } else {
              _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            }
            final String _tmpUniqueName;
            if (_cursor.isNull(_cursorIndexOfUniqueName)) {
              _tmpUniqueName = null;
            } else {
              _tmpUniqueName = _cursor.getString(_cursorIndexOfUniqueName);
            }
            final long _tmpDateUpdated;
            _tmpDateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
            final long _tmpDateCreated;
            _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
            final long _tmpLastMessageDate;
            _tmpLastMessageDate = _cursor.getLong(_cursorIndexOfLastMessageDate);
            final String _tmpLastMessageText;
            if (_cursor.isNull(_cursorIndexOfLastMessageText)) {
              _tmpLastMessageText = null;
            } else {
              _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
            }
            final int _tmpLastMessageSendStatus;
            _tmpLastMessageSendStatus = _cursor.getInt(_cursorIndexOfLastMessageSendStatus);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final long _tmpParticipantsCount;
            _tmpParticipantsCount = _cursor.getLong(_cursorIndexOfParticipantsCount);
            final long _tmpMessagesCount;
            _tmpMessagesCount = _cursor.getLong(_cursorIndexOfMessagesCount);
            final long _tmpUnreadMessagesCount;
            _tmpUnreadMessagesCount = _cursor.getLong(_cursorIndexOfUnreadMessagesCount);
            _result = new ConversationEntity(_tmpSid,_tmpConsumerId,_tmpProId,_tmpAttributes,_tmpUniqueName,_tmpDateUpdated,_tmpDateCreated,_tmpLastMessageDate,_tmpLastMessageText,_tmpLastMessageSendStatus,_tmpCreatedBy,_tmpParticipantsCount,_tmpMessagesCount,_tmpUnreadMessagesCount);
          } else {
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

  @Override
  public Flow<List<ConversationEntity>> getConsumerConversations(final String consumerId) {
    final String _sql = "SELECT * FROM conversation WHERE consumer_id = ? ORDER BY last_message_date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (consumerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, consumerId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"conversation"}, new Callable<List<ConversationEntity>>() {
      @Override
      public List<ConversationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfConsumerId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_id");
          final int _cursorIndexOfProId = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_id");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfUniqueName = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_name");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfLastMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_date");
          final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_text");
          final int _cursorIndexOfLastMessageSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_send_status");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfParticipantsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "participants_count");
          final int _cursorIndexOfMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messages_count");
          final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_messages_count");
          // The list is presized to the cursor's row count, so adding the rows never has to grow
          // it.
          final List<ConversationEntity> _result = new ArrayList<ConversationEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once,
          // in query order.
          while (_cursor.moveToNext()) {
            final ConversationEntity _item;
            final String _tmpSid;
            if (_cursor.isNull(_cursorIndexOfSid)) {
              _tmpSid = null;
            } else {
              _tmpSid = _cursor.getString(_cursorIndexOfSid);
            }
            final String _tmpConsumerId;
            if (_cursor.isNull(_cursorIndexOfConsumerId)) {
              _tmpConsumerId = null;
            } else {
              _tmpConsumerId = _cursor.getString(_cursorIndexOfConsumerId);
            }
            final String _tmpProId;
            if (_cursor.isNull(_cursorIndexOfProId)) {
              _tmpProId = null;
            } else {
              _tmpProId = _cursor.getString(_cursorIndexOfProId);
            }
            final String _tmpAttributes;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmpAttributes = null;
            } else {
              _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            }
            final String _tmpUniqueName;
            if (_cursor.isNull(_cursorIndexOfUniqueName)) {
              _tmpUniqueName = null;
            } else {
              _tmpUniqueName = _cursor.getString(_cursorIndexOfUniqueName);
            }
            final long _tmpDateUpdated;
            _tmpDateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
            final long _tmpDateCreated;
            _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
            final long _tmpLastMessageDate;
            _tmpLastMessageDate = _cursor.getLong(_cursorIndexOfLastMessageDate);
            final String _tmpLastMessageText;
            if (_cursor.isNull(_cursorIndexOfLastMessageText)) {
              _tmpLastMessageText = null;
            } else {
              _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
            }
            final int _tmpLastMessageSendStatus;
            _tmpLastMessageSendStatus = _cursor.getInt(_cursorIndexOfLastMessageSendStatus);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final long _tmpParticipantsCount;
            _tmpParticipantsCount = _cursor.getLong(_cursorIndexOfParticipantsCount);
            final long _tmpMessagesCount;
            _tmpMessagesCount = _cursor.getLong(_cursorIndexOfMessagesCount);
            final long _tmpUnreadMessagesCount;
            _tmpUnreadMessagesCount = _cursor.getLong(_cursorIndexOfUnreadMessagesCount);
            // The row becomes an entity with the same fourteen-argument order as the single-row
            // readers.
            _item = new ConversationEntity(_tmpSid,_tmpConsumerId,_tmpProId,_tmpAttributes,_tmpUniqueName,_tmpDateUpdated,_tmpDateCreated,_tmpLastMessageDate,_tmpLastMessageText,_tmpLastMessageSendStatus,_tmpCreatedBy,_tmpParticipantsCount,_tmpMessagesCount,_tmpUnreadMessagesCount);
            _result.add(_item);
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

  @Override
  public Flow<List<ConversationEntity>> getProConversations(final String proId) {
    final String _sql = "SELECT * FROM conversation WHERE pro_id = ? ORDER BY last_message_date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (proId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, proId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"conversation"}, new Callable<List<ConversationEntity>>() {
      @Override
      public List<ConversationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfConsumerId = CursorUtil.getColumnIndexOrThrow(_cursor, "consumer_id");
          final int _cursorIndexOfProId = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_id");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfUniqueName = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_name");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfLastMessageDate = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_date");
          final int _cursorIndexOfLastMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_text");
          final int _cursorIndexOfLastMessageSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_send_status");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfParticipantsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "participants_count");
          final int _cursorIndexOfMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "messages_count");
          final int _cursorIndexOfUnreadMessagesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_messages_count");
          // Presized to the row count, as in the consumer list.
          final List<ConversationEntity> _result = new ArrayList<ConversationEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConversationEntity _item;
            final String _tmpSid;
            if (_cursor.isNull(_cursorIndexOfSid)) {
              _tmpSid = null;
            } else {
              _tmpSid = _cursor.getString(_cursorIndexOfSid);
            }
            final String _tmpConsumerId;
            if (_cursor.isNull(_cursorIndexOfConsumerId)) {
              _tmpConsumerId = null;
            } else {
              _tmpConsumerId = _cursor.getString(_cursorIndexOfConsumerId);
            }
            final String _tmpProId;
            if (_cursor.isNull(_cursorIndexOfProId)) {
              _tmpProId = null;
            } else {
              _tmpProId = _cursor.getString(_cursorIndexOfProId);
            }
            final String _tmpAttributes;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmpAttributes = null;
            } else {
              _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            }
            final String _tmpUniqueName;
            if (_cursor.isNull(_cursorIndexOfUniqueName)) {
              _tmpUniqueName = null;
            } else {
              _tmpUniqueName = _cursor.getString(_cursorIndexOfUniqueName);
            }
            final long _tmpDateUpdated;
            _tmpDateUpdated = _cursor.getLong(_cursorIndexOfDateUpdated);
            final long _tmpDateCreated;
            _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
            final long _tmpLastMessageDate;
            _tmpLastMessageDate = _cursor.getLong(_cursorIndexOfLastMessageDate);
            final String _tmpLastMessageText;
            if (_cursor.isNull(_cursorIndexOfLastMessageText)) {
              _tmpLastMessageText = null;
            } else {
              _tmpLastMessageText = _cursor.getString(_cursorIndexOfLastMessageText);
            }
            final int _tmpLastMessageSendStatus;
            _tmpLastMessageSendStatus = _cursor.getInt(_cursorIndexOfLastMessageSendStatus);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final long _tmpParticipantsCount;
            _tmpParticipantsCount = _cursor.getLong(_cursorIndexOfParticipantsCount);
            final long _tmpMessagesCount;
            _tmpMessagesCount = _cursor.getLong(_cursorIndexOfMessagesCount);
            final long _tmpUnreadMessagesCount;
            _tmpUnreadMessagesCount = _cursor.getLong(_cursorIndexOfUnreadMessagesCount);
            _item = new ConversationEntity(_tmpSid,_tmpConsumerId,_tmpProId,_tmpAttributes,_tmpUniqueName,_tmpDateUpdated,_tmpDateCreated,_tmpLastMessageDate,_tmpLastMessageText,_tmpLastMessageSendStatus,_tmpCreatedBy,_tmpParticipantsCount,_tmpMessagesCount,_tmpUnreadMessagesCount);
            _result.add(_item);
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

  @Override
  public Flow<Integer> getConsumerTotalUnreadMessagesCount(final String consumerId) {
    // SUM over no rows yields NULL, which COALESCE turns into 0. A consumer with no conversations,
    // or a null consumerId that matches no row, therefore gets 0.
    final String _sql = "SELECT COALESCE(SUM(unread_messages_count), 0) FROM conversation WHERE consumer_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (consumerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, consumerId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"conversation"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate with no GROUP BY returns one row, whose single unnamed column is read at
          // index 0.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // The sum is read with getInt and boxed into the Integer that the Flow emits.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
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

  @Override
  public Flow<Integer> getProTotalUnreadMessagesCount(final String proId) {
    final String _sql = "SELECT COALESCE(SUM(unread_messages_count), 0) FROM conversation WHERE pro_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (proId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, proId);
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {"conversation"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              // Read with getInt at index 0, as on the consumer side.
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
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

  // Declares that this DAO needs no type converters: every column maps straight to a String, long
  // or int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
