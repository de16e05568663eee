/*
 * Backs the messaging database with three SQLite tables (conversation, messages and participant)
 * and hands out one DAO object per table. createOpenHelper supplies the callbacks that create,
 * drop, open and check the schema; on open it stores the database handle and starts the
 * invalidation tracker, which watches the same three tables so that queries exposed as flows run
 * again after writes. clearAllTables empties all three tables in one transaction and then compacts
 * the file. The DAO getters build each DAO on first use and keep it, so every caller shares one
 * instance per database.
 */
package com.obridex.androidmessaging.v2.core.data.cache;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao;
import com.obridex.androidmessaging.v2.core.data.cache.dao.ConversationsDao_Impl;
import com.obridex.androidmessaging.v2.core.data.cache.dao.MessagesDao;
import com.obridex.androidmessaging.v2.core.data.cache.dao.MessagesDao_Impl;
import com.obridex.androidmessaging.v2.core.data.cache.dao.ParticipantsDao;
import com.obridex.androidmessaging.v2.core.data.cache.dao.ParticipantsDao_Impl;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AngiMessagingDatabase_Impl extends AngiMessagingDatabase {
  // Cached DAO; volatile so that a thread taking the unlocked path in conversationsDao sees a
  // fully built instance once another thread has stored it.
  private volatile ConversationsDao _conversationsDao;

  private volatile MessagesDao _messagesDao;

  private volatile ParticipantsDao _participantsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate carries the schema version, and the two hash strings at the end of this call
    // are what Room compares with the hash stored in room_master_table, so a file written under a
    // different schema fails to open instead of being read with the wrong columns.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Conversation rows are keyed by sid alone and every column is NOT NULL, so an insert that
        // binds a null to any field fails instead of storing it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`sid` TEXT NOT NULL, `consumer_id` TEXT NOT NULL, `pro_id` TEXT NOT NULL, `attributes` TEXT NOT NULL, `unique_name` TEXT NOT NULL, `date_updated` INTEGER NOT NULL, `date_created` INTEGER NOT NULL, `last_message_date` INTEGER NOT NULL, `last_message_text` TEXT NOT NULL, `last_message_send_status` INTEGER NOT NULL, `created_by` TEXT NOT NULL, `participants_count` INTEGER NOT NULL, `messages_count` INTEGER NOT NULL, `unread_messages_count` INTEGER NOT NULL, PRIMARY KEY(`sid`))");
        // The composite index serves filters on consumer_id alone and on consumer_id with pro_id
        // together, as in the pair lookup of ConversationsDao; a filter on pro_id alone cannot use
        // it, because pro_id is not its leading column.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_conversation_consumer_id_pro_id` ON `conversation` (`consumer_id`, `pro_id`)");
        // Messages use a two-column key of sid and uuid, so one sid may appear under several uuids
        // and the reverse; participantSid, bodyText and the three media columns are the only
        // nullable ones.
        db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`sid` TEXT NOT NULL, `uuid` TEXT NOT NULL, `conversationSid` TEXT NOT NULL, `participantSid` TEXT, `type` INTEGER NOT NULL, `author` TEXT NOT NULL, `date` INTEGER NOT NULL, `bodyText` TEXT, `idx` INTEGER NOT NULL, `attributes` TEXT NOT NULL, `direction` INTEGER NOT NULL, `sendStatus` INTEGER NOT NULL, `mediaFilename` TEXT, `mediaType` TEXT, `mediaUploadUri` TEXT, PRIMARY KEY(`sid`, `uuid`))");
        // In participant only last_read_message_index and last_read_timestamp may be null;
        // is_typing is kept as an INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `participant` (`sid` TEXT NOT NULL, `identity` TEXT NOT NULL, `conversation_sid` TEXT NOT NULL, `friendly_name` TEXT NOT NULL, `last_read_message_index` INTEGER, `last_read_timestamp` TEXT, `is_typing` INTEGER NOT NULL, PRIMARY KEY(`sid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema's identity hash under a fixed row id; INSERT OR REPLACE keeps a single
        // row there, so the next open compares against exactly this value.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7059c19049f16329e2a04746b008e4be')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops all three tables when Room must rebuild the schema destructively, then tells each
        // registered callback through onDestructiveMigration, after the drops have run.
        db.execSQL("DROP TABLE IF EXISTS `conversation`");
        db.execSQL("DROP TABLE IF EXISTS `messages`");
        db.execSQL("DROP TABLE IF EXISTS `participant`");
        // Reading mCallbacks into a local once means the null check and the loop see the same
        // list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Registered callbacks hear of the file's first creation here, after createAllTables
            // has built the tables.
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is the handle the base class works with; it is set before the tracker is
        // initialised on the next line so that both use this connection.
        mDatabase = db;
        // Starts change tracking on this connection; without it, flows returned by the DAOs would
        // not run again after writes to the three tables.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text sync triggers before a migration runs, so they cannot fire against
        // tables while the migration changes them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Checks the opened file table by table: each expected TableInfo is built from column
        // name, type, NOT NULL flag and primary-key position, then compared with what
        // TableInfo.read finds in the file. The first mismatch returns a failed result naming the
        // table and showing both versions, and opening the database fails with that message; later
        // tables are not checked.
        final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(14);
        // The fourth argument is the column's position in the primary key, with 0 for a column
        // outside it; here sid is the only key column.
        _columnsConversation.put("sid", new TableInfo.Column("sid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("consumer_id", new TableInfo.Column("consumer_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("pro_id", new TableInfo.Column("pro_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("attributes", new TableInfo.Column("attributes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("unique_name", new TableInfo.Column("unique_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("date_updated", new TableInfo.Column("date_updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("date_created", new TableInfo.Column("date_created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("last_message_date", new TableInfo.Column("last_message_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("last_message_text", new TableInfo.Column("last_message_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("last_message_send_status", new TableInfo.Column("last_message_send_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("created_by", new TableInfo.Column("created_by", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("participants_count", new TableInfo.Column("participants_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("messages_count", new TableInfo.Column("messages_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("unread_messages_count", new TableInfo.Column("unread_messages_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(1);
        // The index must match by name, non-unique flag, column order and ASC order for the
        // conversation table to pass.
        _indicesConversation.add(new TableInfo.Index("index_conversation_consumer_id_pro_id", false, Arrays.asList("consumer_id", "pro_id"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoConversation = new TableInfo("conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        // Reads the table as it exists in the file, with its columns, foreign keys and indices.
        final TableInfo _existingConversation = TableInfo.read(db, "conversation");
        // Any extra, missing, retyped or differently nullable column in the file makes the two
        // descriptions unequal and ends validation here.
        if (!_infoConversation.equals(_existingConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "conversation.\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(15);
        _columnsMessages.put("sid", new TableInfo.Column("sid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // uuid sits at key position 2 after sid at 1, matching PRIMARY KEY(sid, uuid); swapping
        // the positions would fail validation even with the same columns.
        _columnsMessages.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("conversationSid", new TableInfo.Column("conversationSid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false marks participantSid as nullable, matching the CREATE TABLE statement; a NOT NULL
        // column of that name in the file would fail this check.
        _columnsMessages.put("participantSid", new TableInfo.Column("participantSid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("author", new TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("bodyText", new TableInfo.Column("bodyText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("idx", new TableInfo.Column("idx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("attributes", new TableInfo.Column("attributes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("direction", new TableInfo.Column("direction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("sendStatus", new TableInfo.Column("sendStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("mediaFilename", new TableInfo.Column("mediaFilename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("mediaType", new TableInfo.Column("mediaType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessages.put("mediaUploadUri", new TableInfo.Column("mediaUploadUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(db, "messages");
        if (!_infoMessages.equals(_existingMessages)) {
          return new RoomOpenHelper.ValidationResult(false, "messages.\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        final HashMap<String, TableInfo.Column> _columnsParticipant = new HashMap<String, TableInfo.Column>(7);
        _columnsParticipant.put("sid", new TableInfo.Column("sid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("identity", new TableInfo.Column("identity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("conversation_sid", new TableInfo.Column("conversation_sid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("friendly_name", new TableInfo.Column("friendly_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("last_read_message_index", new TableInfo.Column("last_read_message_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("last_read_timestamp", new TableInfo.Column("last_read_timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParticipant.put("is_typing", new TableInfo.Column("is_typing", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParticipant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParticipant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParticipant = new TableInfo("participant", _columnsParticipant, _foreignKeysParticipant, _indicesParticipant);
        final TableInfo _existingParticipant = TableInfo.read(db, "participant");
        if (!_infoParticipant.equals(_existingParticipant)) {
          return new RoomOpenHelper.ValidationResult(false, "participant.\n"
                  + " Expected:\n" + _infoParticipant + "\n"
                  + " Found:\n" + _existingParticipant);
        }
        // Reached only when all three tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "7059c19049f16329e2a04746b008e4be", "7059c19049f16329e2a04746b008e4be");
    // Passes the database name and the callback above to the open-helper factory carried by the
    // configuration, so that factory decides how the file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table here has a full-text shadow table and no view depends on a
    // table, so the tracker watches just the three names listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "conversation", "messages", "participant");
  }

  @Override
  public void clearAllTables() {
    // Emptying the tables is disk work, so this throws on the main thread unless main-thread
    // queries were allowed for this database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction: either every table is emptied, or a failing
      // statement leaves endTransaction to roll all of them back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `conversation`");
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `participant`");
      super.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful ran and rolls back otherwise, before the file-level
      // steps below.
      super.endTransaction();
      // A full WAL checkpoint copies the log's pages into the main file before VACUUM; the
      // returned cursor is closed at once since its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped if this connection is still in
      // one, as when clearAllTables is called inside an outer transaction; the rows are deleted
      // either way and only the compaction is left out.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the converter classes it requires, which Room uses to check that
    // every such converter has been supplied; each list comes from that DAO's own
    // getRequiredConverters.
    _typeConvertersMap.put(ConversationsDao.class, ConversationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessagesDao.class, MessagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParticipantsDao.class, ParticipantsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ConversationsDao conversationsDao() {
    // Double-checked locking: the unlocked read returns the cached DAO quickly, and the second
    // null check under the lock stops two threads that both saw null from building two instances.
    if (_conversationsDao != null) {
      return _conversationsDao;
    } else {
      // Locks on the database object itself, the same monitor the other two getters use, so
      // building one DAO briefly holds up the first creation of the others.
      synchronized(this) {
        if(_conversationsDao == null) {
          _conversationsDao = new ConversationsDao_Impl(this);
        }
        return _conversationsDao;
      }
    }
  }

  @Override
  public MessagesDao messagesDao() {
    // Same build-once, shared-instance pattern as conversationsDao, on the same lock.
    if (_messagesDao != null) {
      return _messagesDao;
    } else {
      synchronized(this) {
        if(_messagesDao == null) {
          _messagesDao = new MessagesDao_Impl(this);
        }
        return _messagesDao;
      }
    }
  }

  @Override
  public ParticipantsDao participantsDao() {
    // Same pattern again; the DAO receives this database, so its statements run against it.
    if (_participantsDao != null) {
      return _participantsDao;
    } else {
      synchronized(this) {
        if(_participantsDao == null) {
          _participantsDao = new ParticipantsDao_Impl(this);
        }
        return _participantsDao;
      }
    }
  }
}
