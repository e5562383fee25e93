/*
 * Implements the Room database over two tables, widget_models and cnp. createOpenHelper wraps a
 * RoomOpenHelper delegate, which creates, drops, validates and opens the schema at version 10, in
 * the SQLite helper built by the configured factory. onOpen keeps the open database and starts the
 * invalidation tracker, which watches the same two tables. The DAO accessors each build one
 * instance per database object on first use, and clearAllTables empties both tables in one
 * transaction. The CREATE statements in createAllTables and the expected TableInfo in
 * onValidateSchema describe the same columns, so a schema change must update both, together with
 * the identity hash stored in room_master_table and passed to RoomOpenHelper.
 */
package com.rensavel.android.common.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.cnp.CnpDao;
import app.cnp.CnpDaoImpl;

import com.rensavel.android.features.widget.model.WidgetModelDao;
import com.rensavel.android.features.widget.model.WidgetModelDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TwnDatabase_Impl extends TwnDatabase {
  // Built on first call to widgetModelDao(); volatile so that the accessor's unsynchronized null
  // check sees a fully constructed instance published by another thread.
  private volatile WidgetModelDao _widgetModelDao;

  // Built on first call to cnpDao(), with the same volatile publication rule as _widgetModelDao.
  private volatile CnpDao _cnpDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 10 is the schema version; the two strings after the delegate are the identity hash and
    // legacy hash that RoomOpenHelper checks against room_master_table when the file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Column types, NOT NULL flags and the primary key must match the TableInfo built in
        // onValidateSchema; the three Json columns are the only nullable columns in either table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `widget_models` (`widgetId` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `isBackgroundEnabled` INTEGER NOT NULL, `transparencyLevel` INTEGER NOT NULL, `placeCode` TEXT NOT NULL, `locationName` TEXT NOT NULL, `alertCount` INTEGER NOT NULL, `hourlyViewModelsJson` TEXT, `observationViewModelJson` TEXT, `welleTroViewModelJson` TEXT, `deleted` INTEGER NOT NULL, `followMe` INTEGER NOT NULL, `lastUpdatedTimestamp` INTEGER NOT NULL, PRIMARY KEY(`widgetId`))");
        // Every column except the two text keys has DEFAULT 0, which onValidateSchema also
        // expects, so a row inserted without those columns reads them as 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cnp` (`location_key` TEXT NOT NULL, `place_code` TEXT NOT NULL, `psa_enabled` INTEGER NOT NULL DEFAULT 0, `cold_enabled` INTEGER NOT NULL DEFAULT 0, `snow_enabled` INTEGER NOT NULL DEFAULT 0, `temp_swing_enabled` INTEGER NOT NULL DEFAULT 0, `rain_enabled` INTEGER NOT NULL DEFAULT 0, `lightning_enabled` INTEGER NOT NULL DEFAULT 0, `heat_enabled` INTEGER NOT NULL DEFAULT 0, `psa_non_weather_enabled` INTEGER NOT NULL DEFAULT 0, `imminent_precip_enabled` INTEGER NOT NULL DEFAULT 0, `grid_index` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`location_key`))");
        // room_master_table holds a single row, id 42, whose hash marks which schema the file was
        // created with; INSERT OR REPLACE keeps it at one row when tables are recreated.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eef36ea00b6d8ae7a699624e395901a0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the entity tables are dropped; room_master_table stays and createAllTables
        // overwrites its row. Each registered callback is then told about the destructive
        // migration.
        db.execSQL("DROP TABLE IF EXISTS `widget_models`");
        db.execSQL("DROP TABLE IF EXISTS `cnp`");
        // mCallbacks is null when no callbacks were registered, so every loop over it is guarded.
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
        // Stored first so the base class holds the open database before the tracker is initialised
        // on it and before user callbacks run.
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
        // Removes full-text-search sync triggers before migrating; this schema has no FTS tables,
        // as the empty shadow-table map in createInvalidationTracker shows.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table and compares it with TableInfo.read on the
      // real file; the first mismatch returns a failed result whose message prints expected and
      // found, and the result is valid only when both tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsWidgetModels = new HashMap<String, TableInfo.Column>(13);
        // The fourth argument is the primary-key position (1 for widgetId, 0 for every other
        // column) and the fifth is the expected default, where null means no default.
        _columnsWidgetModels.put("widgetId", new TableInfo.Column("widgetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetModels.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetModels.put("isBackgroundEnabled", new TableInfo.Column("isBackgroundEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetModels.put("transparencyLevel", new TableInfo.Column("transparencyLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetModels.put("placeCode", new TableInfo.Column("placeCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetModels.put("locationName", new TableInfo.Column("locationName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetModels.put("alertCount", new TableInfo.Column("alertCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetModels.put("hourlyViewModelsJson", new TableInfo.Column("hourlyViewModelsJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetModels.put("observationViewModelJson", new TableInfo.Column("observationViewModelJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetModels.put("welleTroViewModelJson", new TableInfo.Column("welleTroViewModelJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetModels.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetModels.put("followMe", new TableInfo.Column("followMe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetModels.put("lastUpdatedTimestamp", new TableInfo.Column("lastUpdatedTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Neither table declares foreign keys or indices, so empty sets are expected and an extra
        // index on disk fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetModels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidgetModels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWidgetModels = new TableInfo("widget_models", _columnsWidgetModels, _foreignKeysWidgetModels, _indicesWidgetModels);
        final TableInfo _existingWidgetModels = TableInfo.read(db, "widget_models");
        if (!_infoWidgetModels.equals(_existingWidgetModels)) {
          return new RoomOpenHelper.ValidationResult(false, "widget_models(com.rensavel.android.features.widget.model.WidgetModel).\n"
                  + " Expected:\n" + _infoWidgetModels + "\n"
                  + " Found:\n" + _existingWidgetModels);
        }
        final HashMap<String, TableInfo.Column> _columnsCnp = new HashMap<String, TableInfo.Column>(12);
        _columnsCnp.put("location_key", new TableInfo.Column("location_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCnp.put("place_code", new TableInfo.Column("place_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The "0" default must match DEFAULT 0 in the CREATE statement, or validation reports a
        // mismatch for this table.
        _columnsCnp.put("psa_enabled", new TableInfo.Column("psa_enabled", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCnp.put("cold_enabled", new TableInfo.Column("cold_enabled", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCnp.put("snow_enabled", new TableInfo.Column("snow_enabled", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCnp.put("temp_swing_enabled", new TableInfo.Column("temp_swing_enabled", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCnp.put("rain_enabled", new TableInfo.Column("rain_enabled", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCnp.put("lightning_enabled", new TableInfo.Column("lightning_enabled", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCnp.put("heat_enabled", new TableInfo.Column("heat_enabled", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCnp.put("psa_non_weather_enabled", new TableInfo.Column("psa_non_weather_enabled", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCnp.put("imminent_precip_enabled", new TableInfo.Column("imminent_precip_enabled", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCnp.put("grid_index", new TableInfo.Column("grid_index", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCnp = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCnp = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCnp = new TableInfo("cnp", _columnsCnp, _foreignKeysCnp, _indicesCnp);
        final TableInfo _existingCnp = TableInfo.read(db, "cnp");
        if (!_infoCnp.equals(_existingCnp)) {
          return new RoomOpenHelper.ValidationResult(false, "cnp(com.rensavel.android.features.cnp.database.CnpData).\n"
                  + " Expected:\n" + _infoCnp + "\n"
                  + " Found:\n" + _existingCnp);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "eef36ea00b6d8ae7a699624e395901a0", "fa3b514bf0e9c56db5d1651d30756c89");
    // The helper configuration carries the database name and the RoomOpenHelper callback, so
    // create, upgrade and open events on the file reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if one delete
      // throws, neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `widget_models`");
      _db.execSQL("DELETE FROM `cnp`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed transaction: a full WAL checkpoint, then VACUUM only when no
      // outer transaction is still open, since SQLite cannot VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and the tracker watches
    // just the two entity tables named here; a new table must be added to this list to produce
    // change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "widget_models","cnp");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing, so Room
    // can check that they were supplied when the database was built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WidgetModelDao.class, WidgetModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CnpDao.class, CnpDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this returns an empty spec set and getAutoMigrations
    // returns an empty list.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.<Migration>asList();
  }

  @Override
  public WidgetModelDao widgetModelDao() {
    // Double-checked lazy init: once set, the fast path returns without locking, and the recheck
    // inside the lock keeps two racing threads from building two instances.
    if (_widgetModelDao != null) {
      return _widgetModelDao;
    } else {
      synchronized(this) {
        if(_widgetModelDao == null) {
          _widgetModelDao = new WidgetModelDao_Impl(this);
        }
        return _widgetModelDao;
      }
    }
  }

  @Override
  public CnpDao cnpDao() {
    // Same double-checked lazy init as widgetModelDao, guarded by the same lock on this.
    if (_cnpDao != null) {
      return _cnpDao;
    } else {
      synchronized(this) {
        if(_cnpDao == null) {
          _cnpDao = new CnpDaoImpl(this);
        }
        return _cnpDao;
      }
    }
  }
}
