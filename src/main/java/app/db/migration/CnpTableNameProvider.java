/*
 * Supplies the constant table name cnp to a kotlin Lazy; one shared INSTANCE is enough because
 * invoke holds no state.
 */
package app.db.migration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class CnpTableNameProvider extends Lambda<String> implements Function0<String> {

  public static final CnpTableNameProvider INSTANCE = new CnpTableNameProvider();

  CnpTableNameProvider() {
    super(0);
  }

  @Override
  @NotNull
  public final String invoke() {
    return "cnp";
  }
}
