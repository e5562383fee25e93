/*
 * Supplies the constant schema alias flutter_cnp_database to a kotlin Lazy; one shared INSTANCE is
 * enough because invoke holds no state.
 */
package app.db.migration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class FlutterDatabaseNameProvider extends Lambda<String> implements Function0<String> {

  public static final FlutterDatabaseNameProvider INSTANCE = new FlutterDatabaseNameProvider();

  FlutterDatabaseNameProvider() {
    super(0);
  }

  @Override
  @NotNull
  public final String invoke() {
    return "flutter_cnp_database";
  }
}
