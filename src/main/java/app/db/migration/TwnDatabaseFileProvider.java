/*
 * Supplies the constant database file name twn_flutter.db to a kotlin Lazy; one shared INSTANCE is
 * enough because invoke holds no state.
 */
package app.db.migration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class TwnDatabaseFileProvider extends Lambda<String> implements Function0<String> {

  public static final TwnDatabaseFileProvider INSTANCE = new TwnDatabaseFileProvider();

  TwnDatabaseFileProvider() {
    super(0);
  }

  @Override
  @NotNull
  public final String invoke() {
    return "twn_flutter.db";
  }
}
