/*
 * Runs the messages table's SQL for MessagesDao. Writes use insert, delete and update statements
 * prepared once in the constructor; each runs in its own transaction after checking that the
 * caller is not inside a suspending Room transaction. Reads map each result row column by column
 * into a MessageEntity: flow methods hand a Callable to CoroutinesRoom, which runs it again
 * whenever the messages table changes, while the blocking methods query once and return. Rows are
 * keyed by sid and uuid together, yet most lookups and both status updates match on only one of
 * the two.
 */
package com.obridex.androidmessaging.v2.core.data.cache.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MessagesDao_Impl implements MessagesDao {
  // The database that every statement and query here runs against; its invalidation tracker is
  // what makes the flows emit again after writes.
  private final RoomDatabase __db;

  // Built once; INSERT OR REPLACE removes any row with the same sid and uuid and writes the new
  // one, so every column, nullable ones included, takes the value from the entity passed in.
  private final EntityInsertionAdapter<MessageEntity> __insertionAdapterOfMessageEntity;

  // Deletes by the full key and reads only sid and uuid from the entity, so its other fields play
  // no part in which row goes.
  private final EntityDeletionOrUpdateAdapter<MessageEntity> __deletionAdapterOfMessageEntity;

  // Shared statements are acquired and released on each call, so the compiled SQL is reused
  // instead of being prepared again every time.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageStatus;

  private final SharedSQLiteStatement __preparedStmtOfUpdateByUuid;

  public MessagesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageEntity = new EntityInsertionAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes the bind positions 1 to 15 used in bind below, so a column added
        // here must be bound at the matching position there too.
        return "INSERT OR REPLACE INTO `messages` (`sid`,`uuid`,`conversationSid`,`participantSid`,`type`,`author`,`date`,`bodyText`,`idx`,`attributes`,`direction`,`sendStatus`,`mediaFilename`,`mediaType`,`mediaUploadUri`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        // Every reference field gets a null branch, but sid, uuid, conversationSid, author and
        // attributes are NOT NULL in the table, so a null in any of them makes the insert fail
        // instead of storing NULL.
        if (value.getSid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSid());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getConversationSid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getConversationSid());
        }
        if (value.getParticipantSid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParticipantSid());
        }
        // Primitive fields need no null branch; the int type widens to a long without loss.
        stmt.bindLong(5, value.getType());
        if (value.getAuthor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuthor());
        }
        // date is stored as the long it holds in the entity, with no conversion.
        stmt.bindLong(7, value.getDate());
        if (value.getBodyText() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBodyText());
        }
        // The entity's index property goes to the idx column at position 9.
        stmt.bindLong(9, value.getIndex());
        if (value.getAttributes() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAttributes());
        }
        // direction and sendStatus are ints stored as INTEGER, positions 11 and 12.
        stmt.bindLong(11, value.getDirection());
        stmt.bindLong(12, value.getSendStatus());
        if (value.getMediaFilename() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMediaFilename());
        }
        if (value.getMediaType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMediaType());
        }
        if (value.getMediaUploadUri() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMediaUploadUri());
        }
      }
    };
    this.__deletionAdapterOfMessageEntity = new EntityDeletionOrUpdateAdapter<MessageEntity>(__db) {
      @Override
      public String createQuery() {
        // Both key columns are required, so an entity whose sid does not match the stored row
        // deletes nothing even if its uuid does.
        return "DELETE FROM `messages` WHERE `sid` = ? AND `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageEntity value) {
        if (value.getSid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSid());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfUpdateMessageStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on uuid only: if several rows share a uuid under different sids, every one of
        // them gets the new status.
        final String _query = "UPDATE messages SET sendStatus = ? WHERE uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateByUuid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rewrites sid, status and idx on the rows found by uuid, which moves a row to a new key
        // while its uuid stays; if a row with the new sid and the same uuid already exists, the
        // primary-key constraint makes the update fail.
        final String _query = "UPDATE messages SET sid = ?, sendStatus = ?, idx = ? WHERE uuid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertOrReplace(final MessageEntity message) {
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic against other writers, and observers of the messages
    // table are notified once the transaction ends.
    __db.beginTransaction();
    try {
      // The adapter binds the entity into the prepared INSERT OR REPLACE and runs it.
      __insertionAdapterOfMessageEntity.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrReplace(final List<MessageEntity> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction: a failure on any element rolls back the ones
      // written before it, and an empty list writes nothing.
      __insertionAdapterOfMessageEntity.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MessageEntity message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row keyed by the entity's sid and uuid; when no row matches, nothing is
      // removed and no error is raised.
      __deletionAdapterOfMessageEntity.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateMessageStatus(final String uuid, final int sendStatus) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared statement, or a fresh one if another caller is using it; release
    // in the finally block returns it even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageStatus.acquire();
    int _argIndex = 1;
    // Arguments bind in placeholder order: sendStatus fills the first placeholder and uuid the
    // second.
    _stmt.bindLong(_argIndex, sendStatus);
    _argIndex = 2;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      // Changes zero rows, without error, when no message has this uuid.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessageStatus.release(_stmt);
    }
  }

  @Override
  public void updateByUuid(final String sid, final String uuid, final int sendStatus, final long index) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateByUuid.acquire();
    // Positions follow the SET clause and then WHERE: sid 1, sendStatus 2, idx 3, uuid 4. For
    // example, updateByUuid("S1", "U1", 2, 7) sets sid to S1, sendStatus to 2 and idx to 7 on the
    // rows whose uuid is U1.
    int _argIndex = 1;
    if (sid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sid);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, sendStatus);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, index);
    _argIndex = 4;
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      // Changes zero rows when no message has this uuid, so a missing row goes unreported.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateByUuid.release(_stmt);
    }
  }

  @Override
  public Flow<MessageEntity> getMessageBySid(final String sid) {
    // The statement is bound once here, outside the Callable, so every later run of the flow
    // queries with this same sid.
    final String _sql = "SELECT * FROM messages WHERE sid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sid);
    }
    // false means no transaction wraps the query, and the array names messages as the only table
    // whose changes make the flow query again, whichever rows those changes touch.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"messages"}, new Callable<MessageEntity>() {
      @Override
      public MessageEntity call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, while the bound query object is
        // kept for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name, so they do not depend on the column order of
          // SELECT *; a missing column throws instead of reading the wrong one.
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationSid");
          final int _cursorIndexOfParticipantSid = CursorUtil.getColumnIndexOrThrow(_cursor, "participantSid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyText");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
          final int _cursorIndexOfMediaFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFilename");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfMediaUploadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUploadUri");
          final MessageEntity _result;
          // Only the first row is mapped: sid is just half of the key, so several rows may match
          // and the others are dropped; with no match the flow emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpSid;
            if (_cursor.isNull(_cursorIndexOfSid)) {
              _tmpSid = null;
            } else {
              _tmpSid = _cursor.getString(_cursorIndexOfSid);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpConversationSid;
            if (_cursor.isNull(_cursorIndexOfConversationSid)) {
              _tmpConversationSid = null;
            } else {
              _tmpConversationSid = _cursor.getString(_cursorIndexOfConversationSid);
            }
            final String _tmpParticipantSid;
            if (_cursor.isNull(_cursorIndexOfParticipantSid)) {
              _tmpParticipantSid = null;
            } else {
              _tmpParticipantSid = _cursor.getString(_cursorIndexOfParticipantSid);
            }
            // Primitive columns are read directly, without the isNull step the text columns go
            // through.
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpBodyText;
            if (_cursor.isNull(_cursorIndexOfBodyText)) {
              _tmpBodyText = null;
            } else {
              _tmpBodyText = _cursor.getString(_cursorIndexOfBodyText);
            }
            final long _tmpIndex;
            // The idx column is read into the entity's index argument, ninth in the constructor.
            _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
            final String _tmpAttributes;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmpAttributes = null;
            } else {
              _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            }
            final int _tmpDirection;
            _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
            final int _tmpSendStatus;
            _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
            final String _tmpMediaFilename;
            if (_cursor.isNull(_cursorIndexOfMediaFilename)) {
              _tmpMediaFilename = null;
            } else {
              _tmpMediaFilename = _cursor.getString(_cursorIndexOfMediaFilename);
            }
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            final String _tmpMediaUploadUri;
            if (_cursor.isNull(_cursorIndexOfMediaUploadUri)) {
              _tmpMediaUploadUri = null;
            } else {
              _tmpMediaUploadUri = _cursor.getString(_cursorIndexOfMediaUploadUri);
            }
            // Arguments follow the entity's constructor order, which matches the bind order of the
            // insert adapter above.
            _result = new MessageEntity(_tmpSid,_tmpUuid,_tmpConversationSid,_tmpParticipantSid,_tmpType,_tmpAuthor,_tmpDate,_tmpBodyText,_tmpIndex,_tmpAttributes,_tmpDirection,_tmpSendStatus,_tmpMediaFilename,_tmpMediaType,_tmpMediaUploadUri);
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
        // The query object is released only when the Callable is reclaimed, because the flow may
        // run it again at any time until then.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<MessageEntity> getMessageByUuid(final String uuid) {
    // Same mapping as getMessageBySid but filtered on uuid, the other half of the key; with no
    // ORDER BY, if several sids share this uuid the flow emits whichever matching row SQLite
    // returns first.
    final String _sql = "SELECT * FROM messages WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Watches the whole messages table, so an update to any message makes this flow query again
    // and emit its row once more, changed or not.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"messages"}, new Callable<MessageEntity>() {
      @Override
      public MessageEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationSid");
          final int _cursorIndexOfParticipantSid = CursorUtil.getColumnIndexOrThrow(_cursor, "participantSid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyText");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
          final int _cursorIndexOfMediaFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFilename");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfMediaUploadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUploadUri");
          final MessageEntity _result;
          // After delete removes the row, the next run finds nothing and the flow emits null.
          if (_cursor.moveToFirst()) {
            final String _tmpSid;
            if (_cursor.isNull(_cursorIndexOfSid)) {
              _tmpSid = null;
            } else {
              _tmpSid = _cursor.getString(_cursorIndexOfSid);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpConversationSid;
            if (_cursor.isNull(_cursorIndexOfConversationSid)) {
              _tmpConversationSid = null;
            } else {
              _tmpConversationSid = _cursor.getString(_cursorIndexOfConversationSid);
            }
            final String _tmpParticipantSid;
            if (_cursor.isNull(_cursorIndexOfParticipantSid)) {
              _tmpParticipantSid = null;
            } else {
              _tmpParticipantSid = _cursor.getString(_cursorIndexOfParticipantSid);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpBodyText;
            if (_cursor.isNull(_cursorIndexOfBodyText)) {
              _tmpBodyText = null;
            } else {
              _tmpBodyText = _cursor.getString(_cursorIndexOfBodyText);
            }
            final long _tmpIndex;
            _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
            final String _tmpAttributes;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmpAttributes = null;
            } else {
              _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            }
            final int _tmpDirection;
            _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
            final int _tmpSendStatus;
            _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
            final String _tmpMediaFilename;
            if (_cursor.isNull(_cursorIndexOfMediaFilename)) {
              _tmpMediaFilename = null;
            } else {
              _tmpMediaFilename = _cursor.getString(_cursorIndexOfMediaFilename);
            }
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            final String _tmpMediaUploadUri;
            if (_cursor.isNull(_cursorIndexOfMediaUploadUri)) {
              _tmpMediaUploadUri = null;
            } else {
              _tmpMediaUploadUri = _cursor.getString(_cursorIndexOfMediaUploadUri);
            }
            _result = new MessageEntity(_tmpSid,_tmpUuid,_tmpConversationSid,_tmpParticipantSid,_tmpType,_tmpAuthor,_tmpDate,_tmpBodyText,_tmpIndex,_tmpAttributes,_tmpDirection,_tmpSendStatus,_tmpMediaFilename,_tmpMediaType,_tmpMediaUploadUri);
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
  public MessageEntity getMessageByUuidSynchronously(final String uuid) {
    // Blocking one-shot form of getMessageByUuid: it queries once on the calling thread and
    // returns the first matching row or null.
    final String _sql = "SELECT * FROM messages WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Checked after binding and before the query runs; inside a suspending Room transaction the
    // call throws instead of querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationSid");
      final int _cursorIndexOfParticipantSid = CursorUtil.getColumnIndexOrThrow(_cursor, "participantSid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyText");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
      final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfMediaFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFilename");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfMediaUploadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUploadUri");
      final MessageEntity _result;
      // moveToFirst is false on an empty result, which yields null.
      if (_cursor.moveToFirst()) {
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpConversationSid;
        if (_cursor.isNull(_cursorIndexOfConversationSid)) {
          _tmpConversationSid = null;
        } else {
          _tmpConversationSid = _cursor.getString(_cursorIndexOfConversationSid);
        }
        final String _tmpParticipantSid;
        if (_cursor.isNull(_cursorIndexOfParticipantSid)) {
          _tmpParticipantSid = null;
        } else {
          _tmpParticipantSid = _cursor.getString(_cursorIndexOfParticipantSid);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpBodyText;
        if (_cursor.isNull(_cursorIndexOfBodyText)) {
          _tmpBodyText = null;
        } else {
          _tmpBodyText = _cursor.getString(_cursorIndexOfBodyText);
        }
        final long _tmpIndex;
        _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
        final String _tmpAttributes;
        if (_cursor.isNull(_cursorIndexOfAttributes)) {
          _tmpAttributes = null;
        } else {
          _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
        }
        final int _tmpDirection;
        _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final String _tmpMediaFilename;
        if (_cursor.isNull(_cursorIndexOfMediaFilename)) {
          _tmpMediaFilename = null;
        } else {
          _tmpMediaFilename = _cursor.getString(_cursorIndexOfMediaFilename);
        }
        final String _tmpMediaType;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmpMediaType = null;
        } else {
          _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
        }
        final String _tmpMediaUploadUri;
        if (_cursor.isNull(_cursorIndexOfMediaUploadUri)) {
          _tmpMediaUploadUri = null;
        } else {
          _tmpMediaUploadUri = _cursor.getString(_cursorIndexOfMediaUploadUri);
        }
        _result = new MessageEntity(_tmpSid,_tmpUuid,_tmpConversationSid,_tmpParticipantSid,_tmpType,_tmpAuthor,_tmpDate,_tmpBodyText,_tmpIndex,_tmpAttributes,_tmpDirection,_tmpSendStatus,_tmpMediaFilename,_tmpMediaType,_tmpMediaUploadUri);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released at once, because unlike the flow
      // methods nothing will run this query again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<MessageEntity>> getMessagesSorted(final String conversationSid) {
    // Newest first by idx: rows with idx 3, 1 and 2 come back as 3, 2, 1; rows with equal idx have
    // no set order among themselves.
    final String _sql = "SELECT * FROM messages WHERE conversationSid = ? ORDER BY idx DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationSid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationSid);
    }
    // Runs again on any change to the messages table, including rows of other conversations, and
    // emits the whole list each time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"messages"}, new Callable<List<MessageEntity>>() {
      @Override
      public List<MessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationSid");
          final int _cursorIndexOfParticipantSid = CursorUtil.getColumnIndexOrThrow(_cursor, "participantSid");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyText");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
          final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
          final int _cursorIndexOfMediaFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFilename");
          final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
          final int _cursorIndexOfMediaUploadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUploadUri");
          // getCount sizes the list up front; a conversation with no messages gives an empty list,
          // never null.
          final List<MessageEntity> _result = new ArrayList<MessageEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once, in the
          // query's order.
          while (_cursor.moveToNext()) {
            final MessageEntity _item;
            final String _tmpSid;
            if (_cursor.isNull(_cursorIndexOfSid)) {
              _tmpSid = null;
            } else {
              _tmpSid = _cursor.getString(_cursorIndexOfSid);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpConversationSid;
            if (_cursor.isNull(_cursorIndexOfConversationSid)) {
              _tmpConversationSid = null;
            } else {
              _tmpConversationSid = _cursor.getString(_cursorIndexOfConversationSid);
            }
            final String _tmpParticipantSid;
            if (_cursor.isNull(_cursorIndexOfParticipantSid)) {
              _tmpParticipantSid = null;
            } else {
              _tmpParticipantSid = _cursor.getString(_cursorIndexOfParticipantSid);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpBodyText;
            if (_cursor.isNull(_cursorIndexOfBodyText)) {
              _tmpBodyText = null;
            } else {
              _tmpBodyText = _cursor.getString(_cursorIndexOfBodyText);
            }
            final long _tmpIndex;
            _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
            final String _tmpAttributes;
            if (_cursor.isNull(_cursorIndexOfAttributes)) {
              _tmpAttributes = null;
            } else {
              _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
            }
            final int _tmpDirection;
            _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
            final int _tmpSendStatus;
            _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
            final String _tmpMediaFilename;
            if (_cursor.isNull(_cursorIndexOfMediaFilename)) {
              _tmpMediaFilename = null;
            } else {
              _tmpMediaFilename = _cursor.getString(_cursorIndexOfMediaFilename);
            }
            final String _tmpMediaType;
            if (_cursor.isNull(_cursorIndexOfMediaType)) {
              _tmpMediaType = null;
            } else {
              _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
            }
            final String _tmpMediaUploadUri;
            if (_cursor.isNull(_cursorIndexOfMediaUploadUri)) {
              _tmpMediaUploadUri = null;
            } else {
              _tmpMediaUploadUri = _cursor.getString(_cursorIndexOfMediaUploadUri);
            }
            // Each row becomes one MessageEntity, added in idx-descending order.
            _item = new MessageEntity(_tmpSid,_tmpUuid,_tmpConversationSid,_tmpParticipantSid,_tmpType,_tmpAuthor,_tmpDate,_tmpBodyText,_tmpIndex,_tmpAttributes,_tmpDirection,_tmpSendStatus,_tmpMediaFilename,_tmpMediaType,_tmpMediaUploadUri);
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
  public MessageEntity getLastMessage(final String conversationSid) {
    // Takes the single row with the highest idx in the conversation, the top of
    // getMessagesSorted's ordering; returns null when the conversation has no messages.
    final String _sql = "SELECT * FROM messages WHERE conversationSid = ? ORDER BY idx DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (conversationSid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conversationSid);
    }
    // Runs on the caller's thread and blocks until the query finishes.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfConversationSid = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationSid");
      final int _cursorIndexOfParticipantSid = CursorUtil.getColumnIndexOrThrow(_cursor, "participantSid");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfBodyText = CursorUtil.getColumnIndexOrThrow(_cursor, "bodyText");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
      final int _cursorIndexOfAttributes = CursorUtil.getColumnIndexOrThrow(_cursor, "attributes");
      final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfMediaFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaFilename");
      final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _cursorIndexOfMediaUploadUri = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaUploadUri");
      final MessageEntity _result;
      // Only the first row of the LIMIT 1 result exists, so moveToFirst picks it or reports an
      // empty conversation.
      if (_cursor.moveToFirst()) {
        final String _tmpSid;
        if (_cursor.isNull(_cursorIndexOfSid)) {
          _tmpSid = null;
        } else {
          _tmpSid = _cursor.getString(_cursorIndexOfSid);
        }
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        final String _tmpConversationSid;
        if (_cursor.isNull(_cursorIndexOfConversationSid)) {
          _tmpConversationSid = null;
        } else {
          _tmpConversationSid = _cursor.getString(_cursorIndexOfConversationSid);
        }
        final String _tmpParticipantSid;
        if (_cursor.isNull(_cursorIndexOfParticipantSid)) {
          _tmpParticipantSid = null;
        } else {
          _tmpParticipantSid = _cursor.getString(_cursorIndexOfParticipantSid);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpBodyText;
        if (_cursor.isNull(_cursorIndexOfBodyText)) {
          _tmpBodyText = null;
        } else {
          _tmpBodyText = _cursor.getString(_cursorIndexOfBodyText);
        }
        final long _tmpIndex;
        _tmpIndex = _cursor.getLong(_cursorIndexOfIndex);
        final String _tmpAttributes;
        if (_cursor.isNull(_cursorIndexOfAttributes)) {
          _tmpAttributes = null;
        } else {
          _tmpAttributes = _cursor.getString(_cursorIndexOfAttributes);
        }
        final int _tmpDirection;
        _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        final String _tmpMediaFilename;
        if (_cursor.isNull(_cursorIndexOfMediaFilename)) {
          _tmpMediaFilename = null;
        } else {
          _tmpMediaFilename = _cursor.getString(_cursorIndexOfMediaFilename);
        }
        final String _tmpMediaType;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmpMediaType = null;
        } else {
          _tmpMediaType = _cursor.getString(_cursorIndexOfMediaType);
        }
        final String _tmpMediaUploadUri;
        if (_cursor.isNull(_cursorIndexOfMediaUploadUri)) {
          _tmpMediaUploadUri = null;
        } else {
          _tmpMediaUploadUri = _cursor.getString(_cursorIndexOfMediaUploadUri);
        }
        _result = new MessageEntity(_tmpSid,_tmpUuid,_tmpConversationSid,_tmpParticipantSid,_tmpType,_tmpAuthor,_tmpDate,_tmpBodyText,_tmpIndex,_tmpAttributes,_tmpDirection,_tmpSendStatus,_tmpMediaFilename,_tmpMediaType,_tmpMediaUploadUri);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, in the finally block so that
      // both happen even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // None of these queries needs a type converter, so this DAO's entry in the database's converter
  // map is an empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
