/*
 * Supplies the constant log tag FlutterToTwnCnpDBMigration to a kotlin Lazy; one shared INSTANCE
 * is enough because invoke holds no state.
 */
package app.db.migration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class MigrationNameProvider extends Lambda<String> implements Function0<String> {

  public static final MigrationNameProvider INSTANCE = new MigrationNameProvider();

  MigrationNameProvider() {
    super(0);
  }

  @Override
  @NotNull
  public final String invoke() {
    return "FlutterToTwnCnpDBMigration";
  }
}
