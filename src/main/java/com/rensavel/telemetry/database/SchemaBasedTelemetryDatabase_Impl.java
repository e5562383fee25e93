/*
 * Room database implementation for one table, LocalTelemetryEvent, at schema version 3. h builds
 * the open helper, whose delegate creates, drops, opens and validates that table. g sets up change
 * tracking on the table, and schemaDao lazily hands out one shared SchemaDao_Impl. The CREATE
 * statement in the delegate's a and the column map in its g must describe the same table, or a
 * freshly created database fails validation.
 */
package com.rensavel.telemetry.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.SchemaDao;
import dao.SchemaDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SchemaBasedTelemetryDatabase_Impl extends SchemaBasedTelemetryDatabase {
  // Set once under the lock in schemaDao; volatile, so a thread that reads it as non-null also
  // sees the fully built DAO.
  private volatile SchemaDao dao;

  @Override
  protected SupportSQLiteOpenHelper h(DatabaseConfiguration config) {
    // The identity string written into room_master_table in a is the same one passed as the
    // expected hash after the delegate, so the two must change together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void a(SupportSQLiteDatabase _db) {
        // id has no NOT NULL, so an insert without it gets a generated key, while eventJson and
        // createdAt are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalTelemetryEvent` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `eventJson` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '144aecd82940eef90f4f64fc5bb2e016')");
      }

      @Override
      public void b(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LocalTelemetryEvent`");
        // After the table is dropped, b is forwarded to each entry of h in index order; this is
        // skipped when h is null.
        if (SchemaBasedTelemetryDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = SchemaBasedTelemetryDatabase_Impl.this.h.size(); _i < _size; _i++) {
            SchemaBasedTelemetryDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(SupportSQLiteDatabase _db) {
        if (SchemaBasedTelemetryDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = SchemaBasedTelemetryDatabase_Impl.this.h.size(); _i < _size; _i++) {
            SchemaBasedTelemetryDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(SupportSQLiteDatabase _db) {
        SchemaBasedTelemetryDatabase_Impl.this.a = _db;
        SchemaBasedTelemetryDatabase_Impl.this.t(_db);
        if (SchemaBasedTelemetryDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = SchemaBasedTelemetryDatabase_Impl.this.h.size(); _i < _size; _i++) {
            SchemaBasedTelemetryDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void f(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void e(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLocalTelemetryEvent = new HashMap<String, TableInfo.Column>(3);
        // The arguments are name, type, not-null, primary-key position, default and origin: id is
        // nullable with key position 1, and the other two columns are NOT NULL and outside the
        // key.
        _columnsLocalTelemetryEvent.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsLocalTelemetryEvent.put("eventJson", new TableInfo.Column("eventJson", "TEXT", true, 0, null, 1));
        _columnsLocalTelemetryEvent.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalTelemetryEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalTelemetryEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalTelemetryEvent = new TableInfo("LocalTelemetryEvent", _columnsLocalTelemetryEvent, _foreignKeysLocalTelemetryEvent, _indicesLocalTelemetryEvent);
        final TableInfo _existingLocalTelemetryEvent = TableInfo.read(_db, "LocalTelemetryEvent");
        // For example, a table created without NOT NULL on createdAt is not equal, and the failure
        // message prints both the expected and the found layout.
        if (!_infoLocalTelemetryEvent.equals(_existingLocalTelemetryEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalTelemetryEvent(com.rensavel.telemetry.legacymodel.LocalTelemetryEvent).\n"
                  + " Expected:\n" + _infoLocalTelemetryEvent + "\n"
                  + " Found:\n" + _existingLocalTelemetryEvent);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "144aecd82940eef90f4f64fc5bb2e016", "bd2b91d22a3077ed02fcd887e2ff5350");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.a(config.b).c(config.c).b(_openCallback).a();
    final SupportSQLiteOpenHelper _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only LocalTelemetryEvent is watched, with no shadow tables or views; a new table must be
    // listed here before observers hear about changes to it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocalTelemetryEvent");
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations are declared.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> n() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> o() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Only SchemaDao is registered, mapped to the converters it requires.
    _typeConvertersMap.put(SchemaDao.class, SchemaDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public SchemaDao schemaDao() {
    // The fast path returns the cached DAO without locking. The recheck inside the lock stops two
    // threads that both read null from creating two instances.
    if (dao != null) {
      return dao;
    } else {
      synchronized(this) {
        if(dao == null) {
          dao = new SchemaDao_Impl(this);
        }
        return dao;
      }
    }
  }
}
