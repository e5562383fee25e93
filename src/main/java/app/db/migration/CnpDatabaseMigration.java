/*
 * Copies alert-preference rows from a separate SQLite database file into the cnp table of the
 * database passed to migrate, then deletes that file. migrate attaches the file under an alias,
 * and runCopies hands four INSERT…SELECT strings to executeFrom, which runs them in order and
 * stops at the first one that does not throw; then the alias is detached. Every name and query is
 * a kotlin Lazy, built on first read and cached for the instance. The query builders read the
 * alias and the table name back through the static accessors.
 */
package app.db.migration;

import android.content.Context;

import database.SqlDatabase;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.startup2.LoggingKt;

import org.jetbrains.annotations.NotNull;

public final class CnpDatabaseMigration {
  // region properties

  private final Lazy migrationName$delegate;

  /**
   * Name of the source file looked up in the app's database directory; its provider yields
   * twn_flutter.db.
   */
  private final Lazy twnDatabaseFile$delegate;

  /**
   * Schema alias used by ATTACH, DETACH and every FROM clause; its provider yields
   * flutter_cnp_database.
   */
  private final Lazy flutterDatabaseName$delegate;

  private final Lazy cnpTableName$delegate;

  /**
   * The four query fields run from the most source columns to the fewest, and runCopies keeps that
   * order, so the richest query the old schema supports is the one that runs.
   */
  private final Lazy fullCopyQuery$delegate;

  private final Lazy noHeatCopyQuery$delegate;

  private final Lazy noHeatLightningCopyQuery$delegate;

  private final Lazy minimalCopyQuery$delegate;

  // endregion

  public CnpDatabaseMigration() {
    super();

    this.migrationName$delegate = LazyKt.lazy(MigrationNameProvider.INSTANCE);
    this.twnDatabaseFile$delegate = LazyKt.lazy(TwnDatabaseFileProvider.INSTANCE);
    this.flutterDatabaseName$delegate = LazyKt.lazy(FlutterDatabaseNameProvider.INSTANCE);
    this.cnpTableName$delegate = LazyKt.lazy(CnpTableNameProvider.INSTANCE);
    // Copies all nine columns one to one; with the shown providers it reads FROM
    // flutter_cnp_database.cnp.
    final class FullCopyQueryProvider extends Lambda<String> implements Function0<String> {
      FullCopyQueryProvider() {
        super(0);
      }

      @Override
      @NotNull
      public final String invoke() {
        return "INSERT INTO cnp(location_key, place_code, psa_enabled, cold_enabled, snow_enabled, rain_enabled, lightning_enabled, heat_enabled, temp_swing_enabled)SELECT location_key, place_code, psa_enabled, cold_enabled, snow_enabled, rain_enabled, lightning_enabled, heat_enabled, temp_swing_enabled FROM " + CnpDatabaseMigration.flutterAliasOf(CnpDatabaseMigration.this) + "." + CnpDatabaseMigration.cnpTableOf(CnpDatabaseMigration.this);
      }
    }
    this.fullCopyQuery$delegate = LazyKt.lazy((new FullCopyQueryProvider()));
    // Older databases lack some alert columns; those are filled with 0.
    final class NoHeatCopyQueryProvider extends Lambda<String> implements Function0<String> {
      NoHeatCopyQueryProvider() {
        super(0);
      }

      @Override
      @NotNull
      public final String invoke() {
        return "INSERT INTO cnp(location_key, place_code, psa_enabled, cold_enabled, snow_enabled, rain_enabled, lightning_enabled, heat_enabled, temp_swing_enabled)SELECT location_key, place_code, psa_enabled, cold_enabled, snow_enabled, rain_enabled, lightning_enabled, 0, temp_swing_enabled FROM " + CnpDatabaseMigration.flutterAliasOf(CnpDatabaseMigration.this) + "." + CnpDatabaseMigration.cnpTableOf(CnpDatabaseMigration.this);
      }
    }
    this.noHeatCopyQuery$delegate = LazyKt.lazy((new NoHeatCopyQueryProvider()));
    // Writes 0 for both lightning_enabled and heat_enabled, for sources that have neither column.
    final class NoHeatLightningCopyQueryProvider extends Lambda<String> implements Function0<String> {
      NoHeatLightningCopyQueryProvider() {
        super(0);
      }

      @Override
      @NotNull
      public final String invoke() {
        return "INSERT INTO cnp(location_key, place_code, psa_enabled, cold_enabled, snow_enabled, rain_enabled, lightning_enabled, heat_enabled, temp_swing_enabled)SELECT location_key, place_code, psa_enabled, cold_enabled, snow_enabled, rain_enabled, 0, 0, temp_swing_enabled FROM " + CnpDatabaseMigration.flutterAliasOf(CnpDatabaseMigration.this) + "." + CnpDatabaseMigration.cnpTableOf(CnpDatabaseMigration.this);
      }
    }
    this.noHeatLightningCopyQuery$delegate = LazyKt.lazy((new NoHeatLightningCopyQueryProvider()));
    // Also writes 0 for rain_enabled; this is the last fallback before executeFrom runs out of
    // queries.
    final class MinimalCopyQueryProvider extends Lambda<String> implements Function0<String> {
      MinimalCopyQueryProvider() {
        super(0);
      }

      @Override
      @NotNull
      public final String invoke() {
        return "INSERT INTO cnp(location_key, place_code, psa_enabled, cold_enabled, snow_enabled, rain_enabled, lightning_enabled, heat_enabled, temp_swing_enabled)SELECT location_key, place_code, psa_enabled, cold_enabled, snow_enabled, 0, 0, 0, temp_swing_enabled FROM " + CnpDatabaseMigration.flutterAliasOf(CnpDatabaseMigration.this) + "." + CnpDatabaseMigration.cnpTableOf(CnpDatabaseMigration.this);
      }
    }
    this.minimalCopyQuery$delegate = LazyKt.lazy((new MinimalCopyQueryProvider()));
  }

  private final void runCopies(final SqlDatabase db) {
    // Order matters: a source without lightning_enabled makes queries 0 and 1 throw on that
    // column, so query 2 runs and writes 0 for lightning and heat.
    String[] queries = new String[]{this.getFullCopyQuery(), this.getNoHeatCopyQuery(), this.getNoHeatLightningCopyQuery(), this.getMinimalCopyQuery()};
    this.executeFrom(db, queries, 0);
  }

  // Tries each query in turn until one succeeds.
  private final void executeFrom(SqlDatabase db, String[] queries, int startIndex) {
    // Reaching the end means every query threw; the method returns without error, so migrate still
    // detaches and deletes the source file with no rows copied.
    if (startIndex >= queries.length) {
      return;
    } else {
      try {
        String query = queries[startIndex];
        LoggingKt.logDebugWithTag(this, this.getMigrationName(), "executing: " + query);
        // A normal return ends the chain, so the narrower queries after a successful one never
        // run.
        db.execSql(query);
      } catch (Exception exception) {
        LoggingKt.logDebugWithTag(this, this.getMigrationName(), "exception: " + exception);
        // The recursion depth is bounded by the array length, which is four here.
        this.executeFrom(db, queries, startIndex + 1);
      }

    }
  }

  public final void migrate(@NotNull Context context, @NotNull SqlDatabase db) {
    // Resolves the bare file name inside the app's database directory.
    File databaseFile = context.getApplicationContext().getDatabasePath(this.getTwnDatabaseFile());
    // With no old file there is nothing to migrate; db is left untouched and nothing is marked
    // successful.
    if (!databaseFile.exists()) {
      return;
    }
    // Errors from ATTACH are not caught, so they leave migrate before any copy, detach or delete.
    db.execSql("ATTACH DATABASE '" + databaseFile.getAbsolutePath() + "' AS '" + this.getFlutterAlias() + "'");
    this.runCopies(db);
    db.execSql("DETACH DATABASE '" + this.getFlutterAlias() + "'");
    // This class begins no transaction, so this relies on one already opened on db by the caller.
    db.markTransactionSuccessful();
    // Deletion comes last, after detach, so the file is removed only once the copy step has
    // returned.
    context.getApplicationContext().deleteDatabase(this.getTwnDatabaseFile());
  }

  // region getters

  private final String getMigrationName() {
    // Every getter works the same way: the first read runs the provider, and later reads return
    // the cached string.
    Lazy delegate = this.migrationName$delegate;
    return (String) delegate.getValue();
  }

  private final String getTwnDatabaseFile() {
    Lazy delegate = this.twnDatabaseFile$delegate;
    return (String) delegate.getValue();
  }

  private final String getFlutterAlias() {
    Lazy delegate = this.flutterDatabaseName$delegate;
    return (String) delegate.getValue();
  }

  private final String getCnpTableName() {
    Lazy delegate = this.cnpTableName$delegate;
    return (String) delegate.getValue();
  }

  private final String getFullCopyQuery() {
    Lazy delegate = this.fullCopyQuery$delegate;
    return (String) delegate.getValue();
  }

  private final String getNoHeatCopyQuery() {
    Lazy delegate = this.noHeatCopyQuery$delegate;
    return (String) delegate.getValue();
  }

  private final String getNoHeatLightningCopyQuery() {
    Lazy delegate = this.noHeatLightningCopyQuery$delegate;
    return (String) delegate.getValue();
  }

  private final String getMinimalCopyQuery() {
    Lazy delegate = this.minimalCopyQuery$delegate;
    return (String) delegate.getValue();
  }

  // endregion

  // region accessors used by the query lambdas

  public static final String cnpTableOf(CnpDatabaseMigration migration) {
    // The query builders use this accessor to place the table name after the alias in the FROM
    // clause.
    return migration.getCnpTableName();
  }

  public static final String flutterAliasOf(CnpDatabaseMigration migration) {
    return migration.getFlutterAlias();
  }

  // endregion

}
