/*
 * Room database holding the membership_subscription table, which stores a nullable subscription
 * text and a required timestamp under an integer entityId key. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates, drops and validates that table and records the handle on
 * open. createInvalidationTracker watches the same table, and subscriptionDao lazily builds one
 * SubscriptionDAO_Impl bound to this database. Each SQL statement runs through
 * SQLiteInstrumentation when the handle is a framework SQLiteDatabase, and through the handle's
 * own execSQL otherwise.
 */
package com.norrino.consumer.memorydatabase;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.norrino.consumer.memorydatabase.dao.SubscriptionDAO;
import com.norrino.consumer.memorydatabase.dao.SubscriptionDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HAMemoryDatabase_Impl extends HAMemoryDatabase {
  /**
   * Volatile, so that the check subscriptionDao makes outside the lock sees a DAO that another
   * thread has fully published.
   */
  private volatile SubscriptionDAO _subscriptionDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version this delegate describes; the open helper uses it to choose
    // between creating and migrating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These table and column definitions must stay identical to the layout expected in
        // onValidateSchema, or a freshly created database would fail validation on open.
        if((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS `membership_subscription` (`entityId` INTEGER NOT NULL, `subscription` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`entityId`))"); } else {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `membership_subscription` (`entityId` INTEGER NOT NULL, `subscription` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`entityId`))"); }
        if((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"); } else {
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"); }
        // The identity hash written here is the same string passed as the first hash to
        // RoomOpenHelper below, and Room compares the two on open.
        if((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fdafe8c72838fb95f4de3b1c251202f4')"); } else {
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fdafe8c72838fb95f4de3b1c251202f4')"); }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped. room_master_table is kept, and its row is replaced by
        // the INSERT OR REPLACE in createAllTables.
        if((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DROP TABLE IF EXISTS `membership_subscription`"); } else {
        _db.execSQL("DROP TABLE IF EXISTS `membership_subscription`"); }
        // mCallbacks may be null when no callbacks were registered, so each loop is guarded; the
        // callbacks run in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored, and the invalidation tracker is set up on it, before any callback
        // sees the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout: entityId is a non-null INTEGER at primary-key position 1, subscription
        // is a nullable TEXT, and timestamp is a non-null INTEGER, with no foreign keys or
        // indices.
        final HashMap<String, TableInfo.Column> _columnsMembershipSubscription = new HashMap<String, TableInfo.Column>(3);
        _columnsMembershipSubscription.put("entityId", new TableInfo.Column("entityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipSubscription.put("subscription", new TableInfo.Column("subscription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMembershipSubscription.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMembershipSubscription = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMembershipSubscription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMembershipSubscription = new TableInfo("membership_subscription", _columnsMembershipSubscription, _foreignKeysMembershipSubscription, _indicesMembershipSubscription);
        final TableInfo _existingMembershipSubscription = TableInfo.read(_db, "membership_subscription");
        // Any difference from the actual table, such as a missing column or changed nullability,
        // returns an invalid result. Its message lists both the expected and the found layout.
        if (! _infoMembershipSubscription.equals(_existingMembershipSubscription)) {
          return new RoomOpenHelper.ValidationResult(false, "membership_subscription(com.norrino.consumer.memorydatabase.entities.MembershipSubscription).\n"
                  + " Expected:\n" + _infoMembershipSubscription + "\n"
                  + " Found:\n" + _existingMembershipSubscription);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "fdafe8c72838fb95f4de3b1c251202f4", "dabd0cb07a5c34ff59dac222540afd68");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so both maps are empty and only membership_subscription
    // is tracked for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "membership_subscription");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the delete, checkpoint and VACUUM below block on
    // disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // delete back.
      super.beginTransaction();
      if((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "DELETE FROM `membership_subscription`"); } else {
      _db.execSQL("DELETE FROM `membership_subscription`"); }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint copies write-ahead-log pages into the main file so that the VACUUM can
      // shrink it. The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds one
      // open around this call.
      if (!_db.inTransaction()) {
        if((Object) _db instanceof SQLiteDatabase) { SQLiteInstrumentation.execSQL(((SQLiteDatabase) (Object) _db), "VACUUM"); } else {
        _db.execSQL("VACUUM"); }
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes its implementation needs.
    _typeConvertersMap.put(SubscriptionDAO.class, SubscriptionDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Both this set and the migration list below are empty: the database declares no
    // auto-migrations.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public SubscriptionDAO subscriptionDao() {
    // The unlocked read returns an existing DAO cheaply. The second null check under the lock
    // keeps two racing threads from each building a DAO.
    if (_subscriptionDAO != null) {
      return _subscriptionDAO;
    } else {
      synchronized(this) {
        if(_subscriptionDAO == null) {
          _subscriptionDAO = new SubscriptionDAO_Impl(this);
        }
        return _subscriptionDAO;
      }
    }
  }
}
