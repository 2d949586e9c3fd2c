/*
 * Builds the Room database that holds the single update_results table. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates, drops, validates and opens the schema, then asks the
 * configuration's factory for the SQLite helper. The invalidation tracker watches update_results,
 * and clearAllTables empties it. updateResultsDao hands out one lazily built DAO shared by all
 * callers. No type converters or auto-migrations are declared.
 */
package ru.altato.pricechecker.data.update_results.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UpdateResultsDatabase_Impl extends UpdateResultsDatabase {
  // volatile makes a DAO published under the lock in updateResultsDao visible to threads that read
  // the field without locking.
  private volatile UpdateResultsDao _updateResultsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 3, as UpdateResultsDatabase declares. A change to the table needs a higher
    // version here plus a migration or a destructive fallback.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // These column definitions must agree with the expected TableInfo in onValidateSchema and
        // with the DAO's SQL. AUTOINCREMENT stops SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `update_results` (`finishTimestamp` INTEGER NOT NULL, `errorText` TEXT, `success` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `inventoryItemsLoaded` INTEGER NOT NULL, `imagesLoaded` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // room_master_table keeps the identity hash. RoomOpenHelper is given the same string below
        // and compares it on later opens to catch a schema change that came without a version
        // change.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '52260c292bc532d89be8f6814b64b24d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Runs when Room falls back to destroying the schema. Registered callbacks are told only
        // after the table is gone.
        db.execSQL("DROP TABLE IF EXISTS `update_results`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so a callback
        // that queries or observes the table finds them ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before a migration runs. This schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsUpdateResults = new HashMap<String, TableInfo.Column>(7);
        // The Column arguments are name, SQL type, not-null flag, position in the primary key (0
        // for none) and default value. Only id has position 1.
        _columnsUpdateResults.put("finishTimestamp", new TableInfo.Column("finishTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateResults.put("errorText", new TableInfo.Column("errorText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateResults.put("success", new TableInfo.Column("success", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateResults.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateResults.put("inventoryItemsLoaded", new TableInfo.Column("inventoryItemsLoaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateResults.put("imagesLoaded", new TableInfo.Column("imagesLoaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateResults.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateResults = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdateResults = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdateResults = new TableInfo("update_results", _columnsUpdateResults, _foreignKeysUpdateResults, _indicesUpdateResults);
        // TableInfo.read inspects the live database. Equality covers columns, foreign keys and
        // indices. A false result carries both descriptions and makes RoomOpenHelper throw instead
        // of opening a mismatched schema.
        final TableInfo _existingUpdateResults = TableInfo.read(db, "update_results");
        if (!_infoUpdateResults.equals(_existingUpdateResults)) {
          return new RoomOpenHelper.ValidationResult(false, "update_results(ru.altato.pricechecker.data.update_results.db.UpdateResultDatabaseEntity).\n"
                  + " Expected:\n" + _infoUpdateResults + "\n"
                  + " Found:\n" + _existingUpdateResults);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "52260c292bc532d89be8f6814b64b24d", "1683c71b166d65bb8688f7dd101f82da");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The open helper comes from the factory held in the configuration, so the SQLite
    // implementation is chosen where that configuration is built.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can subscribe only to update_results. No shadow tables or views are mapped.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "update_results");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the configuration allows main-thread queries, because the
    // delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `update_results`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After endTransaction, the WAL checkpoint writes the deletion into the main file. VACUUM
      // runs only outside any transaction, because SQLite refuses it inside one. Both steps run
      // even if the delete threw.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to its converter list, which is empty, so Room has no converters to check for.
    _typeConvertersMap.put(UpdateResultsDao.class, UpdateResultsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migration specs are declared, and the list of auto-migrations below is empty as
    // well.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public UpdateResultsDao updateResultsDao() {
    // This is double-checked locking. The unlocked read skips the lock once the DAO exists. The
    // second check under the lock stops two threads from each creating an instance, so every
    // caller gets the same DAO.
    if (_updateResultsDao != null) {
      return _updateResultsDao;
    } else {
      synchronized(this) {
        if(_updateResultsDao == null) {
          _updateResultsDao = new UpdateResultsDao_Impl(this);
        }
        return _updateResultsDao;
      }
    }
  }
}
