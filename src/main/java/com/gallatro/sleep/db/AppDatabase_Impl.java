/*
 * Supplies the concrete Room database behind AppDatabase, built around the single table
 * t_training. createOpenHelper wires a RoomOpenHelper delegate into the SQLite open helper. That
 * delegate creates the schema on first open, drops it on destructive migration, validates the live
 * table against the expected columns, and starts invalidation tracking on every open.
 * createInvalidationTracker limits change notifications to t_training, and clearAllTables empties
 * that table and compacts the file. The identity hash written in createAllTables must equal the
 * first hash passed to RoomOpenHelper, or Room treats the stored schema as different.
 */
package com.gallatro.sleep.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import storage.TrainingDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate is the schema version and must match the version in @Database; a
    // mismatch sends Room down the migration path.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id is NOT NULL among the text columns. duration, is_upload and integral are NOT
        // NULL numbers. When an insert omits create_time or update_time, SQLite fills them with
        // the current UTC time as 'YYYY-MM-DD HH:MM:SS' text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_training` (`id` TEXT NOT NULL, `user_id` TEXT, `datetime` TEXT, `device` TEXT, `duration` REAL NOT NULL, `is_upload` INTEGER NOT NULL, `integral` INTEGER NOT NULL, `bestScene` TEXT, `create_time` TEXT DEFAULT CURRENT_TIMESTAMP, `update_time` TEXT DEFAULT CURRENT_TIMESTAMP, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed key 42 keeps exactly one row, so reopening or recreating
        // only overwrites the stored hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '07b08743be4ea2298292c941b938f6a6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The table is dropped before registered callbacks hear onDestructiveMigration, so those
        // callbacks see an empty schema.
        _db.execSQL("DROP TABLE IF EXISTS `t_training`");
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
        // The opened handle is stored first, and the tracker is initialised before user onOpen
        // callbacks run. Code in those callbacks therefore works against a database whose change
        // tracking is already active.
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
        // FTS sync triggers are removed before any migration runs, so migration SQL cannot fire
        // them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected column set: the fourth argument is the primary-key position, which is 1 only
        // for id and 0 for the others. The last but one argument is the declared default, which is
        // set only for the two timestamp columns.
        final HashMap<String, TableInfo.Column> _columnsTTraining = new HashMap<String, TableInfo.Column>(10);
        _columnsTTraining.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTraining.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTraining.put("datetime", new TableInfo.Column("datetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTraining.put("device", new TableInfo.Column("device", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTraining.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTraining.put("is_upload", new TableInfo.Column("is_upload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTraining.put("integral", new TableInfo.Column("integral", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTraining.put("bestScene", new TableInfo.Column("bestScene", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTTraining.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY));
        _columnsTTraining.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0, "CURRENT_TIMESTAMP", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTTraining = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTTraining = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTTraining = new TableInfo("t_training", _columnsTTraining, _foreignKeysTTraining, _indicesTTraining);
        // Reads the actual table description from the open database for comparison with the
        // expected one.
        final TableInfo _existingTTraining = TableInfo.read(_db, "t_training");
        // Any difference in columns, types, nullability, keys, defaults, foreign keys or indices
        // fails validation. The message holds both descriptions, and a failed result stops the
        // open.
        if (! _infoTTraining.equals(_existingTTraining)) {
          return new RoomOpenHelper.ValidationResult(false, "t_training(com.gallatro.sleep.db.Training).\n"
                  + " Expected:\n" + _infoTTraining + "\n"
                  + " Found:\n" + _existingTTraining);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "07b08743be4ea2298292c941b938f6a6", "651c81266f452623a356232496f96f11");
    // The database file name comes from the Room configuration. A null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty maps: there are no FTS shadow tables and no views, so only writes to t_training
    // invalidate observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_training");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless Room was configured to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, so observers are notified once for the whole clear.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_training`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves logged pages into the main file,
      // so VACUUM can reclaim the freed space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped when the caller already holds
      // an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // TrainingDao is listed with an empty list, meaning none of its queries needs a type
    // converter.
    _typeConvertersMap.put(TrainingDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
