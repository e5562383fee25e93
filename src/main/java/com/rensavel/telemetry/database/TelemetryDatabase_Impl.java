/*
 * Room-style implementation of TelemetryDatabase. createOpenHelper builds a version 1
 * RoomOpenHelper whose delegate creates, drops and validates the events table and records
 * IDENTITY_HASH in room_master_table. The same hash is passed as both the identity hash and the
 * legacy hash, and an existing file's stored hash is checked against it on open. onOpen keeps the
 * database handle and starts invalidation tracking, and eventDao lazily creates a single
 * RoomEventDao.
 */
package com.rensavel.telemetry.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.events.EventDao;
import app.events.RoomEventDao;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room implementation of TelemetryDatabase, written in Room's generated form: one table `events`
 * with the columns RoomEventDao reads and writes.
 */
public final class TelemetryDatabase_Impl extends TelemetryDatabase {
  private static final String IDENTITY_HASH = "b1f0c3a7d6e24f5a9c8e7d6b5a4f3e21";

  private volatile EventDao eventDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // These columns must match the TableInfo built in onValidateSchema, because a change to
        // only one of them makes validation fail on open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `event_json` TEXT NOT NULL, `created_at` INTEGER NOT NULL, `in_transit` INTEGER NOT NULL, `transit_time` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master table stores the identity hash that later opens compare against.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `events`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>(5);
        // id is the only primary key column (position 1), and it is not declared NOT NULL, which
        // matches the DDL. Every other column has position 0.
        columns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("event_json", new TableInfo.Column("event_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("in_transit", new TableInfo.Column("in_transit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        columns.put("transit_time", new TableInfo.Column("transit_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        TableInfo expected = new TableInfo("events", columns, new HashSet<>(0), new HashSet<>(0));
        TableInfo existing = TableInfo.read(db, "events");
        // On a mismatch, the result carries both the expected and the found descriptions, and Room
        // reports that as an invalid schema when the database opens.
        if (!expected.equals(existing)) {
          return new RoomOpenHelper.ValidationResult(false, "events(LocalTelemetryEvent).\n Expected:\n" + expected + "\n Found:\n" + existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(openCallback).build();
    return config.sqliteOpenHelperFactory.create(sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // events is the only observed table, and no shadow tables or views are mapped.
    return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "events");
  }

  @Override
  public void clearAllTables() {
    // This must be called off the main thread.
    assertNotMainThread();
    SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, and finally always ends it, so a failure before
      // setTransactionSuccessful rolls the delete back.
      beginTransaction();
      db.execSQL("DELETE FROM `events`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public EventDao eventDao() {
    // Double-checked locking: the volatile field lets the first check skip the lock once the dao
    // is published, and the second check keeps two threads from creating two instances.
    if (eventDao == null) {
      synchronized (this) {
        if (eventDao == null) {
          eventDao = new RoomEventDao(this);
        }
      }
    }
    return eventDao;
  }
}
